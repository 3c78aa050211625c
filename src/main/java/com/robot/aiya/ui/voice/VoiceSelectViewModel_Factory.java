/*
 * Creates VoiceSelectViewModel instances for Dagger. get() fetches a VoiceRepository from the
 * provider and hands it to newInstance, which invokes the constructor.
 */
package com.robot.aiya.ui.voice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceSelectViewModel_Factory implements Factory<VoiceSelectViewModel> {
  private final Provider<VoiceRepository> repositoryProvider;

  public VoiceSelectViewModel_Factory(Provider<VoiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VoiceSelectViewModel get() {
    // The repository is resolved at call time, so the provider's own scoping decides whether view
    // models share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static VoiceSelectViewModel_Factory create(
      Provider<VoiceRepository> repositoryProvider) {
    return new VoiceSelectViewModel_Factory(repositoryProvider);
  }

  public static VoiceSelectViewModel newInstance(VoiceRepository repository) {
    return new VoiceSelectViewModel(repository);
  }
}
