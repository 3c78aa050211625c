/*
 * Declares the hook Hilt calls to inject dependencies into a UserInfoActivity.
 */
package com.robot.aiya.ui.userinfo;

public interface UserInfoActivity_GeneratedInjector {
  void injectUserInfoActivity(UserInfoActivity userInfoActivity);
}
