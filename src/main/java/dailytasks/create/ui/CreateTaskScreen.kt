/*
 * Builds the Compose screen for creating or editing a daily task, plus its date picker, header,
 * icon, name field and primary button. The public CreateTaskScreen gets a Dagger component from
 * the application, makes a CreateTaskViewModel from the selected date and task id, and turns the
 * model's side effects into activity finishes, dialogs and a timed warning. It then passes the
 * collected state and the model's handlers to the internal stateless CreateTaskScreen. That
 * overload keeps only local UI state: which picker or dropdown is open. Every user choice goes
 * back to the model through a callback.
 */
package dailytasks.create.ui

import android.app.Activity
import android.view.HapticFeedbackConstants
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.gartavio.womancalendar.R
import dailytasks.ui.DailyTaskDeleteDialog
import dailytasks.ui.DailyTaskEditConfirmDialog
import dailytasks.ui.ColorPalette as TaskColors
import dailytasks.ui.DailyTaskIcon as TaskIcon
import app.createtask.CreateTaskEvent
import app.createtask.CreateTaskState
import app.createtask.CreateTaskViewModel
import app.createtask.WarningType
import dailytasks.model.DateShifter
import dailytasks.model.RepeatType
import app.prediction.source.FeatureDependenciesProvider
import di.DaggerCreateTaskComponent
import tasks.dateKey as selectedDateKey
import tasks.indexKey as taskIdKey
import app.di2.AppComponent as CreateTaskDependencies
import app.date.DateFormatter
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import app.ui.setStatusBarLight
import theme.AppTheme
import app.viewmodel4.creationExtrasOf
import kotlin.time.Duration.Companion.milliseconds

/**
 * Order matters: dropdown indices map to these entries, and the Repeat field derives its labels
 * and selected index from this list.
 */
private val repeatOptions = listOf(
    RepeatType.NONE,
    RepeatType.DAILY,
    RepeatType.WEEKLY,
    RepeatType.MONTHLY
)

/**
 * Sizes shared by the task icon tile and the primary button.
 */
private val iconBoxSize = 88.dp
private val iconCornerRadius = 24.dp
private val buttonHeight = 56.dp
private val buttonCornerRadius = 12.dp
private val warningTopPadding = 80.dp
/**
 * Label style for the primary button, set here because it is not taken from AppTheme.typography.
 */
private val buttonTextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    letterSpacing = 0.15.em,
    lineHeight = 24.sp
)
/**
 * A fixed date; nothing on this screen reads it except getDefaultDate.
 */
private val defaultDate = LocalDate.of(2025, 8, 25)

/**
 * Returns the same fixed constant on every call, not the current day.
 */
fun getDefaultDate(): LocalDate {
    return defaultDate
}

/**
 * Shows the localized "today" label when date equals today. Any other date goes through
 * DateFormatter.formatDateOptionalYear with true as its third argument.
 */
private fun formatTaskDate(
    context: android.content.Context,
    date: LocalDate,
    today: LocalDate
): String = if (date == today) {
    context.getString(R.string.daily_tasks_create_date_today)
} else {
    DateFormatter.formatDateOptionalYear(context, date, true)
}

/**
 * The when is exhaustive over the four RepeatType values used in repeatOptions, so each dropdown
 * entry has a label.
 */
private fun repeatLabelRes(repeatType: RepeatType): Int = when (repeatType) {
    RepeatType.NONE -> R.string.daily_tasks_create_repeat_none
    RepeatType.DAILY -> R.string.daily_tasks_create_repeat_daily
    RepeatType.WEEKLY -> R.string.daily_tasks_create_repeat_weekly
    RepeatType.MONTHLY -> R.string.daily_tasks_create_repeat_monthly
}

/**
 * Reads millis in UTC, matching how the Material3 DatePicker reports its selection. A UTC midnight
 * value then maps to that same calendar day in every device time zone. For example, 86_400_000
 * maps to the day after the epoch day.
 */
private fun epochMillisToLocalDate(millis: Long): LocalDate =
    Instant.ofEpochMilli(millis)
        .atZone(ZoneOffset.UTC)
        .toLocalDate()

/**
 * Inverse of epochMillisToLocalDate: the start of the day in UTC. A round trip date -> millis ->
 * date returns the same date.
 */
private fun localDateToEpochMillis(date: LocalDate): Long =
    date.atStartOfDay(ZoneOffset.UTC)
        .toInstant()
        .toEpochMilli()

/**
 * Closes the open dropdown before forwarding the choice. The index is a position in repeatOptions,
 * so it must stay within its four entries.
 */
private fun onRepeatPicked(
    onSelect: (RepeatType) -> Unit,
    state: MutableState<RepeatOption>,
    index: Int
) {
    state.value = RepeatOption.NONE
    onSelect(repeatOptions[index])
}

/**
 * Index 1 is the "ends on date" option and index 0 is "never", in the order the Repeat-ends
 * options list is built. The Boolean passed on is true only for index 1.
 */
private fun onRepeatEndsPicked(
    onSelect: (Boolean) -> Unit,
    state: MutableState<RepeatOption>,
    index: Int
) {
    state.value = RepeatOption.NONE
    onSelect(index == 1)
}

/**
 * Closes the picker by resetting the target to NONE. isEndDate then decides whether the date goes
 * to the end-date or the start-date handler.
 */
private fun onDatePicked(
    isEndDate: Boolean,
    onEndDate: (LocalDate) -> Unit,
    onStartDate: (LocalDate) -> Unit,
    state: MutableState<DateRangeTarget>,
    date: LocalDate
) {
    state.value = DateRangeTarget.NONE
    if (isEndDate) {
        onEndDate(date)
    } else {
        onStartDate(date)
    }
}

/**
 * Hides the icon picker first, then reports the chosen key.
 */
private fun selectIconKey(onIconSelected: (String) -> Unit, showPicker: MutableState<Boolean>, key: String) {
    showPicker.value = false
    onIconSelected(key)
}

/**
 * Dialog that picks one day between minDate and maxDate and returns it as a LocalDate. Cancel,
 * outside dismiss, and OK with no selection all call onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CreateTaskDatePicker(
    selectedDate: LocalDate,
    minDate: LocalDate,
    maxDate: LocalDate,
    onDismiss: () -> Unit,
    onDateSelected: (LocalDate) -> Unit
) {
    // Both bounds are UTC midnights. The inclusive comparison below therefore accepts the first
    // and the last allowed day.
    val minMillis = localDateToEpochMillis(minDate)
    val maxMillis = localDateToEpochMillis(maxDate)
    // The SelectableDates object is remembered per bound pair, so it is rebuilt only when minDate
    // or maxDate changes.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = localDateToEpochMillis(selectedDate),
        // Only days between minDate and maxDate can be picked
        selectableDates = remember(minMillis, maxMillis) {
            object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                    minMillis <= utcTimeMillis && utcTimeMillis <= maxMillis
            }
        }
    )
    val colors = AppTheme.colors
    // Maps AppTheme colours onto a Material3 scheme so the dialog matches the app in dark and
    // light modes. surfaceContainerHigh is set to the background, the same as surface.
    val colorScheme = if (colors.isDark) {
        darkColorScheme(
            primary = colors.accent.main,
            onPrimary = colors.fixed.onAccent,
            surface = colors.background.main,
            onSurface = colors.textPrimary,
            onSurfaceVariant = colors.textSecondary,
            outlineVariant = colors.divider,
            surfaceContainerHigh = colors.background.main
        )
    } else {
        lightColorScheme(
            primary = colors.accent.main,
            onPrimary = colors.fixed.onAccent,
            surface = colors.background.main,
            onSurface = colors.textPrimary,
            onSurfaceVariant = colors.textSecondary,
            outlineVariant = colors.divider,
            surfaceContainerHigh = colors.background.main
        )
    }
    MaterialTheme(colorScheme = colorScheme) {
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = {
                        val selectedMillis = datePickerState.selectedDateMillis
                        if (selectedMillis == null) {
                            // With no day selected, OK behaves like Cancel.
                            onDismiss()
                        } else {
                            // Converts the picker's UTC millis back to a LocalDate before
                            // reporting it.
                            onDateSelected(epochMillisToLocalDate(selectedMillis))
                        }
                    }
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            }
        ) {
            DatePicker(state = datePickerState)
        }
    }
}

/**
 * Entry point: wires the view model, activity result, dialogs, warning timer and theme around the
 * stateless screen. taskId defaults to -1 and is passed to the model in the creation extras.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateTaskScreen(
    selectedDate: LocalDate,
    taskId: Int = -1
) {
    val context = LocalContext.current
    val view = LocalView.current
    // The dependency lookup below uses the application context, not the local one.
    val applicationContext = LocalContext.current.applicationContext
    // Built once per composition. check fails when the application does not implement
    // FeatureDependenciesProvider. require fails when the provided dependencies are not the
    // AppComponent type that DaggerCreateTaskComponent needs.
    val component = remember {
        val provider = applicationContext.applicationContext
        check(provider is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val dependencies = provider.getDependencies()
        require(dependencies is CreateTaskDependencies) {
            "Dependencies " + dependencies.javaClass.name + " do not implement " +
                CreateTaskDependencies::class.java.name
        }
        DaggerCreateTaskComponent.factory().create(dependencies)
    }
    // Passes the selected date and task id to the view model through creation extras under the
    // keys from tasks.dateKey and tasks.indexKey.
    val extras = creationExtrasOf(selectedDateKey() to selectedDate, taskIdKey() to taskId)
    val factory = remember { component.viewModelKey() }
    // viewModel returns the existing instance for this owner when there is one. The initializer,
    // and so the extras, only count when the model is first created.
    val vm: CreateTaskViewModel = viewModel(
        factory = viewModelFactory {
            initializer { factory.create(CreateTaskViewModel::class.java, this) }
        },
        extras = extras
    )
    // Theme source whose isDark flag drives the status bar and both theme wrappers below.
    val themeChecker = remember(component) { component.sharedDependencies() }

    // Dialog and warning visibility live here, not in the model; each is switched on only by a
    // model side effect.
    val warning = remember { mutableStateOf<WarningType?>(null) }
    val showEditConfirmation = remember { mutableStateOf(false) }
    val showDeleteScope = remember { mutableStateOf(false) }

    // Back presses go to the model, which decides whether to emit Close.
    BackHandler { vm.onCloseRequested() }

    // TaskSaved sets RESULT_OK before finishing so the caller can tell a save from a plain close.
    // When context is not an Activity, the safe casts make these events do nothing.
    vm.collectSideEffect { event ->
        when (event) {
            is CreateTaskEvent.Close -> (context as? Activity)?.finish()
            is CreateTaskEvent.TaskSaved -> {
                (context as? Activity)?.setResult(Activity.RESULT_OK)
                (context as? Activity)?.finish()
            }
            is CreateTaskEvent.AskEditConfirmation -> showEditConfirmation.value = true
            is CreateTaskEvent.AskDeleteScope -> showDeleteScope.value = true
            is CreateTaskEvent.ShowWarning -> {
                // Vibrates once with a long-press pattern as the warning appears.
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                warning.value = event.type
            }
        }
    }

    // A shown warning disappears after three seconds
    LaunchedEffect(warning.value) {
        // The effect restarts on each new warning value, so clearing it to null lands here and
        // stops. A different warning arriving during the delay cancels the older timer.
        if (warning.value == null) {
            return@LaunchedEffect
        }
        // Clears the warning after the delay unless the effect was restarted first.
        delay(3000.milliseconds)
        warning.value = null
    }

    // Uses light status bar icons when the theme is not dark, and runs again if the theme source
    // changes.
    LaunchedEffect(themeChecker) {
        val activity = context as? Activity
        if (activity != null) {
            activity.setStatusBarLight(!themeChecker.isDark)
        }
    }

    val state = vm.collectAsState()
    // The icon picker, colour row and dropdowns read the Clover theme.
    AppTheme(themeChecker.isDark) { app.theme2.CloverTheme(themeChecker.isDark) {
        // Ripples under this provider use the primary text colour.
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleConfiguration(color = AppTheme.colors.textPrimary)
        ) {
            // Hands the state and the model's handlers to the stateless overload; onSaveClick maps
            // to onCreateClicked.
            CreateTaskScreen(
                state = state.value,
                warning = warning.value,
                onClose = vm::onCloseRequested,
                onNameChanged = vm::onNameChanged,
                onIconSelected = vm::onIconSelected,
                onColorSelected = vm::onColorSelected,
                onDateSelected = vm::onDateSelected,
                onRepeatSelected = vm::onRepeatSelected,
                onRepeatEndsSelected = vm::onRepeatEndsSelected,
                onEndDateSelected = vm::onEndDateSelected,
                onSaveClick = vm::onCreateClicked,
                onDeleteClick = vm::onDeleteClicked
            )
            // Each choice first hides the dialog and then tells the model, so the dialog is gone
            // before any follow-up event.
            if (showEditConfirmation.value) {
                DailyTaskEditConfirmDialog(
                    onDismiss = { showEditConfirmation.value = false },
                    onConfirm = {
                        showEditConfirmation.value = false
                        vm.onEditConfirmed()
                    }
                )
            }
            // The delete dialog reports a scope, which is forwarded unchanged to
            // onDeleteScopeSelected.
            if (showDeleteScope.value) {
                DailyTaskDeleteDialog(
                    onDismiss = { showDeleteScope.value = false },
                    onDeleteClick = { scope ->
                        showDeleteScope.value = false
                        vm.onDeleteScopeSelected(scope)
                    }
                )
            }
        }
    } }
}

/**
 * Stateless form of the screen. It renders CreateTaskState and reports every user action through a
 * callback, and each callback defaults to a no-op.
 */
@Composable
internal fun CreateTaskScreen(
    modifier: Modifier = Modifier,
    state: CreateTaskState,
    warning: WarningType? = null,
    onClose: () -> Unit = {},
    onNameChanged: (String) -> Unit = {},
    onIconSelected: (String) -> Unit = {},
    onColorSelected: (String) -> Unit = {},
    onDateSelected: (LocalDate) -> Unit = {},
    onRepeatSelected: (RepeatType) -> Unit = {},
    onRepeatEndsSelected: (Boolean) -> Unit = {},
    onEndDateSelected: (LocalDate) -> Unit = {},
    onSaveClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // The three UI-only states. Because expandedDropdown is a single enum, at most one dropdown
    // can be open at a time.
    val showIconPicker = remember { mutableStateOf(false) }
    val expandedDropdown = remember { mutableStateOf(RepeatOption.NONE) }
    val datePickerMode = remember { mutableStateOf(DateRangeTarget.NONE) }
    // Drops the keyboard focus before opening a picker or a menu
    val clearFocusAndOpen: (() -> Unit) -> Unit = { open ->
        focusManager.clearFocus()
        open()
    }

    // The Box stacks the main column, the warning banner and the icon picker. Later children draw
    // on top.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background.main)
    ) {
        // The clickable has no ripple and only clears focus, so tapping empty space closes the
        // keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { focusManager.clearFocus() }
        ) {
            // hasEditedInstance switches the title to edit mode and shows the delete button.
            CreateTaskHeader(
                title = stringResource(
                    if (state.hasEditedInstance) R.string.daily_tasks_edit_title else R.string.daily_tasks_create_title
                ),
                showDelete = state.hasEditedInstance,
                onBackClick = onClose,
                onDeleteClick = onDeleteClick
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // Shows the chosen icon on the chosen colour. Tapping it opens the icon picker.
                CreateTaskIcon(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp),
                    iconKey = state.iconKey,
                    colorKey = state.colorKey,
                    onClick = { clearFocusAndOpen { showIconPicker.value = true } }
                )
                // Autofocus is requested only when creating, not when editing an existing task.
                CreateTaskNameField(
                    modifier = Modifier.padding(top = 16.dp),
                    name = state.name,
                    requestFocus = !state.hasEditedInstance,
                    onNameChanged = onNameChanged
                )
                // Colour choices go straight to onColorSelected; the tile above reflects the new
                // colorKey.
                CreateTaskColorRow(
                    Modifier.padding(top = 28.dp, bottom = 16.dp),
                    state.colorKey,
                    onColorSelected
                )
                // The start date field appears only for a non-repeating task. Tapping it opens the
                // date picker in START_DATE mode.
                if (state.isNonRepeating) {
                    CreateTaskDropdownField(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        label = stringResource(R.string.daily_tasks_create_field_date),
                        value = formatTaskDate(context, state.date, state.today),
                        onClick = { clearFocusAndOpen { datePickerMode.value = DateRangeTarget.START_DATE } }
                    )
                }
                // selectedIndex is the position of the current repeat type in repeatOptions,
                // matching the labels built from the same list.
                CreateTaskDropdownField(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    label = stringResource(R.string.daily_tasks_create_field_repeat),
                    value = stringResource(repeatLabelRes(state.repeatType)),
                    expanded = expandedDropdown.value == RepeatOption.REPEAT,
                    options = repeatOptions.map { stringResource(repeatLabelRes(it)) },
                    selectedIndex = repeatOptions.indexOf(state.repeatType),
                    onClick = { clearFocusAndOpen { expandedDropdown.value = RepeatOption.REPEAT } },
                    onDismiss = { expandedDropdown.value = RepeatOption.NONE },
                    onSelect = { index -> onRepeatPicked(onRepeatSelected, expandedDropdown, index) }
                )
                // The Repeat-ends field appears only when repeating. Its option order must match
                // the index rule in onRepeatEndsPicked.
                if (state.isRepeating) {
                    CreateTaskDropdownField(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        label = stringResource(R.string.daily_tasks_create_field_repeat_ends),
                        value = stringResource(
                            if (state.isEndDateEnabled) {
                                R.string.daily_tasks_create_repeat_ends_date
                            } else {
                                R.string.daily_tasks_create_repeat_ends_never
                            }
                        ),
                        expanded = expandedDropdown.value == RepeatOption.REPEAT_ENDS,
                        options = listOf(
                            stringResource(R.string.daily_tasks_create_repeat_ends_never),
                            stringResource(R.string.daily_tasks_create_repeat_ends_date)
                        ),
                        selectedIndex = if (state.isEndDateEnabled) 1 else 0,
                        onClick = { clearFocusAndOpen { expandedDropdown.value = RepeatOption.REPEAT_ENDS } },
                        onDismiss = { expandedDropdown.value = RepeatOption.NONE },
                        onSelect = { index -> onRepeatEndsPicked(onRepeatEndsSelected, expandedDropdown, index) }
                    )
                }
                // The end date field needs both repeating and an end date enabled. It opens the
                // picker in END_DATE mode.
                if (state.isRepeating && state.isEndDateEnabled) {
                    CreateTaskDropdownField(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        label = stringResource(R.string.daily_tasks_create_field_date),
                        value = DateFormatter.formatDateOptionalYear(context, state.endDate, true),
                        onClick = { clearFocusAndOpen { datePickerMode.value = DateRangeTarget.END_DATE } }
                    )
                }
                // Bottom gap so the last field is not flush against the button when scrolled.
                Spacer(modifier = Modifier.height(24.dp))
            }
            // Kept outside the scrolling column so it stays visible. Padding by the union of
            // navigation bar and IME insets keeps it above the keyboard.
            CreateTaskPrimaryButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime)),
                text = stringResource(
                    if (state.hasEditedInstance) R.string.daily_tasks_edit_btn_save else R.string.daily_tasks_create_btn_create
                ),
                enabled = !state.name.isBlank() && state.iconKey != null,
                onClick = onSaveClick
            )
        }
        // Placed at the top centre, below the status bar, with an extra warningTopPadding offset.
        if (warning != null) {
            CreateTaskWarningBanner(
                Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
                    .padding(top = warningTopPadding),
                warning
            )
        }
        // Drawn last in the Box, so it covers the form while open.
        if (showIconPicker.value) {
            CreateTaskIconPicker(
                colorKey = state.colorKey,
                selectedKey = state.iconKey,
                onClose = { showIconPicker.value = false },
                onIconSelected = { key -> selectIconKey(onIconSelected, showIconPicker, key) }
            )
        }
    }
    // Shown whenever a target is set. It sits outside the Box because the dialog draws in its own
    // window.
    if (datePickerMode.value != DateRangeTarget.NONE) {
        // For the end date, the minimum is the later of the start date and today. For the start
        // date, the minimum is DateShifter.sixMonthsBefore(today). Both share the maximum
        // DateShifter.yearAfter(today).
        val isEndDate = datePickerMode.value == DateRangeTarget.END_DATE
        CreateTaskDatePicker(
            selectedDate = if (isEndDate) state.endDate else state.date,
            minDate = if (isEndDate) maxOf(state.date, state.today) else DateShifter.sixMonthsBefore(state.today),
            maxDate = DateShifter.yearAfter(state.today),
            onDismiss = { datePickerMode.value = DateRangeTarget.NONE },
            onDateSelected = { date ->
                onDatePicked(isEndDate, onEndDateSelected, onDateSelected, datePickerMode, date)
            }
        )
    }
}

/**
 * Row with a back button, a title that takes the remaining width through weight, and an optional
 * delete button. Neither icon sets a content description.
 */
@Composable
private fun CreateTaskHeader(
    modifier: Modifier = Modifier,
    title: String,
    showDelete: Boolean,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.size(48.dp)
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        if (showDelete) {
            IconButton(
                onClick = onDeleteClick,
                modifier = Modifier.size(48.dp)
            ) {
                Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
            }
        }
    }
}

/**
 * Rounded tile filled with the palette colour for colorKey in the current light or dark mode. With
 * no iconKey it shows a tinted 40dp placeholder, otherwise the 72dp icon image.
 */
@Composable
private fun CreateTaskIcon(
    modifier: Modifier = Modifier,
    iconKey: String?,
    colorKey: String,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .size(iconBoxSize)
            .clip(RoundedCornerShape(iconCornerRadius))
            .background(TaskColors.colorFor(colorKey, AppTheme.colors.isLight))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (iconKey == null) {
            Icon(
                painter = painterResource(R.drawable.ic_daily_task_icon_placeholder),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = AppTheme.colors.textTertiary
            )
        } else {
            Image(
                painter = painterResource(TaskIcon.iconResFor(iconKey)),
                contentDescription = null,
                modifier = Modifier.size(72.dp)
            )
        }
    }
}

/**
 * Centred single-line name editor. While focused, its caption shows a character count; otherwise
 * it shows a hint.
 */
@Composable
private fun CreateTaskNameField(
    modifier: Modifier = Modifier,
    name: String,
    requestFocus: Boolean = true,
    onNameChanged: (String) -> Unit
) {
    // Shared by the autofocus effect and the clickable caption, so both move focus into the same
    // text field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val isFocused = remember { mutableStateOf(false) }

    // Keyed on requestFocus, so it runs on first composition and again only if the flag changes.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Placeholder drawn behind the field in the same centred Box while the name is empty.
            // It disappears with the first character.
            if (name.isEmpty()) {
                Text(
                    text = stringResource(R.string.daily_tasks_create_name_placeholder),
                    color = AppTheme.colors.textTertiary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headline
                )
            }
            // The value comes from state and changes are only reported up. Typed text appears once
            // the model updates the name. Done clears focus, which hides the keyboard.
            BasicTextField(
                value = name,
                onValueChange = onNameChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { isFocused.value = it.isFocused },
                textStyle = AppTheme.typography.headline.copy(
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                cursorBrush = SolidColor(AppTheme.colors.accent.main)
            )
        }
        // Caption text: for a name of 7 characters while focused it reads "7/100". Tapping the
        // caption focuses the field.
        Text(
            text = if (isFocused.value) {
                name.length.toString() + "/100"
            } else {
                stringResource(R.string.daily_tasks_create_name_hint)
            },
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { focusRequester.requestFocus() },
            color = AppTheme.colors.textTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * Full-width rounded accent button. The enabled flag sets the label alpha to 1.0 or 0.5.
 */
@Composable
fun CreateTaskPrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(buttonHeight)
            .clip(RoundedCornerShape(buttonCornerRadius))
            .background(AppTheme.colors.accent.main)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = AppTheme.colors.fixed.onAccent.copy(alpha = if (enabled) 1.0f else 0.5f),
            style = buttonTextStyle
        )
    }
}
