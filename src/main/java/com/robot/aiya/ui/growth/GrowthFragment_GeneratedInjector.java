/*
 * Declares the method through which Hilt injects dependencies into GrowthFragment.
 */
package com.robot.aiya.ui.growth;

public interface GrowthFragment_GeneratedInjector {
  void injectGrowthFragment(GrowthFragment growthFragment);
}
