/*
 * Dagger factory for NetworkModule's Retrofit; having no dependencies, one stateless instance
 * serves every caller, while each get() builds a new Retrofit.
 */
package com.belroto.jojowikapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * This factory exposes NetworkModule's Retrofit provider to the graph.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static NetworkModule_ProvideRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit());
  }

  /**
   * Created when create() first reads it; class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideRetrofitFactory INSTANCE = new NetworkModule_ProvideRetrofitFactory();
  }
}
