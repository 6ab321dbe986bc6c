/*
 * Holds the settings for automatically numbering a field: string or date type, prefix, date
 * format, minimum digits, start value, generation method and reset period. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import com.taltetor.baiteda.run.data.api.enums.AutoNumberCreateTypeEnum;
import com.taltetor.baiteda.run.data.api.enums.AutoNumberTypeEnum;
import com.taltetor.baiteda.run.data.api.enums.DatePrefixFormatEnum;
import com.taltetor.baiteda.run.data.api.enums.ResetModelEnum;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 自动编号相关配置
 */
@Data
public class AutoNumberDto {

    @ApiModelProperty(value = "编号类型0:字符串类型,1:日期类型")
    private AutoNumberTypeEnum autoNumberType;

    @ApiModelProperty(value = "前缀")
    private String prefix;

    @ApiModelProperty(value = "日期格式0:yyyy-mm-dd,1:mm-dd-yyyy,2:yy-mm-dd,3:mm-dd-yy,4:mm-dd")
    private DatePrefixFormatEnum datePrefixFormat;

    /**
     * This is a primitive int, so an unset value reads as 0 rather than null.
     */
    @ApiModelProperty(value = "最小位数")
    private int minDigit;

    /**
     * This is also a primitive int, so a missing start value defaults to 0.
     */
    @ApiModelProperty(value = "默认起始值")
    private int initialValue;

    @ApiModelProperty(value = "生成方式")
    private AutoNumberCreateTypeEnum createType;

    @ApiModelProperty(value = "重置方式0:不重置,1:按日,2:按月,3:按年")
    private ResetModelEnum resetMode;
}
