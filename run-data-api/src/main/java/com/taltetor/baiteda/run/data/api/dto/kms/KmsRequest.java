/*
 * Pairs a tenant id with a single string-keyed data map.
 */
package com.taltetor.baiteda.run.data.api.dto.kms;

import lombok.Data;

import java.util.Map;

@Data
public class KmsRequest {
	private String tenantId;
	private Map<String, Object> dataMap;
}
