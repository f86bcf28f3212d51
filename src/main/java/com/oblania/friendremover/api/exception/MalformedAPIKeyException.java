package com.oblania.friendremover.api.exception;

/**
 * The API key is not a UUID.
 */
public class MalformedAPIKeyException extends APIException{

    public MalformedAPIKeyException(String s){
        super(s);
    }
}
