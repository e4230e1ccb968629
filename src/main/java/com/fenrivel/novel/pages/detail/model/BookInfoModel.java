/*
 * Wraps the ApiBookInfo of one book; it is the result a BookDataService callback receives.
 */
package com.fenrivel.novel.pages.detail.model;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

/** One book's detail as the description page shows it. */
public final class BookInfoModel {
    public final ApiBookInfo apiBookInfo;

    public BookInfoModel(ApiBookInfo apiBookInfo) {
        this.apiBookInfo = apiBookInfo;
    }

    public ApiBookInfo getApiBookInfo() {
        return apiBookInfo;
    }
}
