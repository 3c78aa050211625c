/*
 * Declares the method Hilt calls to inject dependencies into a ChatActivity.
 */
package com.robot.aiya.ui.chat;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
