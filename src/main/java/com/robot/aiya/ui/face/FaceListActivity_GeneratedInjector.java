/*
 * Declares the one method a component implements to inject a FaceListActivity instance.
 */
package com.robot.aiya.ui.face;

public interface FaceListActivity_GeneratedInjector {
  void injectFaceListActivity(FaceListActivity faceListActivity);
}
