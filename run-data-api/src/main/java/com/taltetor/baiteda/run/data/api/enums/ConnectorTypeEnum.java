/*
 * Classifies connectors as business, custom or installed, keyed by a lowercase string that is
 * their JSON form; the static lookups turn a key back into a constant or its Chinese name.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

import java.io.Serializable;

/**
 * 连接器类型枚举
 */
@Getter
public enum ConnectorTypeEnum implements Serializable {


	INNERBIZ("innerbiz", "业务连接器"),
	CUSTOMBIZ("custombiz", "自定义连接器"),
	INSTALLEDBIZ("installedbiz", "安装的连接器"),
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
	private ConnectorTypeEnum(final String value, final String msgZh) {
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
	public static ConnectorTypeEnum getByValue(String value) {
		// Linear scan with exact equals, so "custombiz" returns CUSTOMBIZ and any other spelling
		// returns null.
		ConnectorTypeEnum[] items = ConnectorTypeEnum.values();
		for (ConnectorTypeEnum item : items) {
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
		// Null when no constant has that key.
		ConnectorTypeEnum[] enums = ConnectorTypeEnum.values();
		for (ConnectorTypeEnum enumInfo : enums) {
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
