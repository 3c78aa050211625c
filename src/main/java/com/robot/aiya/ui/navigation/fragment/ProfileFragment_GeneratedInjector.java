/*
 * Declares the method a component uses to inject ProfileFragment's dependencies.
 */
package com.robot.aiya.ui.navigation.fragment;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
