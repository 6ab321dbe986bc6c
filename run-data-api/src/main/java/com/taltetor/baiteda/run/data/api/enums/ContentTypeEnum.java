/*
 * Request body types, read from and written to JSON as their media type string.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

/**
 * 请求体类型枚举
 */
@Getter
public enum ContentTypeEnum {

	NONE("none", "无请求体"),
	JSON("application/json", "JSON"),
	FORM_URLENCODED("application/x-www-form-urlencoded", "表单");

	/** 枚举值 */
	private final String value;

	/** 中文名 */
	private final String msgZh;

	ContentTypeEnum(final String value, final String msgZh) {
		this.value = value;
		this.msgZh = msgZh;
	}

	/**
	 * Does an exact, case-sensitive match: application/json gives JSON, while null or an unlisted
	 * string, such as one with a charset suffix, gives null.
	 */
	@JsonCreator
	public static ContentTypeEnum getByValue(String value) {
		for (ContentTypeEnum item : ContentTypeEnum.values()) {
			if (item.getValue().equals(value)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Makes JSON output the value string, e.g. FORM_URLENCODED is written as
	 * application/x-www-form-urlencoded.
	 */
	@JsonValue
	public String getValue() {
		return value;
	}
}
