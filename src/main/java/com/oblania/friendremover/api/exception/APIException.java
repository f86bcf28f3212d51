/*
 * Checked exception for API errors, built with or without a message.
 */
package com.oblania.friendremover.api.exception;

public class APIException extends Exception{

    public APIException(){
        super();
    }

    public APIException(String s){
        super(s);
    }
}
