/*
 * Builds a home-screen card that shows the selected day's task progress and routes its buttons to
 * the tasks screen or a paywall. The public composable resolves a DI component once from the
 * application, which must provide DailyTasksCardDependencies, and uses it for both the
 * DailyTasksCardViewModel and the theme provider. Each time the host lifecycle reaches ON_START,
 * it pushes the current date to the view model. One-shot effects from the view model start
 * activities, and the collected state decides whether anything is drawn. The private overload
 * turns the counts and the future-date flag into a title, a subtitle, a progress or future block,
 * and one of two button styles.
 */
package dailytasks.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di2.Injector
import app.prediction.source.FeatureDependenciesProvider
import app.theme2.CloverThemeAccessor as AppThemeAccessor
import app.theme2.CloverTheme as AppThemeContent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.dailyTasks.ui.DailyTasksActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import dailytasks.di.DailyTasksCardDependencies
import dailytasks.ui.CompletedText
import dailytasks.ui.DailyTasksProgressBar
import dailytasks.ui.spacingLarge
import dailytasks2.DailyTasksCardEffect
import dailytasks2.DailyTasksCardState
import dailytasks2.DailyTasksCardViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.threeten.bp.LocalDate

/**
 * The padding is applied before the shadow and background, so these values act as an outer margin
 * around the visible card rather than as inner spacing.
 */
private val horizontalPadding = 8.dp
private val topPadding = 8.dp
private val bottomPadding = 12.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DailyTasksCard(modifier: Modifier = Modifier, selectedDate: LocalDate) {
    // The application context is used only for the component lookup below, while the
    // activity-level context starts activities from side effects.
    val applicationContext = LocalContext.current.applicationContext
    val context = LocalContext.current

    // With no keys this runs once per entry into composition. A wrong application type throws
    // IllegalStateException, and a wrong dependencies type throws IllegalArgumentException from
    // require, so misconfiguration fails on first composition.
    val component = remember {
        val componentFactory = Injector.dailyTasksCardComponentFactory()
        val application = applicationContext.applicationContext as? FeatureDependenciesProvider
            ?: throw IllegalStateException("Application must implement FeatureDependenciesProvider")
        val dependencies = application.getDependencies()
        require(dependencies is DailyTasksCardDependencies) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${DailyTasksCardDependencies::class.java.name}"
        }
        componentFactory.create(dependencies)
    }

    val factory = remember { component.viewModelFactory() }
    // viewModel() returns the instance already held by the current ViewModelStoreOwner, so the
    // initializer runs only when none exists yet. It receives the empty CreationExtras passed
    // here.
    val viewModel: DailyTasksCardViewModel = viewModel(
        factory = viewModelFactory {
            initializer { factory.create(DailyTasksCardViewModel::class.java, this) }
        },
        extras = CreationExtras.Empty
    )
    // Keyed on component, which is never rebuilt, so in practice this is read once.
    val themeProvider = remember(component) { component.themeProvider() }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keying on selectedDate replaces the observer whenever the date changes. A newly added
    // observer is replayed ON_START if the lifecycle is already started, so a new date reaches the
    // view model at once and is sent again on every return to the foreground.
    DisposableEffect(lifecycleOwner, selectedDate) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    viewModel.onDateSelected(selectedDate)
                }

                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer stops a replaced observer from pushing its old date.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    viewModel.collectSideEffect { effect ->
        when (effect) {
            is DailyTasksCardEffect.OpenTasks -> {
                context.startActivity(DailyTasksActivity.createIntent(context))
            }

            is DailyTasksCardEffect.OpenPayWall -> {
                // The paywall gets an intent for the tasks screen and a fixed label as arguments,
                // alongside the context.
                context.startActivity(
                    ReviewPayWallActivity.createIntent(
                        context,
                        DailyTasksActivity.createIntent(context),
                        "Daily Tasks"
                    )
                )
            }
        }
    }

    val state by viewModel.collectAsState()
    // This is read outside the theme wrapper, so the whole card, including the ripple colour
    // below, follows the provider's answer.
    val isDarkTheme = themeProvider.isDarkTheme()

    AppThemeContent(darkTheme = isDarkTheme) {
        val colors = AppThemeAccessor.colors
        // This overrides the ripple colour for every clickable inside the card, which in practice
        // means the buttons.
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleConfiguration(color = colors.textPrimary)
        ) {
            // When the card is hidden, nothing is emitted, but the lifecycle observer and the
            // effect collection above stay active.
            if (state.isVisible) {
                // The complete button and the future-date button both call onTasksClicked, so they
                // trigger the same view-model action.
                DailyTasksCard(
                    modifier = modifier,
                    state = state,
                    onTasksClick = viewModel::onTasksClicked,
                    onAddTaskClick = viewModel::onAddTaskClicked,
                    onTasksButtonClick = viewModel::onTasksClicked
                )
            }
        }
    }
}

@Composable
private fun DailyTasksCard(
    modifier: Modifier = Modifier,
    state: DailyTasksCardState,
    onTasksClick: () -> Unit = {},
    onAddTaskClick: () -> Unit = {},
    onTasksButtonClick: () -> Unit = {}
) {
    val colors = AppThemeAccessor.colors
    val typography = AppThemeAccessor.typography

    // Counts decide the layout. 0 of 0 is empty, 3 of 3 is completed, and 2 of 3 is neither.
    // Completed always implies non-empty.
    val isEmpty = state.totalCount == 0
    val isCompleted = !isEmpty && state.completedCount == state.totalCount

    // Modifier.shadow clips to its shape when the elevation is above zero, so the background and
    // the cropped header image get the 24dp rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = horizontalPadding,
                top = topPadding,
                end = horizontalPadding,
                bottom = bottomPadding
            )
            .shadow(
                elevation = 3.dp,
                shape = RoundedCornerShape(24.dp)
            )
            .background(colors.cardBackground)
    ) {
        // Header Image
        Image(
            painter = painterResource(id = R.drawable.img_daily_tasks_card_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Title
        val titleRes = if (isCompleted) R.string.daily_tasks_card_completed_title else R.string.daily_tasks_card_title
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            style = typography.title.copy(fontWeight = FontWeight.Medium),
            color = colors.textPrimary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Subtitle
        val subtitleRes = when {
            isEmpty -> R.string.daily_tasks_card_empty_subtitle
            isCompleted -> R.string.daily_tasks_card_completed_subtitle
            else -> R.string.daily_tasks_card_subtitle
        }
        Text(
            text = stringResource(id = subtitleRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            style = typography.body,
            color = colors.textSecondary,
            textAlign = TextAlign.Center
        )

        // The empty check comes before the future-date check, so a future day with no tasks still
        // shows the add button rather than the future count.
        if (isEmpty) {
            Spacer(modifier = Modifier.height(32.dp))
            DailyTasksCardSecondaryButton(
                text = stringResource(id = R.string.daily_tasks_card_btn_add),
                icon = R.drawable.ic_daily_tasks_add,
                onClick = onAddTaskClick
            )
        } else if (state.isFutureDate) {
            Spacer(modifier = Modifier.height(24.dp))
            // For future dates, only the total is shown. The completed count is ignored and no
            // progress bar is drawn.
            DailyTasksFutureCount(count = state.totalCount)

            Spacer(modifier = Modifier.height(32.dp))

            // No icon is passed, so the future button shows its text alone.
            DailyTasksCardAccentButton(
                text = stringResource(id = R.string.daily_tasks_card_btn_future),
                onClick = onTasksButtonClick
            )
        } else {
            Spacer(modifier = Modifier.height(24.dp))
            DailyTasksProgressCount(
                completed = state.completedCount,
                total = state.totalCount
            )

            Spacer(modifier = Modifier.height(4.dp))

            DailyTasksProgressBar(
                completedTasks = state.completedCount,
                totalTasks = state.totalCount
            )

            Spacer(modifier = Modifier.height(24.dp))

            // A finished day swaps the accent complete button for the secondary add button, which
            // uses the same add action as the empty state.
            if (isCompleted) {
                DailyTasksCardSecondaryButton(
                    text = stringResource(id = R.string.daily_tasks_card_btn_add),
                    icon = R.drawable.ic_daily_tasks_add,
                    onClick = onAddTaskClick
                )
            } else {
                DailyTasksCardAccentButton(
                    text = stringResource(id = R.string.daily_tasks_card_btn_complete),
                    icon = R.drawable.ic_daily_tasks_complete,
                    onClick = onTasksClick
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Accent style: a primary-coloured container with onAccent text.
 */
@Composable
private fun DailyTasksCardAccentButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    onClick: () -> Unit
) {
    val colors = AppThemeAccessor.colors
    DailyTasksCardButton(
        modifier = modifier,
        text = text,
        textColor = colors.onAccent.primary,
        containerColor = colors.primary,
        icon = icon,
        onClick = onClick
    )
}

/**
 * Secondary style: a secondary-coloured container with primary-coloured text, the reverse emphasis
 * of the accent button.
 */
@Composable
private fun DailyTasksCardSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    onClick: () -> Unit
) {
    val colors = AppThemeAccessor.colors
    DailyTasksCardButton(
        modifier = modifier,
        text = text,
        textColor = colors.primary,
        containerColor = colors.secondary,
        icon = icon,
        onClick = onClick
    )
}

@Composable
private fun DailyTasksCardButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    containerColor: Color,
    icon: Int?,
    onClick: () -> Unit
) {
    // The padding is applied before the clip, so the 16dp sides stay outside the button. The clip
    // comes before the background and clickable, so both the fill and the touch ripple stay inside
    // the 12dp corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(containerColor)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its 8dp gap are added only together, so a text-only button stays centred
        // without a leading gap.
        if (icon != null) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
        Text(
            text = text,
            style = buttonTextStyle,
            color = textColor
        )
    }
}

@Composable
private fun DailyTasksFutureCount(modifier: Modifier = Modifier, count: Int) {
    val colors = AppThemeAccessor.colors
    val typography = AppThemeAccessor.typography

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The count is passed as a format argument to the string resource.
        Text(
            text = stringResource(id = R.string.daily_tasks_card_future_count, count),
            style = countTextStyle,
            color = colors.textPrimary
        )
        // The bottom padding adds 3dp below the label before the spacer that follows in the card.
        Text(
            modifier = Modifier.padding(bottom = 3.dp),
            text = stringResource(id = R.string.daily_tasks_card_future_label),
            style = typography.label,
            color = colors.textSecondary
        )
    }
}

@Composable
private fun DailyTasksProgressCount(modifier: Modifier = Modifier, completed: Int, total: Int) {
    val colors = AppThemeAccessor.colors
    val typography = AppThemeAccessor.typography

    // The text is built by CompletedText from both counts, and the line height comes from the
    // shared spacingLarge value rather than from the label style.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = CompletedText(completed, total),
        style = typography.label.copy(lineHeight = spacingLarge),
        color = colors.textSecondary,
        textAlign = TextAlign.Center
    )
}

/**
 * The size, weight and line height are fixed here instead of coming from the theme typography, so
 * this number does not scale with theme text styles.
 */
private val countTextStyle = TextStyle(
    fontSize = 40.sp,
    fontWeight = FontWeight.Bold,
    lineHeight = 48.sp
)

/**
 * Letter spacing in em scales with the font size, so 0.15em at 16sp works out to 2.4sp between
 * letters.
 */
private val buttonTextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 24.sp,
    letterSpacing = 0.15.em
)
