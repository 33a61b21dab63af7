package com.renritor.storysaver.repository;

import dagger.internal.Factory;

public final class EmptyConstructorFactory implements Factory<DefaultInstance> {
  /**
   * A new DefaultInstance on every call, even though the factory itself is shared.
   */
  @Override
  public DefaultInstance get() {
    return newInstance();
  }

  public static EmptyConstructorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultInstance newInstance() {
    return new DefaultInstance();
  }

  /**
   * The holder class creates the single factory on first create(), with class initialization
   * guarding concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final EmptyConstructorFactory INSTANCE = new EmptyConstructorFactory();
  }
}
