/*
 * Supplies DataStoreOperations for Dagger from an Android Context. get asks the context provider
 * on each call and passes the result through the static provideDataStoreOperations to the method
 * of the same name on the RepositoryModule singleton.
 */
package com.belroto.jojowikapp.di;

import android.content.Context;

import com.belroto.jojowikapp.domain.repository.DataStoreOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDataStoreOperationsFactory implements Factory<DataStoreOperations> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideDataStoreOperationsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreOperations get() {
    return provideDataStoreOperations(contextProvider.get());
  }

  public static RepositoryModule_ProvideDataStoreOperationsFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideDataStoreOperationsFactory(contextProvider);
  }

  public static DataStoreOperations provideDataStoreOperations(Context context) {
    // The null check makes a null return from the module method fail at once with an exception
    // instead of reaching the classes that use it.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDataStoreOperations(context));
  }
}
