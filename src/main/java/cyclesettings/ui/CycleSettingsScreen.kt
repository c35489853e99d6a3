/*
 * Builds the app component once, gets the view model through the component's factory with the
 * chosen setting as a creation extra, and draws the state the view model publishes. User actions
 * go straight to view model methods. The view model answers in two ways: through state, which
 * drives the switch, the length and the turn-off alert, and through one-shot side effects, of
 * which only the picker request is handled here. The open picker's length is kept in saveable
 * local state.
 */
package cyclesettings.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.factory.CREATION_EXTRAS_KEY
import app.di.factory.DaggerAppComponent
import app.di2.AppComponent
import app.prediction.source.FeatureDependenciesProvider
import app.theme2.CloverTheme
import app.viewmodel4.creationExtrasOf
import com.gartavio.womancalendar.R
import cyclesettings.CycleSettingsIntent
import cyclesettings.CycleSettingsState
import cyclesettings.CycleSettingsViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import settings.cycle.CycleLengthSetting

/**
 * The cycle or period length setting: the smart predictions switch and the length, which is
 * picked from a list while smart predictions are off.
 */
@Composable
fun CycleSettingsScreen(cycleLengthSetting: CycleLengthSetting) {
    val context = LocalContext.current
    // Built once per composition; the view model itself lives in the activity's store.
    val component = remember {
        val application = context.applicationContext
        // check throws IllegalStateException and require throws IllegalArgumentException, so an
        // application without these dependencies fails the first composition.
        check(application is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val dependencies = application.dependencies
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }
        DaggerAppComponent.factory().create(dependencies)
    }
    // The factory runs only when the store has no view model yet; later compositions reuse that
    // view model, and the extras carry the setting under CREATION_EXTRAS_KEY.
    val viewModel: CycleSettingsViewModel = viewModel(
        factory = component.viewModelFactory,
        extras = creationExtrasOf(CREATION_EXTRAS_KEY to cycleLengthSetting),
    )
    val state by viewModel.collectAsState()
    // Null means the picker is closed. Side effects are not replayed, so the open picker's length
    // lives here, in saved state, to survive recreation.
    var pickerLength by rememberSaveable { mutableStateOf<Int?>(null) }

    viewModel.collectSideEffect {
        when (it) {
            is CycleSettingsIntent.ShowLengthPicker -> pickerLength = it.length
            // The alert is shown from the state's isTurnOffAlertVisible.
            CycleSettingsIntent.ShowTurnOffAlert -> Unit
        }
    }

    CloverTheme(component.userPreferences.isDark) {
        CycleSettingsContent(
            settings = state,
            onBackClick = { (context as? Activity)?.finish() },
            onAutoChanged = viewModel::onSmartPredictionsChanged,
            onLengthClick = viewModel::onLengthClicked,
        )
        // The screen never hides the alert itself: confirming, cancelling and dismissing only call
        // the view model, which must clear the flag.
        if (state.isTurnOffAlertVisible) {
            AlertDialog(
                onDismissRequest = viewModel::onTurnOffAlertDismissed,
                confirmButton = {
                    TextButton(onClick = viewModel::onTurnOffConfirmed, content = CycleSettingsComposables.TurnOffButtonContent)
                },
                dismissButton = {
                    TextButton(onClick = viewModel::onTurnOffAlertDismissed, content = CycleSettingsComposables.CancelButtonContent)
                },
            )
        }
        // onPicked clears the picker before passing the length on, so the dialog closes whatever
        // the view model does with the length.
        pickerLength?.let { selected ->
            LengthPicker(
                settingsType = cycleLengthSetting,
                selected = selected,
                onDismiss = { pickerLength = null },
                onPicked = { length ->
                    pickerLength = null
                    viewModel.onLengthChanged(length)
                },
            )
        }
    }
}

/**
 * Draws only what it is given; every callback defaults to a no-op, so the state alone is enough to
 * call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CycleSettingsContent(
    settings: CycleSettingsState,
    onBackClick: () -> Unit = {},
    onAutoChanged: (Boolean) -> Unit = {},
    onLengthClick: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { CycleLabel(settingsType = settings.type) },
                navigationIcon = {
                    IconButton(onClick = onBackClick, content = CycleSettingsComposables.BackIconContent)
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(R.string.settings_smart_predictions))
                // The switch shows settings.isAuto and only reports the requested value, so it
                // flips once the view model changes the state.
                Switch(checked = settings.isAuto, onCheckedChange = onAutoChanged)
            }
            // Taps always go to onLengthClick; whether a picker opens is up to the view model
            // posting ShowLengthPicker.
            Row(
                modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp).clickable(onClick = onLengthClick),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CycleLabel(settingsType = settings.type)
                // A null length shows empty text; 28 shows "28".
                Text(text = settings.length?.toString().orEmpty())
            }
        }
    }
}

@Composable
internal fun CycleLabel(settingsType: CycleLengthSetting) {
    Text(text = stringResource(settingsType.titleRes))
}

/**
 * The lengths the setting allows, from its minimum to its maximum; the current one is marked.
 */
@Composable
private fun LengthPicker(
    settingsType: CycleLengthSetting,
    selected: Int,
    onDismiss: () -> Unit,
    onPicked: (Int) -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { CycleLabel(settingsType = settingsType) },
        text = {
            LazyColumn {
                // The range is inclusive: minLength 21 and maxLength 35 give 15 rows, and with
                // selected 28 the row "• 28" is marked. If minLength exceeds maxLength the list is
                // empty, and a selected value outside the range marks no row.
                items((settingsType.minLength..settingsType.maxLength).toList()) { length ->
                    Text(
                        text = if (length == selected) "• $length" else length.toString(),
                        modifier = Modifier.fillMaxWidth().clickable { onPicked(length) }.padding(vertical = 12.dp),
                    )
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss, content = CycleSettingsComposables.CancelButtonContent)
        },
    )
}
