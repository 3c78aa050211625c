/*
 * Declares the method a component uses to inject MonologueDetailActivity's dependencies.
 */
package com.robot.aiya.ui.monologue;

public interface MonologueDetailActivity_GeneratedInjector {
  void injectMonologueDetailActivity(MonologueDetailActivity monologueDetailActivity);
}
