/*
 * Drives a settings screen that collects cycle data, birth year, goal, selected tags and a debug
 * year count, pushing each value back to a CycleSettingsView. The current values start from the
 * stored profile and are changed through the setters. onCompleteRequested saves them through the
 * use cases on an IO coroutine and then hands over to an Rx chain. That chain rebuilds the cycles,
 * requests the price group and, on success, generates debug data before closing the view. The Rx
 * subscription is kept in a CompositeDisposable that onDestroy clears.
 */
package com.gartavio.womancalendar.beta.mvp

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import app.cycle4.ChangeCyclesUseCase
import app.cycle4.ClearCyclesUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import app.profile.interactor.CreateProfileUseCase as CompleteOnboardingAction
import app.profile.interactor.GenerateDebugDataUseCase
import app.profile.interactor.GetUserUseCase as GetProfileUseCase
import app.profile.interactor.InitUserUseCase
import app.profile.interactor.RequestPriceGroupUseCase as RequestPriceGroupAction
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import org.threeten.bp.LocalDate
import org.threeten.bp.Year
import app.dradario.UserProfile as Profile
import app.cycle.setup.CycleSettingsView
import app.analytics2.Tag
import app.analytics2.TagPrediction
import app.library.SaveTagsUseCase2 as SaveTagsUseCase
import app.library.SymptomSuggestionsUseCase as GetPredictedTagsUseCase

class BetaTesterOptionsPresenter(
    private val initUserUseCase: InitUserUseCase,
    private val saveTagsUseCase: SaveTagsUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val clearCyclesUseCase: ClearCyclesUseCase,
    private val changeCyclesUseCase: ChangeCyclesUseCase,
    private val getPredictedTagsUseCase: GetPredictedTagsUseCase,
    private val requestPriceGroupUseCase: RequestPriceGroupAction,
    private val generateDebugDataUseCase: GenerateDebugDataUseCase,
    private val initOnBoardingCompletedUseCase: CompleteOnboardingAction
) : MvpPresenter<CycleSettingsView>() {

    private var selectedTags: List<Tag> = emptyList()
    /**
     * Number of years handed to the debug data generator; zero or less skips generation.
     */
    private var years: Int = 0

    private val disposables = CompositeDisposable()
    private val currentYear = Year.now()
    /**
     * For a current year Y the birth year picker spans Y-70 to Y-13.
     */
    private val minYear = currentYear.minusYears(70).value
    private val maxYear = currentYear.minusYears(13).value

    /**
     * Properties initialise in declaration order, and each of these lines calls getProfile again,
     * so the profile is read up to five times while the presenter is built.
     */
    private var lastCycleDate = getProfile().birthDate ?: LocalDate.now()
    private var cycleLength = getProfile().cycleLength
    private var periodLength = getProfile().periodLength
    private var yearOfBirth = getProfile().birthYear
    private var goal = getProfile().stage

    // Clears the cycles, rebuilds them from the last cycle date and period length,
    // then requests the price group
    private fun calculateCycles() {
        // For period length 3 and last cycle date D, the zip pairs D with offsets 0, 1, 2 and
        // gives D, D+1, D+2. A period length of 0 makes the range empty, so the zip emits nothing
        // and the list is empty.
        val calculateCyclesDisposable: Disposable =
            rxCompletable {
                // Runs first, so the new period days replace the stored cycles instead of adding
                // to them.
                clearCyclesUseCase.executeOrDefault(null, Unit)
            }
                .andThen(Observable.just(lastCycleDate))
                .flatMap { lastCycleStartDate: LocalDate ->
                    Observable.zip(
                        Observable.just(lastCycleStartDate).repeat(periodLength.toLong()),
                        Observable.range(0, periodLength)
                    ) { date: LocalDate, daysToAdd: Int -> date.plusDays(daysToAdd.toLong()) }
                }
                .toList()
                .map { datesForCycle ->
                    ChangeCyclesUseCase.Param(
                        datesForCycle,
                        emptyList()
                    )
                }
                .flatMapCompletable { param ->
                    rxCompletable {
                        // The list of days is passed as the first Param argument, with an empty
                        // list as the second.
                        changeCyclesUseCase.executeForResult(param)
                    }
                }
                .andThen(requestPriceGroupUseCase.invoke2(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { generateDataIfNeeded() },
                    { error: Throwable ->
                        error.printStackTrace()
                        // On failure the view gets the empty state and close is not called, so the
                        // screen stays open.
                        hideLoading()
                    }
                )
        // Kept so that onDestroy can dispose a chain that is still running.
        disposables.add(calculateCyclesDisposable)
    }

    private fun generateDataIfNeeded() {
        // Debug generation runs off the main thread, and only the view calls switch back to Main.
        presenterScope.launch(Dispatchers.Default) {
            if (years > 0) {
                generateDebugDataUseCase.execute(GenerateDebugDataUseCase.Param(years))
            }
            withContext(Dispatchers.Main) {
                viewState.showLoading()
                // Runs after generation has finished, or straight away when years is not positive.
                viewState.close()
            }
        }
    }

    private fun loadPredictedTags(): List<Tag> {
        val param =
            GetPredictedTagsUseCase.SymptomsParam.Full(null)
        // The fallback is an AnyDay prediction with no tags, so an empty list is returned whenever
        // that default is used.
        val tagQuery =
            getPredictedTagsUseCase.executeOrDefault(param, TagPrediction.AnyDay(emptyList()))
        return tagQuery.predictedTags
    }

    private fun getProfile(): Profile {
        val profile = getProfileUseCase.execute(null, null)
        // A missing profile triggers user initialisation and a second read.
        return profile ?: initUserAndGetProfile()
    }

    private fun initUserAndGetProfile(): Profile {
        // Initialize the user when no profile exists yet
        initUserUseCase.executeRaw("com.gartavio.womancalendar")
        // If the profile is still absent after initialisation, the call fails with a
        // ValidationException.
        return getProfileUseCase.execute(null, null) ?: throw ValidationException("Profile is null")
    }

    private fun hideLoading() {
        viewState.showEmptyState()
    }

    fun onCompleteRequested() {
        // Shown before any saving starts, so it does not wait for the IO work to succeed.
        viewState.showSaved()

        presenterScope.launch(Dispatchers.IO) {
            // The builder gets yearOfBirth through setLutealPhase and goal through setAgeYears.
            val profile =
                SaveProfileUseCase.UpdateUserParams().newBuilder()
                    .setBirthDate(lastCycleDate)
                    .setCycleLength(cycleLength)
                    .setPeriodLength(periodLength)
                    .setLutealPhase(yearOfBirth)
                    .setAgeYears(goal)
                    .build()
            saveProfileUseCase.execute(profile, null)

            val saveTagsParam =
                SaveTagsUseCase.Param(
                    LocalDate.now(),
                    selectedTags
                )
            // Tags are saved under today's date and use whatever setSelectedTags last supplied,
            // which is empty by default.
            saveTagsUseCase.executeOrDefault(saveTagsParam)

            // Reads the profile again so that onboarding completion gets the version just saved.
            initOnBoardingCompletedUseCase.executeOrDefault(getProfile(), Unit)

            withContext(Dispatchers.Main) {
                // The cycle chain is started only after the profile, tags and onboarding steps
                // have returned.
                calculateCycles()
            }
        }
    }

    fun setCycleLength(cycleLength: Int) {
        this.cycleLength = cycleLength
        // The range bounds 21 and 56 match those sent in onFirstViewAttach.
        viewState.setCycleLengthRange(
            21,
            56,
            cycleLength
        )
    }

    fun setYears(years: Int) {
        this.years = years
        viewState.showAge(years)
    }

    fun setGoal(goal: Int) {
        this.goal = goal
        viewState.setGoal(goal)
    }

    fun setLastCycleDate(lastCycleDate: LocalDate) {
        this.lastCycleDate = lastCycleDate
        viewState.setLastCycleDate(lastCycleDate)
    }

    fun setPeriodLength(periodLength: Int) {
        this.periodLength = periodLength
        viewState.setPeriodLengthRange(
            1,
            12,
            periodLength
        )
    }

    fun setSelectedTags(selectedTags: List<Tag>) {
        // Only stored here. The view is not updated, and the list is used when saving and when the
        // tag selection is first shown.
        this.selectedTags = selectedTags
    }

    fun setYearOfBirth(yearOfBirth: Int) {
        this.yearOfBirth = yearOfBirth
        viewState.setBirthYearRange(minYear, maxYear, yearOfBirth)
    }

    override fun onDestroy() {
        // clear disposes the cycle chain if it is still running, and the composite stays usable
        // afterwards.
        disposables.clear()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A profile that can already use app features only gets the filled flag. Otherwise every
        // field is pushed to the view.
        if (getProfile().canUseAppFeatures) {
            viewState.setProfileFilled(true)
        } else {
            viewState.setProfileFilled(false)
            viewState.setLastCycleDate(lastCycleDate)
            viewState.setCycleLengthRange(
                21,
                56,
                cycleLength
            )
            viewState.setPeriodLengthRange(
                1,
                12,
                periodLength
            )
            viewState.setGoal(goal)
            if (yearOfBirth == 0) {
                // An unset birth year defaults to 30 years back, Y-30, which lies inside the Y-70
                // to Y-13 range.
                yearOfBirth = LocalDate.now().minusYears(30).year
            }
            viewState.setBirthYearRange(minYear, maxYear, yearOfBirth)
            viewState.showAge(years)
            // Predicted tags are loaded on the calling thread when the view first attaches.
            viewState.showTagSelection(loadPredictedTags(), selectedTags)
        }
    }
}
