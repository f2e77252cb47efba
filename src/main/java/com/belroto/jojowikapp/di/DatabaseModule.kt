/*
 * Gives the whole app one Room database and one local data source over it.
 */
package com.belroto.jojowikapp.di

import android.content.Context
import com.belroto.jojowikapp.data.local.JojoDatabase
import com.belroto.jojowikapp.data.repository.LocalDataSourceImpl
import com.belroto.jojowikapp.domain.repository.LocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Singleton, so LocalDataSourceImpl and RemoteDataSourceImpl read and write the same database.
     */
    @Provides
    @Singleton
    fun provideJojoDatabase(@ApplicationContext context: Context): JojoDatabase {
        return JojoDatabase.create(context = context, useInMemory = false)
    }

    @Provides
    @Singleton
    fun provideLocalDataSource(database: JojoDatabase): LocalDataSource {
        // One instance, shared by Repository through the LocalDataSource binding.
        return LocalDataSourceImpl(jojoDatabase = database)
    }
}
