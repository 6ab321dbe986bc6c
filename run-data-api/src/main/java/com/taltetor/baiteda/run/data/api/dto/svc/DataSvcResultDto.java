/*
 * Carries one data service call's identity, mode settings and raw result, and turns that raw
 * result into a typed output object on demand. getBuildResult picks the target type from
 * dataSvcMode, and for insert, update and delete also from dataSvcOpMode. getSourceResult returns
 * the raw value untouched. Both read the same result field, so it must be set before either call
 * can return anything but null.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taltetor.baiteda.run.data.api.enums.DataSvcCategoryEnum;
import com.taltetor.baiteda.run.data.api.enums.DataSvcModeEnum;
import com.taltetor.baiteda.run.data.api.enums.DataSvcOpModeEnum;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Map;
import java.util.Objects;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class DataSvcResultDto {

    /**
     * 租户编号
     */
    protected String tenantId;
    /**
     * 应用编号
     */
    protected String appId;
    /**
     * 服务编码
     */
    protected String svcCode;
    /**
     * 名称
     */
    protected String name;
    /**
     * 描述
     */
    protected String desc;
    /**
     * 所属数据模型
     */
    protected String dataCode;
    /**
     * 返回数据模型
     */
    protected BaseOutModelDto outModel;
    /**
     * Starts false, so an unset completion flag reads as incomplete rather than null.
     */
    protected Boolean isComplete = false;
    protected Object output;
    /**
     * 数据源关键字
     */
    protected String dataSourceKey;

    /**
     * 原始数据结果
     */
    protected Object result;

    /**
     * 数据服务类型
     */
    protected DataSvcCategoryEnum dataSvcCategory;

    /**
     * 数据操作模式
     */
    protected DataSvcModeEnum dataSvcMode;

    /**
     * 操作方式
     */
    protected DataSvcOpModeEnum dataSvcOpMode;

    /**
     * Returns null when there is no raw result. Otherwise dataSvcMode must be set, because
     * switching on a null enum throws a NullPointerException.
     */
    public Object getBuildResult() {
        if (Objects.isNull(result)) {
            return null;
        }
        switch (dataSvcMode) {
            case SELECT_MORE:
                // Serialising and then re-parsing turns any map or bean into a new PageOutput.
                // WriteMapNullValue keeps keys whose value is null, and
                // DisableCircularReferenceDetect stops repeated objects from being written as
                // references.
                return JSON.parseObject(JSON.toJSONString(result, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect), new TypeReference<PageOutput>() {
                });
            case SELECT_ONE:
                return JSON.parseObject(JSON.toJSONString(result, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect), new TypeReference<SingleOutput>() {
                });
            case INSERT:
            case UPDATE:
            case DELETE:
                // Results from these three operation modes are wrapped directly without the JSON
                // round trip. This needs result to be a Map, or the cast throws
                // ClassCastException.
                if (DataSvcOpModeEnum.GROOVY.equals(dataSvcOpMode)
                        || DataSvcOpModeEnum.SUPER_HTTP.equals(dataSvcOpMode)
                        || DataSvcOpModeEnum.FORMULA.equals(dataSvcOpMode)) {
                    return new SingleOutput((Map) result);
                } else {
                    return JSON.parseObject(JSON.toJSONString(result, SerializerFeature.WriteMapNullValue,
                            SerializerFeature.DisableCircularReferenceDetect), new TypeReference<SingleOutput>() {
                    });
                }
            case BATCH_INSERT:
            case BATCH_UPDATE:
                return JSON.parseObject(JSON.toJSONString(result, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect), new TypeReference<ListOutput>() {
                });
            // Modes with no mapping return the raw result unchanged.
            default:
                return result;
        }
    }

    public Object getSourceResult() {
        return result;
    }
}
