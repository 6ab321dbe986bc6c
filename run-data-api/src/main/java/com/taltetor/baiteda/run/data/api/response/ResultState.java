/*
 * Lists three result outcomes, SUCCESS, FAIL and ERROR, with no attached codes.
 */
package com.taltetor.baiteda.run.data.api.response;

public enum ResultState {
    SUCCESS,

    FAIL,

    ERROR;
}
