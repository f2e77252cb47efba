/*
 * Creates WelcomeViewModel instances for the dependency graph: get takes UseCases from the stored
 * provider and passes it to newInstance, and create builds a factory around a given provider.
 */
package com.belroto.jojowikapp.presentation.screens.welcome;

import com.belroto.jojowikapp.domain.use_cases.UseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<UseCases> useCasesProvider;

  public WelcomeViewModel_Factory(Provider<UseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // A new ViewModel comes from every get, with UseCases fetched from the provider again each
    // time.
    return newInstance(useCasesProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<UseCases> useCasesProvider) {
    return new WelcomeViewModel_Factory(useCasesProvider);
  }

  public static WelcomeViewModel newInstance(UseCases useCases) {
    return new WelcomeViewModel(useCases);
  }
}
