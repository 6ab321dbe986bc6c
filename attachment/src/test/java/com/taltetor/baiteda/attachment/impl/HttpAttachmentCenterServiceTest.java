/*
 * Runs the HTTP attachment client against a stub server that is started once on a free port, with
 * the stub, its address and one client shared in static fields. Each test uploads under its own
 * tenant id, so no test sees another test's files, and then reads back through the query calls to
 * check names, bytes, sizes and versions. Upload contents follow a fixed rule based on the file
 * name, so every read can be compared with a predictable value. The last two tests cover failures:
 * a wrong secret gives a FAIL state, while an unreachable center or an untrusted certificate
 * throws AttachmentClientException.
 */
package com.taltetor.baiteda.attachment.impl;

import com.taltetor.baiteda.attachment.AttachmentClientConfig;
import com.taltetor.baiteda.attachment.IAttachmentCenterService;
import com.taltetor.baiteda.attachment.dto.AttachmentDto;
import com.taltetor.baiteda.attachment.dto.FileBytesRequest;
import com.taltetor.baiteda.attachment.dto.ImageDto;
import com.taltetor.baiteda.attachment.dto.ListResult;
import com.taltetor.baiteda.attachment.dto.PlainResult;
import com.taltetor.baiteda.attachment.dto.RemoteUploadDto;
import com.taltetor.baiteda.attachment.dto.RenameFileDto;
import com.taltetor.baiteda.attachment.dto.ResultState;
import com.taltetor.baiteda.attachment.dto.UploadDto;
import com.taltetor.baiteda.attachment.dto.UrlUploadDto;
import com.taltetor.baiteda.attachment.exception.AttachmentClientException;
import com.taltetor.baiteda.stubs.StubServerApplication;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.multipart.MultipartFile;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.net.ssl.SSLHandshakeException;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HttpAttachmentCenterServiceTest {

    /**
     * Kept so that stopStub can close the stub after the last test.
     */
    private static ConfigurableApplicationContext stub;
    /**
     * Base address with the port the stub actually bound. It is passed as the host argument of the
     * service calls.
     */
    private static String hostUrl;
    /**
     * One client, built with the secret under which the tests expect success. The error test
     * builds its own clients instead.
     */
    private static IAttachmentCenterService service;

    /**
     * The stub must be up before its port is read, and hostUrl must be set before serviceOf uses
     * it.
     */
    @BeforeAll
    static void startStub() {
        // Port 0 lets the server pick any free port, so the port is only known after startup.
        stub = SpringApplication.run(StubServerApplication.class, "--server.port=0");
        // A context that runs a web server is a WebServerApplicationContext, which gives the port
        // chosen at startup.
        hostUrl = "http://localhost:" + ((WebServerApplicationContext) stub).getWebServer().getPort();
        service = serviceOf(hostUrl, "demosecret");
    }

    @AfterAll
    static void stopStub() {
        stub.close();
    }

    /**
     * Builds a client the way an application would. It makes a config with an app id, a secret and
     * a urlPrefix of host plus /attachment/api, then calls init on the factory before asking it
     * for the service. The timeouts stay 0, which the config's field comments define as the client
     * default.
     */
    private static IAttachmentCenterService serviceOf(String host, String appSecret) {
        AttachmentClientConfig config = new AttachmentClientConfig();
        config.setAppId("demoapp");
        config.setAppSecret(appSecret);
        config.setUrlPrefix(host + "/attachment/api");
        HttpAttachmentCenterServiceFactory factory = new HttpAttachmentCenterServiceFactory(config);
        factory.init();
        return factory.getAttachmentCenterService();
    }

    /**
     * UTF-8 is used throughout, so expected and stored bytes match even for non-ASCII text.
     */
    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Makes one FileBytesRequest per name, with content "content of " plus the name. For example,
     * b.png gets the bytes of "content of b.png", so a read can be checked from the name alone.
     */
    private static UploadDto uploadDto(String... names) {
        UploadDto uploadDto = new UploadDto();
        uploadDto.setFiles(java.util.Arrays.stream(names).map(name -> {
            FileBytesRequest file = new FileBytesRequest();
            file.setFileName(name);
            file.setFileBytes(bytes("content of " + name));
            return file;
        }).collect(Collectors.toList()));
        return uploadDto;
    }

    /**
     * Uses the same content rule as uploadDto, sent as text/plain multipart parts that are all
     * named files.
     */
    private static MultipartFile[] multipart(String... names) {
        return java.util.Arrays.stream(names)
                .map(name -> new MockMultipartFile("files", name, "text/plain", bytes("content of " + name)))
                .toArray(MultipartFile[]::new);
    }

    /**
     * Fails the test with the server message unless the state is SUCCESS, then keeps the fileIds
     * in result order. ImageDto and AttachmentDto share no type that declares getFileId, so
     * instanceof picks the getter, and any other element type throws ClassCastException.
     */
    private static List<String> ids(ListResult<? extends Object> result) {
        assertEquals(ResultState.SUCCESS, result.getState(), result.getMessage());
        return result.getData().stream()
                .map(dto -> dto instanceof ImageDto ? ((ImageDto) dto).getFileId() : ((AttachmentDto) dto).getFileId())
                .collect(Collectors.toList());
    }

    @Test
    void uploadsBase64AndReadsTheSameBytesBack() {
        // Two files go in and two ids come out, in request order, so index 1 refers to b.png.
        List<String> images = ids(service.uploadImages(hostUrl, "t-base64", "u1", uploadDto("a.png", "b.png")));
        assertEquals(2, images.size());
        ImageDto image = service.getImage(hostUrl, "t-base64", images.get(1)).getData();
        assertEquals("b.png", image.getFileName());
        assertArrayEquals(bytes("content of b.png"), image.getFileBytes());

        List<String> attachments = ids(service.uploadAttachments(hostUrl, "t-base64", "u1", uploadDto("a.txt", "b.txt")));
        assertArrayEquals(bytes("content of a.txt"), service.getAttachment(hostUrl, "t-base64", attachments.get(0)).getData().getFileBytes());

        // A non-ASCII file name is expected to survive the round trip unchanged.
        String chinese = ids(service.uploadAttachments(hostUrl, "t-base64", "u1", uploadDto("附件.txt"))).get(0);
        assertEquals("附件.txt", service.getAttachment(hostUrl, "t-base64", chinese).getData().getFileName());

        // The expected names change only the extension, c.doc to c.pdf and d.docx to d.pdf. The
        // stored bytes are still compared with the uploaded content.
        ListResult<AttachmentDto> pdf = service.uploadAttachmentsConvertPdf(hostUrl, "t-base64", "u1", uploadDto("c.doc", "d.docx"));
        assertEquals(List.of("c.pdf", "d.pdf"), pdf.getData().stream().map(AttachmentDto::getFileName).collect(Collectors.toList()));
        assertArrayEquals(bytes("content of d.docx"),
                service.getAttachment(hostUrl, "t-base64", pdf.getData().get(1).getFileId()).getData().getFileBytes());
    }

    @Test
    void uploadsByStreamWithAndWithoutIds() {
        // When no ids are given, the center is expected to assign two distinct ones.
        List<String> generated = ids(service.uploadImagesByStream(hostUrl, "t-stream", "u1", true, multipart("a.png", "b.png")));
        assertEquals(2, generated.size());
        assertNotEquals(generated.get(0), generated.get(1));
        assertEquals("a.png", service.getImage(hostUrl, "t-stream", generated.get(0)).getData().getFileName());

        List<String> chosen = List.of("id-1", "id-2");
        // Ids passed in are expected back unchanged and in the same order.
        assertEquals(chosen, ids(service.uploadAttachmentsByStream(hostUrl, "t-stream", "u1", true, multipart("a.txt", "b.txt"), chosen)));
        assertEquals(chosen, ids(service.uploadImagesByStream(hostUrl, "t-stream", "u1", true, multipart("c.png", "d.png"), chosen)));
        // The image upload reused id-1 and id-2, and reading id-2 as an attachment gives d.png's
        // bytes. So the later upload is expected to replace the earlier file under the same id.
        assertArrayEquals(bytes("content of d.png"), service.getAttachment(hostUrl, "t-stream", "id-2").getData().getFileBytes());
        // The same kind of upload with the flag set to false still yields two ids.
        assertEquals(2, ids(service.uploadAttachmentsByStream(hostUrl, "t-stream", "u1", false, multipart("e.txt", "f.txt"))).size());
    }

    @Test
    void uploadsByUrl(@TempDir Path dir) throws Exception {
        // Two local files are written so that their file: URIs can serve as the remote urls.
        Path first = Files.write(dir.resolve("first.txt"), bytes("first remote file"));
        Path second = Files.write(dir.resolve("second.txt"), bytes("second remote file"));
        UrlUploadDto urlUploadDto = new UrlUploadDto();
        urlUploadDto.setRemoteFiles(List.of(remote(first), remote(second)));

        List<String> images = ids(service.uploadImagesByUrl(hostUrl, "t-url", "u1", urlUploadDto));
        assertArrayEquals(bytes("second remote file"), service.getImage(hostUrl, "t-url", images.get(1)).getData().getFileBytes());
        List<String> attachments = ids(service.uploadAttachmentsByUrl(hostUrl, "t-url", "u1", urlUploadDto));
        // No fileName was set in remote, yet first.txt is expected, so the name must come from the
        // file behind the url.
        assertEquals("first.txt", service.getAttachment(hostUrl, "t-url", attachments.get(0)).getData().getFileName());
    }

    /**
     * Only the url is set, and fileName stays null.
     */
    private static RemoteUploadDto remote(Path file) {
        RemoteUploadDto remote = new RemoteUploadDto();
        remote.setUrl(file.toUri().toString());
        return remote;
    }

    @Test
    void queriesOneListAndWithoutContent() {
        List<String> fileIds = ids(service.uploadAttachments(hostUrl, "t-query", "u1", uploadDto("a.txt", "b.txt")));

        PlainResult<AttachmentDto> noByte = service.getAttachmentNoByte(hostUrl, "t-query", fileIds.get(0));
        assertEquals("a.txt", noByte.getData().getFileName());
        // The size is 16 bytes: "content of " is 11 and a.txt is 5. The size is reported even
        // though the content is left out.
        assertEquals(bytes("content of a.txt").length, noByte.getData().getFileSize());
        assertNull(noByte.getData().getFileBytes());

        assertEquals(fileIds, ids(service.getAttachmentList(hostUrl, "t-query", fileIds)));
        // The ids are requested in reverse order and the first result holds b.txt's content, so
        // results follow the requested order. Ids uploaded as attachments are also found by the
        // image query.
        ListResult<ImageDto> images = service.getImageList(hostUrl, "t-query", List.of(fileIds.get(1), fileIds.get(0)));
        assertArrayEquals(bytes("content of b.txt"), images.getData().get(0).getFileBytes());

        PlainResult<ImageDto> unknown = service.getImage(hostUrl, "t-query", "no-such-file");
        assertEquals(ResultState.FAIL, unknown.getState());
        // One unknown id fails the whole list. A known id under another tenant fails too, so ids
        // are looked up per tenant.
        assertEquals(ResultState.FAIL, service.getAttachmentList(hostUrl, "t-query", List.of(fileIds.get(0), "no-such-file")).getState());
        assertEquals(ResultState.FAIL, service.getAttachment(hostUrl, "another-tenant", fileIds.get(0)).getState());
    }

    @Test
    void keepsTheHistoryOfADocument() {
        // Three uploads go under doc-1 with the flag set to 1, and the third is expected to carry
        // version 3.
        service.uploadDocument(hostUrl, "t-doc", "u1", "doc-1", 1, new MockMultipartFile("file", "v1.txt", "text/plain", bytes("version one")));
        service.uploadDocument(hostUrl, "t-doc", "u1", "doc-1", 1, new MockMultipartFile("file", "v2.txt", "text/plain", bytes("version two")));
        PlainResult<AttachmentDto> third = service.uploadDocument(hostUrl, "t-doc", "u1", "doc-1", 1,
                new MockMultipartFile("file", "v3.txt", "text/plain", bytes("version three")));
        assertEquals(3, third.getData().getVersion());

        // Reading doc-1 as an attachment gives the newest content, not the first.
        assertArrayEquals(bytes("version three"), service.getAttachment(hostUrl, "t-doc", "doc-1").getData().getFileBytes());
        AttachmentDto first = service.getHistoryFile(hostUrl, "t-doc", "doc-1", 1).getData();
        assertEquals("v1.txt", first.getFileName());
        assertArrayEquals(bytes("version one"), first.getFileBytes());
        ListResult<AttachmentDto> history = service.getHistoryFileList(hostUrl, "t-doc", "doc-1");
        // The history holds only the earlier versions 1 and 2. Version 3 is the current one and
        // answers FAIL when asked for as a history file.
        assertEquals(List.of(1, 2), history.getData().stream().map(AttachmentDto::getVersion).collect(Collectors.toList()));
        assertEquals(ResultState.FAIL, service.getHistoryFile(hostUrl, "t-doc", "doc-1", 3).getState());

        // An upload with the flag set to 0 leaves the history list empty afterwards.
        service.uploadDocument(hostUrl, "t-doc", "u1", "doc-1", 0, new MockMultipartFile("file", "v4.txt", "text/plain", bytes("no history")));
        assertTrue(service.getHistoryFileList(hostUrl, "t-doc", "doc-1").getData().isEmpty());
    }

    @Test
    void deletesAndRenames() {
        List<String> fileIds = ids(service.uploadAttachments(hostUrl, "t-edit", "u1", uploadDto("a.txt", "b.txt")));

        // renameFile takes a map with the keys fileId and fileName and answers true in data.
        assertTrue(service.renameFile(hostUrl, "t-edit", Map.of("fileId", fileIds.get(0), "fileName", "renamed.txt")).getData());
        assertEquals("renamed.txt", service.getAttachmentNoByte(hostUrl, "t-edit", fileIds.get(0)).getData().getFileName());

        RenameFileDto renameFileDto = new RenameFileDto();
        renameFileDto.setFileId(fileIds.get(1));
        renameFileDto.setFileNewName("original.txt");
        // originalFileRename takes a RenameFileDto and answers the file under its new name.
        assertEquals("original.txt", service.originalFileRename(hostUrl, "t-edit", renameFileDto).getData().getFileName());

        assertTrue(service.deleteFile(hostUrl, "t-edit", Map.of("fileId", fileIds.get(0))).getData());
        assertEquals(ResultState.FAIL, service.getAttachment(hostUrl, "t-edit", fileIds.get(0)).getState());
        // Deleting an id that is already gone answers FAIL instead of throwing.
        assertEquals(ResultState.FAIL, service.deleteFile(hostUrl, "t-edit", Map.of("fileId", fileIds.get(0))).getState());

        UploadDto kept = uploadDto("kept.txt");
        // A file uploaded with deletable set to false is kept, and deleteFile on it answers false
        // in data.
        kept.setDeletable(false);
        String keptId = ids(service.uploadAttachments(hostUrl, "t-edit", "u1", kept)).get(0);
        assertEquals(false, service.deleteFile(hostUrl, "t-edit", Map.of("fileId", keptId)).getData());
    }

    @Test
    void answersFileConsumptionAndAuthToken() {
        service.uploadAttachments(hostUrl, "t-size", "u1", uploadDto("a.txt", "bb.txt"));
        // The expected total is 16 + 17 = 33 bytes, from "content of a.txt" and "content of
        // bb.txt" summed for the tenant. getFileConsumption takes no host argument, and a tenant
        // without files gives 0.
        assertEquals(bytes("content of a.txtcontent of bb.txt").length, service.getFileConsumption("t-size").getData());
        assertEquals(0.0, service.getFileConsumption("t-empty").getData());

        // The token is expected to depend on both the tenant and the third argument: the same pair
        // gives the same token, and a change to either gives a different one.
        String token = service.getAuth(hostUrl, "t-size", "20261210").getData();
        assertEquals(token, service.getAuth(hostUrl, "t-size", "20261210").getData());
        assertNotEquals(token, service.getAuth(hostUrl, "t-size", "20261211").getData());
        assertNotEquals(token, service.getAuth(hostUrl, "t-other", "20261210").getData());
    }

    @Test
    void wrongSecretAnswersFailAndUnreachableCenterThrows() {
        // A wrong secret is answered with a FAIL state, not an exception, for both JSON uploads
        // and multipart uploads.
        IAttachmentCenterService wrongSecret = serviceOf(hostUrl, "wrong");
        assertEquals(ResultState.FAIL, wrongSecret.uploadAttachments(hostUrl, "t-err", "u1", uploadDto("a.txt", "b.txt")).getState());
        assertEquals(ResultState.FAIL, wrongSecret.uploadImagesByStream(hostUrl, "t-err", "u1", true, multipart("a.png", "b.png")).getState());

        // Both the config prefix and the host argument point at port 1. The test expects the
        // failure to surface as AttachmentClientException for reads and uploads alike.
        IAttachmentCenterService unreachable = serviceOf("http://localhost:1", "demosecret");
        assertThrows(AttachmentClientException.class, () -> unreachable.getAttachment("http://localhost:1", "t-err", "x"));
        assertThrows(AttachmentClientException.class, () -> unreachable.uploadImages("http://localhost:1", "t-err", "u1", uploadDto("a.png")));
    }

    @Test
    void centerWithAnUntrustedCertificateIsRefused(@TempDir Path dir) throws Exception {
        // keytool from the running JDK writes a self-signed RSA key pair, valid for one day, into
        // a PKCS12 store in the temp dir. inheritIO shows its output in the test log, and exit
        // code 0 is required before the stub starts.
        Path keyStore = dir.resolve("stub.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "1",
                "-storetype", "PKCS12", "-keystore", keyStore.toString(), "-storepass", "changeit").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        // A second stub serves HTTPS with that store, and try-with-resources closes it even when
        // an assertion fails.
        try (ConfigurableApplicationContext https = SpringApplication.run(StubServerApplication.class, "--server.port=0",
                "--server.ssl.key-store=" + keyStore, "--server.ssl.key-store-password=changeit")) {
            String httpsUrl = "https://localhost:" + ((WebServerApplicationContext) https).getWebServer().getPort();
            IAttachmentCenterService overHttps = serviceOf(httpsUrl, "demosecret");
            AttachmentClientException refused = assertThrows(AttachmentClientException.class,
                    () -> overHttps.uploadImages(httpsUrl, "t-tls", "u1", uploadDto("a.png")));
            // The refusal must come from the TLS handshake, seen as an SSLHandshakeException
            // cause, and not from some other error.
            assertTrue(refused.getCause() instanceof SSLHandshakeException);
        }
    }
}
