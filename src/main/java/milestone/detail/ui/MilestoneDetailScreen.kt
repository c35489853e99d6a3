/*
 * Shows the detail page for one milestone, either earned or still in progress.
 * MilestoneDetailScreen builds a feature component from the application's dependencies and obtains
 * a MilestoneDetailViewModel, handing it the MilestoneProgress through creation extras. It then
 * renders the view model's state inside the chosen theme. MilestoneDetailContent animates the
 * badge in, then fades in the texts. Below them it shows either the earned date or a progress bar.
 * Its button calls back into the view model, and a Close side effect finishes the hosting
 * Activity.
 */
package milestone.detail.ui

import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di2.AppComponent as MilestoneDependencies
import onboarding7.AppTheme
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import app.date.DateFormatter
import com.gartavio.womancalendar.R
import cycle.tracking.AchievementType
import cycle.tracking.MilestoneProgress
import app.prediction.source.FeatureDependenciesProvider
import app.viewmodel4.creationExtrasOf
import kotlinx.coroutines.launch
import viewmodel2.ViewModelFactoryComponent as DaggerMilestoneDetailComponent
import viewmodel2.KEY as milestoneProgressKey
import app.milestone2.MilestoneDetailAction as MilestoneDetailSideEffect
import app.milestone2.MilestoneDetailViewModel
import milestone.ui.MilestoneBadge
import milestone.ui.MilestonePrimaryButton
import milestone.ui.earnedDescription
import milestone.ui.milestoneIcon
import milestone.ui.nameRes
import milestone.ui.progressRes
import milestone.ui.unearnedDescriptionRes
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.threeten.bp.LocalDate

@Composable
fun MilestoneDetailScreen(
    theme: AppTheme,
    progress: MilestoneProgress,
) {
    val context = LocalContext.current
    val applicationContext = LocalContext.current.applicationContext
    // The feature component is built from the dependencies exposed by the application
    val component = remember {
        val appContext = applicationContext.applicationContext
        // The application object must expose its dependencies, and they must be
        // MilestoneDependencies. Otherwise building the screen throws: IllegalStateException for a
        // missing provider, IllegalArgumentException from require for the wrong type.
        if (appContext !is FeatureDependenciesProvider) {
            throw IllegalStateException("Application must implement FeatureDependenciesProvider")
        }
        val dependencies = appContext.dependencies
        require(dependencies is MilestoneDependencies) {
            "Dependencies " + dependencies.javaClass.name + " do not implement " + MilestoneDependencies::class.java.name
        }
        DaggerMilestoneDetailComponent.factory().create(dependencies)
    }
    // The extras are rebuilt on every recomposition, but viewModel only uses them when it first
    // creates the instance. A different progress passed in later does not reach an existing view
    // model.
    val extras = creationExtrasOf(milestoneProgressKey to progress)
    val factoryProvider = remember(component) { { component.viewModelFactory } }
    // Remembered without keys, so the factory is taken once from the component and reused across
    // recompositions.
    val factory = remember { factoryProvider() }
    val viewModel: MilestoneDetailViewModel = viewModel(
        factory = viewModelFactory {
            // The initializer passes its CreationExtras as this, which lets the factory read the
            // progress stored under milestoneProgressKey.
            initializer { factory.create(MilestoneDetailViewModel::class.java, this) }
        },
        extras = extras,
    )
    // The finish call only runs when the context is an Activity. Under any other context, the as?
    // cast yields null and Close does nothing.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is MilestoneDetailSideEffect.Close -> (context as? Activity)?.finish()
        }
    }
    // The content reads progress from the view model's state, not from the progress parameter.
    val state by viewModel.collectAsState()
    CloverTheme(theme.themeType) {
        MilestoneDetailContent(
            type = state.progress.type,
            earned = state.progress.earned,
            current = state.progress.current,
            target = state.progress.target,
            earnedDate = state.progress.earnedDate,
            onClose = viewModel::onCloseRequested,
        )
    }
}

@Composable
private fun MilestoneDetailContent(
    type: AchievementType,
    earned: Boolean,
    current: Int,
    target: Int,
    earnedDate: String?,
    onClose: () -> Unit,
) {
    // The badge starts at half size and invisible, and the texts start invisible. Each value
    // animates to 1.
    val scale = remember { Animatable(0.5f) }
    val alpha = remember { Animatable(0f) }
    val contentAlpha = remember { Animatable(0f) }
    // Keyed on Unit, so the sequence runs once when the content enters composition. Alpha runs in
    // a child coroutine alongside scale. contentAlpha starts only after scale finishes, so the
    // texts fade in from about 300 ms to 600 ms.
    LaunchedEffect(Unit) {
        launch { alpha.animateTo(1f, animationSpec = tween(300, easing = FastOutSlowInEasing)) }
        scale.animateTo(1f, animationSpec = tween(300, easing = FastOutSlowInEasing))
        contentAlpha.animateTo(1f, animationSpec = tween(300, easing = FastOutSlowInEasing))
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CloverThemeAccessor.colors.background)
            .systemBarsPadding(),
    ) {
        // The decorative illustration is drawn first, behind the column, and its resource depends
        // on whether the theme is dark.
        Image(
            painter = painterResource(type.milestoneIcon(dark = CloverThemeAccessor.colors.isDark)),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight,
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Together with the equal-weight spacer after the status block, this centres the badge
            // and text vertically. The button stays at the bottom.
            Spacer(Modifier.weight(1f))
            MilestoneBadge(
                type,
                earned,
                Modifier.fillMaxWidth().padding(horizontal = 48.dp).graphicsLayer {
                    // Reading the animated values inside the graphicsLayer block applies each
                    // frame at the layer stage, so the badge is not recomposed on every frame.
                    scaleX = scale.value; scaleY = scale.value; this.alpha = alpha.value
                },
            )
            Spacer(Modifier.height(40.dp))
            Text(
                stringResource(type.nameRes()),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp)
                    .graphicsLayer { this.alpha = contentAlpha.value },
                color = CloverThemeAccessor.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = CloverThemeAccessor.typography.titleLarge,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(if (earned) earnedDescription(type) else type.unearnedDescriptionRes()),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp)
                    .graphicsLayer { this.alpha = contentAlpha.value },
                color = CloverThemeAccessor.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = CloverThemeAccessor.typography.bodyLarge,
            )
            Spacer(Modifier.height(32.dp))
            Column(
                modifier = Modifier.fillMaxWidth().graphicsLayer { this.alpha = contentAlpha.value },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Earned milestones show when they were earned. Unearned ones show how far along
                // they are.
                if (earned) EarnedDate(earnedDate) else UnearnedProgress(type, current, target)
            }
            Spacer(Modifier.weight(1f))
            MilestonePrimaryButton(
                stringResource(if (earned) R.string.milestone_nice else R.string.milestone_got_it),
                onClose,
                Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            )
        }
    }
}

@Composable
private fun UnearnedProgress(type: AchievementType, current: Int, target: Int) {
    // Example: current 3 and target 10 give 0.3, and current 12 and target 10 clamp to 1.0. A
    // negative current clamps to 0. A target of 0 or less gives 0, which avoids the Infinity or
    // NaN that float division would produce.
    val fraction = if (target > 0) (current.toFloat() / target).coerceIn(0f, 1f) else 0f
    // The grey track takes 60% of the available width. The accent bar inside is sized relative to
    // that track.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.6f).height(8.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(CloverThemeAccessor.colors.surfaceSecondary),
    ) {
        // The bar fills the given fraction of the track's width, from the start edge.
        Box(
            Modifier.fillMaxWidth(fraction).fillMaxHeight()
                .clip(RoundedCornerShape(4.dp))
                .background(CloverThemeAccessor.colors.accent),
        )
    }
    Spacer(Modifier.height(8.dp))
    // The progress string for this type is formatted with current and target as its two arguments.
    Text(
        stringResource(progressRes(type), current, target),
        color = CloverThemeAccessor.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = CloverThemeAccessor.typography.labelMedium,
    )
}

@Composable
private fun EarnedDate(earnedDate: String?) {
    val context = LocalContext.current
    // Recomputed only when earnedDate changes. LocalDate.parse expects the ISO yyyy-MM-dd form.
    // Any string it cannot parse, or a formatting failure, falls back to showing the raw string
    // unchanged.
    val formatted = remember(earnedDate) {
        earnedDate?.let { iso ->
            try { DateFormatter.formatDateOptionalYear(context, LocalDate.parse(iso), true) }
            catch (e: Exception) { iso }
        }
    }
    // A null earnedDate leaves formatted null, so no date line is shown at all.
    formatted?.let {
        Text(
            stringResource(R.string.milestone_earned_date, it),
            color = CloverThemeAccessor.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = CloverThemeAccessor.typography.bodySmall,
        )
    }
}
