/*
 * Declares the Hilt hook that injects members into a VoicePrintListActivity.
 */
package com.robot.aiya.ui.voiceprint;

public interface VoicePrintListActivity_GeneratedInjector {
  void injectVoicePrintListActivity(VoicePrintListActivity voicePrintListActivity);
}
