/*
 * Supplies UrlManager instances for Dagger: each get builds a fresh one with no inputs, while
 * create always returns the same shared factory.
 */
package com.robot.aiya.network;

import dagger.internal.Factory;

public final class UrlManager_Factory implements Factory<UrlManager> {
  @Override
  public UrlManager get() {
    return newInstance();
  }

  public static UrlManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlManager newInstance() {
    return new UrlManager();
  }

  private static final class InstanceHolder {
    private static final UrlManager_Factory INSTANCE = new UrlManager_Factory();
  }
}
