/*
 * Declares one method that fills the injected members of a MainActivity.
 */
package com.robot.aiya.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
