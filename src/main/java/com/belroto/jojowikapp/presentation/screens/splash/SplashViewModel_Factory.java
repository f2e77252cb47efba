/*
 * Supplies SplashViewModel instances for the dependency graph: get fetches UseCases from the held
 * provider and hands it to newInstance, and create wraps a provider in a new factory.
 */
package com.belroto.jojowikapp.presentation.screens.splash;

import com.belroto.jojowikapp.domain.use_cases.UseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UseCases> useCasesProvider;

  public SplashViewModel_Factory(Provider<UseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call to get builds a new ViewModel and asks the provider again for UseCases.
    return newInstance(useCasesProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<UseCases> useCasesProvider) {
    return new SplashViewModel_Factory(useCasesProvider);
  }

  public static SplashViewModel newInstance(UseCases useCases) {
    return new SplashViewModel(useCases);
  }
}
