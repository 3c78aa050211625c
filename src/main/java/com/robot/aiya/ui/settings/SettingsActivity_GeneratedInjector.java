/*
 * Declares the hook through which the dependency graph supplies the fields of a SettingsActivity.
 */
package com.robot.aiya.ui.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
