/*
 * Declares the Dagger component method that injects a CalendarActivity.
 */
package com.robot.aiya.ui.calendar;

public interface CalendarActivity_GeneratedInjector {
  void injectCalendarActivity(CalendarActivity calendarActivity);
}
