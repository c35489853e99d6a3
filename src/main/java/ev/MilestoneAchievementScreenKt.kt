/*
 * Shows the screen for a newly unlocked milestone. The public screen builds a Dagger component
 * from the application's dependencies and obtains the view model through a factory that receives
 * the milestone type as creation extras. It then collects the view model's side effects to close
 * the activity or to open the root activity on its settings tab. It also collects the view model's
 * state and renders the private content inside the user's theme. The content stacks an icon image
 * behind a column that holds the badge, the title, the description and two buttons, and it
 * forwards button clicks back to the view model.
 */
package ev

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.gartavio.womancalendar.R
import app.di2.AppComponent
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import cycle.tracking.AchievementType
import app.prediction.source.FeatureDependenciesProvider
import milestone.achievement.MilestoneAchievementViewModel
import milestone.achievement.ViewAction
import app.viewmodel.DaggerViewModelComponent
import app.viewmodel.CreationKeys
import milestone.ui.MilestoneBadge
import milestone.ui.MilestonePrimaryButton
import milestone.ui.milestoneIcon
import milestone.ui.nameRes
import milestone.ui.earnedDescription
import onboarding7.AppTheme
import com.gartavio.womancalendar.root.ui.RootActivity
import app.navigation.MenuSection as RootTab
import app.viewmodel4.creationExtrasOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Content of the achievement screen.
 *
 * @param achievementType type of a real achievement, recently being achieved.
 * @param onSeeAllClicked callback when the see-all button is pressed.
 * @param onCloseClicked callback when close button is pressed.
 */
@Composable
private fun MilestoneAchievementContent(
    achievementType: AchievementType,
    onSeeAllClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // The Box draws its children in order, so the image sits under the column, and
    // systemBarsPadding keeps both clear of the status and navigation bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CloverThemeAccessor.colors.background)
            .systemBarsPadding(),
    ) {
        // The icon comes from the theme's dark flag, so it switches with the colors, and FillWidth
        // scales it to the screen width while keeping its aspect ratio.
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(
                id = achievementType.milestoneIcon(
                    dark = CloverThemeAccessor.colors.isDark,
                )
            ),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )

        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This weighted spacer and the one below share the leftover height equally, so the
            // badge and texts stay centred vertically between the top and the button block.
            Spacer(modifier = Modifier.weight(1f))

            MilestoneBadge(
                achievementType,
                true,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp),
            )

            Spacer(modifier = Modifier.height(40.dp))

            Text(
                text = stringResource(id = achievementType.nameRes()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                color = CloverThemeAccessor.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = CloverThemeAccessor.typography.titleLarge,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(id = earnedDescription(achievementType)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                color = CloverThemeAccessor.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = CloverThemeAccessor.typography.bodyLarge,
            )

            Spacer(modifier = Modifier.weight(1f))

            // The container is fixed to white whatever the theme, the minimum height of 56dp holds
            // even if the label is short, and the label comes from the shared singleton lambda.
            TextButton(
                onClick = onSeeAllClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .padding(horizontal = 16.dp),
                shape = CloverThemeAccessor.shapes.large,
                colors = ButtonDefaults.textButtonColors(
                    containerColor = Color.White,
                    contentColor = CloverThemeAccessor.colors.accent,
                ),
                content = MilestoneAchievementComposableSingletons.seeAllButtonContent,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Only this button adds bottom padding, which separates the button stack from the
            // navigation bar inset.
            MilestonePrimaryButton(
                text = stringResource(id = R.string.milestone_nice),
                onClick = onCloseClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
            )
        }
    }
}

/**
 * Achievement of new milestone, unlocked for user.
 *
 * @param theme user-selected theme.
 * @param milestoneType type of the unlocked milestone.
 */
@Composable
fun MilestoneAchievementScreen(
    theme: AppTheme,
    milestoneType: AchievementType,
) {
    // Creates the feature component.
    val context = LocalContext.current
    // The application context, not the activity, is used, and a cast failure makes error() throw
    // IllegalStateException before any view model exists.
    val applicationContext = LocalContext.current.applicationContext
    // The remember block runs once while the screen stays in composition, so recomposition reuses
    // the same component; if the screen leaves composition, a new component is built.
    val component = remember {
        val appComponent = applicationContext.applicationContext as? FeatureDependenciesProvider
            ?: error("Application must implement FeatureDependenciesProvider")
        val dependencies = appComponent.dependencies
        // require throws IllegalArgumentException for any other dependency type, and its check
        // smart-casts dependencies so create accepts them.
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }
        DaggerViewModelComponent.builder().create(dependencies)
    }
    // Provides some arguments to ViewModel instance.
    val args = creationExtrasOf(CreationKeys.creationKey to milestoneType)
    // The provider is remembered too, so getViewModelKey is called once per component.
    val provider = remember { component.getViewModelKey() }
    // Receives ViewModel instance.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // viewModel() returns the instance already held in the owner's store for this class when there
    // is one, so after a configuration change the factory and extras are not used again.
    val viewModel: MilestoneAchievementViewModel = viewModel(
        viewModelStoreOwner = owner,
        factory = viewModelFactory {
            initializer {
                // Inside initializer, `this` is the CreationExtras passed above, so the provider
                // can read the milestone type stored under CreationKeys.creationKey.
                provider.create(MilestoneAchievementViewModel::class.java, this)
            }
        },
        extras = args,
    )

    // Navigation-like side effects
    viewModel.collectSideEffect { action ->
        val activity = context as? Activity ?: return@collectSideEffect

        // Both actions finish the activity, and if the context is not an Activity, each action is
        // dropped without effect.
        when (action) {
            is ViewAction.Close -> {
                activity.finish()
            }

            is ViewAction.OpenProfile -> {
                // RootTab is an alias for MenuSection, so this opens the root activity on its
                // SETTINGS section.
                activity.startActivity(
                    RootActivity.createIntent(activity, RootTab.SETTINGS)
                )
                // Finishing right after starting the root activity removes this screen, so back
                // navigation does not return to it.
                activity.finish()
            }
        }
    }

    // Collects state.
    val state = viewModel.collectAsState()

    // Applies current theme, where screen "lives".
    CloverTheme(theme = theme.themeType) {
        // The content takes its type from the view model state rather than from milestoneType, so
        // it redraws whenever the state changes.
        state.value.let { currentState ->
            MilestoneAchievementContent(
                achievementType = currentState.type,
                onSeeAllClicked = viewModel::onSeeAllRequested,
                onCloseClicked = viewModel::onCloseRequested,
            )
        }
    }
}

// Sample content with the symptoms achievement.
@Suppress("UnusedPrivateMember")
private val achievementContentPreview = @Composable {
    // This sample fixes the type to SYMPTOMS and passes empty callbacks, so pressing either button
    // does nothing.
    MilestoneAchievementContent(
        achievementType = AchievementType.SYMPTOMS,
        onSeeAllClicked = {},
        onCloseClicked = {},
    )
}
