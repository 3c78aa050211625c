/*
 * Declares the single method through which a Dagger component fills the injected members of a
 * DiaryDetailActivity.
 */
package com.robot.aiya.ui.diary;

public interface DiaryDetailActivity_GeneratedInjector {
  void injectDiaryDetailActivity(DiaryDetailActivity diaryDetailActivity);
}
