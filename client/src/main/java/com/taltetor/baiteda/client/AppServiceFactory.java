/*
 * Declares one getter for each client service interface, plus init and destroy methods for the
 * factory's own lifecycle.
 */
package com.taltetor.baiteda.client;

public interface AppServiceFactory {
    void init();

    void destroy();

    AppSvcService getAppSvcService();

    AppSignatureService getAppSignatureService();

    AppProcessService getAppProcessService();

    AttachmentService getAttachmentService();

    EmployeeService getEmployeeService();

    DepartmentService getDepartmentService();

    GroupService getGroupService();

    FormDraftService getFormDraftService();
}
