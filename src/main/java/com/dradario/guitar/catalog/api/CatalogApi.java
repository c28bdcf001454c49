/*
 * Declares two Retrofit GET calls that return RxJava Observables: one fetches catalog records
 * newer than a since timestamp, and one downloads any relative URL as a streamed body.
 */
package com.dradario.guitar.catalog.api;

import com.dradario.guitar.catalog.model.CatalogResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface CatalogApi {

    @GET("records")
    Observable<CatalogResponse> getRecords(@Query("since") String timestamp);

    /**
     * With encoded set to true, slashes and escapes already in url reach the request path
     * unchanged.
     */
    @Streaming
    @GET("{url}")
    Observable<ResponseBody> fetchUrl(@Path(value = "url", encoded = true) String url);
}
