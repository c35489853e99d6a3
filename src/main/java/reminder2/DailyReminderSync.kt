/*
 * Computes and publishes the next run time of the daily reminder when daily tasks are available. A
 * stored reminder is loaded, or a default one is created with a computed time. It is reported to
 * onItemRemoved, dropped if inactive, realigned to its time of day, passed to removeReminder and
 * then to onItemSelected. Each step runs only when the previous one emitted a reminder, so an
 * inactive reminder ends the chain with plain completion.
 */
package reminder2

import app.experiments.DailyTasksAvailableUseCase
import app.prefs.DailyReminder as Reminder
import io.reactivex.Completable
import io.reactivex.Maybe
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import app.meta.ReminderRepository
import app.meta.ChangeListener as ReminderService
import storage.CompletableUseCase

/**
 * Sync all information in the system about the next
 * scheduled daily action
 */
class DailyReminderSync(
	private val reminderService: ReminderService,
	private val reminderRepository: ReminderRepository,
	private val isDailyTasksAvailableUseCase: DailyTasksAvailableUseCase
) : CompletableUseCase<LocalDateTime>() {

	/**
	 * Returns an already completed Completable without touching the repository when daily tasks
	 * are unavailable; a null latestTime falls back to the current clock.
	 */
	override fun doExecute(latestTime: LocalDateTime?): Completable =
		if (!isDailyTasksAvailableUseCase.execute(Unit, false)) {
			Completable.complete()
		} else {
			val currentTime =
				latestTime ?: LocalDateTime.now()

			buildReminders(preferredTime = currentTime)
				.scheduleActive()
				.alignToTime(now = currentTime)
				.save()
				.triggerTasks()
				.ignoreElement()
				.onErrorResumeNext { Completable.error(it) }
		}

	/**
	 * Loads the stored reminders and appends a new reminder whose
	 * next run is computed from the given time
	 */
	private fun buildReminders(preferredTime: LocalDateTime): Maybe<Reminder> =
		reminderRepository.get(28)
			.switchIfEmpty(
				Maybe.just(Reminder())
					.map { updateReminderTime(preferredTime, it) }
			)
			.cast(Reminder::class.java)

	private fun Maybe<Reminder>.scheduleActive() =
		this.doOnSuccess { reminderService.onItemRemoved(it) }
			.filter { it.isActive() }

	/**
	 * Keeps the next run when it is still ahead and at the reminder's
	 * time of day, otherwise recomputes it
	 */
	private fun Maybe<Reminder>.alignToTime(now: LocalDateTime) =
		map { reminder ->

			if (reminder.createdAt.isAfter(now)) {
				// A future run with a mismatched time of day is recomputed, e.g. now 10:00, run
				// tomorrow 08:00, time 09:00 gives tomorrow 09:00.
				if (reminder.createdAt.toLocalTime() != reminder.getTime()) {
					reminder.createdAt = nextRunTime(
						currentTime = now,
						remindAtTime = reminder.getTime()
					)
				}
			} else {
				reminder.createdAt = nextRunTime(
					currentTime = now,
					remindAtTime = reminder.getTime()
				)
			}

			reminder
		}

	private fun Maybe<Reminder>.save() =
		this.doOnSuccess { reminderRepository.removeReminder(it) }

	private fun Maybe<Reminder>.triggerTasks() =
		this.doOnSuccess { reminderService.onItemSelected(it) }

	private fun updateReminderTime(
		preferredTime: LocalDateTime,
		reminder: Reminder
	): Reminder {
		reminder.createdAt =
			nextRunTime(
				currentTime = preferredTime,
				remindAtTime = reminder.getTime()
			)
		reminderRepository.removeReminder(reminder)
		return reminder
	}

	private fun nextRunTime(
		currentTime: LocalDateTime,
		remindAtTime: LocalTime
	): LocalDateTime {
		val preferredTimeNextRun =
			currentTime.toLocalDate()
				.atTime(remindAtTime)
		// isAfter is strict, so at exactly the reminder time, e.g. 08:00 with time 08:00, the run
		// moves to the next day.
		return if (preferredTimeNextRun.isAfter(currentTime)) {
			preferredTimeNextRun
		} else {
			preferredTimeNextRun.plusDays(1)
		}
	}
}
