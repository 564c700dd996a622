/*
 * Declares one GET search request whose four string arguments become query parameters; the
 * response body is left untyped as Object.
 */
package com.eltefen.urdulgovdict.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchService {
    @GET("/dev/result_json.php")
    Call<Object> searchDictionary(@Query("search1") String word, @Query("search") String option, @Query("posi") String position, @Query("pn") String pageNumber);
}
