/*
 * Declares the method a component uses to inject PasswordLoginActivity's dependencies.
 */
package com.robot.aiya.ui.password;

public interface PasswordLoginActivity_GeneratedInjector {
  void injectPasswordLoginActivity(PasswordLoginActivity passwordLoginActivity);
}
