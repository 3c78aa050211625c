/*
 * Declares the hook through which the dependency graph injects a SimpleSoundActivity.
 */
package com.robot.aiya.ui.sound.simplify;

public interface SimpleSoundActivity_GeneratedInjector {
  void injectSimpleSoundActivity(SimpleSoundActivity simpleSoundActivity);
}
