/*
 * Registers WelcomeViewModel through two Dagger modules: KeyModule adds its class name to Hilt's
 * set of ViewModel keys, and BindsModule files the instance under the same name in the ViewModel
 * map. The key string appears twice and both copies must match.
 */
package com.belroto.jojowikapp.presentation.screens.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {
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
      // Must equal the StringKey on BindsModule.binds, character for character.
      return "com.belroto.jojowikapp.presentation.screens.welcome.WelcomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.belroto.jojowikapp.presentation.screens.welcome.WelcomeViewModel")
    @SuppressWarnings("rawtypes")
    public abstract ViewModel binds(WelcomeViewModel vm);
  }
}
