/*
 * Declares one method that fills the injected members of an IntegralActivity.
 */
package com.robot.aiya.ui.integral;

public interface IntegralActivity_GeneratedInjector {
  void injectIntegralActivity(IntegralActivity integralActivity);
}
