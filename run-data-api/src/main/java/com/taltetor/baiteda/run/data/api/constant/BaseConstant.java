/*
 * Shared string constants: the service name and the key for reading a result map.
 */
package com.taltetor.baiteda.run.data.api.constant;

public class BaseConstant {
    public static final String SERVICE_NAME = "baiteda-run-data";

    /**
     * ByteFlow SQL 结果存入Map中取值的key值
     */
    public static final String BYTEFLOW_SQL_RESULT_MAP_KEY_CONSTANT = "result";
}
