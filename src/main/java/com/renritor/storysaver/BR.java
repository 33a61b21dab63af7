package com.renritor.storysaver;

/**
 * Ids of the bindable properties. Only _all (every property) is read; the bindings pass their
 * other ids as literal numbers.
 */
public class BR {
  public static final int _all = 0;
}
