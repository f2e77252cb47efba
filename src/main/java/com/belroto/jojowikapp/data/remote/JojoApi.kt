/*
 * Retrofit interface to the character server: a paged listing and a name search, each with a
 * French and an English path.
 */
package com.belroto.jojowikapp.data.remote

import com.belroto.jojowikapp.domain.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Each call has a French form and an English form ("EN").
 */
interface JojoApi {

    /**
     * Pages start at 1, the default; CharacterRemoteMediator asks for page 1 on refresh.
     */
    @GET("/jojo/characters")
    suspend fun getAllCharacters(@Query("page") page: Int = 1): ApiResponse

    @GET("/jojo/en/characters")
    suspend fun getAllCharactersEN(@Query("page") page: Int = 1): ApiResponse

    @GET("/jojo/characters/search")
    suspend fun searchCharacters(@Query("name") name: String): ApiResponse

    @GET("/jojo/en/characters/search")
    suspend fun searchCharactersEN(@Query("name") name: String): ApiResponse
}
