/*
 * Sorts fields into primary-key, system and business categories under integer codes 1 to 3, which
 * are also their JSON form.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

/**
 * <p>字段类型枚举</p>
 */
@Getter
public enum FieldCategoryEnum {

	/** 主键字段 */
	PRIMARY(1, "主键字段"),
	/** 系统字段 */
	SYSTEM(2, "系统字段"),
	/** 业务字段 */
	BUSINESS(3, "业务字段");


	/**
	 * 枚举值
	 */
	private final Integer value;


	/**
	 * 描述
	 */
	private final String desc;


	/**
	 * 根据value获得枚举
	 *
	 * @param value
	 * @return
	 */
	@JsonCreator
	public static FieldCategoryEnum getByValue(Integer value) {
		// Codes start at 1, so 0 finds no match and returns null, as do 4 and null.
		FieldCategoryEnum[] items = FieldCategoryEnum.values();
		for (FieldCategoryEnum item : items) {
			if (item.getValue().equals(value)) {
				return item;
			}
		}
		return null;
	}

	@JsonValue
	public Integer getValue() {
		return value;
	}


	/**
	 * 私有构造方法
	 *
	 * @param value
	 * @param desc
	 */
	private FieldCategoryEnum(final Integer value, final String desc) {
		this.value = value;
		this.desc = desc;
	}
}
