/*
 * Declares the hook Hilt calls to inject dependencies into a SystemActivity.
 */
package com.robot.aiya.ui.system;

public interface SystemActivity_GeneratedInjector {
  void injectSystemActivity(SystemActivity systemActivity);
}
