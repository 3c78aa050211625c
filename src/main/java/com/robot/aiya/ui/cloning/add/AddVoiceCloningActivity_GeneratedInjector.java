/*
 * Declares the single method through which a Dagger component fills the injected members of an
 * AddVoiceCloningActivity.
 */
package com.robot.aiya.ui.cloning.add;

public interface AddVoiceCloningActivity_GeneratedInjector {
  void injectAddVoiceCloningActivity(AddVoiceCloningActivity addVoiceCloningActivity);
}
