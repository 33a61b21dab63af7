/*
 * Supplies ContextHolder objects to Dagger, building a new one on every get() from the Context the
 * provider returns.
 */
package com.renritor.storysaver.repository;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextHolder_Factory implements Factory<ContextHolder> {
  private final Provider<Context> contextProvider;

  public ContextHolder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextHolder_Factory create(Provider<Context> contextProvider) {
    return new ContextHolder_Factory(contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can wrap it without going through a provider.
   */
  public static ContextHolder newInstance(Context context) {
    return new ContextHolder(context);
  }

  @Override
  public ContextHolder get() {
    return newInstance(contextProvider.get());
  }
}
