/*
 * Serializable pair of a tenant ID and an app ID, with Lombok generating accessors, both
 * constructors and a builder.
 */
package com.taltetor.baiteda.run.data.api.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AppIdDto implements Serializable {
    private static final long serialVersionUID = 6310782876951723875L;
    /**
     * tenantId
     */
    private String tenantId;
    private String appId;
}
