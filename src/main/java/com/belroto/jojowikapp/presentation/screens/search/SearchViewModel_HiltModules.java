/*
 * Registers SearchViewModel through two Dagger modules: KeyModule adds its class name to Hilt's
 * set of ViewModel keys, and BindsModule maps that same name to the instance in the ViewModel map.
 * The two strings must stay identical for lookup by key to succeed.
 */
package com.belroto.jojowikapp.presentation.screens.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("rawtypes")
    public static String provide() {
      // Must match the StringKey on BindsModule.binds exactly, or the key has no map entry.
      return "com.belroto.jojowikapp.presentation.screens.search.SearchViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.belroto.jojowikapp.presentation.screens.search.SearchViewModel")
    @SuppressWarnings("rawtypes")
    public abstract ViewModel binds(SearchViewModel vm);
  }
}
