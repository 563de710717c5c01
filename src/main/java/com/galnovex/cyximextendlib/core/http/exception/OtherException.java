/*
 * A checked exception whose int code is set only through its constructor.
 */
package com.galnovex.cyximextendlib.core.http.exception;

public class OtherException extends Exception{
    private int code;


    public OtherException(int code) {
        this.code = code;
    }
}
