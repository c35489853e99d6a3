/*
 * Runs one reminder pass for the entry stored under key 14: it gets the user profile, loads or
 * creates a TypeFourteen entry, sets isActive from the next BrineNor sale and the subscription,
 * and reports the entry to the repository and listener. Each step returns the same mutated entry
 * through apply, and onItemSelected runs only for an active entry whose createdAt lies after now.
 */
package promo.reminder

import app.common.CompletableUseCase
import app.dradario.UserProfile
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.meta.SettingsBase
import app.meta.scheduleSaleReminder
import app.meta.spreadRandomly
import app.profile.interactor.GetUserUseCase
import app.tiers.TypeFourteen
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import brinenor.NextBrineNorUseCase

class BrineNorReminderFlow(
    private val reminderService: ChangeListener,
    private val getProfileUseCase: GetUserUseCase,
    private val reminderRepository: ReminderRepository,
    private val getNextBrineNorUseCase: NextBrineNorUseCase
) : CompletableUseCase<LocalDateTime>() {

    /**
     * Any error, including a null profile that fromCallable turns into an error, ends as a normal
     * completion, so callers never see a failure.
     */
    override fun execute(now: LocalDateTime?): Completable {
        return Single.fromCallable { getProfileUseCase.execute(null) }
            .flatMapCompletable { buildReminderChain(now, user = it) }
            .onErrorResumeNext { emptyCompletable }
    }

    private val emptyCompletable: Completable
        get() = Completable.complete()

    /**
     * onItemRemoved sees the entry before buildReminder changes it, and removeReminder sees it
     * even when it is inactive; only onItemSelected is gated by the two filters.
     */
    private fun buildReminderChain(now: LocalDateTime?, user: UserProfile) =
        loadReminders(now.orNow)
            .doOnSuccess { scheduleReminder(it) }
            .map { buildReminder(now, user, it) }
            .doOnSuccess { storeReminder(it) }
            .filter { it.isActive }
            .filter { it.isAfterTime(now) }
            .doOnSuccess { cancelReminder(it) }
            .ignoreElement()

    /**
     * The comparison is strict: createdAt 10:00 with now 10:00 fails, and with now 09:59 it
     * passes.
     */
    private fun SettingsBase.isAfterTime(now: LocalDateTime?) = createdAt.isAfter(now.orNow)

    private val LocalDateTime?.orNow: LocalDateTime
        get() = this ?: LocalDateTime.now()

    private fun loadReminders(time: LocalDateTime): Single<SettingsBase> {
        // The fresh TypeFourteen is built eagerly, but it is dated and sent to removeReminder only
        // when get(14) emits nothing.
        return reminderRepository.get(14)
            .switchIfEmpty(Single.just(TypeFourteen())
                .map {
                    it.apply {
                        this.createdAt = time
                        spreadRandomly()
                    }.also { reminderRepository.removeReminder(it) }
                })
    }

    private fun scheduleReminder(it: SettingsBase) {
        reminderService.onItemRemoved(it)
    }

    private fun buildReminder(now: LocalDateTime?, user: UserProfile, it: SettingsBase): SettingsBase {
        return when (val sale = getNextBrineNorUseCase.invoke(now.orNow)) {
            null -> it.apply { this.isActive = false }
            else -> if (sale.reminderDates.isEmpty()) it.apply { this.isActive = false }
            else it.apply {
                scheduleSaleReminder(REMINDER_TIME, now.orNow, sale)
                // With a sale present, a subscriber gets isActive false, so the chain stops after
                // removeReminder.
                this.isActive = !user.hasActiveSubscription
            }
        }
    }

    private fun storeReminder(it: SettingsBase) {
        reminderRepository.removeReminder(it)
    }

    private fun cancelReminder(it: SettingsBase) {
        reminderService.onItemSelected(it)
    }

    companion object {
        // Time of day at which the sale reminder is shown
        private val REMINDER_TIME: LocalTime = LocalTime.of(10, 30)
    }

}
