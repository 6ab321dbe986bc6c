/*
 * Bundles the parameters for looking up one tenant's groups, either by a single groupCode or by a
 * list of groupCodes, plus a status.
 */
package com.taltetor.baiteda.client.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GroupCodeParamDto implements Serializable {
    /**
     * A fixed id keeps serialized instances compatible while this value stays unchanged.
     */
    private static final long serialVersionUID = -7833999060730927208L;
    private String tenantId;
    private String groupCode;
    private Integer status;
    private List<String> groupCodes;

    /**
     * Sets a single code and leaves groupCodes null.
     */
    public GroupCodeParamDto(String tenantId, String groupCode, Integer status) {
        this.tenantId = tenantId;
        this.groupCode = groupCode;
        this.status = status;
    }

}
