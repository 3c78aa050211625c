/*
 * Creates EmotionViewModel through its no-argument constructor. With no dependencies, the factory
 * holds no state, and create() returns one shared instance kept in InstanceHolder.
 */
package com.robot.aiya.ui.emotion;

import dagger.internal.Factory;

public final class EmotionViewModel_Factory implements Factory<EmotionViewModel> {
  @Override
  public EmotionViewModel get() {
    return newInstance();
  }

  public static EmotionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmotionViewModel newInstance() {
    return new EmotionViewModel();
  }

  /**
   * The JVM initializes INSTANCE on first use of create().
   */
  private static final class InstanceHolder {
    private static final EmotionViewModel_Factory INSTANCE = new EmotionViewModel_Factory();
  }
}
