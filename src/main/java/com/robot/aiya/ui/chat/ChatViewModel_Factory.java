/*
 * Supplies ChatViewModel to Dagger from four providers: a ChatWebSocketManager, an AppDataStore, a
 * ChatRepository and an Android Context. The create method only stores the providers, so no
 * dependency is fetched when the factory is built. Each get call reads all four providers and
 * passes the results, in order, to newInstance, which makes a new view model every time.
 */
package com.robot.aiya.ui.chat;

import android.content.Context;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  /**
   * This field and the three below it are set once in the constructor and never changed
   * afterwards.
   */
  private final Provider<ChatWebSocketManager> webSocketManagerProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ChatViewModel_Factory(Provider<ChatWebSocketManager> webSocketManagerProvider,
      Provider<AppDataStore> appDataStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<Context> contextProvider) {
    this.webSocketManagerProvider = webSocketManagerProvider;
    this.appDataStoreProvider = appDataStoreProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatViewModel get() {
    // The providers are read in the constructor's parameter order: socket manager, data store,
    // repository, then context. If the ChatViewModel constructor changes, this call and
    // newInstance must change with it.
    return newInstance(webSocketManagerProvider.get(), appDataStoreProvider.get(), chatRepositoryProvider.get(), contextProvider.get());
  }

  public static ChatViewModel_Factory create(
      Provider<ChatWebSocketManager> webSocketManagerProvider,
      Provider<AppDataStore> appDataStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<Context> contextProvider) {
    return new ChatViewModel_Factory(webSocketManagerProvider, appDataStoreProvider, chatRepositoryProvider, contextProvider);
  }

  public static ChatViewModel newInstance(ChatWebSocketManager webSocketManager,
      AppDataStore appDataStore, ChatRepository chatRepository, Context context) {
    return new ChatViewModel(webSocketManager, appDataStore, chatRepository, context);
  }
}
