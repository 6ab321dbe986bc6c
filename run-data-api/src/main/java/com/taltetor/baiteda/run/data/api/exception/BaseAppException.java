/*
 * Abstract unchecked base for application errors that carries a string error code beside the
 * message; subclasses pick a constructor to set both.
 */
package com.taltetor.baiteda.run.data.api.exception;

public abstract class BaseAppException extends RuntimeException {
	
	private static final long serialVersionUID = -1446959715421795403L;
	
	private String code,msg;


    /**
     * Leaves code and msg null.
     */
    public BaseAppException() {

    }

    /**
     * Message-only constructors default the code to "501"; msg mirrors the exception message.
     */
    public BaseAppException(String errMsg) {
        super(errMsg);
        this.code = "501";
        this.msg = errMsg;
        
    }

    public BaseAppException(String errMsg, Throwable cause) {
        super(errMsg, cause);
        this.code = "501";

        this.msg = errMsg;

    }

    public BaseAppException(String code, String errMsg) {
        super(errMsg);
        this.code = code;
        this.msg = errMsg;

    }
    
    /**
     * The cause is kept for the stack trace while msg stays the plain text.
     */
    public BaseAppException(String code, String errMsg, Throwable cause) {
        super(errMsg, cause);
        this.code = code;
        
        this.msg = errMsg;

    }

    public String getCode(){
        return this.code;
    }
    
    public String getMsg(){
        return this.msg;
    }
	
	
}
