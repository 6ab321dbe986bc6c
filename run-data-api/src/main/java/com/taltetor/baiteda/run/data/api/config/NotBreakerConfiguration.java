/*
 * Turns error responses from Feign client calls into exceptions. When the body parses as a
 * JsonResult it becomes a RunDataApiException; otherwise it falls back to a RuntimeException
 * holding the raw text.
 */
package com.taltetor.baiteda.run.data.api.config;

import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taltetor.baiteda.run.data.api.dto.response.JsonResult;
import com.taltetor.baiteda.run.data.api.exception.RunDataApiException;

import feign.FeignException;
import feign.Response;
import feign.Util;
import feign.codec.ErrorDecoder;

import java.io.IOException;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotBreakerConfiguration implements ErrorDecoder {

	private static final Logger log = LoggerFactory.getLogger(NotBreakerConfiguration.class);

	@Override
	public Exception decode(String methodKey, Response response) {
		if (Objects.isNull(response.body())) {
			return FeignException.errorStatus(methodKey, response);
		}
		Exception exception = null;
		try {
			String json = Util.toString(response.body().asReader());
			// Set before parsing, so a body that fails as a JsonResult and is caught below as
			// JSONException still yields an exception with the raw text.
			exception = new RuntimeException(json);
			JsonResult result = JSONObject.parseObject(json, JsonResult.class);
			if (Objects.nonNull(result)) {
				// A message that is itself JSON with a non-null code holds nested error detail, so
				// its code and message are lifted into the exception.
				if (JSONUtil.isJson(result.getMessage()) && Objects.nonNull(JSON.parseObject(result.getMessage()).get("code"))) {
					JSONObject jsonObject = JSON.parseObject(result.getMessage());
					exception = new RunDataApiException(jsonObject.getString("code"), jsonObject.getString("message"));
				} else {
					exception = new RunDataApiException(result.getMessage());
				}

			}
		} catch (IOException ex) {
			log.error("NotBreaker异常" + ex.getMessage(), ex);
			exception = new RuntimeException(ex);
		} catch (JSONException ex) {
			log.error("NotBreaker异常" + ex.getMessage(), ex);
		}
		return exception;
	}
}
