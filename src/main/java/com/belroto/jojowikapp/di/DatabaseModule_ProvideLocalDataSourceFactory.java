/*
 * Supplies a LocalDataSource for Dagger by taking a JojoDatabase from its provider and handing it
 * to provideLocalDataSource on the DatabaseModule singleton. get goes through the static
 * provideLocalDataSource, so injected values and direct calls pass the same null check.
 */
package com.belroto.jojowikapp.di;

import com.belroto.jojowikapp.data.local.JojoDatabase;
import com.belroto.jojowikapp.domain.repository.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLocalDataSourceFactory implements Factory<LocalDataSource> {
  private final Provider<JojoDatabase> databaseProvider;

  public DatabaseModule_ProvideLocalDataSourceFactory(Provider<JojoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalDataSource get() {
    return provideLocalDataSource(databaseProvider.get());
  }

  public static DatabaseModule_ProvideLocalDataSourceFactory create(
      Provider<JojoDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLocalDataSourceFactory(databaseProvider);
  }

  public static LocalDataSource provideLocalDataSource(JojoDatabase database) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing data source
    // fails here, at injection, rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLocalDataSource(database));
  }
}
