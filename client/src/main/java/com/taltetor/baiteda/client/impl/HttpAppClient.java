/*
 * Sends signed JSON POST requests and returns the response body as one string. Tenant id, app id
 * and app secret are set on the instance, by HttpAppServiceFactory.init, and a per-call
 * SignVerifyDto can override them. The chosen trio must be non-blank before anything is sent. In
 * header mode the JSON body is signed with an MD5 of body, timestamp and secret carried in
 * headers; otherwise HttpUtils.generateRequestBodyString builds the body from the credentials and
 * request. I/O failures surface as AppClientException.
 */
package com.taltetor.baiteda.client.impl;

import com.taltetor.baiteda.client.AppClient;
import com.taltetor.baiteda.client.config.HostConfig;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.exception.AppClientException;
import com.taltetor.baiteda.client.util.HttpUtils;
import com.taltetor.baiteda.client.util.JsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpAppClient implements AppClient{
    /**
     * Both timeouts are in milliseconds and default to 60000; the factory replaces them only when
     * the config value is non-zero.
     */
    protected int socketTimeout = 60000;
    protected int connectTimeout = 60000;
    private static final Logger logger =  LoggerFactory.getLogger(HttpAppClient.class);


    private String appId;
    private String appSecret;
    private String tenantId;
    private HostConfig hostConfig = new HostConfig();
    private String urlPrefix;

    /**
     * Body mode: the credentials go into the body built by HttpUtils rather than into headers.
     */
    public String sendPostRequest(String requestUrl, Object requestBody,SignVerifyDto signVerifyDto) {
        return sendPostRequest(requestUrl,requestBody,signVerifyDto,false);
    }

    /**
     * Header mode: the plain JSON body is sent, with identity and signature carried in request
     * headers.
     */
    public String sendPostRequestHeader(String requestUrl, Object requestBody, SignVerifyDto signVerifyDto) {
        return sendPostRequest(requestUrl,requestBody,signVerifyDto,true);
    }

    public String sendPostRequest(String requestUrl, Object requestBody,SignVerifyDto signVerifyDto,Boolean headerSign) {
        StringBuilder sb = new StringBuilder();
        HttpURLConnection connection = null;
        try{
            URL url=new URL(requestUrl);
            connection = (HttpURLConnection)url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(socketTimeout);
            connection.setRequestProperty("Content-type","application/json");
            String accessTenantId = tenantId;
            String accessAppId = appId;
            String accessAppSecret = appSecret;
            //签名检查
            if(signVerifyDto != null){
                // The tenant override applies on its own, but the app id and secret are replaced
                // only as a pair. A DTO carrying just an app id therefore keeps the instance's id
                // and secret.
                accessTenantId = isBlank(signVerifyDto.getTenantId()) ? tenantId:signVerifyDto.getTenantId();
                if(!isBlank(signVerifyDto.getAccessAppId()) && !isBlank(signVerifyDto.getAccessAppSecret())){
                    accessAppId = signVerifyDto.getAccessAppId();
                    accessAppSecret = signVerifyDto.getAccessAppSecret();
                }
            }
            // Runs before connect, so blank credentials throw AppClientException without sending a
            // request. The finally block still disconnects the opened connection.
            signatureVerify(accessTenantId, accessAppId, accessAppSecret);
            // This JSON string is what gets signed, and in header mode the same string is written
            // as the body, so the signature covers exactly the UTF-8 bytes sent.
            String requestString = JsonUtils.toJsonString(requestBody);
            if(headerSign){
                connection.setRequestProperty("app_id",accessAppId);
                connection.setRequestProperty("appId",accessAppId);
                connection.setRequestProperty("tenant_id",accessTenantId);
                connection.setRequestProperty("tenantId",accessTenantId);
                // Epoch milliseconds as a decimal string. The one variable feeds both the header
                // and the signature input, so the two always agree.
                String timestamp = System.currentTimeMillis() + "";
                connection.setRequestProperty("timestamp",timestamp);
                connection.setRequestProperty("signature",getSignature(requestString,timestamp,accessAppSecret));
            }
            connection.connect();

            OutputStream outputStream = connection.getOutputStream();
            // In body mode the JSON from above is discarded and replaced by the body HttpUtils
            // generates from the credentials and request.
            if(!headerSign){
                requestString = HttpUtils.generateRequestBodyString(accessTenantId,accessAppId, accessAppSecret, requestBody);
            }
            logger.info("调用sdk: 入参是{}",requestString);
            outputStream.write(requestString.getBytes(StandardCharsets.UTF_8));
            outputStream.close();
            // For an HTTP error status HttpURLConnection throws IOException here, which becomes
            // AppClientException, and the error body is not read.
            InputStream inputStream = connection.getInputStream();
            InputStreamReader reader = new InputStreamReader(inputStream,"UTF-8");
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line = null;
            // readLine strips line terminators, so a multi-line response is joined without
            // newlines.
            while((line = bufferedReader.readLine())!=null){
                sb.append(line);
            }
            inputStream.close();
        }catch(IOException e){
            throw new AppClientException("http请求异常！",e);
        }finally{
            if(connection != null){
                connection.disconnect();
            }
        }
        String response = sb.toString();
        logger.info("调用sdk: 返回值是{}",response);
        return response;
    }

    /**
     * Hashes the plain concatenation with no separators: body {"a":1}, timestamp 123 and secret s
     * give md5 of {"a":1}123s.
     */
    String getSignature(String body, String timestamp, String appSecret) {
        return (HttpUtils.md5(body + timestamp + appSecret));
    }

    private void signatureVerify(String accessTenantId, String accessAppId, String accessAppSecret) {
        if(isBlank(accessTenantId)){
            throw new AppClientException("参数tenantId为空！");
        }
        
        if(isBlank(accessAppId)){
            throw new AppClientException("参数appId为空！");
        }

        if(isBlank(accessAppSecret)){
            throw new AppClientException("参数appSecret为空！");
        }
    }

    /**
     * Whitespace-only strings count as blank, as do null and "".
     */
    private boolean isBlank(String str){
        return str == null || "".equals(str.trim());
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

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

    public HostConfig getHostConfig() {
        return hostConfig;
    }

    public void setHostConfig(HostConfig hostConfig) {
        this.hostConfig = hostConfig;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
