/*
 * Declares the method a component uses to inject PhotoListActivity's dependencies.
 */
package com.robot.aiya.ui.photo;

public interface PhotoListActivity_GeneratedInjector {
  void injectPhotoListActivity(PhotoListActivity photoListActivity);
}
