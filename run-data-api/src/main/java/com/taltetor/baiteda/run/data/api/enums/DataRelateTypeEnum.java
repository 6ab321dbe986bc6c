/*
 * Encodes the direction of a data relation as an integer, 0 for many-to-one and 1 for one-to-many,
 * and writes that integer as its JSON form.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

/**
 * <p>关联类型枚举, 0多对一 1一对多</p>
 */
@Getter
public enum DataRelateTypeEnum {

	/** 多对一*/
	MANY_TO_ONE(0),

	/** 一对多 */
	ONE_TO_MANY(1);


	/**
	 * 枚举值
	 */
	private final Integer value;


	/**
	 * 构造方法
	 */
	private DataRelateTypeEnum(Integer value) {
		this.value = value;
	}


	/**
	 * 获取枚举
	 *
	 * @param value
	 * @return
	 */
	public static DataRelateTypeEnum getByValue(Integer value) {
		// Any value other than 0 or 1, including null, returns null.
		DataRelateTypeEnum[] values = DataRelateTypeEnum.values();
		for (DataRelateTypeEnum val : values) {
			if (val.getValue().equals(value)) {
				return val;
			}
		}
		return null;
	}

	@JsonValue
	public Integer getValue() {
		return value;
	}

}
