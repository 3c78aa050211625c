/*
 * Declares the hook Hilt calls to inject dependencies into an UpdateActivity.
 */
package com.robot.aiya.ui.update;

public interface UpdateActivity_GeneratedInjector {
  void injectUpdateActivity(UpdateActivity updateActivity);
}
