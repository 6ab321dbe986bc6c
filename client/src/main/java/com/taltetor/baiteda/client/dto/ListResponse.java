package com.taltetor.baiteda.client.dto;

import java.util.List;

/**
 * 网关响应(列表)
 */
public class ListResponse<T> extends Response<List<T>> {
}
