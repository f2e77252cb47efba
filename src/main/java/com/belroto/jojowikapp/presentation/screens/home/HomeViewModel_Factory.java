/*
 * Constructs HomeViewModel from UseCases. get asks the provider on each call and passes the result
 * to newInstance, which calls the constructor directly, so every call returns a new view model.
 */
package com.belroto.jojowikapp.presentation.screens.home;

import com.belroto.jojowikapp.domain.use_cases.UseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<UseCases> useCasesProvider;

  public HomeViewModel_Factory(Provider<UseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<UseCases> useCasesProvider) {
    return new HomeViewModel_Factory(useCasesProvider);
  }

  public static HomeViewModel newInstance(UseCases useCases) {
    return new HomeViewModel(useCases);
  }
}
