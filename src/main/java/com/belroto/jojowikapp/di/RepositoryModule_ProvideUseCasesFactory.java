/*
 * Supplies UseCases for Dagger by taking a Repository from its provider and passing it to
 * provideUseCases on the RepositoryModule singleton. checkNotNullFromProvides rejects a null
 * result, so callers never receive a null UseCases.
 */
package com.belroto.jojowikapp.di;

import com.belroto.jojowikapp.data.repository.Repository;
import com.belroto.jojowikapp.domain.use_cases.UseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUseCasesFactory implements Factory<UseCases> {
  private final Provider<Repository> repositoryProvider;

  public RepositoryModule_ProvideUseCasesFactory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UseCases get() {
    // Each call asks the repository provider again and runs the module method again, because this
    // factory caches nothing between calls.
    return provideUseCases(repositoryProvider.get());
  }

  public static RepositoryModule_ProvideUseCasesFactory create(
      Provider<Repository> repositoryProvider) {
    return new RepositoryModule_ProvideUseCasesFactory(repositoryProvider);
  }

  public static UseCases provideUseCases(Repository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUseCases(repository));
  }
}
