/*
 * Declares the method a component uses to inject NavigationContainerActivity's dependencies.
 */
package com.robot.aiya.ui.navigation;

public interface NavigationContainerActivity_GeneratedInjector {
  void injectNavigationContainerActivity(NavigationContainerActivity navigationContainerActivity);
}
