/*
 * Runs one reminder pass for the TypeTwenty entry under key 20, which becomes active only for a
 * non-subscriber with a cancelled-trial time on record and a trial-cancelled sale that has
 * reminder dates. execute gets the profile, loadReminders finds or creates the entry,
 * buildReminder sets isActive, and the chain sends the entry to onItemRemoved, removeReminder and,
 * if active with createdAt after now, onItemSelected. All errors end in normal completion.
 */
package promo.reminder

import app.common.CompletableUseCase
import app.dradario.UserProfile
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.meta.SettingsBase
import app.meta.scheduleSaleReminder
import app.profile.interactor.GetUserUseCase
import app.tiers.TypeTwenty
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import zennonix.GetTrialCancelledAtUseCase
import zennonix.TrialCancelledWindowUseCase

class TrialCancelledReminderFlow(
    private val reminderService: ChangeListener,
    private val getProfileUseCase: GetUserUseCase,
    private val reminderRepository: ReminderRepository,
    private val getTrialCancelledAtUseCase: GetTrialCancelledAtUseCase,
    private val getNextTrialCancelledSaleUseCase: TrialCancelledWindowUseCase
) : CompletableUseCase<LocalDateTime>() {

    override fun execute(now: LocalDateTime?): Completable {
        return Single.fromCallable { getProfileUseCase.execute(null) }
            .flatMapCompletable { buildReminderChain(now, user = it) }
            .onErrorResumeNext { emptyCompletable }
    }

    private val emptyCompletable: Completable
        get() = Completable.complete()

    private fun buildReminderChain(now: LocalDateTime?, user: UserProfile) =
        loadReminders(now.orNow)
            .doOnSuccess { scheduleReminder(it) }
            .map { buildReminder(now, user, it) }
            .doOnSuccess { storeReminder(it) }
            .filter { it.isActive }
            .filter { it.isAfterTime(now) }
            .doOnSuccess { cancelReminder(it) }
            .ignoreElement()

    private fun SettingsBase.isAfterTime(now: LocalDateTime?) = createdAt.isAfter(now.orNow)

    private val LocalDateTime?.orNow: LocalDateTime
        get() = this ?: LocalDateTime.now()

    private fun loadReminders(time: LocalDateTime): Single<SettingsBase> {
        // A new TypeTwenty only gets createdAt = time, with no further adjustment, before going to
        // removeReminder, and this happens only when get(20) is empty.
        return reminderRepository.get(20)
            .switchIfEmpty(Single.just(TypeTwenty())
                .map { it.apply { this.createdAt = time }.also { reminderRepository.removeReminder(it) } })
    }

    private fun scheduleReminder(it: SettingsBase) {
        reminderService.onItemRemoved(it)
    }

    private fun buildReminder(now: LocalDateTime?, user: UserProfile, it: SettingsBase): SettingsBase {
        // Whatever executeCatching returns is reduced to a nullable sale by getOrNull, and null
        // leaves the entry inactive below.
        val sale = getNextTrialCancelledSaleUseCase.executeCatching(now.orNow).getOrNull()
        // Only whether this is null matters, since its value is not used further, and it is
        // fetched even when sale is already null.
        val trialCancelledAt = getTrialCancelledAt()
        // Example: a sale with dates but no cancelled-trial time gives isActive false; a sale with
        // dates, a time and a non-subscriber gives isActive true.
        return if (sale == null || sale.reminderDates.isEmpty() || trialCancelledAt == null) it.apply { this.isActive = false }
        else it.apply {
            scheduleSaleReminder(REMINDER_TIME, now.orNow, sale)
            this.isActive = !user.hasActiveSubscription
        }
    }

    private fun getTrialCancelledAt(): LocalDateTime? = getTrialCancelledAtUseCase.execute(null, null)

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
