package com.taltetor.baiteda.client;

/**
 * App 主客户端
 */
public interface AppClient {

}
