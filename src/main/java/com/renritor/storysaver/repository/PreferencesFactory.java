package com.renritor.storysaver.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() wraps the provided SharedPreferences in a new PreferencesRepo. The preferences are
 * resolved per call.
 */
public final class PreferencesFactory implements Factory<PreferencesRepo> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesFactory(preferencesProvider);
  }

  /**
   * Static entry point for callers that already hold the SharedPreferences.
   */
  public static PreferencesRepo newInstance(SharedPreferences preferences) {
    return new PreferencesRepo(preferences);
  }

  @Override
  public PreferencesRepo get() {
    return newInstance(preferencesProvider.get());
  }
}
