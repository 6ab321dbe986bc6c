/*
 * Enumerates the built-in connectors for messaging, mail and SMS, each keyed by a lowercase string
 * that is its JSON form. getByValue resolves a key to its constant and getMsgZh resolves it to its
 * Chinese name, both by a linear scan.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

import java.io.Serializable;

/**
 * 通用连接器枚举
 */
@Getter
public enum CommonConnectorEnum implements Serializable {


	WECHAT("wechat", "企业微信连接器"),
	EMAIL("email", "企业邮箱连接器"),
	DING("ding", "钉钉连接器"),
	FEISHU("feishu", "飞书连接器"),
	SMS("sms", "短信连接器"),
	;

	/**
	 * 枚举值
	 */
	private final String value;


	/**
	 * 中文名
	 */
	private final String msgZh;


	/**
	 * 私有构造方法
	 *
	 * @param value
	 * @param msgZh
	 */
	private CommonConnectorEnum(final String value, final String msgZh) {
		this.value = value;
		this.msgZh = msgZh;
	}


	/**
	 * 根据value获得枚举
	 *
	 * @param value
	 * @return
	 */
	@JsonCreator
	public static CommonConnectorEnum getByValue(String value) {
		// Exact, case-sensitive match, so "DING" or null finds nothing and returns null.
		CommonConnectorEnum[] items = CommonConnectorEnum.values();
		for (CommonConnectorEnum item : items) {
			if (item.getValue().equals(value)) {
				return item;
			}
		}
		return null;
	}


	/**
	 * 根据value获得中文描述
	 *
	 * @param value
	 * @return
	 */
	public static String getMsgZh(String value) {
		// Returns the Chinese name for a key, or null when no constant has that key.
		CommonConnectorEnum[] enums = CommonConnectorEnum.values();
		for (CommonConnectorEnum enumInfo : enums) {
			if (enumInfo.getValue().equals(value)) {
				return enumInfo.msgZh;
			}
		}
		return null;
	}

	@JsonValue
	public String getValue() {
		return value;
	}

}
