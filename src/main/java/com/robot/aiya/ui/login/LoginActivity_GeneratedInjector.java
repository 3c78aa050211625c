/*
 * Declares one method that fills the injected members of a LoginActivity.
 */
package com.robot.aiya.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
