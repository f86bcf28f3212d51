/*
 * Checked exception that has only a constructor without a message.
 */
package com.oblania.friendremover.api.exception;

public class NoPlayerStatsException extends Exception{

    public NoPlayerStatsException(){
        super();
    }
}
