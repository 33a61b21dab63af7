/*
 * Dagger factory that wraps SharedPreferences in a new PreferencesRepo each time get() is called,
 * with the preferences taken from the provider at that moment.
 */
package com.renritor.storysaver.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesRepo_Factory implements Factory<PreferencesRepo> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesRepo_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesRepo_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesRepo_Factory(preferencesProvider);
  }

  /**
   * Static, so a PreferencesRepo can be built directly from a SharedPreferences object the caller
   * already has.
   */
  public static PreferencesRepo newInstance(SharedPreferences preferences) {
    return new PreferencesRepo(preferences);
  }

  @Override
  public PreferencesRepo get() {
    return newInstance(preferencesProvider.get());
  }
}
