/*
 * Supplies a NetworkRequest from the NetworkModule singleton and fails if it is null. The factory
 * needs no inputs, so create hands out one shared instance.
 */
package com.robot.aiya.di;

import com.robot.aiya.network.NetworkRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetworkRequestFactory implements Factory<NetworkRequest> {
  @Override
  public NetworkRequest get() {
    return provideNetworkRequest();
  }

  public static NetworkModule_ProvideNetworkRequestFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkRequest provideNetworkRequest() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkRequest());
  }

  /**
   * This holder class defers building the shared factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideNetworkRequestFactory INSTANCE = new NetworkModule_ProvideNetworkRequestFactory();
  }
}
