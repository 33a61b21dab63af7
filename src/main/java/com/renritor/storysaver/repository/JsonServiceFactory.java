package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.JsonService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a new JsonApiWrapper per get(). The JsonService is resolved lazily, at each call.
 */
public final class JsonServiceFactory implements Factory<JsonApiWrapper> {
  private final Provider<JsonService> jsonServiceProvider;

  public JsonServiceFactory(Provider<JsonService> jsonServiceProvider) {
    this.jsonServiceProvider = jsonServiceProvider;
  }

  public static JsonServiceFactory create(Provider<JsonService> jsonServiceProvider) {
    return new JsonServiceFactory(jsonServiceProvider);
  }

  /**
   * Static entry point for callers that already hold a JsonService.
   */
  public static JsonApiWrapper newInstance(JsonService jsonService) {
    return new JsonApiWrapper(jsonService);
  }

  @Override
  public JsonApiWrapper get() {
    return newInstance(jsonServiceProvider.get());
  }
}
