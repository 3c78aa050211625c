/*
 * Declares the method through which Hilt injects dependencies into GrowthStageSelectActivity.
 */
package com.robot.aiya.ui.growthstage;

public interface GrowthStageSelectActivity_GeneratedInjector {
  void injectGrowthStageSelectActivity(GrowthStageSelectActivity growthStageSelectActivity);
}
