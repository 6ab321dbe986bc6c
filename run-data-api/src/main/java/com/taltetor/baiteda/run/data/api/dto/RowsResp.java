/*
 * One page of rows plus the total count; total is a primitive, so it is 0 until set.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果
 */
@Data
public class RowsResp<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<T> rows;

    private long total;
}
