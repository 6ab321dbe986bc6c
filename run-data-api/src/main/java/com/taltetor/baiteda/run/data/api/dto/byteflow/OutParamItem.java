package com.taltetor.baiteda.run.data.api.dto.byteflow;

import lombok.Data;

/**
 * 出参项: 取返回体中 path 字段的值作为出参 paramCode
 */
@Data
public class OutParamItem {

    /**
     * Key written into resultMap; e.g. path "sum" read as "total" gives {total=3}.
     */
    private String paramCode;

    /**
     * 返回体中的字段路径, 以 . 分隔
     */
    private String path;
}
