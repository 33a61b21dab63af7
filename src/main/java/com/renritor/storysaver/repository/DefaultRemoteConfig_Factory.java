package com.renritor.storysaver.repository;

import dagger.internal.Factory;

public final class DefaultRemoteConfig_Factory implements Factory<DefaultRemoteConfig> {
  /**
   * A new DefaultRemoteConfig on every call, even though the factory itself is shared.
   */
  @Override
  public DefaultRemoteConfig get() {
    return newInstance();
  }

  public static DefaultRemoteConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultRemoteConfig newInstance() {
    return new DefaultRemoteConfig();
  }

  /**
   * The holder class creates the single factory on first create(), with class initialization
   * guarding concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final DefaultRemoteConfig_Factory INSTANCE = new DefaultRemoteConfig_Factory();
  }
}
