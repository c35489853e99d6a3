/*
 * Hosts the daily tasks screen in Compose. The stateful DailyTasksContent() finds the
 * application's dependency component and builds a DailyTasksViewModel through
 * createDailyTasksViewModel. It collects the view model's state and side effects, and turns the
 * side effects into activity launches, finishing the activity or opening the delete dialog. The
 * stateless overload draws the toolbar, week strip, progress card and the active and completed
 * sections from the state. TaskItem adapts each DayTask to a row, and one reorder state is shared
 * between the list and its rows. createPreviewState builds a fixed state for previews.
 */
package dailytasks.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.cycle4.GetDaysOfCyclesWeekUseCase
import app.dailytasks2.DailyTasksSideEffect
import app.dailytasks2.DailyTasksState
import app.dailytasks2.DailyTasksViewModel
import app.di2.AppComponent as DailyTasksDependencies
import app.prediction.source.FeatureDependenciesProvider
import app.theme2.CloverTheme as AppThemeContent
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.dailyTasks.create.ui.CreateTaskActivity
import com.gartavio.womancalendar.dailyTasks.ui.DailyTasksActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import dailytask.interactor.CatchUpTaskInstancesUseCase
import dailytask.interactor.DeleteTaskUseCase
import dailytask.interactor.DriftConceptionPlanTaskUseCase
import dailytask.interactor.GenerateTaskInstancesUseCase
import dailytask.interactor.GetDailyTasksDateRangeUseCase
import dailytask.interactor.GetDailyTasksStartDateUseCase
import dailytask.interactor.GetDayTasksUseCase
import dailytask.interactor.GetDaysWithAllTasksCompletedUseCase
import dailytask.interactor.MarkTaskInstanceCompletedUseCase
import dailytask.interactor.MultipleOpenTasksUseCase
import dailytask.interactor.RenumberTaskSeriesRanksUseCase
import dailytask.interactor.ReorderTasksUseCase
import dailytasks.model.DailyTaskType
import dailytasks.model.DayTask
import dailytasks.model.SeriesDateGenerator
import dailytasks.model.TaskInstanceEntity
import dailytasks.model.TaskOrdering
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.threeten.bp.LocalDate
import theme.AppTheme

// Space above the empty state, so it starts below the progress card rather than under it.
private val headerHeight = 24.dp

/**
 * Exposes the private header height to other files of the module; it always returns 24 dp.
 */
internal fun getHeaderHeight(): Dp = headerHeight

/**
 * The daily tasks screen: builds its view model from the application's dependencies, passes the
 * view model's state to the stateless form below and sends the user's actions back as intents.
 */
@Composable
fun DailyTasksContent() {
    // The composition's context launches the activities below and, only when it is an Activity, is
    // finished on Close.
    val context = LocalContext.current
    val applicationContext = context.applicationContext
    // Built once per composition. check and require throw here if the application or its
    // dependencies have the wrong type.
    val dependencies = remember {
        val provider = applicationContext.applicationContext
        // check fails with IllegalStateException and require below with IllegalArgumentException,
        // so the two failures can be told apart.
        check(provider is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val dependencies = provider.getDependencies()
        require(dependencies is DailyTasksDependencies) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${DailyTasksDependencies::class.java.name}"
        }
        // After the require the compiler knows the value is DailyTasksDependencies, so the
        // remembered value has that type and needs no cast later.
        dependencies
    }
    // viewModel() keeps one instance per ViewModelStoreOwner, so the factory runs only when the
    // store has none yet; after a configuration change the stored view model is reused and
    // createDailyTasksViewModel is not called again.
    val viewModel: DailyTasksViewModel = viewModel(
        factory = viewModelFactory {
            // The initializer reads no creation extras, so empty extras are enough.
            initializer { createDailyTasksViewModel(dependencies) }
        },
        extras = CreationExtras.Empty
    )
    // The theme provider is fetched once per dependencies object; its isDark flag is read again on
    // every recomposition below.
    val theme = remember(dependencies) { dependencies.getThemeProvider() }
    // Non-null while the delete dialog is open: the ConfirmDelete side effect sets it, and either
    // dialog button clears it.
    var taskToDelete by remember { mutableStateOf<DayTask?>(null) }
    // A task saved on the create/edit screen reloads the day.
    val taskLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.onTaskCreated()
    }

    // Every return to the foreground lets the view model reload if the day changed meanwhile.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer while onDispose removes
    // the old one; without the removal the observer would outlive this composition.
    DisposableEffect(lifecycleOwner) {
        // Only ON_START is acted on, so a pause and resume without a stop triggers nothing.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) viewModel.onScreenStarted()
        }
        // An observer added to a lifecycle that is already started receives the events up to its
        // current state, so ON_START also reaches the view model once on first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Close finishes the activity only when the context is one. Paywall opens the review paywall
    // with an intent back to this screen and the label "Daily Tasks". AddTask and EditTask go
    // through taskLauncher, so a RESULT_OK reloads the day. ConfirmDelete opens the dialog, and
    // AllTasksCompleted is ignored here.
    viewModel.collectSideEffect { effect ->
        when (effect) {
            is DailyTasksSideEffect.Close -> (context as? Activity)?.finish()
            is DailyTasksSideEffect.Paywall -> context.startActivity(
                ReviewPayWallActivity.createIntent(context, DailyTasksActivity.createIntent(context), "Daily Tasks")
            )
            is DailyTasksSideEffect.AddTask -> taskLauncher.launch(CreateTaskActivity.createIntent(context, effect.date))
            is DailyTasksSideEffect.EditTask -> taskLauncher.launch(
                CreateTaskActivity.createIntentForTaskInstance(context, effect.task.instance.id)
            )
            is DailyTasksSideEffect.ConfirmDelete -> taskToDelete = effect.task
            is DailyTasksSideEffect.AllTasksCompleted -> Unit
        }
    }

    // Each new DailyTasksState from the view model recomposes the form below.
    val state by viewModel.collectAsState()
    // The dialogs read theme.AppTheme, the screen's parts CloverThemeAccessor: both are provided.
    AppTheme(theme.isDark) { AppThemeContent(darkTheme = theme.isDark) {
        // Every user action maps to one view model call; only the delete dialog below touches
        // local state.
        DailyTasksContent(
            state = state,
            onCloseClick = viewModel::onCloseRequested,
            onDaySelected = viewModel::onDaySelected,
            onWeekShown = { viewModel.onWeekStartChanged(it) },
            onTodayClick = { viewModel.onTodayRequested() },
            onActiveSectionClick = { viewModel.onActiveSectionToggled() },
            onCompletedSectionClick = { viewModel.onCompletedSectionToggled() },
            onTaskCheckedChange = { task, isCompleted -> viewModel.onTaskCompletionChanged(task, isCompleted) },
            onTaskClick = { viewModel.onTaskSelected(it) },
            onTaskDeleteClick = { viewModel.onTaskDeleteClicked(it) },
            onTaskMoved = { task, previous, next -> viewModel.onTaskMoved(task, previous, next) },
            onAddTaskClick = { viewModel.onAddTaskClicked() },
        )
        // The dialog is composed only while a task awaits confirmation; on delete the local state
        // is cleared before the view model call, so the dialog closes at once, whatever the view
        // model then does.
        taskToDelete?.let { task ->
            DailyTaskDeleteDialog(
                onDismiss = { taskToDelete = null },
                onDeleteClick = { scope ->
                    taskToDelete = null
                    viewModel.onTaskDeleted(task, scope)
                }
            )
        }
    } }
}

/**
 * Stateless form: draws [state] and reports the user's actions through the callbacks.
 */
@Composable
fun DailyTasksContent(
    state: DailyTasksState,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onDaySelected: (LocalDate) -> Unit = {},
    onWeekShown: (LocalDate) -> Unit = {},
    onTodayClick: () -> Unit = {},
    onActiveSectionClick: () -> Unit = {},
    onCompletedSectionClick: () -> Unit = {},
    onTaskCheckedChange: (DayTask, Boolean) -> Unit = { _, _ -> },
    onTaskClick: (DayTask) -> Unit = {},
    onTaskDeleteClick: (DayTask) -> Unit = {},
    onTaskMoved: (DayTask, DayTask?, DayTask?) -> Unit = { _, _, _ -> },
    onAddTaskClick: () -> Unit = {},
) {
    // One list state serves both the LazyColumn and the reorder state, so drag handling works on
    // the same scroll position and item layout as the list.
    val listState = rememberLazyListState()
    // The reorder state gets onTaskMoved, so a finished move is reported as the moved task with
    // its two nullable neighbours.
    val reorderState = rememberDailyTasksReorderState(listState, onTaskMoved)
    // Once the view model has stored the new order, the list shows its tasks again.
    LaunchedEffect(state.isReorderPending, state.tasks) {
        // The keys restart the effect on every change of either the pending flag or the task list,
        // so a reload that arrives while the flag is already false still leads to a reset.
        if (!state.isReorderPending) reorderState.resetIfIdle()
    }
    // A single id for the whole screen, so revealing one row's actions hides those of any other;
    // null means no row is revealed.
    var revealedTaskId by remember { mutableStateOf<Int?>(null) }
    // The lists drawn come from the reorder state, given the view model's lists; the headers, keys
    // and TaskItem siblings below all use these and not the state's lists directly.
    val activeTasks = reorderState.tasksFor(TaskStatus.ACTIVE, state.activeTasks)
    val completedTasks = reorderState.tasksFor(TaskStatus.COMPLETED, state.completedTasks)

    // A Box, so the add button can float over the bottom end of the column.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(CloverThemeAccessor.colors.background)
    ) {
        // The column stacks the toolbar, the week strip and the list, all below the status bar.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onCloseClick, content = DailyTasksScreenComposables.closeIconLambda)
                // Weight 1 makes the title take the width left by the icon buttons, which pushes
                // the Today button to the end.
                Text(
                    text = stringResource(R.string.daily_tasks_title),
                    modifier = Modifier.weight(1f),
                    color = CloverThemeAccessor.colors.textPrimary,
                    style = CloverThemeAccessor.typography.toolbarTitle,
                )
                // Shown only while another day is selected; tapping it asks the view model to go
                // back to today.
                if (!state.isDateToday) {
                    IconButton(onClick = onTodayClick) {
                        Text(
                            text = stringResource(R.string.day_info_today),
                            color = CloverThemeAccessor.colors.accent,
                            style = CloverThemeAccessor.typography.label,
                        )
                    }
                }
            }
            // Tapping a date goes to onDaySelected, and the strip's week callback goes to
            // onWeekShown. completedDates marks days, and cycleDays supplies the per-day map
            // within dateRange.
            DailyTasksWeek(
                selectedDate = state.date,
                today = state.today,
                dateRange = state.dateRange,
                dayMap = state.cycleDays,
                markedDates = state.completedDates,
                onDateClick = onDaySelected,
                onWeekDateClick = onWeekShown,
            )
            // Weight 1 gives the list all the height left below the week strip, so it scrolls only
            // within that area.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                state = listState,
            ) {
                // A future day gets a banner as the first item, above the progress card.
                if (state.isDateInFuture) {
                    item { DailyTasksFutureBanner(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
                }
                // The progress card is always present, even with zero tasks, showing
                // completedCount out of totalTaskCount.
                item {
                    DailyTasksProgress(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        completedCount = state.completedCount,
                        totalCount = state.totalTaskCount,
                    )
                }
                // The empty-state item is added right below the progress card only when the state
                // reports isLoadedAndEmpty.
                if (state.isLoadedAndEmpty) {
                    item(content = DailyTasksScreenComposables.itemLambda)
                }
                // A section without tasks has no header at all; a collapsed section keeps its
                // header but omits its rows.
                if (activeTasks.isNotEmpty()) {
                    item {
                        DailyTasksSectionHeader(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = stringResource(R.string.daily_tasks_section_active),
                            expanded = state.isActiveSectionExpanded,
                            onClick = onActiveSectionClick,
                        )
                    }
                    if (state.isActiveSectionExpanded) {
                        // Lazy list keys must be unique across the whole list, so one instance id
                        // can't appear in both sections at once. Stable keys keep each row's state
                        // with its task when the order changes.
                        items(activeTasks, key = { it.instance.id }) { task ->
                            TaskItem(task, TaskStatus.ACTIVE, activeTasks, state, reorderState, revealedTaskId,
                                { revealedTaskId = it }, onTaskCheckedChange, onTaskClick, onTaskDeleteClick)
                        }
                    }
                }
                // Same structure as the active section, with the completed list and its own
                // expanded flag.
                if (completedTasks.isNotEmpty()) {
                    item {
                        DailyTasksSectionHeader(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = stringResource(R.string.daily_tasks_section_completed),
                            expanded = state.isCompletedSectionExpanded,
                            onClick = onCompletedSectionClick,
                        )
                    }
                    if (state.isCompletedSectionExpanded) {
                        // A task ticked off keeps its instance id as key, so the list treats it as
                        // the same item when it moves from the active to the completed section.
                        items(completedTasks, key = { it.instance.id }) { task ->
                            TaskItem(task, TaskStatus.COMPLETED, completedTasks, state, reorderState, revealedTaskId,
                                { revealedTaskId = it }, onTaskCheckedChange, onTaskClick, onTaskDeleteClick)
                        }
                    }
                }
                // Leaves room for the add button below the last task.
                item { Box(Modifier.padding(bottom = 88.dp)) }
            }
        }
        // Adding is possible for today and later days only.
        if (state.isDateNotBeforeToday) {
            // The button's 56 dp default size plus 16 dp padding above and below adds up to the 88
            // dp spacer at the list's end; navigation bar padding lifts it above the system bar.
            FloatingActionButton(
                onClick = onAddTaskClick,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .navigationBarsPadding()
                    .padding(16.dp),
                containerColor = CloverThemeAccessor.colors.accent,
            ) {
                // A 24 dp icon tinted onPrimary; its content description gives the button an
                // accessible label.
                Icon(
                    painter = painterResource(R.drawable.ic_add),
                    contentDescription = stringResource(R.string.daily_tasks_card_btn_add),
                    modifier = Modifier.size(24.dp),
                    tint = CloverThemeAccessor.colors.onPrimary,
                )
            }
        }
    }
}

/**
 * Adapts one DayTask to a row and wires its reveal to the screen-wide revealedTaskId. Revealing
 * sets this task's id, replacing any other row's, and hiding sets null. Edit and delete first hide
 * the actions, then fire. Edit goes through the same onTaskClick path as tapping the row.
 */
@Composable
private fun TaskItem(
    task: DayTask,
    section: TaskStatus,
    sectionTasks: List<DayTask>,
    state: DailyTasksState,
    reorderState: DailyTasksReorderState,
    revealedTaskId: Int?,
    onRevealedTaskChange: (Int?) -> Unit,
    onTaskCheckedChange: (DayTask, Boolean) -> Unit,
    onTaskClick: (DayTask) -> Unit,
    onTaskDeleteClick: (DayTask) -> Unit,
) {
    // Tasks of future days can't be ticked; conception-plan tasks are neither edited nor dragged.
    DailyTaskItem(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .reorderable(reorderState, section, task, sectionTasks, !task.isConceptionPlan),
        task = task,
        isInteractive = state.isDateNotInFuture,
        isRevealed = revealedTaskId == task.instance.id,
        canEdit = !task.isConceptionPlan,
        onCheckedChange = { onTaskCheckedChange(task, it) },
        onClick = { onTaskClick(task) },
        onRevealChange = { onRevealedTaskChange(if (it) task.instance.id else null) },
        onEditClick = {
            onRevealedTaskChange(null)
            onTaskClick(task)
        },
        onDeleteClick = {
            onRevealedTaskChange(null)
            onTaskDeleteClick(task)
        },
    )
}

/**
 * A fixed date, so previews show the same days whatever the device clock says.
 */
private val previewDate = LocalDate.of(2025, 8, 25)

internal fun getPreviewDate(): LocalDate = previewDate

/**
 * Preview state: one task for each default task type on [date], the first [completedToday] of
 * them completed.
 */
internal fun createPreviewState(completedToday: Int, date: LocalDate = getPreviewDate()): DailyTasksState {
    // One task per enum entry, with ids and series ids equal to the entry index, 0 to 5. With
    // completedToday = 2, the entries at index 0 and 1 are completed. Any value of 6 or more
    // completes all of them, and 0 or less completes none. Only the PREGNANCY_PLAN task is marked
    // as conception plan.
    val tasks = DailyTaskType.entries.mapIndexed { index, type ->
        DayTask(
            instance = TaskInstanceEntity(
                id = index,
                seriesId = index,
                date = date,
                isCompleted = index < completedToday,
                name = type.name,
                iconKey = "",
                colorKey = "",
            ),
            isConceptionPlan = type == DailyTaskType.PREGNANCY_PLAN,
        )
    }
    // today always stays the preview date, so passing another date previews a day before or after
    // it. The range covers 15 days inclusive, seven on each side of the preview date.
    return DailyTasksState(
        today = getPreviewDate(),
        date = date,
        dateRange = getPreviewDate().minusDays(7)..getPreviewDate().plusDays(7),
        tasks = tasks,
        isLoaded = true,
    )
}

/**
 * Builds the view model from the application's dependencies, the same way as the daily tasks
 * use-case factories in app.dailytasks.
 */
private fun createDailyTasksViewModel(dependencies: DailyTasksDependencies): DailyTasksViewModel {
    // Each DAO is fetched once and shared by every use case below that needs it.
    val instanceDao = dependencies.getTaskInstanceDao()
    val seriesDao = dependencies.getTaskSeriesDao()
    // A single instance-generating use case, with its own SeriesDateGenerator, goes to
    // CatchUpTaskInstancesUseCase.
    val generate = GenerateTaskInstancesUseCase(instanceDao, SeriesDateGenerator())
    // The profile use case goes both to MultipleOpenTasksUseCase and directly to the view model.
    val getProfileUseCase = dependencies.getGetProfileUseCase()
    // The arguments are positional, so their order must match the DailyTasksViewModel constructor.
    // ReorderTasksUseCase and RenumberTaskSeriesRanksUseCase each get their own TaskOrdering, and
    // the drift use case is passed into the catch-up one.
    return DailyTasksViewModel(
        CatchUpTaskInstancesUseCase(seriesDao, generate, DriftConceptionPlanTaskUseCase(seriesDao, instanceDao)),
        GetDayTasksUseCase(instanceDao, seriesDao),
        MarkTaskInstanceCompletedUseCase(instanceDao),
        MultipleOpenTasksUseCase(getProfileUseCase),
        DeleteTaskUseCase(seriesDao, instanceDao),
        ReorderTasksUseCase(seriesDao, TaskOrdering(), RenumberTaskSeriesRanksUseCase(seriesDao, TaskOrdering())),
        GetDailyTasksDateRangeUseCase(GetDailyTasksStartDateUseCase(dependencies.getKeyValueStorage())),
        GetDaysWithAllTasksCompletedUseCase(instanceDao),
        GetDaysOfCyclesWeekUseCase(dependencies.getCycleUseCase()),
        getProfileUseCase,
        dependencies.getTrackEventUseCase(),
    )
}
