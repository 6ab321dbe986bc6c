/*
 * Builds one HttpAppClient from AppClientConfig in init and hands it to every service it creates.
 * init must run before any getter: until then the client field is null, and getAppProcessService
 * would fail in the HttpAppProcessService constructor when it reads the URL prefix. Each getter
 * builds a new service object on every call, and all of them share the single client and its
 * credentials. destroy only prints a message.
 */
package com.taltetor.baiteda.client.impl;

import com.taltetor.baiteda.client.AppClientConfig;
import com.taltetor.baiteda.client.AppProcessService;
import com.taltetor.baiteda.client.AppServiceFactory;
import com.taltetor.baiteda.client.AppSignatureService;
import com.taltetor.baiteda.client.AppSvcService;
import com.taltetor.baiteda.client.AttachmentService;
import com.taltetor.baiteda.client.DepartmentService;
import com.taltetor.baiteda.client.EmployeeService;
import com.taltetor.baiteda.client.FormDraftService;
import com.taltetor.baiteda.client.GroupService;

public class HttpAppServiceFactory implements AppServiceFactory {

    private AppClientConfig config;
    private HttpAppClient client;

    public HttpAppServiceFactory(AppClientConfig appClientConfig){
        this.config = appClientConfig;
    }

    @Override
    public void init() {
        System.out.println("HttpAppServiceFactory init!" +" Config: "+ config);
        client = new HttpAppClient();
        client.setAppId(config.getAppId());
        client.setAppSecret(config.getAppSecret());
        // Zero means "not configured" and keeps the client's 60000 ms default; 5000, for example,
        // sets a five-second timeout.
        if(config.getSocketTimeout() != 0) {
            client.setSocketTimeout(config.getSocketTimeout());
        }
        if(config.getConnectTimeout() != 0){
            client.setConnectTimeout(config.getConnectTimeout());
        }
        // Services read the URL prefix when they are constructed, HttpAppProcessService in its
        // constructor, so it has to be set here before any getter runs.
        client.setUrlPrefix(config.getUrlPrefix());
        client.setTenantId(config.getTenantId());
    }

    @Override
    public void destroy() {
        // Releases nothing: the client is left in place, and services already handed out keep
        // working.
        System.out.println("HttpAppServiceFactory destroy!");
    }

    @Override
    public AppSvcService getAppSvcService() {
        return new HttpAppSvcService(client);
    }


    @Override
    public AppSignatureService getAppSignatureService() {
        return new HttpAppSignatureService(client);
    }

    @Override
    public AppProcessService getAppProcessService() {
        return new HttpAppProcessService(client);
    }

    @Override
    public AttachmentService getAttachmentService() {
        return new HttpAttachmentService(client);
    }

    @Override
    public EmployeeService getEmployeeService() {
        return new HttpEmployeeService(client);
    }

    @Override
    public DepartmentService getDepartmentService() {
        return new HttpDepartmentService(client);
    }

    @Override
    public GroupService getGroupService() {
        return new HttpGroupService(client);
    }

    @Override
    public FormDraftService getFormDraftService() {
        return new HttpFormDraftService(client);
    }

}
