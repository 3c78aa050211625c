/*
 * Lets the Hilt component inject dependencies into a WorriesActivity.
 */
package com.robot.aiya.ui.worries;

public interface WorriesActivity_GeneratedInjector {
  void injectWorriesActivity(WorriesActivity worriesActivity);
}
