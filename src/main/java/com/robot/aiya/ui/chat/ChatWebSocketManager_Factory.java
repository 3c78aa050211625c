/*
 * Creates ChatWebSocketManager objects, which need no dependencies. Callers share one factory
 * object, created lazily through InstanceHolder, but get still builds a new manager on each call.
 */
package com.robot.aiya.ui.chat;

import dagger.internal.Factory;

public final class ChatWebSocketManager_Factory implements Factory<ChatWebSocketManager> {
  @Override
  public ChatWebSocketManager get() {
    return newInstance();
  }

  public static ChatWebSocketManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatWebSocketManager newInstance() {
    return new ChatWebSocketManager();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class only when create first touches it, which gives one
     * lazily built INSTANCE without explicit locking.
     */
    private static final ChatWebSocketManager_Factory INSTANCE = new ChatWebSocketManager_Factory();
  }
}
