/*
 * The three outcomes a response can report: success, failure or error.
 */
package com.taltetor.baiteda.client.response;

public enum ResultState {
    SUCCESS, FAIL, ERROR

}
