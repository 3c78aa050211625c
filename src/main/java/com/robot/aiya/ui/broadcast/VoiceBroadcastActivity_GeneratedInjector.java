/*
 * Declares the Dagger component method that injects a VoiceBroadcastActivity.
 */
package com.robot.aiya.ui.broadcast;

public interface VoiceBroadcastActivity_GeneratedInjector {
  void injectVoiceBroadcastActivity(VoiceBroadcastActivity voiceBroadcastActivity);
}
