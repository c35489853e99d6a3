/*
 * Builds the productivity calendar screen and turns the view model's one-shot actions into closing
 * the activity, saving the calendar image to the gallery, or sharing it. The public composable
 * builds a Dagger component from the application's dependencies and gets the view model through
 * it. The internal composable renders the state. It draws the calendar card, the save and share
 * buttons, a snackbar that closes itself, and a bottom sheet explaining the three block types.
 * Save and share both read one graphics layer, which the internal composable fills while drawing a
 * hidden share image, and that image exists only while state.calendar is non-null.
 */
package lannozo.ui

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.gartavio.womancalendar.R
import app.theme2.CloverThemeAccessor as AppTheme
import app.prediction.source.FeatureDependenciesProvider
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.di2.AppComponent as ProductivityCalendarDependencies
import lannozo.di.DaggerProductivityCalendarComponent
import lannozo.ProductivityCalendarContent
import lannozo.ShareCalendarImage
import app.productivity.ProductivityBlock as ProductivityBlockType
import app.productivity.share.CalendarImageSharer
import lannozo.mvi.ProductivityCalendarAction
import lannozo.mvi.ProductivityCalendarState
import lannozo.mvi.ProductivityCalendarViewModel

/**
 * Top-to-bottom stops for the screen's vertical gradient in the light theme; the next list is for
 * the dark theme.
 */
private val LightBackgroundGradient = listOf(Color(0xFFFFF4F9), Color(0xFFEFEFFF))
private val DarkBackgroundGradient = listOf(Color(0xFF2B2337), Color(0xFF1B1E2D))

/**
 * Stateful entry point: wires dependencies, the view model and side effects, then hands state and
 * callbacks to the stateless overload below.
 */
@Composable
fun ProductivityCalendarScreen() {
    val context = LocalContext.current
    val applicationContext = LocalContext.current.applicationContext
    // Built once per composition. It fails with IllegalStateException if the application is not a
    // FeatureDependenciesProvider, and with IllegalArgumentException if its dependencies are not
    // the type the component factory needs.
    val component = remember {
        val provider = applicationContext.applicationContext as? FeatureDependenciesProvider
            ?: error("Application must implement FeatureDependenciesProvider")
        val dependencies = provider.dependencies
        require(dependencies is ProductivityCalendarDependencies) {
            "Dependencies ${dependencies.javaClass.name} do not implement " +
                ProductivityCalendarDependencies::class.java.name
        }
        DaggerProductivityCalendarComponent.factory().create(dependencies)
    }
    // Remembered so every recomposition reuses the same factory from the same component.
    val factory = remember { component.viewModelFactory() }
    // The initializer forwards its own CreationExtras to the component's factory. Passing
    // CreationExtras.Empty means that factory sees empty extras, not the owner's defaults.
    val viewModel: ProductivityCalendarViewModel = viewModel(
        factory = viewModelFactory {
            initializer { factory.create(ProductivityCalendarViewModel::class.java, this) }
        },
        extras = CreationExtras.Empty
    )
    // Holds the last recorded drawing of the hidden share image; both SaveImage and ShareImage
    // turn it into a bitmap.
    val graphicsLayer = rememberGraphicsLayer()
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // Resolved here because stringResource is composable and cannot be called inside the
    // side-effect lambda below.
    val savedMessage = stringResource(R.string.productivity_calendar_saved_toast)
    val activity = LocalActivity.current

    viewModel.collectSideEffect { action ->
        when (action) {
            // When the screen is not hosted in an activity this is null and Close does nothing.
            ProductivityCalendarAction.Close -> activity?.finish()
            ProductivityCalendarAction.SaveImage -> {
                // Captures whatever the layer last recorded, so a calendar must have been drawn at
                // least once before saving.
                val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
                val uri = CalendarImageSharer.saveToGallery(context, bitmap)
                // A null uri is treated as a failed save and reported with a short toast instead
                // of the snackbar.
                if (uri != null) {
                    // Launched in a separate scope because showSnackbar suspends until dismissed;
                    // awaiting it here would stall handling of later actions. With Indefinite
                    // duration, the 2500 ms effect in the stateless overload does the dismissing.
                    coroutineScope.launch {
                        snackbarHostState.showSnackbar(
                            message = savedMessage,
                            duration = SnackbarDuration.Indefinite
                        )
                    }
                } else {
                    Toast.makeText(context, R.string.productivity_calendar_saved_error, Toast.LENGTH_SHORT)
                        .show()
                }
            }
            ProductivityCalendarAction.ShareImage -> {
                // Sharing reports no result, so unlike saving there is no success or failure
                // feedback here.
                val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
                CalendarImageSharer.shareImage(context, bitmap)
            }
        }
    }

    val state by viewModel.collectAsState()
    ProductivityCalendarScreen(
        modifier = Modifier.drawWithContent {
            graphicsLayer.record { this@drawWithContent.drawContent() }
        },
        state = state,
        snackbarHostState = snackbarHostState,
        onCloseClick = viewModel::onCloseClicked,
        onSaveClick = viewModel::onSaveClicked,
        onShareClick = viewModel::onShareClicked,
        onInfoOpen = viewModel::onInfoOpened
    )
}

/**
 * Stateless and previewable. The passed modifier is applied to the hidden share image rather than
 * the root, which is why the modifier-parameter lint check is suppressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("ModifierParameter")
@Composable
internal fun ProductivityCalendarScreen(
    modifier: Modifier = Modifier,
    state: ProductivityCalendarState,
    snackbarHostState: SnackbarHostState = SnackbarHostState(),
    onCloseClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onInfoOpen: () -> Unit = {}
) {
    // Decides whether the sheet is in composition at all; kept apart from sheetState so the hide
    // animation can finish before the sheet is removed.
    var sheetVisible by remember { mutableStateOf(false) }
    // Skipping the partial state makes the sheet open straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Non-null while a snackbar is pending. No SnackbarHost is placed, so this value only drives
    // the animated SavedSnackbar, and the message passed to showSnackbar is never displayed.
    val snackbarData = snackbarHostState.currentSnackbarData
    // Keyed on the data, so each new snackbar restarts the timer. Dismissing after 2500 ms resumes
    // showSnackbar, the data becomes null and the banner animates out.
    LaunchedEffect(snackbarData) {
        if (snackbarData != null) {
            delay(2500.milliseconds)
            snackbarData.dismiss()
        }
    }

    val background = Brush.verticalGradient(
        if (AppTheme.colors.isLight) LightBackgroundGradient else DarkBackgroundGradient
    )
    // Children stack in order: the hidden share image at the bottom, the visible screen over it,
    // and the snackbar on top.
    Box(modifier = Modifier.fillMaxSize()) {
        // Off-screen copy of the calendar that the given modifier records for saving and sharing
        state.calendar?.let { calendar ->
            Box(
                modifier = Modifier
                    .wrapContentSize(Alignment.TopStart, unbounded = true)
                    .then(modifier)
            ) {
                // The unbounded wrapContentSize lets the share image measure at its own size, not
                // the screen's constraints, so the recording is not cut to the viewport.
                ShareCalendarImage(calendar = calendar)
            }
        }
        // The gradient background is opaque, so it fully covers the share image laid out beneath
        // it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
                .statusBarsPadding()
        ) {
            TopBar(onClose = onCloseClick)
            // Until a calendar arrives, only the top bar is shown.
            state.calendar?.let { calendar ->
                Column(modifier = Modifier.fillMaxSize()) {
                    // Weight gives the scrolling area all height left over, keeping the action
                    // buttons pinned at the bottom however long the calendar is.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Clip and border use the same 24 dp shape so the content corners match
                        // the outline.
                        Box(
                            modifier = Modifier
                                .padding(16.dp)
                                .clip(RoundedCornerShape(24.dp))
                                .border(1.dp, AppTheme.colors.cardBorder, RoundedCornerShape(24.dp))
                        ) {
                            // The view model is notified before the sheet opens, so it sees every
                            // overview opening.
                            ProductivityCalendarContent(
                                calendar = calendar,
                                onOverviewClick = {
                                    onInfoOpen()
                                    sheetVisible = true
                                }
                            )
                        }
                    }
                    ActionButtons(onSaveClick = onSaveClick, onShareClick = onShareClick)
                    // Adds the navigation bar inset plus 16 dp under the buttons.
                    Spacer(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .height(16.dp)
                    )
                }
            }
        }
        // The offset lambda returns the negative full height, so the banner slides in from just
        // above its final spot and leaves the same way.
        AnimatedVisibility(
            visible = snackbarData != null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            enter = fadeIn() + slideInVertically { -it },
            exit = fadeOut() + slideOutVertically { -it }
        ) {
            SavedSnackbar()
        }
    }

    // The sheet is composed only while the flag is set; a swipe or outside tap clears it through
    // onDismissRequest.
    if (sheetVisible) {
        // Disables ripples for everything in the sheet; the OK button turns them back on itself.
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            ModalBottomSheet(
                onDismissRequest = { sheetVisible = false },
                sheetState = sheetState,
                containerColor = AppTheme.colors.surface,
                dragHandle = { BottomSheetDefaults.DragHandle() }
            ) {
                CalendarOverviewSheet(
                    onClose = {
                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) {
                                sheetVisible = false
                            }
                        }
                    }
                )
                // Keeps the sheet content above the navigation bar.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }
}

/**
 * Close icon followed by the screen title, which takes the rest of the row.
 */
@Composable
private fun TopBar(onClose: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onClose) {
            Icon(
                imageVector = Icons.Outlined.Close,
                contentDescription = null
            )
        }
        Text(
            text = stringResource(R.string.productivity_calendar_title),
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp),
            color = AppTheme.colors.onBackground,
            style = AppTheme.typography.title
        )
    }
}

/**
 * Two buttons of equal weight, so they split the width evenly around a 16 dp gap.
 */
@Composable
private fun ActionButtons(
    onSaveClick: () -> Unit,
    onShareClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        ActionButton(
            iconRes = R.drawable.ic_save,
            labelRes = R.string.productivity_calendar_save,
            onClick = onSaveClick,
            modifier = Modifier.weight(1f)
        )
        ActionButton(
            iconRes = R.drawable.ic_share_arrow,
            labelRes = R.string.productivity_calendar_share,
            onClick = onShareClick,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Accent-coloured button with an icon and a label, both from resources; the icon is tinted with
 * the content colour so both parts match.
 */
@Composable
private fun ActionButton(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colors.accent,
            contentColor = AppTheme.colors.onAccent.primary
        ),
        contentPadding = PaddingValues(16.dp)
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.onAccent.primary
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(labelRes),
            style = AppTheme.typography.button
        )
    }
}

/**
 * Explains the three block types in a fixed order, then offers a full-width OK button labelled
 * with the platform's own string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CalendarOverviewSheet(onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.productivity_calendar_overview_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            OverviewItem(ProductivityBlockType.LEAVE_ME_ALONE)
            OverviewItem(ProductivityBlockType.LOW_PATIENCE)
            OverviewItem(ProductivityBlockType.UNSTOPPABLE)
        }
        Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
            // Restores a default ripple for this button, undoing the null ripple the sheet's
            // caller provides.
            CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration()) {
                Button(
                    onClick = onClose,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colors.accent,
                        contentColor = AppTheme.colors.onAccent.primary
                    ),
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}

/**
 * Card for one block type; block.ui() supplies the image, name, superpower and overview resources.
 */
@Composable
private fun OverviewItem(block: ProductivityBlockType) {
    val blockUi = block.ui()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(AppTheme.colors.cardBackground)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(blockUi.imageRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            Column {
                // Upper-cased with the device's default locale, so casing follows the current
                // language rules.
                Text(
                    text = stringResource(blockUi.nameRes).uppercase(Locale.getDefault()),
                    color = AppTheme.colors.accent,
                    letterSpacing = 0.5.sp,
                    style = AppTheme.typography.labelMedium
                )
                Text(
                    text = stringResource(blockUi.superpowerRes),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
                )
            }
        }
        Text(
            text = stringResource(blockUi.overviewRes),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * Fixed "saved" banner: it reads its own string resource rather than the snackbar data's message.
 */
@Composable
internal fun SavedSnackbar() {
    // The shadow comes before the clip so it is drawn outside the clipped rounded shape instead of
    // being cut away.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(6.dp, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Black)
            .height(64.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_check_white),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.success
        )
        Text(
            text = stringResource(R.string.productivity_calendar_saved_toast),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.onAccent.primary,
            style = AppTheme.typography.label
        )
    }
}
