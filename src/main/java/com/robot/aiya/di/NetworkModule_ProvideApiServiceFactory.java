/*
 * Supplies ApiService to Dagger by calling provideApiService on the NetworkModule singleton on
 * every get call; this factory keeps no copy of the result.
 */
package com.robot.aiya.di;

import com.robot.aiya.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return provideApiService();
  }

  public static NetworkModule_ProvideApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if NetworkModule returns null for ApiService.
   */
  public static ApiService provideApiService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService());
  }

  /**
   * The holder class is loaded on the first create call, so one factory instance is shared from
   * then on.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideApiServiceFactory INSTANCE = new NetworkModule_ProvideApiServiceFactory();
  }
}
