package com.oblania.friendremover.api.exception;

/**
 * The API knows no player for the requested UUID.
 */
public class PlayerNonExistentException extends APIException{

    public PlayerNonExistentException(String s){
        super(s);
    }
}
