package com.taltetor.baiteda.client.dto;

public class BaseOutput {

    protected Boolean isSuccess = true;

}
