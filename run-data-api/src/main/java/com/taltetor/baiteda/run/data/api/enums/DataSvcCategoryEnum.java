/*
 * Sorts model services into default, custom, connector, system and business-logic services, each
 * keyed by a string that is its JSON form. getByValue and getMsgZh scan the constants for that key
 * and return the constant or its Chinese name.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

import java.io.Serializable;

/**
 * 模型服务分类枚举
 */
@Getter
public enum DataSvcCategoryEnum implements Serializable {


	DEFAULT("default", "默认模型服务"),
	CUSTOM("custom", "自定义模型服务"),
	CONNECTOR("connector", "连接器服务"),
	SYSSERVICE("sys_service", "系统服务"),
	BYTEFLOW("byteflow", "业务逻辑服务"),
	;

	private static final long serialVersionUID = -1L;

	/** 枚举值 */
	private final String value;


	/** 中文名 */
	private final String msgZh;


	/** 私有构造方法  */
	private DataSvcCategoryEnum(final String value, final String msgZh) {
		this.value = value;
		this.msgZh = msgZh;
	}


	/**
	 * 根据value获得枚举
	 * @param value
	 * @return
	 */
	@JsonCreator
	public static DataSvcCategoryEnum getByValue(String value) {
		// SYSSERVICE is keyed "sys_service" with an underscore, so "sysservice" returns null;
		// matching is exact and case-sensitive.
		DataSvcCategoryEnum[] items = DataSvcCategoryEnum.values();
		for (DataSvcCategoryEnum item : items) {
			if (item.getValue().equals(value)) {
				return item;
			}
		}
		return null;
	}


	/**
	 * 根据value获得中文描述
	 * @param value
	 * @return
	 */
	public static String getMsgZh(String value) {
		// Unknown or null keys return null.
		DataSvcCategoryEnum[] enums = DataSvcCategoryEnum.values();
		for (DataSvcCategoryEnum enumInfo : enums) {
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
