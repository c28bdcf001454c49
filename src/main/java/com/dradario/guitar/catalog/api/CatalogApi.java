package com.dradario.guitar.catalog.api;

import com.dradario.guitar.catalog.model.CatalogResponse;

import k.b0.d;
import k.b0.o;
import k.b0.p;
import k.b0.s;

import okhttp3.ResponseBody;

public interface CatalogApi {

    @d("records")
    g.a.l<CatalogResponse> getRecords(@p("since") String timestamp);

    /**
     * Returns the raw okhttp ResponseBody, unparsed, for the caller to read and close.
     */
    @s
    @d("{url}")
    g.a.l<ResponseBody> fetchUrl(@o(value = "url", encoded = true) String url);
}
