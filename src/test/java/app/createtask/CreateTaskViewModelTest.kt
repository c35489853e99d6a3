/*
 * Runs the create-task view model through a full flow on an in-memory task store. Creation is
 * first rejected for an empty name and then for a missing icon; a weekly series with an end date
 * is then created, renamed from one of its occurrences and deleted as a whole. MemoryTaskStore
 * implements both task DAOs over two insertion-ordered maps that share one id counter, and
 * quietTracking builds the real tracking use case over a tracker that drops everything. Every use
 * case in the factory works on the same store, so the test can inspect what the view models wrote.
 * Each action is joined before its side effect is read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.createtask

import analytics.TrackEventUseCase
import app.analytics.AnalyticsTracker
import app.analytics.core.AnalyticsService
import app.di2.AnalyticsModule
import app.display.SdkSettings
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dailytask.interactor.CreateTaskSeriesUseCase
import dailytask.interactor.DeleteTaskUseCase
import dailytask.interactor.EditTaskSeriesInfoUseCase
import dailytask.interactor.EditTaskUseCase
import dailytask.interactor.GenerateTaskInstancesUseCase
import dailytask.interactor.GetSeriesUseCase
import dailytask.interactor.GetTaskInstanceUseCase
import dailytask.interactor.ReconcileTaskInstancesUseCase
import dailytasks.model.EditScope
import dailytasks.model.RepeatType
import dailytasks.model.SeriesDateGenerator
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskInstanceEntity
import dailytasks.model.TaskOrdering
import dailytasks.model.TaskSeriesDao
import dailytasks.model.TaskSeriesEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import tasks.TaskViewModelFactory
import tasks.dateKey
import tasks.indexKey

/** In-memory task storage: the first commit declares the task DAOs but holds no implementation. */
class MemoryTaskStore : TaskSeriesDao, TaskInstanceDao {
    /**
     * Left public so the test can inspect it; linkedMapOf keeps insertion order, which the
     * assertions on instance dates and names rely on.
     */
    val series = linkedMapOf<Int, TaskSeriesEntity>()
    val instances = linkedMapOf<Int, TaskInstanceEntity>()
    /**
     * One counter serves both series and instances, so their ids never collide: the first series
     * gets 1 and its three instances get 2, 3 and 4.
     */
    private var nextId = 1
    override suspend fun saveSeries(series: TaskSeriesEntity): Int {
        // An id of −1 marks an unsaved entity and takes the next id; any other id saves under that
        // id and replaces an existing entry.
        val id = if (series.id == -1) nextId++ else series.id
        this.series[id] = series.copy(id = id); return id
    }
    override suspend fun getSeriesById(id: Int) = series[id]
    override suspend fun getAllSeries() = series.values.toList()
    /**
     * getValue throws NoSuchElementException when an id is not stored.
     */
    override suspend fun updateRanks(ranks: Map<Int, Int>) = ranks.forEach { (id, r) -> series[id] = series.getValue(id).copy(rank = r) }
    override suspend fun getSeriesOnDate(date: LocalDate) =
        series.values.filter { !it.startDate.isAfter(date) && (it.endDate == null || !it.endDate!!.isBefore(date)) }
    override suspend fun updateSeries(series: TaskSeriesEntity) { this.series[series.id] = series }
    override suspend fun deleteSeries(series: TaskSeriesEntity) { this.series.remove(series.id) }
    override suspend fun saveInstance(instance: TaskInstanceEntity) {
        val id = if (instance.id == -1) nextId++ else instance.id
        instances[id] = instance.copy(id = id)
    }
    override suspend fun getInstanceById(id: Int) = instances[id]
    override suspend fun getInstancesBetween(start: LocalDate, end: LocalDate) =
        instances.values.filter { !it.isDeleted && !it.date.isBefore(start) && !it.date.isAfter(end) }
    /**
     * Removes the entries outright, soft-deleted ones included.
     */
    override suspend fun deleteInstancesOnDate(date: LocalDate) { instances.values.removeAll { it.date == date } }
    /**
     * Each instance goes through saveInstance, so an unsaved one gets its own new id.
     */
    override suspend fun saveInstances(instances: List<TaskInstanceEntity>) = instances.forEach { saveInstance(it) }
    override suspend fun getInstancesOnDate(date: LocalDate) = instances.values.filter { it.date == date && !it.isDeleted }
    override suspend fun getSeriesInstances(seriesId: Int, date: LocalDate) =
        instances.values.filter { it.seriesId == seriesId && !it.date.isBefore(date) && !it.isDeleted }
    /**
     * Unlike the other lookups, this one also returns the dates of soft-deleted instances.
     */
    override suspend fun getInstanceDatesOfSeries(seriesId: Int) = instances.values.filter { it.seriesId == seriesId }.map { it.date }
    override suspend fun deleteInstancesOfSeries(seriesId: Int) { instances.values.removeAll { it.seriesId == seriesId } }
    override suspend fun softDeleteSeriesInstances(seriesId: Int, date: LocalDate) =
        instances.values.filter { it.seriesId == seriesId && !it.date.isBefore(date) }.forEach { instances[it.id] = it.copy(isDeleted = true) }
    override suspend fun deleteSeriesInstancesOnDates(seriesId: Int, dates: List<LocalDate>) {
        instances.values.removeAll { it.seriesId == seriesId && it.date in dates }
    }
}

/** The analytics use case as AnalyticsModule builds it, over a back end that drops events. */
fun quietTracking(): TrackEventUseCase {
    val tracker = object : AnalyticsTracker() {
        override fun trackCustomEvent(event: app.analytics5.AnalyticsEvent) {}
        override fun trackUserProperties(userProperties: tracking.FeatureToggleSource) {}
    }
    // The proxy answers every SdkSettings method with the current time in milliseconds.
    val sdk = java.lang.reflect.Proxy.newProxyInstance(SdkSettings::class.java.classLoader, arrayOf(SdkSettings::class.java)) { _, _, _ ->
        System.currentTimeMillis()
    } as SdkSettings
    val module = AnalyticsModule()
    // Events reach the dropping tracker through an analytics service built from that single
    // tracker.
    return module.provideTrackEventUseCase(AnalyticsService(listOf(tracker)), module.provideEventSender(sdk))
}

@RunWith(RobolectricTestRunner::class)
class CreateTaskViewModelTest {
    private val store = MemoryTaskStore()
    private val factory = TaskViewModelFactory(
        CreateTaskSeriesUseCase(store, TaskOrdering(), GenerateTaskInstancesUseCase(store, SeriesDateGenerator())),
        GetTaskInstanceUseCase(store), GetSeriesUseCase(store), EditTaskSeriesInfoUseCase(store, store),
        EditTaskUseCase(store, store, ReconcileTaskInstancesUseCase(store, SeriesDateGenerator())),
        DeleteTaskUseCase(store, store), quietTracking(),
    )

    /**
     * An instance id of −1 opens an empty form for creation; a stored id opens that occurrence for
     * editing.
     */
    private fun open(date: LocalDate, instanceId: Int) = factory(MutableCreationExtras().apply {
        set(dateKey(), date); set(indexKey(), instanceId)
    }) as CreateTaskViewModel

    /**
     * Waits up to 20 000 ms for the next side effect; withTimeout throws if none arrives.
     */
    private fun CreateTaskViewModel.next() = runBlocking { withTimeout(20_000) { container.sideEffectFlow.first() } }

    @Test
    fun createsWeeklyTaskThenRenamesAndDeletesTheSeries() = runBlocking {
        val today = LocalDate.now()
        val create = open(today, -1)
        // A name made only of spaces counts as empty.
        create.onNameChanged("  ").join()
        create.onCreateClicked().join()
        assertEquals(CreateTaskEvent.ShowWarning(WarningType.EMPTY_NAME), create.next())
        // Surrounding spaces are trimmed when the task is saved, so the series name becomes Walk.
        create.onNameChanged("  Walk ").join()
        create.onCreateClicked().join()
        assertEquals(CreateTaskEvent.ShowWarning(WarningType.EMPTY_ICON), create.next())
        create.onIconSelected("run").join()
        create.onRepeatSelected(RepeatType.WEEKLY).join()
        create.onRepeatEndsSelected(true).join()
        create.onEndDateSelected(today.plusDays(14)).join()
        create.onCreateClicked().join()
        assertEquals(CreateTaskEvent.TaskSaved, create.next())
        assertEquals("Walk", store.series.values.single().name)
        // A weekly repeat from today to today plus 14, both ends included, gives three dates:
        // today, plus 7 and plus 14.
        assertEquals(listOf(today, today.plusDays(7), today.plusDays(14)), store.instances.values.map { it.date })

        // Editing the second occurrence: only the name changes, so the whole series is renamed unasked.
        val second = store.instances.values.first { it.date == today.plusDays(7) }
        val edit = open(second.date, second.id)
        // The edit view model loads asynchronously; once the series is loaded, the form's date is
        // the series start, today, not the date of the occurrence.
        assertEquals(today, edit.container.stateFlow.first { it.series != null }.date)
        edit.onNameChanged("Swim").join()
        edit.onCreateClicked().join()
        assertEquals(CreateTaskEvent.TaskSaved, edit.next())
        // All three stored instances now carry the new name.
        assertEquals(listOf("Swim", "Swim", "Swim"), store.instances.values.map { it.name })

        edit.onDeleteClicked().join()
        assertEquals(CreateTaskEvent.AskDeleteScope, edit.next())
        // Choosing ALL removes the series and every instance, leaving both maps empty.
        edit.onDeleteScopeSelected(EditScope.ALL).join()
        assertEquals(CreateTaskEvent.TaskSaved, edit.next())
        assertTrue(store.series.isEmpty() && store.instances.isEmpty())
    }
}
