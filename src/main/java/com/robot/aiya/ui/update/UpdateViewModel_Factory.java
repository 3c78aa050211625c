/*
 * Supplies UpdateViewModel instances to Dagger. get() takes an UpdateRepository from the stored
 * provider and passes it to newInstance, so every call builds a new view model.
 */
package com.robot.aiya.ui.update;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  /**
   * Not called until get(), so the repository is not built while the factory is being made.
   */
  private final Provider<UpdateRepository> repositoryProvider;

  public UpdateViewModel_Factory(Provider<UpdateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateViewModel_Factory create(Provider<UpdateRepository> repositoryProvider) {
    return new UpdateViewModel_Factory(repositoryProvider);
  }

  public static UpdateViewModel newInstance(UpdateRepository repository) {
    return new UpdateViewModel(repository);
  }
}
