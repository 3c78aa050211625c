/*
 * Declares the hook a Dagger component uses to inject GuideActivity's members.
 */
package com.robot.aiya.ui.guide;

public interface GuideActivity_GeneratedInjector {
  void injectGuideActivity(GuideActivity guideActivity);
}
