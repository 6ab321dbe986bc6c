package com.taltetor.baiteda.run.data.api.dto.bizModel;

import lombok.Data;

/**
 * 系统默认字段Bo
 */
@Data
public class SysFieldBo {

    /**
     * 主键
     */
    private String primaryKey = "uid";

    /**
     * 创建时间
     */
    private String sysCreateTime = "create_time";

    /**
     * 更新时间
     */
    private String sysUpdateTime = "update_time";

    /**
     * 创建人
     */
    private String sysCreator = "creator";

    /**
     * 状态
     */
    private String sysProcessStatus = "process_status";

    /**
     * 主键类型 默认varchar
     */
    private String primaryKeyFieldType = "varchar";
}
