/*
 * Declares the single method through which a RobotListActivity instance receives its injected
 * dependencies.
 */
package com.robot.aiya.ui.robot;

public interface RobotListActivity_GeneratedInjector {
  void injectRobotListActivity(RobotListActivity robotListActivity);
}
