/*
 * Declares an inject method that accepts a WeeklyReminderDelegate.
 */
package app.story.di

import weekly.reminder.WeeklyReminderDelegate

interface StoryDelegateReceiver {
	fun inject(delegate: WeeklyReminderDelegate)
}
