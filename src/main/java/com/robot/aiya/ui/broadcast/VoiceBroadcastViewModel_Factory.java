/*
 * Supplies VoiceBroadcastViewModel instances with no dependencies. Get constructs a new view model
 * on each call, while create returns one shared factory built lazily by the holder class.
 */
package com.robot.aiya.ui.broadcast;

import dagger.internal.Factory;

public final class VoiceBroadcastViewModel_Factory implements Factory<VoiceBroadcastViewModel> {
  @Override
  public VoiceBroadcastViewModel get() {
    return newInstance();
  }

  public static VoiceBroadcastViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceBroadcastViewModel newInstance() {
    return new VoiceBroadcastViewModel();
  }

  private static final class InstanceHolder {
    private static final VoiceBroadcastViewModel_Factory INSTANCE = new VoiceBroadcastViewModel_Factory();
  }
}
