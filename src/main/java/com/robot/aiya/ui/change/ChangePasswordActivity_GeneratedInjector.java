/*
 * Declares the method Hilt calls to inject dependencies into a ChangePasswordActivity.
 */
package com.robot.aiya.ui.change;

public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity ChangePassWordActivity);
}
