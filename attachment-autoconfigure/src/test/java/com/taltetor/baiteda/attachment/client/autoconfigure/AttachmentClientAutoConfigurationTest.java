/*
 * Checks that the auto-configuration turns the baiteda.attachment properties into a working
 * attachmentCenterService bean, and that a factory bean defined by the application is used in
 * place of the configured one. A stub server is started once on a free port and shared by both
 * tests through static fields. Each test starts a non-web context through run, with properties
 * aimed at the stub, then uploads one file and reads its bytes back through uploadAndReadBack.
 */
package com.taltetor.baiteda.attachment.client.autoconfigure;

import com.taltetor.baiteda.attachment.AttachmentClientConfig;
import com.taltetor.baiteda.attachment.AttachmentServiceFactory;
import com.taltetor.baiteda.attachment.IAttachmentCenterService;
import com.taltetor.baiteda.attachment.dto.FileBytesRequest;
import com.taltetor.baiteda.attachment.dto.ListResult;
import com.taltetor.baiteda.attachment.dto.AttachmentDto;
import com.taltetor.baiteda.attachment.dto.ResultState;
import com.taltetor.baiteda.attachment.dto.UploadDto;
import com.taltetor.baiteda.attachment.impl.HttpAttachmentCenterServiceFactory;
import com.taltetor.baiteda.stubs.StubServerApplication;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class AttachmentClientAutoConfigurationTest {

    private static ConfigurableApplicationContext stub;
    /**
     * Address carrying the port the stub actually bound. It is static so that the nested
     * configuration's bean method can read it while the context builds that bean.
     */
    private static String hostUrl;

    @BeforeAll
    static void startStub() {
        // Port 0 makes the server pick any free port, so the real port is only known after startup
        // and is read back on the next line.
        stub = SpringApplication.run(StubServerApplication.class, "--server.port=0");
        hostUrl = "http://localhost:" + ((WebServerApplicationContext) stub).getWebServer().getPort();
    }

    @AfterAll
    static void stopStub() {
        stub.close();
    }

    /**
     * Empty application, so every attachment bean in its context must come from
     * auto-configuration.
     */
    @Configuration
    @EnableAutoConfiguration
    static class UserApplication {
    }

    /**
     * Supplies its own AttachmentServiceFactory, built from a config with a different app id and
     * secret.
     */
    @Configuration
    @EnableAutoConfiguration
    static class UserApplicationWithOwnFactory {
        @Bean
        AttachmentServiceFactory myAttachmentServiceFactory() {
            AttachmentClientConfig config = new AttachmentClientConfig();
            config.setAppId("otherapp");
            config.setAppSecret("othersecret");
            config.setUrlPrefix(hostUrl + "/attachment/api");
            AttachmentServiceFactory factory = new HttpAttachmentCenterServiceFactory(config);
            // init is called before the factory is handed to the context, the same order serviceOf
            // in HttpAttachmentCenterServiceTest uses.
            factory.init();
            return factory;
        }
    }

    /**
     * Starts a context without a web server and passes the client settings as kebab-case
     * command-line properties, which Spring Boot's relaxed binding maps onto fields such as appId
     * and socketTimeout. The secret is a parameter so that the second test can pass a wrong one.
     */
    private static ConfigurableApplicationContext run(Class<?> application, String appSecret) {
        return new SpringApplicationBuilder(application).web(WebApplicationType.NONE).run(
                "--baiteda.attachment.app-id=demoapp",
                "--baiteda.attachment.app-secret=" + appSecret,
                "--baiteda.attachment.url-prefix=" + hostUrl + "/attachment/api",
                "--baiteda.attachment.socket-timeout=5000",
                "--baiteda.attachment.connect-timeout=5000");
    }

    /**
     * Uploads hello.txt in tenant t-auto and reads it back by the fileId that comes back. The
     * upload state is asserted first, with the server message as failure text, so a rejected
     * upload fails there and not at the byte comparison.
     */
    private static void uploadAndReadBack(IAttachmentCenterService service) {
        FileBytesRequest file = new FileBytesRequest();
        file.setFileName("hello.txt");
        file.setFileBytes("hello".getBytes(StandardCharsets.UTF_8));
        UploadDto uploadDto = new UploadDto();
        uploadDto.setFiles(List.of(file));
        ListResult<AttachmentDto> uploaded = service.uploadAttachments(hostUrl, "t-auto", "u1", uploadDto);
        assertEquals(ResultState.SUCCESS, uploaded.getState(), uploaded.getMessage());
        AttachmentDto read = service.getAttachment(hostUrl, "t-auto", uploaded.getData().get(0).getFileId()).getData();
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), read.getFileBytes());
    }

    @Test
    void propertiesAloneGiveAWorkingAttachmentCenterService() {
        // The bean is looked up by the name attachmentCenterService, so this test also fixes that
        // bean name.
        try (ConfigurableApplicationContext context = run(UserApplication.class, "demosecret")) {
            uploadAndReadBack(context.getBean("attachmentCenterService", IAttachmentCenterService.class));
        }
    }

    @Test
    void usersOwnFactoryTakesThePlaceOfTheAutoConfiguredOne() {
        // The properties carry a wrong secret, yet the upload is expected to succeed, so the
        // service must be built from the user's factory and its own config.
        try (ConfigurableApplicationContext context = run(UserApplicationWithOwnFactory.class, "wrong-secret")) {
            // getBean by type throws when two factories exist, so this also shows that no second
            // factory was registered beside the user's one.
            assertSame(context.getBean("myAttachmentServiceFactory"), context.getBean(AttachmentServiceFactory.class));
            uploadAndReadBack(context.getBean("attachmentCenterService", IAttachmentCenterService.class));
        }
    }
}
