/*
 * Builds one shared Retrofit instance for the dictionary host on first use and creates
 * SearchService proxies from it.
 */
package com.eltefen.urdulgovdict.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;

    public static SearchService createSearchService(){

        return buildRetrofit().create(SearchService.class);
    }

    private  static Retrofit buildRetrofit() {

        // Only the first call builds the client; later calls reuse it, though each
        // createSearchService call makes a new proxy.
        if(retrofit==null) {
            // Gson then reads and writes only fields annotated with @Expose.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://dictionary.example/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

        return retrofit;
    }
}
