package com.taltetor.baiteda.client.tanent;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果
 */
@Data
public class PageResult<T> implements Serializable {
    /**
     * 当前页数据
     */
    private List<T> rows;
    /**
     * 总条数
     */
    private long total;
}
