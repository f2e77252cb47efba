/*
 * Supplies a RemoteDataSource for Dagger from two dependencies, a JojoApi and a JojoDatabase, and
 * passes them to provideRemoteDataSource on the NetworkModule singleton. The static create wraps
 * the two providers in a factory. The static provideRemoteDataSource lets a caller that already
 * holds both values skip the providers, and the same null check applies on both routes.
 */
package com.belroto.jojowikapp.di;

import com.belroto.jojowikapp.data.local.JojoDatabase;
import com.belroto.jojowikapp.data.remote.JojoApi;
import com.belroto.jojowikapp.domain.repository.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  private final Provider<JojoApi> jojoApiProvider;

  private final Provider<JojoDatabase> jojoDatabaseProvider;

  public NetworkModule_ProvideRemoteDataSourceFactory(Provider<JojoApi> jojoApiProvider,
      Provider<JojoDatabase> jojoDatabaseProvider) {
    this.jojoApiProvider = jojoApiProvider;
    this.jojoDatabaseProvider = jojoDatabaseProvider;
  }

  @Override
  public RemoteDataSource get() {
    // The API provider is asked before the database provider, and both are asked again on every
    // call, because this factory keeps no result between calls.
    return provideRemoteDataSource(jojoApiProvider.get(), jojoDatabaseProvider.get());
  }

  public static NetworkModule_ProvideRemoteDataSourceFactory create(
      Provider<JojoApi> jojoApiProvider, Provider<JojoDatabase> jojoDatabaseProvider) {
    return new NetworkModule_ProvideRemoteDataSourceFactory(jojoApiProvider, jojoDatabaseProvider);
  }

  public static RemoteDataSource provideRemoteDataSource(JojoApi jojoApi, JojoDatabase jojoDatabase) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteDataSource(jojoApi, jojoDatabase));
  }
}
