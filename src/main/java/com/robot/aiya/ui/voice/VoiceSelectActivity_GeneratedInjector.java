/*
 * Declares the Hilt hook through which a VoiceSelectActivity receives its injected members.
 */
package com.robot.aiya.ui.voice;

public interface VoiceSelectActivity_GeneratedInjector {
  void injectVoiceSelectActivity(VoiceSelectActivity voiceSelectActivity);
}
