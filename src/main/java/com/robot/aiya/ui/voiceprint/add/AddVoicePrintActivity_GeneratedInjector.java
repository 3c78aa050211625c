/*
 * Declares the Hilt hook used to inject an AddVoicePrintActivity's members.
 */
package com.robot.aiya.ui.voiceprint.add;

public interface AddVoicePrintActivity_GeneratedInjector {
  void injectAddVoicePrintActivity(AddVoicePrintActivity addVoicePrintActivity);
}
