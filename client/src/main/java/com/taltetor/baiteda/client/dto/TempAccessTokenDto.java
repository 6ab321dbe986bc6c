/*
 * Wraps a single temporary access token string, exposed through a getter and setter with no
 * validation.
 */
package com.taltetor.baiteda.client.dto;

public class TempAccessTokenDto {

    private String tempAccessToken;

    public String getTempAccessToken() {
        return tempAccessToken;
    }

    public void setTempAccessToken(String tempAccessToken) {
        this.tempAccessToken = tempAccessToken;
    }
}
