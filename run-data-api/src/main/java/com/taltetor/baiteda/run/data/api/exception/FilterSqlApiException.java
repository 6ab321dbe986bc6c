/*
 * Signals failure while building filter-condition SQL, taking its code and text from the nested
 * enum; codes derive from base 620000, so BIZ_EXCEPTION has status "620001".
 */
package com.taltetor.baiteda.run.data.api.exception;

/**
 * 过滤条件sql构建异常
 */
public class FilterSqlApiException extends BaseAppException {

    /**
     * 基础异常代码
     **/

    private static final int BASE_ERROR_CODE = 620000;

    private static final long serialVersionUID = 2053443976655473245L;

    public FilterSqlApiException() {
        super();
    }

    /**
     * Message and msg become status plus description, e.g. "620001:" followed by the description
     * text.
     */
    public FilterSqlApiException(FilterSqlExceptionEnum enu) {
        super(enu.status(), enu.status() + ":" + enu.desc());
    }

    /**
     * Appends the caller detail after a comma to the same prefixed message.
     */
    public FilterSqlApiException(FilterSqlExceptionEnum enu, String desc) {

        super(enu.status(), enu.status() + ":" + enu.desc() + "," + desc);
    }

    /**
     * Unlike the other constructors, the message here is the bare description without the status
     * prefix.
     */
    public FilterSqlApiException(FilterSqlExceptionEnum enu, Throwable cause) {
        super(enu.status(), enu.desc(), cause);
    }

    public enum FilterSqlExceptionEnum {
        BIZ_EXCEPTION(BASE_ERROR_CODE + 1, "数据过滤sql拼接异常", "");

        private final String status;
        private final String desc;
        private final String descEn;

        FilterSqlExceptionEnum(final Integer status, final String desc, final String descEn) {
            this.status = String.valueOf(status);
            this.desc = desc;
            this.descEn = descEn;
        }

        public String status() {
            return status;
        }

        public String desc() {
            return desc;
        }

        public String descEn() {
            return descEn;
        }
    }
}
