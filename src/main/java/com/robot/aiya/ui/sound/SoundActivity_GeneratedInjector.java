/*
 * Declares the hook through which the dependency graph injects a SoundActivity.
 */
package com.robot.aiya.ui.sound;

public interface SoundActivity_GeneratedInjector {
  void injectSoundActivity(SoundActivity soundActivity);
}
