/*
 * Retrofit interface for an online word search that sends the text as the SearchQuery parameter
 * and yields a parsed WordsList.
 */
package com.eltefen.enurdiconline.helper;

import com.eltefen.enurdiconline.model.WordsList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    @GET("/SearchApp.php?")
    Call<WordsList> getWordList(@Query("SearchQuery") String searchQuery);
}
