/*
 * Declares the single method through which a Dagger component fills the injected members of an
 * EmotionFragment.
 */
package com.robot.aiya.ui.emotion;

public interface EmotionFragment_GeneratedInjector {
  void injectEmotionFragment(EmotionFragment emotionFragment);
}
