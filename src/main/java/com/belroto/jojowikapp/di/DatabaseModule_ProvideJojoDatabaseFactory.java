/*
 * Lets Dagger call DatabaseModule's database provider through its Factory interface. get() does
 * not cache: each call takes a context from the provider and asks the module again, so having one
 * database rests on the @Singleton scope of the module's method.
 */
package com.belroto.jojowikapp.di;

import android.content.Context;

import com.belroto.jojowikapp.data.local.JojoDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory adapts DatabaseModule's database provider to Dagger's Factory interface.
 */
public final class DatabaseModule_ProvideJojoDatabaseFactory implements Factory<JojoDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideJojoDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JojoDatabase get() {
    return provideJojoDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideJojoDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideJojoDatabaseFactory(contextProvider);
  }

  public static JojoDatabase provideJojoDatabase(Context context) {
    // Throws if the module returns null; INSTANCE is the Kotlin object DatabaseModule.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideJojoDatabase(context));
  }
}
