/*
 * Builds SearchViewModel instances for the dependency graph: get fetches UseCases from the stored
 * provider and passes it to newInstance, and create wraps a provider in a new factory.
 */
package com.belroto.jojowikapp.presentation.screens.search;

import com.belroto.jojowikapp.domain.use_cases.UseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<UseCases> useCasesProvider;

  public SearchViewModel_Factory(Provider<UseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public SearchViewModel get() {
    // The provider is asked again on every call, so whether each ViewModel shares one UseCases
    // depends on that provider's scoping.
    return newInstance(useCasesProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<UseCases> useCasesProvider) {
    return new SearchViewModel_Factory(useCasesProvider);
  }

  public static SearchViewModel newInstance(UseCases useCases) {
    return new SearchViewModel(useCases);
  }
}
