/*
 * Summary of what has been released for one app: the tenant and app ids, the data codes of
 * published models and the codes of published services.
 */
package com.taltetor.baiteda.run.data.api.dto.byteflow;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 应用信息
 */
@Data
public class AppInfoDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tenantId;

    private String appId;

    /**
     * 已发布的模型编码
     */
    private List<String> dataCodeList;

    /**
     * 已发布的服务编码
     */
    private List<String> svcCodeList;
}
