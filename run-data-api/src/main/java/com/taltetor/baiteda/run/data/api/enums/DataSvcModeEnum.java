/*
 * Names the operations a model service can perform, such as insert, update, delete, select and
 * count, along with the batch forms, each keyed by a string used as its JSON form. The static
 * lookups map a key back to its constant or its Chinese name.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

import java.io.Serializable;

/**
 * 模型服务模式枚举
 */
@Getter
public enum DataSvcModeEnum implements Serializable {


	INSERT("insert", "添加"),
	BATCH_INSERT("batch_save", "批量添加"),
	BATCH_UPDATE("batch_modify", "批量更新"),
	BATCH_DELETE("batch_remove", "批量删除"),
	UPDATE("update", "更新"),
	DELETE("delete", "删除"),
	SELECT_ONE("selectOne", "查单"),
	SELECT_MORE("selectMore", "查单带分页"),
	COUNT("count", "计数"),
	OTHER("other", "其他"),
	;

	private static final long serialVersionUID = -1L;

	/** 枚举值 */
	private final String value;


	/** 中文名 */
	private final String msgZh;


	/** 私有构造方法  */
	private DataSvcModeEnum(final String value, final String msgZh) {
		this.value = value;
		this.msgZh = msgZh;
	}


	/**
	 * 根据value获得枚举
	 * @param value
	 * @return
	 */
	@JsonCreator
	public static DataSvcModeEnum getByValue(String value) {
		// Constant names and keys differ: BATCH_INSERT is "batch_save" and SELECT_ONE is
		// "selectOne", so "batch_insert" returns null.
		DataSvcModeEnum[] items = DataSvcModeEnum.values();
		for (DataSvcModeEnum item : items) {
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
		// Returns null when no key matches exactly.
		DataSvcModeEnum[] enums = DataSvcModeEnum.values();
		for (DataSvcModeEnum enumInfo : enums) {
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
