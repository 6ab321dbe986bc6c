/*
 * Maps physical column type names to constants, each tagged with a Chinese label that it shares
 * with its group, such as the integer types or the text and blob types. The lowercase name is the
 * JSON form, and the two static lookups scan every constant to find either the constant or its
 * label for that name.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

/**
 * <p>物理表字段类型</p>
 */
@Getter
public enum ColumnTypeEnum {

	// 数值
	TINYINT("tinyint", "数值"),
	SMALLINT("smallint", "数值"),
	MEDIUMINT("mediumint", "数值"),
	INTEGER("integer", "数值"),
	INT2("int2", "数值"),
	INT4("int4", "数值"),
	INT8("int8", "数值"),
	INT("int", "数值"),
	// 浮点型
	FLOAT("float", "浮点型"),
	DOUBLE("double", "浮点型"),
	// 字符
	CHAR("char", "字符"),
	// 文本
	TINYBLOB("tinyblob", "文本"),
	TINYTEXT("tinytext", "文本"),
	BLOB("blob", "文本"),
	MEDIUMBLOB("mediumblob", "文本"),
	MEDIUMTEXT("mediumtext", "文本"),
	LONGBLOB("longblob", "文本"),
	LONGTEXT("longtext", "文本"),
	// 时间
	DATETIME("datetime", "时间"),
	TIMESTAMP("timestamp", "时间"),
	TIME("time", "时间"),
	DATE("date", "时间");

	private static final long serialVersionUID = -1L;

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
	private ColumnTypeEnum(final String value, final String msgZh) {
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
	public static ColumnTypeEnum getByValue(String value) {
		// The match is exact and case-sensitive: getByValue("int4") returns INT4, while "INT4" or
		// null returns null.
		ColumnTypeEnum[] dataFieldTypeEnums = ColumnTypeEnum.values();
		for (ColumnTypeEnum dataFieldTypeEnum : dataFieldTypeEnums) {
			if (dataFieldTypeEnum.getValue().equals(value)) {
				return dataFieldTypeEnum;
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
		// Same scan as getByValue but returns the label, so "blob" gives the text group's label;
		// an unknown name gives null.
		ColumnTypeEnum[] enums = ColumnTypeEnum.values();
		for (ColumnTypeEnum enumInfo : enums) {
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
