/*
 * Builds the network side once for the app: one Retrofit on BASE_URL with a JSON converter, the
 * JojoApi made from it, and the remote data source that pairs that API with DatabaseModule's
 * database.
 */
package com.belroto.jojowikapp.di

import com.belroto.jojowikapp.data.local.JojoDatabase
import com.belroto.jojowikapp.data.remote.JojoApi
import com.belroto.jojowikapp.data.repository.RemoteDataSourceImpl
import com.belroto.jojowikapp.domain.repository.RemoteDataSource
import com.belroto.jojowikapp.util.BASE_URL
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
        // The converter puts this type on request bodies it writes.
        val contentType = "application/json".toMediaType()
        // ignoreUnknownKeys lets replies carry fields the model classes lack without failing to
        // decode. JojoApi's paths start with a slash, so Retrofit resolves them from the host of
        // BASE_URL and drops any path BASE_URL has.
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory(contentType))
            .build()
    }

    @Provides
    @Singleton
    fun provideJojoApi(retrofit: Retrofit): JojoApi {
        return retrofit.create(JojoApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRemoteDataSource(jojoApi: JojoApi, jojoDatabase: JojoDatabase): RemoteDataSource {
        // A singleton, so every pager it builds shares one API and one database.
        return RemoteDataSourceImpl(jojoApi = jojoApi, jojoDatabase = jojoDatabase)
    }
}
