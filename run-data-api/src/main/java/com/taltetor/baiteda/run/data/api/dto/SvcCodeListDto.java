/*
 * Serializable carrier of one tenant ID plus several service codes, built through Lombok's builder
 * or either constructor.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SvcCodeListDto implements Serializable {
    private static final long serialVersionUID = 6310782876951723875L;
    private String tenantId;

    /**
     * Left null when the builder never sets it.
     */
    private List<String> svcCodeList;
}
