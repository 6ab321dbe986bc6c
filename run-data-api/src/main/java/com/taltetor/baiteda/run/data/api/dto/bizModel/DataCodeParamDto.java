/*
 * Holds the parameters for bizModel methods: a tenant id, one data code and a list of data codes.
 * Lombok supplies the accessors plus no-arg and all-args constructors.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * @description: bizModel模块中方法的参数实体
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DataCodeParamDto implements Serializable {

    private static final long serialVersionUID = 1383489754073846678L;

    private String tenantId;

    private String dataCode;

    private List<String> dataCodeList;
}
