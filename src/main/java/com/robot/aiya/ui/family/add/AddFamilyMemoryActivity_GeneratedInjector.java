/*
 * Declares the method through which Hilt injects dependencies into AddFamilyMemoryActivity.
 */
package com.robot.aiya.ui.family.add;

public interface AddFamilyMemoryActivity_GeneratedInjector {
  void injectAddFamilyMemoryActivity(AddFamilyMemoryActivity addFamilyMemoryActivity);
}
