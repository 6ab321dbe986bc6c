package com.taltetor.baiteda.stubs.rundata;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 运行态数据服务连接器资源的替身(stand-in), 仅供测试与示例使用: 按租户在内存中保存连接器、配置与操作.
 * 操作按 svcGroup 归属连接器; 卸载时 appId 为连接器编码.
 */
@RestController
@RequestMapping("/run_data/api/v1/sp/connector")
public class ConnectorStubController {

    private final RunDataStore store;

    public ConnectorStubController(RunDataStore store) {
        this.store = store;
    }

    @PostMapping("/publishConnector")
    public Boolean publishConnector(@RequestBody Map<String, Object> body) {
        RunDataTenant tenant = store.tenant(body);
        store.list(body.get("connectorDtoList")).forEach(connector -> tenant.connectors.put(String.valueOf(connector.get("connectorCode")), connector));
        store.list(body.get("connectorConfigDtoList")).forEach(config -> tenant.connectorConfigs.put(String.valueOf(config.get("configUid")), config));
        store.list(body.get("connectorOperatorDtoList")).forEach(operator -> tenant.connectorOperators.put(String.valueOf(operator.get("svcCode")), operator));
        return true;
    }

    @PostMapping("/listConnectorResource")
    public Map<String, Object> listConnectorResource(@RequestBody Map<String, Object> body) {
        RunDataTenant tenant = store.tenant(body);
        List<Object> codes = store.values(body.get("connectorCodeList"));
        Map<String, Object> resource = new LinkedHashMap<>();
        resource.put("connectorDtoList", owned(tenant.connectors, "connectorCode", codes));
        resource.put("connectorConfigDtoList", owned(tenant.connectorConfigs, "connectorCode", codes));
        resource.put("connectorOperatorDtoList", owned(tenant.connectorOperators, "svcGroup", codes));
        return resource;
    }

    @PostMapping("/uninstallConnctor")
    public Boolean uninstallConnctor(@RequestBody Map<String, Object> body) {
        RunDataTenant tenant = store.tenant(body);
        Object code = body.get("appId");
        boolean removed = tenant.connectors.remove(String.valueOf(code)) != null;
        tenant.connectorConfigs.values().removeIf(config -> Objects.equals(code, config.get("connectorCode")));
        tenant.connectorOperators.values().removeIf(operator -> Objects.equals(code, operator.get("svcGroup")));
        return removed;
    }

    private static List<Map<String, Object>> owned(Map<String, Map<String, Object>> records, String codeField, List<Object> codes) {
        return records.values().stream().filter(record -> codes.isEmpty() || codes.contains(record.get(codeField)))
                .collect(Collectors.toList());
    }
}
