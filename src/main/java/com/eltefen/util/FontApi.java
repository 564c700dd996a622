/*
 * Retrofit call for JNNFont.ttf, requested uncompressed and streamed rather than buffered, which
 * DownloadService writes to disk.
 */
package com.eltefen.util;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Streaming;

interface FontApi {

    @GET("fsapps/fonts/JNNFont.ttf")
    @Headers("Accept-Encoding: identity")
    @Streaming
    Call<ResponseBody> fetchFont();

}
