/*
 * Paging parameters for list requests: page size defaults to 10 and page index to 1.
 */
package com.taltetor.baiteda.client.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageBase {

    protected int pageSize = 10;

    protected int pageIndex = 1;
    /**
     * 起始坐标
     */
    protected int startIndex;

}
