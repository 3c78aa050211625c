/*
 * Declares the hook through which the dependency graph injects an EditNameActivity.
 */
package com.robot.aiya.ui.settings.edit;

public interface EditNameActivity_GeneratedInjector {
  void injectEditNameActivity(EditNameActivity editNameActivity);
}
