/*
 * Pairs a tenant id with data maps keyed by arbitrary objects.
 */
package com.taltetor.baiteda.run.data.api.dto.kms;

import lombok.Data;

import java.util.Map;

@Data
public class KmsListRequest {
	private String tenantId;
	private Map<Object, Map<String, Object>> dataMap;
}
