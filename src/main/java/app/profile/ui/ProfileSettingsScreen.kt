/*
 * Shows and edits the user's profile settings: name, year of birth and avatar.
 * ProfileSettingsScreen builds a feature component from the application's dependencies, obtains
 * ProfileSettingsViewModel through it, collects its state and forwards every user action back to
 * it. Navigation side effects from the view model either finish the hosting activity or open a
 * themed year picker dialog, which is kept in a holder so it can be dismissed when the screen
 * pauses. ProfileSettingsContent is the stateless layout, made of a scrollable form with a Save
 * button pinned over its bottom edge.
 */
package app.profile.ui

import android.app.Activity
import android.view.ContextThemeWrapper
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.soltetra.collectAsState
import app.soltetra.collectSideEffect
import app.profile.Navigation
import app.profile.ProfileSettingsState
import app.profile.ProfileSettingsViewModel
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import app.ui.setStatusBarLight
import com.gartavio.womancalendar.R
import app.prediction.source.FeatureDependenciesProvider
import di.storyfeature.FeatureComponentProvider
import onboarding7.AppTheme
import onboarding7.AvatarType
import app.di2.AppComponent as ProfileSettingsDependencies
import app.yearofbirth.ui.YearOfBirthDialog as YearPickerDialog
import java.text.NumberFormat

/**
 * Entry composable; it must run inside an Activity whose Application implements
 * FeatureDependenciesProvider, otherwise building the component throws.
 */
@Composable
fun ProfileSettingsScreen() {
    val context = LocalContext.current
    val applicationContext = context.applicationContext

    // Built once per composition; check throws IllegalStateException if the application lacks the
    // provider interface, and require throws IllegalArgumentException if its dependencies are not
    // the expected component type.
    val component = remember {
        val componentFactory = FeatureComponentProvider.get()
        val featureDependenciesProvider = applicationContext.applicationContext
        check(featureDependenciesProvider is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val dependencies = featureDependenciesProvider.getDependencies()
        require(dependencies is ProfileSettingsDependencies) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${ProfileSettingsDependencies::class.java.name}"
        }
        componentFactory.create(dependencies)
    }
    val factory = remember { component.viewModelFactory }

    // With a null key the instance is cached per class in the store owner, so recompositions and
    // configuration changes reuse the same view model instead of calling the factory again.
    val viewModel: ProfileSettingsViewModel = viewModel(
        modelClass = ProfileSettingsViewModel::class,
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key = null,
        factory = viewModelFactory {
            // Inside initializer the receiver is the CreationExtras, which is passed straight to
            // the component's factory.
            initializer { factory.create(ProfileSettingsViewModel::class.java, this) }
        },
        extras = CreationExtras.Empty,
    )
    // The theme object comes from the component's navigator and is reused for the status bar, the
    // dialog style and CloverTheme, so all three agree on dark or light.
    val theme = remember(component) {
        component.navigator
    }

    // A dark theme asks for light status bar icons to be turned off, and a light theme asks for
    // them to be turned on; nothing happens if the context is not an Activity.
    LaunchedEffect(theme) {
        (context as? Activity)?.setStatusBarLight(!theme.isDark)
    }

    // Holds the currently open year picker so the lifecycle observer and the dialog's own dismiss
    // listener can both clear it.
    val dialogHolder = remember { mutableStateOf<AlertDialog?>(null) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new lifecycle owner removes the old observer and registers a fresh
    // one.
    DisposableEffect(lifecycleOwner) {
        // The year picker does not survive the screen going to the background
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                dialogHolder.value?.dismiss()
                dialogHolder.value = null
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Close finishes the activity directly, while the picker request carries the range and current
    // value that the view model chose.
    viewModel.collectSideEffect { navigation ->
        when (navigation) {
            Navigation.Close -> {
                (context as? Activity)?.finish()
            }

            is Navigation.LaunchYearOfBirthPicker -> {
                // Wrapping the context with the Origin dark or light style makes the dialog match
                // the screen's theme.
                val themedContext = ContextThemeWrapper(
                    context,
                    getDialogThemeResId(theme),
                )

                // The picker limits choices to minYear..maxYear, preselects the stored year and
                // reports a chosen year back through onYearOfBirthSaveRequested; the holder
                // receives whatever show() returns and is reset on dismiss.
                dialogHolder.value = YearPickerDialog(
                    context = themedContext,
                    warningValue = navigation.maxEuYear,
                )
                    .setRange(navigation.minYear, navigation.maxYear)
                    .setSelectedValue(navigation.yearOfBirth)
                    .setValueListener { year -> viewModel.onYearOfBirthSaveRequested(year) }
                    .setOnDismissListener { dialogHolder.value = null }
                    .setTitle(R.string.settings_year_of_birth)
                    .show()
            }
        }
    }

    val state by viewModel.collectAsState()

    // System back goes through the same view-model call as the toolbar icon instead of finishing
    // the activity here.
    BackHandler {
        viewModel.onCloseRequested()
    }

    CloverTheme(
        darkTheme = theme.isDark,
    ) {
        ProfileSettingsContent(
            state = state,
            onCloseRequested = { viewModel.onCloseRequested() },
            onNameChanged = { name -> viewModel.onNameChanged(name) },
            onAvatarTypeChanged = { type -> viewModel.onAvatarTypeChanged(type) },
            onYearOfBirthChangeRequested = { viewModel.onYearOfBirthChangeRequested() },
            onSaveRequested = { viewModel.onSaveRequested() },
        )
    }
}

/**
 * Stateless layout; the callbacks default to no-ops, so it can be composed with only a state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProfileSettingsContent(
    state: ProfileSettingsState,
    onCloseRequested: () -> Unit = {},
    onNameChanged: (String) -> Unit = {},
    onAvatarTypeChanged: (AvatarType) -> Unit = {},
    onYearOfBirthChangeRequested: () -> Unit = {},
    onSaveRequested: () -> Unit = {},
) {
    val focusManager = LocalFocusManager.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_personal_data)) },
                navigationIcon = {
                    CompositionLocalProvider(
                        LocalRippleConfiguration provides RippleConfiguration(color = CloverThemeAccessor.colors.onBackground)
                    ) {
                        // The ripple colour is overridden to onBackground so the press feedback
                        // shows on the custom background.
                        IconButton(
                            onClick = onCloseRequested,
                            content = { Icon(painterResource(R.drawable.ic_back), null) }
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = CloverThemeAccessor.colors.background,
                    titleContentColor = CloverThemeAccessor.colors.onBackground,
                )
            )
        },
        containerColor = CloverThemeAccessor.colors.background,
    ) { innerPadding ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding()),
        ) {
            // The Save button is drawn over this column, so the 80dp bottom padding equals the
            // button's 56dp minimum height plus 12dp above and below, keeping the last avatar row
            // reachable by scrolling.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime))
                    .padding(bottom = 80.dp)
            ) {
                // A null name shows the default label as the actual field text, so the user edits
                // from that text rather than from an empty field.
                val nameValue = state.name ?: stringResource(R.string.settings_profile_name_default)
                OutlinedTextField(
                    value = nameValue,
                    onValueChange = {
                        // Input that would make the name longer than 100 characters is ignored
                        if (it.length <= 100) {
                            // Because the field shows state.name, a rejected change leaves the old
                            // text; pasting into 98 characters text that would reach 101 drops the
                            // whole paste.
                            onNameChanged(it)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    label = { Text(stringResource(R.string.settings_profile_name)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    singleLine = false,
                    maxLines = 5,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = CloverThemeAccessor.colors.onBackground,
                        unfocusedTextColor = CloverThemeAccessor.colors.onBackground,
                        cursorColor = CloverThemeAccessor.colors.primary,
                        focusedBorderColor = CloverThemeAccessor.colors.primary,
                        unfocusedBorderColor = CloverThemeAccessor.colors.outline,
                        focusedLabelColor = CloverThemeAccessor.colors.primary,
                        unfocusedLabelColor = CloverThemeAccessor.colors.hint,
                    ),
                )

                // A tap only asks the view model; the picker opens only if it answers with a
                // LaunchYearOfBirthPicker navigation.
                YearOfBirthRow(
                    yearOfBirth = state.yearOfBirth,
                    onClick = { onYearOfBirthChangeRequested() }
                )

                Text(
                    text = stringResource(R.string.settings_profile_avatar),
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
                    color = CloverThemeAccessor.colors.onBackground,
                    style = CloverThemeAccessor.typography.body1,
                )

                // Selection comes from state, so the highlighted cell changes only after the view
                // model updates avatarType.
                AvatarGrid(
                    selected = state.avatarType,
                    onSelect = { type -> onAvatarTypeChanged(type) },
                )
            }

            // Using the same navigation-bar and IME insets as the column lifts the button above
            // the keyboard together with the form's end.
            Button(
                onClick = onSaveRequested,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime))
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .heightIn(min = 56.dp),
                enabled = state.isSaveEnabled,
                shape = CloverThemeAccessor.shapes.button,
                colors = ButtonDefaults.buttonColors(
                    containerColor = CloverThemeAccessor.colors.primary,
                    contentColor = CloverThemeAccessor.colors.button.content,
                    disabledContainerColor = CloverThemeAccessor.colors.primary,
                    disabledContentColor = CloverThemeAccessor.colors.button.disabledContent,
                ),
                content = { Text(stringResource(R.string.action_save)) },
            )
        }
    }
}

/**
 * Grouping is turned off so a year such as 1990 is rendered as 1990 instead of 1,990 in locales
 * that group digits; a null year leaves out both the spacer and the subtitle.
 */
@Composable
private fun YearOfBirthRow(
    yearOfBirth: Int?,
    onClick: () -> Unit,
) {
    val yearText = yearOfBirth?.let { NumberFormat.getInstance().apply { isGroupingUsed = false }.format(it) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.settings_year_of_birth),
            color = CloverThemeAccessor.colors.onBackground,
            style = CloverThemeAccessor.typography.body1,
        )
        yearText?.let {
            Spacer(Modifier.height(4.dp))
            Text(
                text = it,
                color = CloverThemeAccessor.colors.onBackground.copy(alpha = 0.6f),
                style = CloverThemeAccessor.typography.body2,
            )
        }
    }
}

/**
 * Chooses the dialog style from the same isDark flag that drives CloverTheme.
 */
private fun getDialogThemeResId(theme: AppTheme) = if (theme.isDark) {
    R.style.WomanCalendar_Theme_OriginDark
} else {
    R.style.WomanCalendar_Theme_OriginLight
}

/**
 * A percent-based RoundedCornerShape(25) rounds each corner by a quarter of the cell's smaller
 * side, so the square aspect ratio gives evenly rounded cells. The border is added only for the
 * selected cell, after the clip, so it follows the rounded outline. The click target is the inner
 * image, so the 6dp ring around it does not react to taps.
 */
@Composable
private fun AvatarCell(
    type: AvatarType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(25)

    Box(
        modifier = modifier
            .aspectRatio(1f)
            .padding(4.dp)
            .clip(shape)
            .then(
                if (selected) Modifier.border(
                    width = 2.dp,
                    color = CloverThemeAccessor.colors.primary,
                    shape = shape
                ) else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = type.avatarDrawable()),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(6.dp)
                .clip(shape)
                .clickable(onClick = onClick),
        )
    }
}

/**
 * Lays the avatar entries out in rows of four equal-width cells; for example 10 entries give rows
 * of 4, 4 and 2, and the last row receives two weighted spacers so its cells stay the same width
 * as those above.
 */
@Composable
private fun AvatarGrid(
    selected: AvatarType,
    onSelect: (AvatarType) -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 12.dp)) {
        // Order follows the declaration order of AvatarType entries.
        AvatarType.entries.chunked(4).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth()) {
                row.forEach { type ->
                    AvatarCell(
                        type = type,
                        selected = type == selected,
                        onClick = { onSelect(type) },
                        modifier = Modifier.weight(1f)
                    )
                }
                // Fill the last row up to four columns
                repeat(4 - row.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
