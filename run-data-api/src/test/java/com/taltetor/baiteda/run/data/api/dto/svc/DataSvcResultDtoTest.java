/*
 * Checks that DataSvcResultDto maps a raw service result to the output type for its service mode
 * and operation mode: a page, a single record, a record list, or the raw value. Every case goes
 * through the build helper.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import com.taltetor.baiteda.run.data.api.enums.DataSvcModeEnum;
import com.taltetor.baiteda.run.data.api.enums.DataSvcOpModeEnum;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class DataSvcResultDtoTest {

    /**
     * Fills a fresh DTO and returns its built result; callers cast it, so a wrong output type
     * fails the test with a ClassCastException.
     */
    private static Object build(DataSvcModeEnum mode, DataSvcOpModeEnum opMode, Object result) {
        DataSvcResultDto dto = new DataSvcResultDto();
        dto.setDataSvcMode(mode);
        dto.setDataSvcOpMode(opMode);
        dto.setResult(result);
        return dto.getBuildResult();
    }

    @Test
    void buildsTheTypedOutputOfEachServiceMode() {
        Map<String, Object> row = Map.of("uid", "1", "name", "Tom");

        // The paged total is given as the int 7 but is expected back as the long 7.
        PageOutput page = (PageOutput) build(DataSvcModeEnum.SELECT_MORE, DataSvcOpModeEnum.DEFAULT,
                Map.of("value", List.of(row), "total", 7, "pageIndex", 2));
        assertEquals(List.of(row), page.getValue());
        assertEquals(7L, page.getTotal());
        assertEquals(2, page.getPageIndex());

        SingleOutput one = (SingleOutput) build(DataSvcModeEnum.SELECT_ONE, DataSvcOpModeEnum.DEFAULT, Map.of("value", row));
        assertEquals(row, one.getValue());

        SingleOutput updated = (SingleOutput) build(DataSvcModeEnum.UPDATE, DataSvcOpModeEnum.SQL,
                Map.of("value", row, "isSuccess", false));
        assertEquals(row, updated.getValue());
        assertEquals(false, updated.getIsSuccess());

        // For the GROOVY, SUPER_HTTP and FORMULA operation modes the bare row, not a map with a
        // value key, is expected to become the value.
        SingleOutput groovy = (SingleOutput) build(DataSvcModeEnum.INSERT, DataSvcOpModeEnum.GROOVY, row);
        assertEquals(row, groovy.getValue());
        assertEquals(row, ((SingleOutput) build(DataSvcModeEnum.DELETE, DataSvcOpModeEnum.SUPER_HTTP, row)).getValue());
        assertEquals(row, ((SingleOutput) build(DataSvcModeEnum.UPDATE, DataSvcOpModeEnum.FORMULA, row)).getValue());

        ListOutput batch = (ListOutput) build(DataSvcModeEnum.BATCH_INSERT, DataSvcOpModeEnum.DEFAULT,
                Map.of("value", List.of(row, row)));
        // Two copies of the same row are expected to stay two entries.
        assertEquals(2, batch.getValue().size());
        assertEquals(List.of(row), ((ListOutput) build(DataSvcModeEnum.BATCH_UPDATE, DataSvcOpModeEnum.DEFAULT,
                Map.of("value", List.of(row)))).getValue());

        // COUNT expects the very same result instance back, and a null result gives null even for
        // SELECT_ONE.
        assertSame(row, build(DataSvcModeEnum.COUNT, DataSvcOpModeEnum.DEFAULT, row));
        assertNull(build(DataSvcModeEnum.SELECT_ONE, DataSvcOpModeEnum.DEFAULT, null));
    }
}
