/*
 * Unchecked exception that HttpAppClient throws for blank credentials and for wrapped I/O
 * failures.
 */
package com.taltetor.baiteda.client.exception;

public class AppClientException extends RuntimeException{

    public AppClientException(String msg){super(msg);}

    public AppClientException(String msg,Throwable e){super(msg, e);}

}
