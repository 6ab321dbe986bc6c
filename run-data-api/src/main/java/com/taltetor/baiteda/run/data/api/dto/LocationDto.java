/*
 * Carries a location as country, province, city and district, each held as a code paired with a
 * display name, plus one combined address string; Lombok generates the accessors, equals and
 * hashCode.
 */
package com.taltetor.baiteda.run.data.api.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 地点信息
 */
@ApiModel
@Data
public class LocationDto implements Serializable {

    @ApiModelProperty(value = "国家code")
    private String country;

    @ApiModelProperty(value = "国家名")
    private String countryDisplay;

    @ApiModelProperty(value = "省份code")
    private String province;

    @ApiModelProperty(value = "省份名")
    private String provinceDisplay;

    @ApiModelProperty(value = "城市code")
    private String city;

    @ApiModelProperty(value = "城市名")
    private String cityDisplay;

    @ApiModelProperty(value = "区县code")
    private String district;

    @ApiModelProperty(value = "区县名")
    private String districtDisplay;

    /**
     * Set on its own; nothing here builds it from the eight fields above.
     */
    @ApiModelProperty(value = "全地址拼接字段")
    private String fullLocation;
}
