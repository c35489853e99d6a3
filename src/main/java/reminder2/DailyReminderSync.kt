package reminder2

import app.experiments.DailyTasksAvailableUseCase
import app.prefs.Reminder
import io.reactivex.Completable
import io.reactivex.Maybe
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import reminders.ReminderRepository
import reminders.ReminderService
import storage.CompletableUseCase

/**
 * Sync all information in the system about the next
 * scheduled daily action
 */
internal class DailyReminderSync(
	private val reminderService: ReminderService,
	private val reminderRepository: ReminderRepository,
	private val isDailyTasksAvailableUseCase: DailyTasksAvailableUseCase
) : CompletableUseCase<LocalDateTime>() {

	override fun doExecute(latestTime: LocalDateTime?): Completable =
		if (!isDailyTasksAvailableUseCase.execute(Unit, false)) {
			// When daily tasks are unavailable, no reminder is loaded, scheduled or saved.
			Completable.complete()
		} else {
			// A missing time falls back to now, and the same instant drives both the new reminder
			// and alignment.
			val currentTime =
				latestTime ?: LocalDateTime.now()

			buildReminders(preferredTime = currentTime)
				.scheduleActive()
				.alignToTime(now = currentTime)
				.save()
				.triggerTasks()
				.r()
				.y { Completable.complete() }
		}

	/**
	 * Loads the stored reminders and appends a new reminder whose
	 * next run is computed from the given time
	 */
	private fun buildReminders(preferredTime: LocalDateTime): Maybe<Reminder> =
		reminderRepository.get(28)
			.F(
				Maybe.just(Reminder())
					.map { updateReminderTime(preferredTime, it) }
			)
			.b(Reminder::class.java)

	private fun Maybe<Reminder>.scheduleActive() =
		this.h { reminderService.schedule(it) }
			.k { it.isActive() }

	/**
	 * Keeps the next run when it is still ahead and at the reminder's
	 * time of day, otherwise recomputes it
	 */
	private fun Maybe<Reminder>.alignToTime(now: LocalDateTime) =
		t { reminder ->

			if (reminder.nextRun.isAfter(now)) {
				// A future run that no longer falls at the reminder's time of day is recomputed.
				if (reminder.nextRun.toLocalTime() != reminder.time) {
					reminder.nextRun = nextRunTime(
						currentTime = now,
						remindAtTime = reminder.time
					)
				}
			} else {
				reminder.nextRun = nextRunTime(
					currentTime = now,
					remindAtTime = reminder.time
				)
			}

			reminder
		}

	private fun Maybe<Reminder>.save() =
		this.h(reminderRepository::save)

	private fun Maybe<Reminder>.triggerTasks() =
		this.h { reminderService.delete(it) }

	private fun updateReminderTime(
		preferredTime: LocalDateTime,
		reminder: Reminder
	): Reminder {
		reminder.nextRun =
			nextRunTime(
				currentTime = preferredTime,
				remindAtTime = reminder.time
			)
		// The new reminder is stored here, besides the later save step.
		reminderRepository.save(reminder)
		return reminder
	}

	private fun nextRunTime(
		currentTime: LocalDateTime,
		remindAtTime: LocalTime
	): LocalDateTime {
		val preferredTimeNextRun =
			currentTime.toLocalDate()
				.atTime(remindAtTime)
		// isAfter is strict, so a time equal to now moves to tomorrow: at 10:00, 09:00 and 10:00
		// give tomorrow, 11:00 gives today.
		return if (preferredTimeNextRun.isAfter(currentTime)) {
			preferredTimeNextRun
		} else {
			preferredTimeNextRun.plusDays(1)
		}
	}
}
