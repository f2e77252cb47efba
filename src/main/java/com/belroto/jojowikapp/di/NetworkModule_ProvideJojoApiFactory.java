/*
 * Supplies the JojoApi for Dagger from a Retrofit instance. get takes Retrofit from its provider
 * and passes it through the static provideJojoApi, which delegates to the NetworkModule singleton.
 */
package com.belroto.jojowikapp.di;

import com.belroto.jojowikapp.data.remote.JojoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideJojoApiFactory implements Factory<JojoApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideJojoApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JojoApi get() {
    return provideJojoApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideJojoApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideJojoApiFactory(retrofitProvider);
  }

  public static JojoApi provideJojoApi(Retrofit retrofit) {
    // A null result from the module method is rejected here with an exception instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJojoApi(retrofit));
  }
}
