/*
 * Drives a level picker through Moxy. On first attach it reads the selected exercise's level type,
 * loads all levels, sorts them and shows them with a scroll target. Picking a level redraws the
 * list at once, then fetches that level's exercise and marks it selected in the background. Both
 * paths share selectedLevelType and sortedLevelList, so the initial load must finish before a
 * pick. onDestroy clears every subscription.
 */
package com.gartavio.womancalendar.landador.level.mvp

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import landador.LandadorExercise
import landador.RalmeLia
import landador.LevelType as RalmeLiaType
import elnelin.GetLandadorExerciseDetailUseCase as GetLandadorExerciseStatus
import elnelin.GetRalmeLiaUseCase as GetRalmeLia
import elnelin.GetLandadorLevelsUseCase as GetLandadorLevels
import elnelin.GetRalmeLiaOrTrialUseCase as GetTrialRalmeLia
import app.elnelin.RalmeLiaUi
import sortedlist.SortedListView as SortedItemsView
import moxy.MvpPresenter

class RalmeLiaPresenter(
    private val getLandadorLevelsUseCase: GetLandadorLevels,
    private val getLandadorExerciseForLevelUseCase: GetRalmeLia,
    private val getSelectedLandadorExerciseUseCase: GetTrialRalmeLia,
    private val markLandadorExerciseSelectedUseCase: GetLandadorExerciseStatus
) : MvpPresenter<SortedItemsView>() {

    private val disposables = CompositeDisposable()

    /**
     * Defaults to TRIAL until loadLevels overwrites it with the stored exercise's level type.
     */
    private var selectedLevelType: RalmeLiaType = RalmeLiaType.TRIAL
    /**
     * Assigned only in the load success handler, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sortedLevelList: List<RalmeLia>

    /**
     * Builds one UI item per level, flagged true only for the level whose id equals
     * selectedLevelType.
     */
    private fun createLevelItems() =
        sortedLevelList.map { level ->

            RalmeLiaUi(
                level.id,
                level.durationOfExercises,
                level.id == selectedLevelType
            )

        }

    private fun loadExerciseForLevel() {
        // The work runs on the io scheduler and the result arrives on the main thread. The
        // exercise's levelKey is what gets marked, not selectedLevelType directly.
        getLandadorExerciseForLevelUseCase.runSafe(selectedLevelType)
            .flatMapCompletable(this::markExerciseSelected)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::hideProgress, this::handleError)
            .also { disposables.add(it) }
    }

    private fun markExerciseSelected(exercise: LandadorExercise): Completable {

        return markLandadorExerciseSelectedUseCase.runSafe(exercise.levelKey)
    }

    private fun hideProgress() {

        viewState.clearList()
    }

    private fun handleError(e: Throwable) {

        e.printStackTrace()
    }

    private fun showLevels(needPerformScroll: Boolean) {
        // -1 tells the view not to scroll, so a scroll index is computed only after the initial
        // load.
        val selectedIndex = if (needPerformScroll) findSelectedLevelIndex() else -1
        viewState.showSortedList(createLevelItems(), selectedIndex)
    }

    private fun applyLevelType(levelType: RalmeLiaType) {
        selectedLevelType = levelType
        showLevels(false)
    }

    private fun loadLevels() {
        // The mapped value is discarded; this step only records the level type before the level
        // list is requested.
        getSelectedLandadorExerciseUseCase.runSafe(null)
            .map { selectedExercise ->
                selectedLevelType = selectedExercise.levelType
            }
            .flatMapPublisher { getLandadorLevelsUseCase.runSafe(null) }
            .sorted(
                Comparator { o1, o2 ->
                    compareValues(
                        o1.id.ordinal,
                        o2.id.ordinal
                    )
                })
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                sortedLevelList = it
                showLevels(true)
            }, this::handleLoadError)
            .also { disposables.add(it) }
    }

    private fun handleLoadError(e: Throwable) {
        e.printStackTrace()
    }

    private fun findSelectedLevelIndex(): Int {

        // first throws NoSuchElementException when no level matches the selected type.
        val selectedLevel = sortedLevelList.first { level -> level.id == selectedLevelType }

        return sortedLevelList.indexOf(selectedLevel)
    }

    fun selectLevelType(chosenLevelType: RalmeLiaType) {

        // Updating the list before the async call shows the new selection without waiting for the
        // marking to finish.
        applyLevelType(chosenLevelType)
        loadExerciseForLevel()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops pending loads and marking so their callbacks no longer reach the view.
        disposables.clear()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadLevels()
    }
}
