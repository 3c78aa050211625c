/*
 * Declares the method a component uses to inject PersonalityActivity's dependencies.
 */
package com.robot.aiya.ui.personality;

public interface PersonalityActivity_GeneratedInjector {
  void injectPersonalityActivity(PersonalityActivity personalityActivity);
}
