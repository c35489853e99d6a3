/*
 * Shows the partner code screen and connects it to its view model and to Android. The public
 * PartnerCodeScreen gets the dependency component from the Application and creates
 * PartnerCodeViewModel through that component's factory. It starts and stops the view model's work
 * with the screen's lifecycle and turns each one-off PartnerCodeEvent into a platform action:
 * finishing the activity, launching the next activity, a share chooser, a clipboard write, a
 * confirmation dialog or a toast. The internal overload only draws PartnerCodeState and reports
 * taps through callbacks, so it can be used without a view model.
 */
package partner.code.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.partner.connected.ui.PartnerConnectedActivity
import com.gartavio.womancalendar.partner.intro.ui.PartnerIntroActivity
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import app.prediction.source.FeatureDependenciesProvider
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.partnercode.PartnerCodeEvent
import app.partnercode.PartnerCodeState
import app.partnercode.PartnerCodeViewModel
import di.component.ComponentFactory
import app.di2.AppComponent as PartnerCodeDependencies
import partner.PartnerCodeSource
import app.ui.setStatusBarLight

@Composable
fun PartnerCodeScreen(source: PartnerCodeSource) {
    val context = LocalContext.current
    val applicationContext = context.applicationContext
    // Built once per composition. check throws IllegalStateException if the Application does not
    // implement FeatureDependenciesProvider, and require throws IllegalArgumentException if its
    // dependencies are not the expected component type, so a wiring mistake crashes on first
    // composition.
    val component = remember {
        val factory = ComponentFactory.builder()
        val dependenciesProvider = applicationContext.applicationContext
        check(dependenciesProvider is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val dependencies = dependenciesProvider.dependencies
        require(dependencies is PartnerCodeDependencies) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${PartnerCodeDependencies::class.java.name}"
        }
        factory.appComponent(dependencies)
    }
    // viewModel returns the instance already held by the current ViewModelStoreOwner, so the
    // initializer, and with it factory.create, runs only when no PartnerCodeViewModel exists yet,
    // for example not again after a configuration change.
    val factory = remember { component.getViewModelFactory() }
    // The factory receives CreationExtras.Empty as its extras, so no default extras such as the
    // saved-state owner keys are available to it.
    val viewModel = viewModel<PartnerCodeViewModel>(
        factory = viewModelFactory {
            initializer { factory.create(PartnerCodeViewModel::class.java, this) }
        },
        extras = CreationExtras.Empty
    )
    // The component is remembered without a key, so this key never changes and getWorkManager is
    // called once per composition; isDark from this object drives both the status bar and the
    // theme below.
    val appTheme = remember(component) { component.getWorkManager() }
    val activity = LocalActivity.current

    // Status bar icons are made light when the theme is not dark. When LocalActivity is null, as
    // in a host without an Activity, the call is skipped.
    LaunchedEffect(appTheme) {
        activity?.setStatusBarLight(isLight = !appTheme.isDark)
    }

    // Запуск при старте экрана и остановка при его остановке
    LifecycleStartEffect(Unit) {
        // The Unit key means recomposition never restarts this effect, only the lifecycle does:
        // returning from the background calls onScreenStarted again after cancelSyncJob ran on
        // stop.
        viewModel.onScreenStarted()
        onStopOrDispose { viewModel.cancelSyncJob() }
    }

    // Системная кнопка «Назад» передаётся во ViewModel
    BackHandler {
        // The toolbar close icon passes the same onCloseRequested, so system Back and the icon go
        // through one path, and the view model decides whether to close or to confirm.
        viewModel.onCloseRequested()
    }

    // Side effects
    viewModel.collectSideEffect { event ->
        when (event) {
            is PartnerCodeEvent.Close -> activity?.finish()
            is PartnerCodeEvent.Disconnected -> {
                // Both connection outcomes start the next activity with the same source and then
                // finish this one, so the code screen is not left on the back stack underneath it.
                context.startActivity(PartnerIntroActivity.createIntent(context, source))
                activity?.finish()
            }
            is PartnerCodeEvent.Connected -> {
                context.startActivity(PartnerConnectedActivity.createIntent(context, source))
                activity?.finish()
            }
            is PartnerCodeEvent.ShareCode -> {
                // partner_share_message is formatted with the share link as its first argument and
                // the code as its second, so the order of these arguments must match the
                // resource's placeholders.
                val shareMessage = context.getString(
                    R.string.partner_share_message,
                    context.getString(R.string.partner_share_link),
                    event.code
                )
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareMessage)
                }
                // Wrapping the intent in a chooser with a null title shows the app picker every
                // time, instead of reusing a default share target.
                context.startActivity(Intent.createChooser(shareIntent, null))
            }
            is PartnerCodeEvent.CopyCode -> {
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                // The clip has a null label, and its text is the raw code exactly as the event
                // carries it.
                val clip = ClipData.newPlainText(null, event.code)
                clipboard.setPrimaryClip(clip)
                // Тост показывается только до Android 13
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13 the system shows its own confirmation when content is
                    // copied, so this toast only avoids a duplicate message on newer versions.
                    Toast.makeText(context, R.string.partner_code_copied, Toast.LENGTH_SHORT).show()
                }
            }
            is PartnerCodeEvent.ShowCancelConfirm -> {
                // Only the positive button calls onCancelConfirmed. The negative button and any
                // other way of dismissing the dialog leave the view model untouched, so no revoke
                // starts.
                MaterialAlertDialogBuilder(
                    context,
                    R.style.WomanCalendar_Theme_AlertDialog
                )
                    .setTitle(R.string.partner_code_cancel_dialog_title)
                    .setPositiveButton(R.string.on_boarding_statement_yes) { dialog, _ ->
                        dialog.dismiss()
                        viewModel.onCancelConfirmed()
                    }
                    .setNegativeButton(R.string.on_boarding_statement_no) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
            is PartnerCodeEvent.ShowError -> {
                // The event's message is shown exactly as given, with no lookup of a string
                // resource.
                Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    // Reading state.value inside the theme lambda makes the content recompose each time the view
    // model publishes a new state.
    val state = viewModel.collectAsState()

    CloverTheme(
        darkTheme = appTheme.isDark
    ) {
        PartnerCodeScreen(
            state = state.value,
            onBack = viewModel::onCloseRequested,
            onShare = viewModel::onShareRequested,
            onCancel = viewModel::onCancelRequested,
            onCodeClick = viewModel::onCodeClick
        )
    }
}

/**
 * Stateless overload that draws one PartnerCodeState. Every callback defaults to a no-op, so it
 * can be shown in a preview or a test without a view model.
 */
@Composable
internal fun PartnerCodeScreen(
    modifier: Modifier = Modifier,
    state: PartnerCodeState,
    onBack: () -> Unit = {},
    onShare: () -> Unit = {},
    onCancel: () -> Unit = {},
    onCodeClick: () -> Unit = {}
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            PartnerCodeToolbar(onBack = onBack)
        },
        containerColor = CloverThemeAccessor.colors.background,
    ) { innerPadding ->
        val colors = CloverThemeAccessor.colors
        val typography = CloverThemeAccessor.typography
        // Only the Scaffold's top inset, the toolbar height, is applied, with zero on the sides
        // and bottom. navigationBarsPadding then adds the system navigation bar inset, so the
        // bottom buttons sit above that bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 0.dp,
                    top = innerPadding.calculateTopPadding(),
                    end = 0.dp,
                    bottom = 0.dp
                )
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.partner_code_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                color = colors.textPrimary,
                style = typography.title,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                text = stringResource(R.string.partner_code_subtitle),
                color = colors.textSecondary,
                style = typography.subtitle,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(48.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                text = stringResource(R.string.partner_code_label),
                color = colors.textPrimary,
                style = typography.label,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The whole row of code tiles is one click target, and the view model decides what a
            // tap does; the CopyCode event above is handled in this file.
            PartnerCode(
                code = state.code,
                onCodeClick = onCodeClick
            )

            Spacer(modifier = Modifier.height(24.dp))

            PartnerCodeNote()

            // The weighted spacer takes all height left in the column and pushes the two buttons
            // to the bottom. When the content above already fills the screen, it shrinks to zero.
            Spacer(modifier = Modifier.weight(1F))

            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
                    .height(56.dp),
                onClick = onShare,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.primary,
                    contentColor = colors.onPrimary,
                )
            ) {
                Text(
                    text = stringResource(R.string.partner_code_share_button),
                    style = typography.label
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // While state.isRevoking is true this button is disabled and onCancel cannot fire,
            // while the share button above stays enabled.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
                    .height(56.dp),
                onClick = onCancel,
                enabled = !state.isRevoking,
                shape = RoundedCornerShape(12.dp),
            ) {
                Text(
                    text = stringResource(R.string.partner_code_cancel_button),
                    style = typography.label
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Draws one tile per character of code, in string order, with 4dp between tiles. A 6-character
 * code is 6 × 48 + 5 × 4 = 308dp wide, and an empty code gives an empty row with nothing to tap.
 */
@Composable
private fun PartnerCode(
    modifier: Modifier = Modifier,
    code: String,
    onCodeClick: () -> Unit = {}
) {
    // Код всегда выводится слева направо
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Clipping comes before clickable, so the press ripple follows the 16dp rounded corners
        // instead of showing as a rectangle.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onCodeClick),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            code.forEach { symbol ->
                PartnerCodeSymbol(symbol = symbol)
            }
        }
    }
}

/**
 * Draws a fixed 48 × 64dp rounded tile that holds one character, centered, in the large headline
 * style.
 */
@Composable
private fun PartnerCodeSymbol(
    modifier: Modifier = Modifier,
    symbol: Char
) {
    val colors = CloverThemeAccessor.colors
    val typography = CloverThemeAccessor.typography
    // Dark themes use the accent surface for the border, light themes the background.
    val borderColor = if (colors.isDark) colors.accentSurface else colors.background
    // The modifiers apply in order: the clip first, then the outline-colored fill, then the 1dp
    // border in the same 16dp shape drawn over the fill's edge.
    Box(
        modifier = modifier
            .width(48.dp)
            .height(64.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colors.outline)
            .border(
                1.dp,
                borderColor,
                RoundedCornerShape(16.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier,
            text = symbol.toString(),
            color = colors.textPrimary,
            style = typography.headlineLarge,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun PartnerCodeNote(modifier: Modifier = Modifier) {
    val colors = CloverThemeAccessor.colors
    // fromHtml turns the markup in partner_code_note into styled spans, so the resource may carry
    // formatting tags, which are not shown as literal text.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 40.dp, end = 40.dp),
        text = AnnotatedString.fromHtml(stringResource(R.string.partner_code_note)),
        color = colors.textSecondary,
        style = CloverThemeAccessor.typography.footnote,
        textAlign = TextAlign.Center
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PartnerCodeToolbar(
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    val colors = CloverThemeAccessor.colors
    // The app bar has an empty title and shares the screen's background color, so only the close
    // icon is visible.
    TopAppBar(
        modifier = modifier,
        title = {},
        navigationIcon = {
            IconButton(onClick = onBack) {
                // contentDescription is null, so accessibility services get no label for this
                // button from the icon.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.background
        )
    )
}
