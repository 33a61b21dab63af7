/*
 * Dagger factory for JsonApiWrapper; each get() wraps the JsonService its provider returns at that
 * moment in a new instance.
 */
package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.JsonService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JsonApiWrapper_Factory implements Factory<JsonApiWrapper> {
  private final Provider<JsonService> jsonServiceProvider;

  public JsonApiWrapper_Factory(Provider<JsonService> jsonServiceProvider) {
    this.jsonServiceProvider = jsonServiceProvider;
  }

  public static JsonApiWrapper_Factory create(Provider<JsonService> jsonServiceProvider) {
    return new JsonApiWrapper_Factory(jsonServiceProvider);
  }

  /**
   * Static, so a wrapper can be built from a JsonService already in hand, without a provider.
   */
  public static JsonApiWrapper newInstance(JsonService jsonService) {
    return new JsonApiWrapper(jsonService);
  }

  @Override
  public JsonApiWrapper get() {
    return newInstance(jsonServiceProvider.get());
  }
}
