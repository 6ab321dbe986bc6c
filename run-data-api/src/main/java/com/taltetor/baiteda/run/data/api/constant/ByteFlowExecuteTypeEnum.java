/*
 * Lists the three execution types: SQL, Groovy script and HTTP.
 */
package com.taltetor.baiteda.run.data.api.constant;

public enum  ByteFlowExecuteTypeEnum {
	SQL,
	GROOVY,
	HTTP

}
