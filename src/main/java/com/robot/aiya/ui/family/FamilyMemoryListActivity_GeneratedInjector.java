/*
 * Declares the one method a component implements to inject a FamilyMemoryListActivity instance.
 */
package com.robot.aiya.ui.family;

public interface FamilyMemoryListActivity_GeneratedInjector {
  void injectFamilyMemoryListActivity(FamilyMemoryListActivity familyMemoryListActivity);
}
