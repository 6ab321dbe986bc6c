package com.taltetor.baiteda.run.data.api.dto.bizModel;

import lombok.Data;

/**
 * 统计数据表每张的数量
 */
@Data
public class TableDataCountDto {

    /** 物理表名**/
    private String tbName;

    /** 条数数量 **/
    private double cnt;


}
