package com.taltetor.baiteda.stubs.rundata;

import com.taltetor.baiteda.stubs.StubException;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * 运行态数据服务加密(kms)的替身(stand-in), 仅供测试与示例使用: 以 JDK 的 AES 加解密, 每个租户一个内存中的密钥,
 * 密文为 base64. 不对接真实的密钥管理服务, 重启后旧密文无法解密.
 */
@RestController
@RequestMapping("/run_data/api/v1/sp/kms")
public class KmsStubController {

    private final RunDataStore store;

    public KmsStubController(RunDataStore store) {
        this.store = store;
    }

    @PostMapping("/encrypt")
    public Map<String, Object> encrypt(@RequestBody Map<String, Object> body) throws GeneralSecurityException {
        return crypt(store.tenant(body), store.map(body.get("dataMap")), Cipher.ENCRYPT_MODE);
    }

    @PostMapping("/decrypt")
    public Map<String, Object> decrypt(@RequestBody Map<String, Object> body) throws GeneralSecurityException {
        return crypt(store.tenant(body), store.map(body.get("dataMap")), Cipher.DECRYPT_MODE);
    }

    @PostMapping("/decryptList")
    public Map<String, Object> decryptList(@RequestBody Map<String, Object> body) throws GeneralSecurityException {
        RunDataTenant tenant = store.tenant(body);
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : store.map(body.get("dataMap")).entrySet()) {
            result.put(entry.getKey(), crypt(tenant, store.map(entry.getValue()), Cipher.DECRYPT_MODE));
        }
        return result;
    }

    private Map<String, Object> crypt(RunDataTenant tenant, Map<String, Object> dataMap, int mode) throws GeneralSecurityException {
        synchronized (tenant) {
            if (tenant.kmsKey == null) {
                tenant.kmsKey = KeyGenerator.getInstance("AES").generateKey();
            }
        }
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(mode, tenant.kmsKey);
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            if (entry.getValue() == null) {
                result.put(entry.getKey(), null);
            } else if (mode == Cipher.ENCRYPT_MODE) {
                byte[] plain = String.valueOf(entry.getValue()).getBytes(StandardCharsets.UTF_8);
                result.put(entry.getKey(), Base64.getEncoder().encodeToString(cipher.doFinal(plain)));
            } else {
                try {
                    byte[] plain = cipher.doFinal(Base64.getDecoder().decode(String.valueOf(entry.getValue())));
                    result.put(entry.getKey(), new String(plain, StandardCharsets.UTF_8));
                } catch (IllegalArgumentException | GeneralSecurityException e) {
                    throw new StubException("400", "无法解密字段: " + entry.getKey());
                }
            }
        }
        return result;
    }
}
