/*
 * Declares the single method through which a Dagger component fills the injected members of a
 * DigitalCycleListActivity.
 */
package com.robot.aiya.ui.digitalcycle;

public interface DigitalCycleListActivity_GeneratedInjector {
  void injectDigitalCycleListActivity(DigitalCycleListActivity digitalCycleListActivity);
}
