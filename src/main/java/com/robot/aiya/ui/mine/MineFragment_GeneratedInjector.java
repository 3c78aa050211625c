/*
 * Declares one method that fills the injected members of a MineFragment.
 */
package com.robot.aiya.ui.mine;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
