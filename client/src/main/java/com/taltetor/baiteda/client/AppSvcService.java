/*
 * Declares the data-service operations: reading one record or a page of records, single and batch
 * insert and update, and single delete. Each operation is declared twice, once with a
 * SignVerifyDto and once without it. Reads return SingleOutput or PageOutput, and writes return
 * BaseOutput. Batch writes take a BatchWriteDto that holds many rows for one service code, while
 * single writes and deletes take a WriteDto; delete has no batch form.
 */
package com.taltetor.baiteda.client;

import com.taltetor.baiteda.client.dto.BaseOutput;
import com.taltetor.baiteda.client.dto.BatchWriteDto;
import com.taltetor.baiteda.client.dto.PageOutput;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SelectMoreDto;
import com.taltetor.baiteda.client.dto.SelectOneDto;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.dto.SingleOutput;
import com.taltetor.baiteda.client.dto.WriteDto;

public interface AppSvcService {

    Response<SingleOutput> selectOne(SelectOneDto searchDto, SignVerifyDto signVerifyDto);

    Response<PageOutput> selectMore(SelectMoreDto searchDto, SignVerifyDto signVerifyDto);

    Response<BaseOutput> insert(WriteDto saveDto, SignVerifyDto signVerifyDto);

    Response<BaseOutput> batchInsert(BatchWriteDto saveDto, SignVerifyDto signVerifyDto);

    Response<BaseOutput> delete(WriteDto saveDto, SignVerifyDto signVerifyDto);

    Response<BaseOutput> update(WriteDto dto, SignVerifyDto signVerifyDto);

    Response<BaseOutput> batchUpdate(BatchWriteDto dto, SignVerifyDto signVerifyDto);

    Response<SingleOutput> selectOne(SelectOneDto searchDto);

    Response<PageOutput> selectMore(SelectMoreDto searchDto);

    Response<BaseOutput> insert(WriteDto saveDto);

    Response<BaseOutput> batchInsert(BatchWriteDto saveDto);

    Response<BaseOutput> batchUpdate(BatchWriteDto dto);

    Response<BaseOutput> delete(WriteDto saveDto);

    Response<BaseOutput> update(WriteDto dto);

}
