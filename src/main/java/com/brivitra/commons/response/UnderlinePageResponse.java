/*
 * Page response that starts as successful and keeps the Page under the "page" key of its data map;
 * getPage is hidden from JSON since the map already holds it.
 */
package com.brivitra.commons.response;

import com.brivitra.commons.request.Page;
import com.fasterxml.jackson.annotation.JsonIgnore;

@Deprecated
public class UnderlinePageResponse<T> extends UnderlineResponse<T> implements PageResponse<T>{

    UnderlinePageResponse () {
        this(true);
    }

    UnderlinePageResponse (boolean success) {
        super(success);
    }

    public void setPage(Page page) {
        putData("page", page);
    }

    @JsonIgnore
    public Page getPage() {
        return (Page) this.getData("page");
    }

}
