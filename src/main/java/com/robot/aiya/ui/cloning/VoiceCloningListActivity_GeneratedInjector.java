/*
 * Declares the method Hilt calls to inject dependencies into a VoiceCloningListActivity.
 */
package com.robot.aiya.ui.cloning;

public interface VoiceCloningListActivity_GeneratedInjector {
  void injectVoiceCloningListActivity(VoiceCloningListActivity voiceCloningListActivity);
}
