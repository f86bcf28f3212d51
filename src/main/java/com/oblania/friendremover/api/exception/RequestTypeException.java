package com.oblania.friendremover.api.exception;

/**
 * A request parameter does not fit the request type, or one is missing.
 */
public class RequestTypeException extends APIException{

    public RequestTypeException(String s){
        super(s);
    }
}
