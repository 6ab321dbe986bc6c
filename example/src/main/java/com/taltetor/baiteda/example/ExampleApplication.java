/*
 * Spring Boot entry point whose run method is called once after the context starts and makes three
 * calls to remote services, one after another. The attachment service and the Feign-backed model
 * client come in through the constructor, while host URL, tenant ID and app credentials come from
 * configuration properties. All three steps share the same tenant ID and host URL. The app ID
 * serves as attachment setting, open-interface credential, service-code prefix and model owner.
 * When run returns, main closes the context and ends the process.
 */
package com.taltetor.baiteda.example;

import com.taltetor.baiteda.attachment.IAttachmentCenterService;
import com.taltetor.baiteda.attachment.dto.AttachmentDto;
import com.taltetor.baiteda.attachment.dto.FileBytesRequest;
import com.taltetor.baiteda.attachment.dto.UploadDto;
import com.taltetor.baiteda.client.AppClientConfig;
import com.taltetor.baiteda.client.AppSvcService;
import com.taltetor.baiteda.client.dto.SelectOneDto;
import com.taltetor.baiteda.client.dto.WriteDto;
import com.taltetor.baiteda.client.impl.HttpAppServiceFactory;
import com.taltetor.baiteda.run.data.api.client.BizModelDataClient;
import com.taltetor.baiteda.run.data.api.dto.TenantIdDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.BizModelDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.DataModelTransferDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.PublishModelResourceDto;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * 示例: 上传并读回一个文件, 插入并查回一行数据, 发布并列出一个模型, 然后退出.
 */
@SpringBootApplication(scanBasePackageClasses = {ExampleApplication.class, BizModelDataClient.class})
@EnableFeignClients(basePackageClasses = BizModelDataClient.class)
public class ExampleApplication implements CommandLineRunner {

    // Both services are injected through the constructor; the Feign client is found because both
    // annotations scan the package of BizModelDataClient.
    private final IAttachmentCenterService attachmentCenterService;
    private final BizModelDataClient bizModelDataClient;

    // Used both as the attachment host and as the URL prefix of the open-interface client.
    @Value("${example.host-url}")
    private String hostUrl;

    @Value("${example.tenant-id}")
    private String tenantId;

    // Read from the attachment settings, but also used as the open-interface app ID, the
    // service-code prefix and the published model's app ID.
    @Value("${baiteda.attachment.app-id}")
    private String appId;

    @Value("${baiteda.attachment.app-secret}")
    private String appSecret;

    public ExampleApplication(IAttachmentCenterService attachmentCenterService, BizModelDataClient bizModelDataClient) {
        this.attachmentCenterService = attachmentCenterService;
        this.bizModelDataClient = bizModelDataClient;
    }

    public static void main(String[] args) {
        // SpringApplication.exit closes the context and returns its exit code, which System.exit
        // hands to the process, so the program ends once run finishes instead of staying up.
        System.exit(SpringApplication.exit(SpringApplication.run(ExampleApplication.class, args)));
    }

    @Override
    public void run(String... args) {
        // 1. 附件中心: 上传一个文本文件, 再按文件ID读回
        FileBytesRequest file = new FileBytesRequest();
        file.setFileName("hello.txt");
        file.setFileBytes("Hello, baiteda!".getBytes(StandardCharsets.UTF_8));
        UploadDto uploadDto = new UploadDto();
        uploadDto.setFiles(List.of(file));
        // Only one file was uploaded, so the first element of the returned data is taken as its
        // ID; an empty list would make get(0) throw IndexOutOfBoundsException.
        String fileId = attachmentCenterService.uploadAttachments(hostUrl, tenantId, "example-user", uploadDto)
                .getData().get(0).getFileId();
        AttachmentDto attachment = attachmentCenterService.getAttachment(hostUrl, tenantId, fileId).getData();
        // The bytes are decoded as UTF-8 to match how they were encoded, so unchanged content
        // prints as "Hello, baiteda!".
        System.out.println("attachment read back: " + attachment.getFileName() + " = "
                + new String(attachment.getFileBytes(), StandardCharsets.UTF_8));

        // 2. 开放接口: 用数据服务插入一行, 再查回
        AppClientConfig config = new AppClientConfig();
        config.setAppId(appId);
        config.setAppSecret(appSecret);
        config.setTenantId(tenantId);
        config.setUrlPrefix(hostUrl);
        // The config is fully set before the factory is built from it, and init runs before the
        // service is fetched.
        HttpAppServiceFactory factory = new HttpAppServiceFactory(config);
        factory.init();
        AppSvcService appSvcService = factory.getAppSvcService();
        WriteDto writeDto = new WriteDto();
        // Service codes are derived from the app ID; with app ID "demo" this gives
        // "demo_customer_insert" here and "demo_customer_selectOne" below.
        writeDto.setSvcCode(appId + "_customer_insert");
        writeDto.setSaveDatas(Map.of("uid", "c-1", "name", "Alice"));
        appSvcService.insert(writeDto);
        SelectOneDto selectOneDto = new SelectOneDto();
        selectOneDto.setSvcCode(appId + "_customer_selectOne");
        // Uses the same uid "c-1" as the insert, so the lookup targets the row just written.
        selectOneDto.setSaveDatas(Map.of("uid", "c-1"));
        System.out.println("row selected back: " + appSvcService.selectOne(selectOneDto).getData().getValue());

        // 3. 运行态数据服务: 发布一个模型, 再列出租户的模型
        DataModelTransferDto model = new DataModelTransferDto();
        model.setTenantId(tenantId);
        model.setAppId(appId);
        model.setCode("customer");
        model.setDataCode("customer");
        model.setName("customer");
        // JSON describing one varchar field "name" of length 50, the same key written as a row
        // value in step 2.
        model.setFieldModel("[{\"fieldCode\":\"name\",\"fieldType\":\"varchar\",\"length\":50}]");
        PublishModelResourceDto resource = new PublishModelResourceDto();
        resource.setBizModelTransferDtoList(List.of(model));
        bizModelDataClient.publishDataModelResource(resource);
        // Lists every model of the tenant, printing each one's data code and app ID, so models
        // besides "customer" can appear too.
        for (BizModelDto published : bizModelDataClient.listTenantBizModel(new TenantIdDto(tenantId, null))) {
            System.out.println("model listed: " + published.getDataCode() + " (app " + published.getAppId() + ")");
        }
    }
}
