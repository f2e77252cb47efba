/*
 * Builds Repository instances for Dagger from three dependencies: a local data source, a remote
 * data source and a data-store object. The instance route (create, then get) takes the three
 * dependencies from their providers and passes them to newInstance, which calls the Repository
 * constructor. Callers that already hold all three values can call newInstance directly and skip
 * the providers.
 */
package com.belroto.jojowikapp.data.repository;

import com.belroto.jojowikapp.domain.repository.DataStoreOperations;
import com.belroto.jojowikapp.domain.repository.LocalDataSource;
import com.belroto.jojowikapp.domain.repository.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<LocalDataSource> localProvider;

  private final Provider<RemoteDataSource> remoteProvider;

  private final Provider<DataStoreOperations> dataStoreProvider;

  public Repository_Factory(Provider<LocalDataSource> localProvider,
      Provider<RemoteDataSource> remoteProvider, Provider<DataStoreOperations> dataStoreProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public Repository get() {
    // Providers are asked in constructor-argument order: local, then remote, then data store. All
    // three are asked again on every call and nothing is cached, so whether the dependencies are
    // shared between repositories depends only on how those providers are scoped.
    return newInstance(localProvider.get(), remoteProvider.get(), dataStoreProvider.get());
  }

  public static Repository_Factory create(Provider<LocalDataSource> localProvider,
      Provider<RemoteDataSource> remoteProvider, Provider<DataStoreOperations> dataStoreProvider) {
    return new Repository_Factory(localProvider, remoteProvider, dataStoreProvider);
  }

  public static Repository newInstance(LocalDataSource local, RemoteDataSource remote,
      DataStoreOperations dataStore) {
    return new Repository(local, remote, dataStore);
  }
}
