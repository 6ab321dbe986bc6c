package com.taltetor.baiteda.stubs;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 百特搭平台服务的替身(stand-in), 仅供测试与示例使用: 附件中心、开放接口、运行态数据服务.
 * 数据全部保存在内存中, 按租户隔离.
 */
@SpringBootApplication
public class StubServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(StubServerApplication.class, args);
    }
}
