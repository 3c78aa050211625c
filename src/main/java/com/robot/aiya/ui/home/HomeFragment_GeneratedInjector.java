/*
 * Declares the hook a Dagger component uses to inject HomeFragment's fields.
 */
package com.robot.aiya.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
