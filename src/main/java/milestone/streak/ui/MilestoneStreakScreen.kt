/*
 * Shows an animated streak-celebration screen: MilestoneStreakScreen builds a Dagger component
 * from the application's dependencies, gets MilestoneStreakViewModel, hands it the count and start
 * day, and renders the view model's state through MilestoneStreakContent. The content runs a
 * staged entrance from six Animatables that one LaunchedEffect drives from 0 to 1 in a fixed
 * order. The values are read inside graphicsLayer lambdas, so animation frames change layer
 * properties rather than recomposing. The cat slides from the screen centre to its slot using two
 * measured positions, and the view model's Close side effect finishes the host Activity.
 */
package milestone.streak.ui

import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.gartavio.womancalendar.R
import app.prediction.source.FeatureDependenciesProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.di2.AppComponent as MilestoneDependencies
import milestone.streak.di.DaggerMilestoneStreakComponent
import app.milestone3.MilestoneStreakViewModel
import app.milestone3.StreakIntent
import milestone.ui.MilestoneEasing
import milestone.ui.MilestonePrimaryButton
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.threeten.bp.DayOfWeek
import onboarding7.AppTheme
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import app.date.DateFormatter

/**
 * Size of the streak number drawn over the cat; StreakCat pairs it with a 100.sp line height.
 */
private val StreakCountFontSize = 90.sp

@Composable
private fun MilestoneStreakContent(
    count: Int,
    startDayOfWeek: DayOfWeek,
    onCloseRequested: () -> Unit,
) {
    // Lets the column scroll when its content is taller than the screen.
    val scrollState = rememberScrollState()
    // startOffset and endOffset are vertical centres in root pixels, of the whole screen box and
    // of the cat row; both stay 0 until first layout, so the cat starts untranslated on the first
    // frame.
    var startOffset by remember { mutableFloatStateOf(.0f) }
    var endOffset by remember { mutableFloatStateOf(.0f) }
    // Each Animatable is a 0-to-1 progress value for one stage of the entrance, mapped to alpha,
    // scale or translation where it is read.
    val firstPulse = remember { Animatable(.0f) }
    val secondPulse = remember { Animatable(.0f) }
    val primaryPulse = remember { Animatable(.0f) }
    val secondaryPulse = remember { Animatable(.0f) }
    val thirdPulse = remember { Animatable(.0f) }
    val finalPulse = remember { Animatable(.0f) }

    // Runs once when the screen enters composition: firstPulse (500 ms), then secondPulse
    // (spring), then primaryPulse and secondaryPulse together, then thirdPulse after 300 ms, and
    // finalPulse last.
    LaunchedEffect(Unit) {
        firstPulse.animateTo(1f, tween(500, easing = MilestoneEasing))
        secondPulse.animateTo(1f, spring())
        // launch returns at once, so these two animations start together and the 300 ms delay
        // counts from their start; primaryPulse (700 ms) is still running when thirdPulse begins.
        launch { primaryPulse.animateTo(1f, tween(700, easing = MilestoneEasing)) }
        launch { secondaryPulse.animateTo(1f, tween(500, easing = LinearEasing)) }
        delay(300L)
        // A damping ratio below 1 makes the spring overshoot 1 before settling, so the highlighted
        // streak icon briefly grows past full size.
        thirdPulse.animateTo(1f, spring(dampingRatio = 0.5f, stiffness = 200f))
        finalPulse.animateTo(1f, tween(300, easing = LinearEasing))
    }

    // Stacking order matters: the scrolling column, then the button aligned to the bottom, then
    // full-screen confetti drawn above both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CloverThemeAccessor.colors.background)
            .statusBarsPadding()
            .navigationBarsPadding()
            .onGloballyPositioned {
                // Vertical centre of the screen in root coordinates
                startOffset = it.positionInRoot().y + it.size.height / 2f
            },
    ) {
        // maxHeight sets the column's minimum height to the viewport, so Arrangement.Center
        // centres short content while verticalScroll still allows taller content; the 80.dp bottom
        // padding keeps it clear of the overlaid button.
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = maxHeight)
                    .verticalScroll(scrollState)
                    .padding(bottom = 80.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image grows from 0.75 to 1 with firstPulse (0.875 at 0.5), and the number
                // from 0.5 to 1 with secondPulse; with startOffset 1000 and endOffset 600 the cat
                // is moved 400 px down at first and 200 px at primaryPulse 0.5.
                StreakCat(
                    count = count,
                    startScale = { 0.75f + firstPulse.value * 0.25f },
                    startAlpha = { firstPulse.value },
                    endScale = { 0.5f + secondPulse.value * 0.5f },
                    endAlpha = { secondPulse.value },
                    // Slides the cat from the screen centre to its place in the column
                    offset = { (startOffset - endOffset) * (1 - primaryPulse.value) },
                    onPositioned = { endOffset = it },
                )

                Spacer(Modifier.height(40.dp))

                // The plural resource is chosen by count and then inserted into the title format;
                // this title fades in with secondaryPulse, together with the subtitle and the
                // dots.
                Text(
                    text = stringResource(
                        R.string.milestone_streak_title,
                        pluralStringResource(R.plurals.streak_days, count, count),
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .graphicsLayer {
                            alpha = secondaryPulse.value
                        },
                    color = CloverThemeAccessor.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = CloverThemeAccessor.typography.headlineMediumBold,
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.milestone_streak_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .graphicsLayer {
                            alpha = secondaryPulse.value
                        },
                    color = CloverThemeAccessor.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = CloverThemeAccessor.typography.bodyLarge,
                )

                Spacer(Modifier.height(32.dp))

                // The dots row fades in with secondaryPulse, while thirdPulse scales only the
                // highlighted icon.
                StreakDots(
                    count = count,
                    startDayOfWeek = startDayOfWeek,
                    dotsAlpha = { secondaryPulse.value },
                    flameScale = { thirdPulse.value },
                )
            }
        }

        // Fades in last, once finalPulse runs; a tap is passed to the view model, which answers
        // with the Close side effect.
        MilestonePrimaryButton(
            text = stringResource(R.string.milestone_streak_button),
            onClick = onCloseRequested,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .graphicsLayer {
                    alpha = finalPulse.value
                },
        )

        // Placed last in the Box so the confetti is drawn on top of everything else.
        StreakConfetti()
    }
}

/**
 * The opt-in is needed for LocalOverscrollConfiguration, used below to turn off the overscroll
 * effect.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MilestoneStreakScreen(
    theme: AppTheme,
    count: Int,
    startDayOfWeek: DayOfWeek,
) {
    val context = LocalContext.current
    val applicationContext = LocalContext.current.applicationContext
    // Built once per composition; check throws IllegalStateException when the application is not a
    // FeatureDependenciesProvider, and require throws IllegalArgumentException when its
    // dependencies are not the expected component type.
    val component = remember {
        val provider = applicationContext.applicationContext
        check(provider is FeatureDependenciesProvider) { "Application must implement FeatureDependenciesProvider" }
        val dependencies = provider.getDependencies()
        require(dependencies is MilestoneDependencies) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${MilestoneDependencies::class.java.name}"
        }
        DaggerMilestoneStreakComponent.factory().create(dependencies)
    }

    val factoryProducer = { component.getViewModelFactory() }
    // The Dagger factory is kept across recompositions, and viewModel returns the same instance
    // for the current ViewModelStoreOwner, so the initializer only runs when that owner has no
    // instance yet.
    val factory = remember { factoryProducer() }
    val viewModel: MilestoneStreakViewModel = viewModel(
        factory = viewModelFactory {
            initializer { factory.create(MilestoneStreakViewModel::class.java, this) }
        },
        extras = CreationExtras.Empty,
    )

    // Hands the screen arguments to the view model once; the UI then draws count and start day
    // from streakState, not from these parameters.
    LaunchedEffect(Unit) { viewModel.onDataParsed(count, startDayOfWeek) }
    // Close finishes the host only when the context is an Activity; any other context leaves the
    // screen open.
    viewModel.collectSideEffect {
        when (it) {
            is StreakIntent.Close -> (context as? Activity)?.finish()
        }
    }

    val streakState by viewModel.collectAsState()
    CloverTheme(theme.themeType) {
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            MilestoneStreakContent(
                count = streakState.count,
                startDayOfWeek = streakState.startDayOfWeek,
                onCloseRequested = viewModel::onCloseRequested,
            )
        }
    }
}

/**
 * Reports its vertical centre in root pixels through onPositioned; that modifier sits before the
 * padding and graphicsLayer, so the reported position does not include the slide translation.
 */
@Composable
private fun StreakCat(
    count: Int,
    startScale: () -> Float,
    startAlpha: () -> Float,
    endScale: () -> Float,
    endAlpha: () -> Float,
    offset: () -> Float,
    onPositioned: (Float) -> Unit,
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { onPositioned(it.positionInRoot().y + it.size.height / 2f) }
            .padding(horizontal = 40.dp)
            .graphicsLayer {
                // Reading offset() here applies the slide in the layer without remeasuring or
                // moving the reported position.
                translationY = offset()
            },
        contentAlignment = Alignment.TopCenter,
    ) {
        Image(
            painter = painterResource(R.drawable.img_milestone_streak_cat),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // Image scale and alpha come from firstPulse, so the cat appears before the
                    // number.
                    val scale = startScale()
                    scaleX = scale
                    scaleY = scale
                    alpha = startAlpha()
                },
            contentScale = ContentScale.FillWidth,
        )
        // The top padding is a fraction of the padded width, so the number keeps its place on the
        // FillWidth image at any screen size: 280.dp of width gives 36.4.dp.
        Text(
            text = count.toString(),
            modifier = Modifier
                .padding(top = maxWidth * 0.13f)
                .graphicsLayer {
                    val scale = endScale()
                    scaleX = scale
                    scaleY = scale
                    alpha = endAlpha()
                },
            color = CloverThemeAccessor.colors.white.white100,
            style = CloverThemeAccessor.typography.headlineLarge.copy(
                fontSize = StreakCountFontSize,
                fontWeight = FontWeight.Bold,
                lineHeight = 100.sp,
            ),
        )
    }
}

@Composable
private fun StreakConfetti(modifier: Modifier = Modifier) {
    // The composition is null until the asset loads, and nothing is drawn until then; iterations =
    // 1 plays the confetti once.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("lottie/paywall_confetti_animation.json"),
    )
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        iterations = 1,
    )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Shows seven weekday columns starting at startDayOfWeek, with the first count filled; count 0
 * fills none, and count 7 or more fills all seven.
 */
@Composable
private fun StreakDots(
    count: Int,
    startDayOfWeek: DayOfWeek,
    dotsAlpha: () -> Float,
    flameScale: () -> Float,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                alpha = dotsAlpha()
            },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted spacers at both ends centre the group of day columns, and spacedBy also
        // puts 6.dp between each spacer and its neighbour.
        Spacer(Modifier.weight(1f))

        repeat(7) { index ->
            val isActive = index < count
            // Only the last filled day is highlighted: with count 3, indices 0 to 2 are filled and
            // index 2 scales; with count 8 or more, no index matches.
            val isFlameSpot = index == count - 1
            // DayOfWeek.plus wraps around the week, so from SATURDAY index 2 gives MONDAY, and the
            // eighth column lands back on startDayOfWeek.
            val dayOfWeek = startDayOfWeek.plus(index.toLong())

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = DateFormatter.formatWeekdayNarrow(dayOfWeek),
                    color = if (isActive) CloverThemeAccessor.colors.textPrimary else CloverThemeAccessor.colors.textTertiary,
                    style = CloverThemeAccessor.typography.labelMedium,
                )
                Spacer(Modifier.height(6.dp))
                StreakIcon(
                    filled = isActive,
                    highlighted = isFlameSpot,
                    scale = flameScale,
                )
            }
        }

        // The day after the week is the next streak day
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = DateFormatter.formatWeekdayNarrow(startDayOfWeek),
                color = CloverThemeAccessor.colors.textTertiary,
                style = CloverThemeAccessor.typography.labelMedium,
            )
            Spacer(Modifier.height(6.dp))
            // Unspecified tint keeps the drawable's own colours; the 1.dp padding inside 28.dp
            // matches the column's size to the other day columns.
            Icon(
                painter = painterResource(R.drawable.ic_fire),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .padding(1.dp),
                tint = Color.Unspecified,
            )
        }

        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun StreakIcon(filled: Boolean, highlighted: Boolean, scale: () -> Float) {
    // A filled day draws the check icon at its own colours; an empty day draws a plain circle,
    // 24.dp across after the 2.dp padding inside 28.dp.
    if (filled) {
        Icon(
            painter = painterResource(R.drawable.ic_check_review_paywall),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .graphicsLayer {
                    // Only the highlighted icon follows the animated scale; every other filled
                    // icon stays at scale 1.
                    val iconScale = if (highlighted) scale() else 1f
                    scaleX = iconScale
                    scaleY = iconScale
                },
            tint = Color.Unspecified,
        )
    } else {
        Box(
            modifier = Modifier
                .size(28.dp)
                .padding(2.dp)
                .clip(CircleShape)
                .background(CloverThemeAccessor.colors.surfaceSecondary),
        )
    }
}
