/*
 * Holds three workflow URL prefixes that load reads from a Properties object. Each getter returns
 * null before load runs, or when its key is absent, because getProperty returns null for a missing
 * key.
 */
package com.taltetor.baiteda.client.config;

import java.util.Properties;

/**
 * Description: 主机配置
 */
public class HostConfig {
    private String wfcUrlPrefix;
    private String wfcAssignUrlPrefix;
    private String wfcTaskUrlPrefix;

    /**
     * Calling this again replaces all three values with those from the new properties.
     */
    public void load(Properties properties) {
        wfcUrlPrefix = properties.getProperty("wfc.url.prefix");
        wfcAssignUrlPrefix = properties.getProperty("wfc.url.assign.prefix");
        wfcTaskUrlPrefix = properties.getProperty("wfc.url.task.prefix");
    }

    public String getWfcUrlPrefix() {
        return wfcUrlPrefix;
    }

    public String getWfcAssignUrlPrefix() {
        return wfcAssignUrlPrefix;
    }

    public String getWfcTaskUrlPrefix() {
        return wfcTaskUrlPrefix;
    }
}
