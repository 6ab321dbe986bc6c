package com.taltetor.baiteda.stubs.rundata;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SimpleDriverDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.SecretKey;

/**
 * 运行态数据服务替身(stand-in)中一个租户的数据, 仅供测试与示例使用.
 * 模型表放在该租户自己的内存 H2 数据库(MySQL 模式)中, 其余保存在内存集合中.
 */
public class RunDataTenant {

    /**
     * 模型编码 -> 发布的模型(DataModelTransferDto)
     */
    final Map<String, Map<String, Object>> models = Collections.synchronizedMap(new LinkedHashMap<>());
    final List<Map<String, Object>> modelRelations = Collections.synchronizedList(new ArrayList<>());
    /**
     * 服务编码 -> 发布的服务(BizSvcDto)
     */
    final Map<String, Map<String, Object>> services = Collections.synchronizedMap(new LinkedHashMap<>());
    final List<Map<String, Object>> svcRelations = Collections.synchronizedList(new ArrayList<>());
    /**
     * 事务ID -> handleSvc 在该事务下产生的变更事件; 已保存的变更日志
     */
    final Map<String, List<Map<String, Object>>> pendingChanges = Collections.synchronizedMap(new LinkedHashMap<>());
    final List<Map<String, Object>> changeLogs = Collections.synchronizedList(new ArrayList<>());
    /**
     * 连接器编码 -> 连接器; 配置ID -> 连接器配置; 服务编码 -> 连接器操作
     */
    final Map<String, Map<String, Object>> connectors = Collections.synchronizedMap(new LinkedHashMap<>());
    final Map<String, Map<String, Object>> connectorConfigs = Collections.synchronizedMap(new LinkedHashMap<>());
    final Map<String, Map<String, Object>> connectorOperators = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * "{dataCode}:{fieldCode}:{时间分片}" -> 下一个编号
     */
    final Map<String, Long> autoNumbers = Collections.synchronizedMap(new LinkedHashMap<>());
    SecretKey kmsKey;
    final JdbcTemplate jdbc = new JdbcTemplate(new SimpleDriverDataSource(new org.h2.Driver(),
            "jdbc:h2:mem:run_data_" + UUID.randomUUID() + ";MODE=MySQL;DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1", "sa", ""));
}
