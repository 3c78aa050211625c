/*
 * Declares the hook a Dagger component uses to inject GuideSecondFragment's fields.
 */
package com.robot.aiya.ui.guide.fragment;

public interface GuideSecondFragment_GeneratedInjector {
  void injectGuideSecondFragment(GuideSecondFragment guideSecondFragment);
}
