/*
 * Draws the rate banner card and connects it to a RateBannerViewModel built through Dagger. Render
 * takes the application's AppComponent, builds a view-model component for the hosting activity,
 * and gets the view model from it. The view model's rateState picks the title and what each of the
 * two buttons calls. Its side effects open an email client or the store, or close the banner
 * through onClose(true). A click goes to the view model, which either changes state, causing
 * recomposition, or emits an action that Render handles.
 */
package app.banners.rate

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di2.AppComponent
import app.feedback.FeedbackUtils
import app.prediction.source.FeatureDependenciesProvider
import app.theme2.CloverTheme
import app.ui.utils.PlayStoreOpener
import banner.cache.Banner
import banner.rate.RateBannerAction
import banner.rate.RateBannerViewModel
import banner.rate.RateChoice
import banner.ui.BannerComposable
import com.gartavio.womancalendar.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import viewmodel.DaggerViewModelComponent

/**
 * The rate banner: a card asking whether the user likes the app, then offering to rate it
 * (after yes) or to send feedback (after no).
 */
fun rateBanner(modifier: Modifier = Modifier): BannerComposable = object : BannerComposable {

    @Composable
    override fun Render(banner: Banner, onClose: (Boolean) -> Unit) {
        val context = LocalContext.current
        val applicationContext = context.applicationContext
        // Built once per composition; the application has to supply an AppComponent.
        val component = remember {
            // The safe cast turns into an IllegalStateException when the application does not
            // implement FeatureDependenciesProvider.
            val provider = applicationContext as? FeatureDependenciesProvider
                ?: throw IllegalStateException("Application must implement FeatureDependenciesProvider")
            val dependencies = provider.dependencies
            // require throws IllegalArgumentException when the dependencies are not an
            // AppComponent, naming both classes in the message.
            require(dependencies is AppComponent) {
                "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
            }
            // context is cast to ComponentActivity, so composing this banner under any other kind
            // of context throws ClassCastException.
            DaggerViewModelComponent.factory().create(dependencies, context as ComponentActivity)
        }
        // viewModel keeps the instance in the current ViewModelStoreOwner, so the same view model
        // and its state survive recomposition.
        val viewModel = viewModel<RateBannerViewModel>(factory = component.viewModelKey())

        viewModel.collectSideEffect { action ->
            when (action) {
                is RateBannerAction.LaunchEmailClient ->
                    FeedbackUtils.sendFeedback(context, action.feedbackData) { context.startActivity(it) }
                RateBannerAction.LaunchPlayMarket -> PlayStoreOpener.openStore(context)
                // Close is the only action that reaches the host, and it always passes true.
                RateBannerAction.Close -> onClose(true)
            }
        }

        val state by viewModel.collectAsState()
        // rateState picks both the title and the handlers of the two buttons, so all three always
        // change together.
        val rateChoice = state.rateState
        Card(modifier = modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(
                        when (rateChoice) {
                            RateChoice.NEUTRAL -> R.string.rate_banner_neutral_title
                            RateChoice.POSITIVE -> R.string.rate_banner_positive_title
                            RateChoice.NEGATIVE -> R.string.rate_banner_negative_title
                        }
                    ),
                    style = CloverTheme.typography.title
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // The no button is declared first, so with End arrangement it sits to the left
                    // of yes.
                    TextButton(
                        onClick = {
                            when (rateChoice) {
                                RateChoice.NEUTRAL -> viewModel.onDislikeApp()
                                RateChoice.POSITIVE -> viewModel.onIgnoreRate()
                                RateChoice.NEGATIVE -> viewModel.onIgnoreFeedback()
                            }
                        }
                    ) {
                        Text(text = stringResource(R.string.rate_banner_no), style = CloverTheme.typography.button)
                    }
                    TextButton(
                        onClick = {
                            when (rateChoice) {
                                // From NEUTRAL, yes calls onLikeApp. If the view model then
                                // reports POSITIVE, the next yes calls onRateApp instead.
                                RateChoice.NEUTRAL -> viewModel.onLikeApp()
                                RateChoice.POSITIVE -> viewModel.onRateApp()
                                RateChoice.NEGATIVE -> viewModel.onSendFeedback()
                            }
                        }
                    ) {
                        Text(text = stringResource(R.string.rate_banner_yes), style = CloverTheme.typography.button)
                    }
                }
            }
        }
    }
}
