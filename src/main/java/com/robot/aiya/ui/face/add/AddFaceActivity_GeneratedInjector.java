/*
 * Declares the one method a component implements to inject an AddFaceActivity instance.
 */
package com.robot.aiya.ui.face.add;

public interface AddFaceActivity_GeneratedInjector {
  void injectAddFaceActivity(AddFaceActivity addFaceActivity);
}
