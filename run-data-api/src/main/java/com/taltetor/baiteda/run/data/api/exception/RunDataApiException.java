/*
 * Error type for this API built on HystrixBadRequestException, which Hystrix does not count as a
 * command failure and for which it runs no fallback; it carries a code and message.
 */
package com.taltetor.baiteda.run.data.api.exception;

import com.netflix.hystrix.exception.HystrixBadRequestException;

public class RunDataApiException extends HystrixBadRequestException {

    private static final long serialVersionUID = -1549118434059351846L;

    private String code, msg;

    public RunDataApiException(String code, String msg) {

        super(code + ":" + msg);
        this.code = code;
        this.msg = msg;

    }

    /**
     * Code stays null here.
     */
    public RunDataApiException(String msg) {

        super(msg);
        this.msg = msg;

    }

    /**
     * A cause without a message yields "501:null" as the exception message.
     */
    public RunDataApiException(Exception e) {
        super("501:" + e.getMessage(), e);
        this.code = "501";

        this.msg = e.getMessage();

    }

    public String getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

}
