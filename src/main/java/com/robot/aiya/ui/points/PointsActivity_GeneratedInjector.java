/*
 * Declares the single method through which a PointsActivity instance receives its injected
 * dependencies.
 */
package com.robot.aiya.ui.points;

public interface PointsActivity_GeneratedInjector {
  void injectPointsActivity(PointsActivity pointsActivity);
}
