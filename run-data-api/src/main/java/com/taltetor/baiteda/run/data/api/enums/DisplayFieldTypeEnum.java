package com.taltetor.baiteda.run.data.api.enums;

/**
 * 显示字段类型
 */
public enum DisplayFieldTypeEnum {

	FIELD, //字段
	MOSAICS, //拼接字段
}
