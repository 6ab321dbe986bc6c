/*
 * Sends POST requests to an attachment service and parses each JSON reply into the caller's
 * TypeReference type. Each request method opens its own HTTP client through
 * createSSLInsecureClient and closes it with try-with-resources. It adds the appId and appSecret
 * headers and the connect and socket timeouts. It then sets one of three bodies: a JSON body, a
 * text-only multipart form, or a multipart file upload. The reply is read as UTF-8 text, logged
 * and passed to JsonUtils.parseObject, and failures are rethrown as AttachmentClientException. The
 * credentials and timeouts are plain mutable fields that the setters must fill before a request;
 * the factory's init does this.
 */
package com.taltetor.baiteda.attachment.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.exceptions.ExceptionUtil;

import com.taltetor.baiteda.attachment.AttachmentClient;
import com.taltetor.baiteda.attachment.dto.UrlUploadDto;
import com.taltetor.baiteda.attachment.exception.AttachmentClientException;
import com.taltetor.baiteda.attachment.util.HttpUtils;
import com.taltetor.baiteda.attachment.util.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * Instances keep only configuration between calls, since every request builds and closes its own
 * client.
 */
public class HttpAttachmentCenterClient implements AttachmentClient {
    private static final Logger logger = LoggerFactory.getLogger(HttpAttachmentCenterClient.class);

    /**
     * Both timeouts are in milliseconds (60000 = 60 s) and go into RequestConfig. The factory
     * keeps these defaults when its config reports 0.
     */
    protected int socketTimeout = 60000;
    protected int connectTimeout = 60000;
    /**
     * Sent as the app_id and app_secret headers on every request. sendPostRequest and
     * sendPostRequest2 also pass them to HttpUtils when building the JSON body.
     */
    private String appId;
    private String appSecret;
    private String urlPrefix;

    /**
     * Sends requestBody inside the JSON text built by HttpUtils.generateRequestBodyString, which
     * also takes hostUrl, tenantId, userId and the app credentials. Here tenant, user and host
     * travel only in that body, not as headers. Only IOException is caught, so an unchecked
     * exception thrown inside passes through unwrapped, unlike the other methods, which catch
     * every Exception.
     */
    @Override
    public <T> T sendPostRequest(String hostUrl, String tenantId, String userId, String requestUrl, Object requestBody, TypeReference<T> typeReference) {
        // The reply is read fully into a String inside the block, because closing the client at
        // the end of the block releases its connections.
        try(CloseableHttpClient httpClient = createSSLInsecureClient()) {

            HttpPost httpPost = new HttpPost(requestUrl);
            httpPost.addHeader("app_id", this.appId);
            httpPost.addHeader("app_secret", this.appSecret);

            // The timeouts are read from the fields at call time, so a setter change applies to
            // the next request. The connect timeout limits opening the connection; the socket
            // timeout limits waiting for data.
            RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(this.connectTimeout).setSocketTimeout(this.socketTimeout).build();
            httpPost.setConfig(requestConfig);


            // setHeader replaces any earlier Content-Type header, where addHeader would append a
            // second one.
            httpPost.setHeader("Content-Type", "application/json;charset=utf8");

            String requestString = HttpUtils.generateRequestBodyString(hostUrl, tenantId, userId,this.appId, this.appSecret, requestBody);
            logger.info("调用 ego-attachment-center sdk 开始:tenantId:{}, 入参 {}", tenantId, requestString);

            // The UTF-8 encoding of the entity matches the charset named in the Content-Type
            // header, so non-ASCII text arrives intact.
            StringEntity strEntity = new StringEntity(requestString, StandardCharsets.UTF_8);
            httpPost.setEntity(strEntity);
            HttpResponse httpResponse = httpClient.execute(httpPost);

            // The body is read and parsed whatever the HTTP status, so a non-2xx reply also
            // reaches JsonUtils.parseObject.
            String resultJson = EntityUtils.toString(httpResponse.getEntity(), StandardCharsets.UTF_8);
            logger.info("调用 ego-attachment-center sdk 成功: 返回 {}", resultJson);

            return JsonUtils.parseObject(resultJson, typeReference);
        } catch (IOException e) {
            // hutool's ExceptionUtil.getMessage combines the exception's class name and message,
            // and the original exception is kept as the cause.
            String message = ExceptionUtil.getMessage(e);
            throw new AttachmentClientException(message, e);
        }
    }

    /**
     * Builds the same JSON body as sendPostRequest, and also sends tenant_id, user_id and host_url
     * as headers. It catches every Exception, so runtime failures too come back as
     * AttachmentClientException.
     */
    @Override
    public <T> T sendPostRequest2(String hostUrl, String tenantId, String userId, String requestUrl, Object requestBody, TypeReference<T> typeReference) {
        try(CloseableHttpClient httpClient = createSSLInsecureClient()){
            HttpPost httpPost = new HttpPost(requestUrl);
            httpPost.addHeader("tenant_id", tenantId);
            httpPost.addHeader("user_id", userId);
            httpPost.addHeader("host_url", hostUrl);
            httpPost.addHeader("app_id", this.appId);
            httpPost.addHeader("app_secret", this.appSecret);

            RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(this.connectTimeout).setSocketTimeout(this.socketTimeout).build();
            httpPost.setConfig(requestConfig);

            httpPost.setHeader("Content-Type", "application/json;charset=utf8");
            String requestString = HttpUtils.generateRequestBodyString(hostUrl, tenantId, userId, this.appId, this.appSecret, requestBody);
            StringEntity strEntity = new StringEntity(requestString, StandardCharsets.UTF_8);
            httpPost.setEntity(strEntity);

            logger.info("调用 ego-attachment-center sdk 开始: 参数 {}", requestString);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            String resultJson = EntityUtils.toString(httpResponse.getEntity(), StandardCharsets.UTF_8);
            logger.info("调用 ego-attachment-center sdk 成功: 返回 {}", resultJson);

            return JsonUtils.parseObject(resultJson, typeReference);

        } catch (Exception e) {
            String message = ExceptionUtil.getMessage(e);
            throw new AttachmentClientException(message, e);
        }
    }

    /**
     * Posts paramMap as multipart/form-data with one text/plain UTF-8 part per entry. No
     * Content-Type header is set by hand, so HttpClient takes the entity's multipart type together
     * with its boundary. Only the reply is logged, not the request.
     */
    @Override
    public <T> T sendPostRequestByForm(String hostUrl, String tenantId, String userId, String requestUrl, Map<String, String> paramMap, TypeReference<T> typeReference) {
        try (CloseableHttpClient httpClient = createSSLInsecureClient()) {
            HttpPost httpPost = new HttpPost(requestUrl);
            httpPost.addHeader("tenant_id", tenantId);
            httpPost.addHeader("user_id", userId);
            httpPost.addHeader("host_url", hostUrl);
            httpPost.addHeader("app_id", this.appId);
            httpPost.addHeader("app_secret", this.appSecret);

            RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(this.connectTimeout).setSocketTimeout(this.socketTimeout).build();
            httpPost.setConfig(requestConfig);

            MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
            multipartEntityBuilder.setCharset(StandardCharsets.UTF_8);
            //遍历paramMap
            if (Objects.nonNull(paramMap)) {
                Set<Map.Entry<String, String>> entries = paramMap.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    // Parts follow the map's iteration order, so a HashMap gives no fixed order
                    // while a LinkedHashMap keeps insertion order.
                    multipartEntityBuilder.addPart(entry.getKey(), new StringBody(entry.getValue(), ContentType.create(ContentType.TEXT_PLAIN.getMimeType(), StandardCharsets.UTF_8)));
                }
            }
            HttpEntity httpEntity = multipartEntityBuilder.build();
            httpPost.setEntity(httpEntity);
            HttpResponse httpResponse = httpClient.execute(httpPost);

            String resultJson = EntityUtils.toString(httpResponse.getEntity(), StandardCharsets.UTF_8);
            logger.info("调用 ego-attachment-center sdk 成功: 返回 {}", resultJson);
            return JsonUtils.parseObject(resultJson, typeReference);
        } catch (Exception e) {
            String message = ExceptionUtil.getMessage(e);
            throw new AttachmentClientException(message, e);
        }
    }

    /**
     * Uploads each file as a binary part named files, then adds a deletable text part. In
     * BROWSER_COMPATIBLE mode each part carries only a Content-Disposition header with its name
     * and filename, and filenames are written in UTF-8.
     */
    @Override
    public <T> T sendPostRequestByStream(String hostUrl, String tenantId, String userId, String requestUrl, Boolean deletable, MultipartFile[] multipartFiles, TypeReference<T> typeReference) {
        try (CloseableHttpClient httpClient = createSSLInsecureClient()) {
            HttpPost httpPost = new HttpPost(requestUrl);
            httpPost.addHeader("tenant_id", tenantId);
            httpPost.addHeader("user_id", userId);
            httpPost.addHeader("host_url", hostUrl);
            httpPost.addHeader("app_id", this.appId);
            httpPost.addHeader("app_secret", this.appSecret);

            RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(this.connectTimeout).setSocketTimeout(this.socketTimeout).build();
            httpPost.setConfig(requestConfig);

            MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
            multipartEntityBuilder.setCharset(StandardCharsets.UTF_8);
            multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            // getInputStream opens each file's stream, and the streams are read when execute
            // writes the entity. An empty array sends only the deletable field. A null array
            // throws inside the try and comes back as AttachmentClientException.
            for (MultipartFile multipartFile : multipartFiles) {
                multipartEntityBuilder.addBinaryBody("files", multipartFile.getInputStream(),
                        ContentType.MULTIPART_FORM_DATA, multipartFile.getOriginalFilename());
            }
            // A null Boolean reaches String.valueOf(Object) and is sent as the text null; TRUE is
            // sent as true.
            multipartEntityBuilder.addTextBody("deletable", String.valueOf(deletable));
            HttpEntity httpEntity = multipartEntityBuilder.build();
            httpPost.setEntity(httpEntity);
            // The body holds file streams rather than printable values, so a fixed text is logged
            // in place of the parameters.
            logger.info("调用 ego-attachment-center sdk 开始: 参数 {}", "流方式上传，无法显示入参");
            HttpResponse httpResponse = httpClient.execute(httpPost);
            String resultJson = EntityUtils.toString(httpResponse.getEntity(), StandardCharsets.UTF_8);
            logger.info("调用 ego-attachment-center sdk 成功: 返回 {}", resultJson);
            return JsonUtils.parseObject(resultJson, typeReference);
        } catch (Exception e) {
            String message = ExceptionUtil.getMessage(e);
            throw new AttachmentClientException(message, e);
        }
    }

    /**
     * Same upload as the other overload with two differences. Every header is sent twice, once
     * with underscores and once with hyphens (tenant_id and tenant-id, and so on). Each entry of
     * fileIdList is added as a repeated fileIds text part between the files and the deletable
     * field.
     */
    @Override
    public <T> T sendPostRequestByStream(String hostUrl, String tenantId, String userId, String requestUrl, Boolean deletable, MultipartFile[] multipartFiles, TypeReference<T> typeReference, List<String> fileIdList) {
        try(CloseableHttpClient httpClient = createSSLInsecureClient()) {
            HttpPost httpPost = new HttpPost(requestUrl);
            httpPost.addHeader("tenant_id", tenantId);
            httpPost.addHeader("tenant-id", tenantId);
            httpPost.addHeader("user_id", userId);
            httpPost.addHeader("user-id", userId);
            httpPost.addHeader("host_url", hostUrl);
            httpPost.addHeader("host-url", hostUrl);
            httpPost.addHeader("app_id", this.appId);
            httpPost.addHeader("app-id", this.appId);
            httpPost.addHeader("app_secret", this.appSecret);
            httpPost.addHeader("app-secret", this.appSecret);

            RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(this.connectTimeout).setSocketTimeout(this.socketTimeout).build();
            httpPost.setConfig(requestConfig);

            MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
            multipartEntityBuilder.setCharset(StandardCharsets.UTF_8);
            multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            for (MultipartFile multipartFile : multipartFiles) {
                multipartEntityBuilder.addBinaryBody("files", multipartFile.getInputStream(),
                        ContentType.MULTIPART_FORM_DATA, multipartFile.getOriginalFilename());
            }
            // CollUtil.isNotEmpty treats null and empty lists alike, so both add no fileIds parts.
            // A list [a, b] adds two fileIds parts, with values a then b.
            if(CollUtil.isNotEmpty(fileIdList)){
                fileIdList.forEach( fileId ->{
                    multipartEntityBuilder.addTextBody("fileIds", fileId);
                });

            }

            multipartEntityBuilder.addTextBody("deletable", String.valueOf(deletable));
            HttpEntity httpEntity = multipartEntityBuilder.build();
            httpPost.setEntity(httpEntity);
            logger.info("调用 ego-attachment-center sdk 开始: 参数 {}", "流方式上传，无法显示入参");
            HttpResponse httpResponse = httpClient.execute(httpPost);
            String resultJson = EntityUtils.toString(httpResponse.getEntity(), StandardCharsets.UTF_8);
            logger.info("调用 ego-attachment-center sdk 成功: 返回 {}", resultJson);
            return JsonUtils.parseObject(resultJson, typeReference);
        } catch (Exception e) {
            String message = ExceptionUtil.getMessage(e);
            throw new AttachmentClientException(message, e);
        }
    }


    /**
     * Sends one file as part file, plus the text parts fileId, userId and saveHistory.
     * String.valueOf turns a null fileId, userId or saveHistory into the text null. userId travels
     * both as the user_id header and as a form field.
     */
    @Override
    public <T> T sendPostRequestByStream2(String hostUrl, String tenantId, String userId, String fileId, Integer saveHistory, String requestUrl, MultipartFile multipartFile, TypeReference<T> typeReference) {
        try (CloseableHttpClient httpClient = createSSLInsecureClient()) {
            HttpPost httpPost = new HttpPost(requestUrl);
            httpPost.addHeader("tenant_id", tenantId);
            httpPost.addHeader("user_id", userId);
            httpPost.addHeader("host_url", hostUrl);
            httpPost.addHeader("app_id", this.appId);
            httpPost.addHeader("app_secret", this.appSecret);

            RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(this.connectTimeout).setSocketTimeout(this.socketTimeout).build();
            httpPost.setConfig(requestConfig);

            MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
            multipartEntityBuilder.setCharset(StandardCharsets.UTF_8);
            multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            multipartEntityBuilder.addBinaryBody("file", multipartFile.getInputStream(),
                    ContentType.MULTIPART_FORM_DATA, multipartFile.getOriginalFilename());
            multipartEntityBuilder.addTextBody("fileId", String.valueOf(fileId));
            multipartEntityBuilder.addTextBody("userId", String.valueOf(userId));
            multipartEntityBuilder.addTextBody("saveHistory", String.valueOf(saveHistory));
            HttpEntity httpEntity = multipartEntityBuilder.build();
            httpPost.setEntity(httpEntity);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            String resultJson = EntityUtils.toString(httpResponse.getEntity(), StandardCharsets.UTF_8);
            logger.info("调用 ego-attachment-center sdk 成功: 返回 {}", resultJson);
            return JsonUtils.parseObject(resultJson, typeReference);
        } catch (Exception e) {
            String message = ExceptionUtil.getMessage(e);
            throw new AttachmentClientException(message, e);
        }
    }

    /**
     * Serializes urlUploadDto itself as the JSON body, without the HttpUtils wrapper, and sends
     * tenant, user, host and credentials as headers. The DTO is serialized twice, once for the
     * body and once for the log line.
     */
    @Override
    public <T> T sendPostRequestByUrl(String hostUrl, String tenantId, String userId, String requestUrl, UrlUploadDto urlUploadDto, TypeReference<T> typeReference) {
        try(CloseableHttpClient httpClient = createSSLInsecureClient()) {
            HttpPost httpPost = new HttpPost(requestUrl);
            httpPost.addHeader("tenant_id", tenantId);
            httpPost.addHeader("user_id", userId);
            httpPost.addHeader("host_url", hostUrl);
            httpPost.addHeader("app_id", this.appId);
            httpPost.addHeader("app_secret", this.appSecret);

            RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(this.connectTimeout).setSocketTimeout(this.socketTimeout).build();
            httpPost.setConfig(requestConfig);

            httpPost.setHeader("Content-Type", "application/json;charset=utf8");
            StringEntity strEntity = new StringEntity(JsonUtils.toJsonString(urlUploadDto), StandardCharsets.UTF_8);
            httpPost.setEntity(strEntity);
            logger.info("调用 ego-attachment-center sdk 开始: 参数 {}", JsonUtils.toJsonString(urlUploadDto));
            HttpResponse httpResponse = httpClient.execute(httpPost);

            String resultJson = EntityUtils.toString(httpResponse.getEntity(), StandardCharsets.UTF_8);
            logger.info("调用 ego-attachment-center sdk 成功: 返回 {}", resultJson);
            return JsonUtils.parseObject(resultJson, typeReference);
        } catch (Exception e) {
            String message = ExceptionUtil.getMessage(e);
            throw new AttachmentClientException(message, e);
        }
    }

    // SSL context that trusts the certificates of the JVM's trust store
    private static SSLContext getSslContext() throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        return SSLContexts.custom().build();
    }

    /**
     * Builds a client whose TLS connections use getSslContext and the default hostname verifier,
     * so the certificate's host name must match the request host. If building the context throws
     * one of the three checked exceptions, the stack trace is printed and
     * HttpClients.createDefault is returned. Callers therefore always get a client they must
     * close.
     */
    public static CloseableHttpClient createSSLInsecureClient() {
        try {
            SSLConnectionSocketFactory sslcsf = new SSLConnectionSocketFactory(getSslContext(),
                    SSLConnectionSocketFactory.getDefaultHostnameVerifier());
            return HttpClients.custom().setSSLSocketFactory(sslcsf).build();

        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        return HttpClients.createDefault();
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    /**
     * The new value takes effect on the next request, because each method reads the field when it
     * builds its RequestConfig.
     */
    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }
}
