/*
 * Obtains signature parameters as a SignVerifyDto from a temporary access token, with or without
 * caller-supplied parameters; the other services accept that type as their extra argument.
 */
package com.taltetor.baiteda.client;

import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.dto.TempAccessTokenDto;

public interface AppSignatureService {

    /**
     * 创建签名参数
     *
     * @param token
     * @param signParam
     * @return
     */
    Response<SignVerifyDto> getSignatureParam(TempAccessTokenDto token, SignVerifyDto signParam);

    Response<SignVerifyDto> getSignatureParam(TempAccessTokenDto token);

}
