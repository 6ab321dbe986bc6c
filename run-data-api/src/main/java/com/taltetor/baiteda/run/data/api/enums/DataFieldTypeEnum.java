/*
 * Defines the logical field types of the data model, ranging from text, numbers and time to
 * relations, files, people, formulas and nested models. Each constant carries a string key, which
 * is its JSON form, and a Chinese label. The static lookups find a constant or its label by that
 * key with a linear scan.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

/**
 * <p>数据字段类型</p>
 */
@Getter
public enum DataFieldTypeEnum {

	/** 短文本 */
	VARCHAR("varchar", "短文本"),
	/** 日期、时间 */
	TIMESTAMP("timestamp", "时间"),
	/** 长文本 */
	TEXT("text", "长文本"),
	/** 加密字段 */
	ENCRYPTED_FIELD("encrypted_field", "加密文本"),
	/** 数值型 */
	DECIMAL("decimal", "数值类型"),
	/** 引用型：引用及引用字段 */
	RELATION("relation", "引用类型"),
	/** 整型 */
	BIGINT("bigint", "整型"),
	/** 图片 */
	IMAGE("image", "图片"),
	/** 文件*/
	FILE("file", "附件"),
	/** 自动编号 */
	AUTO_NUMBER("auto_number", "自动编号"),
	/** 逻辑类型 */
	BOOLEAN("boolean", "逻辑"),
	/** 人员 */
	PEOPLE("people", "人员"),
	/** 地址 */
	LOCATION("location", "地址"),
	/** 数组 */
	ARRAY("array", "数组"),
	/** 部门 */
	DEPARTMENT("department", "部门"),
	/** 关联字段 */
	RELATION_FIELD("relation-field","关联字段"),

	/**
	 * 引用字段
	 */
	REFERENCE_FIELD("reference-field", "引用字段"),

	/**
	 * 计算公式
	 */
	CALC("calc", "计算公式"),

	/**
	 * json格式的对象
	 */
	JSON("json","JSON对象"),

	/**
	 * 模型
	 */
	MODEL("model", "模型"),
	/**
	 * 模型集合
	 */
	MODEL_SET("model_set", "模型集合");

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
	private DataFieldTypeEnum(final String value, final String msgZh) {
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
	public static DataFieldTypeEnum getByValue(String value) {
		// Keys must match exactly, separators included: "relation-field" and "reference-field" use
		// hyphens, whereas "auto_number" and "model_set" use underscores, so "relation_field"
		// returns null.
		DataFieldTypeEnum[] dataFieldTypeEnums = DataFieldTypeEnum.values();
		for (DataFieldTypeEnum dataFieldTypeEnum : dataFieldTypeEnums) {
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
		// Returns the label for a key, for example the attachment label for "file", or null for an
		// unknown key.
		DataFieldTypeEnum[] enums = DataFieldTypeEnum.values();
		for (DataFieldTypeEnum enumInfo : enums) {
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
