/*
 * Constructs DetailsViewModel from a UseCases object and a SavedStateHandle, each taken from its
 * own provider when get is called. create wraps the two providers in a factory. newInstance calls
 * the constructor directly for callers that already hold both values.
 */
package com.belroto.jojowikapp.presentation.screens.details;

import androidx.lifecycle.SavedStateHandle;

import com.belroto.jojowikapp.domain.use_cases.UseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DetailsViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.useCasesProvider = useCasesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DetailsViewModel get() {
    // Arguments follow the constructor's order, use cases first and saved state second.
    // newInstance always calls the constructor, so each call returns a new view model.
    return newInstance(useCasesProvider.get(), savedStateHandleProvider.get());
  }

  public static DetailsViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DetailsViewModel_Factory(useCasesProvider, savedStateHandleProvider);
  }

  public static DetailsViewModel newInstance(UseCases useCases, SavedStateHandle savedStateHandle) {
    return new DetailsViewModel(useCases, savedStateHandle);
  }
}
