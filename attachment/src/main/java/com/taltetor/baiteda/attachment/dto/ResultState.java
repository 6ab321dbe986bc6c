/*
 * Two-valued outcome marker, SUCCESS or FAIL.
 */
package com.taltetor.baiteda.attachment.dto;

public enum  ResultState {
    SUCCESS,
    FAIL
}
