/*
 * Creates PersonalityViewModel instances from a PersonalityRepository provider. get reads the
 * provider and passes the repository to newInstance, which runs the constructor. Nothing is
 * cached, so each get gives a new view model, and newInstance can be called directly with a
 * repository already built.
 */
package com.robot.aiya.ui.personality;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalityViewModel_Factory implements Factory<PersonalityViewModel> {
  private final Provider<PersonalityRepository> repositoryProvider;

  public PersonalityViewModel_Factory(Provider<PersonalityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PersonalityViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PersonalityViewModel_Factory create(
      Provider<PersonalityRepository> repositoryProvider) {
    return new PersonalityViewModel_Factory(repositoryProvider);
  }

  public static PersonalityViewModel newInstance(PersonalityRepository repository) {
    return new PersonalityViewModel(repository);
  }
}
