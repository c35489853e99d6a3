/*
 * Shows an ad banner slot in Compose and connects it to an MVI view model. createAdBannerRenderer
 * returns a BannerComposable whose Render gets a DI component from the application, builds
 * AdBannerViewModel with the ad type as a creation extra, and collects its state and side effects.
 * State and an AdConfigProvider config are then mapped into AdBanner's parameters. AdBanner stacks
 * an optional close button above a fixed-size black box that holds the ad view and a spinner
 * overlay. Both side effects call onClose(false), and CloseWithGratefulDialog first shows a dialog
 * unless one with that tag is already shown.
 */
package ad.banner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ads3.AdComponentProvider
import app.ads3.tagKey
import app.di2.AppComponent
import app.prediction.source.Supplier
import app.theme2.CloverTheme as AppTheme
import app.viewmodel4.creationExtrasOf
import ad.banner.mvi.AdBannerViewModel
import ad.banner.mvi.AdConfigProvider
import ad.banner.mvi.DialogAction
import banner.cache.Banner
import banner.ui.BannerComposable
import com.google.android.gms.ads.AdSize
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The box's height comes from horizontalPadding and its width from verticalPadding, and
 * bottomPadding insets its start, end and bottom. For example, Render passes a 320x50 ad size,
 * which gives a box 50dp tall and 320dp wide. When isLoaded is true, the spinner overlay shows and
 * the ad view is transparent. When it is false, the overlay hides, the ad shows and the close
 * button appears.
 */
@Composable
fun AdBanner(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    bottomPadding: Dp = 0.dp,
    adUnitId: String = "",
    adSize: AdSize? = null,
    isLoading: Boolean = false,
    isLoaded: Boolean = true,
    showCloseIcon: Boolean = true,
    onAdLoaded: (String?) -> Unit = {},
    onAdClicked: () -> Unit = {},
    onAdFailed: () -> Unit = {},
    onAdRevenue: (Long, String, String?) -> Unit = { _, _, _ -> },
    onCloseClicked: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (showCloseIcon) {
            // The close button fades in only while isLoaded is false, sits at the column's start
            // edge and is 26dp square.
            AnimatedVisibility(
                visible = !isLoaded,
                modifier = Modifier
                    .align(Alignment.Start)
                    .size(26.dp),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                IconButton(
                    onClick = onCloseClicked,
                    content = AdBannerComposables.closeIconLambda,
                )
            }
        }
        // The caller's modifier is applied again here, so its settings affect both the column and
        // this box.
        Box(
            modifier =
                modifier
                    .background(Color.Black)
                    .height(horizontalPadding)
                    .width(verticalPadding)
                    .padding(start = bottomPadding, top = 0.dp, end = bottomPadding, bottom = bottomPadding),
            contentAlignment = Alignment.TopCenter,
        ) {
            // If adSize is null, no ad view is created and only the black box and overlay are
            // drawn.
            adSize?.let {
                // The ad view fills the box, and loading is driven by isLoading. The failure
                // callback drops its argument before calling onAdFailed.
                AdMobCompat(
                    adUnitId = adUnitId,
                    adSize = it,
                    shouldLoad = isLoading,
                    modifier = Modifier
                        .matchParentSize()
                        .align(Alignment.Center)
                        .alpha(if (isLoaded) 0f else 1f),
                    onAdLoaded = onAdLoaded,
                    onAdOpened = onAdClicked,
                    onAdFailedToLoad = { _ -> onAdFailed() },
                    onPaidEvent = onAdRevenue,
                )
            }
            // While isLoaded is true, this overlay fills the box with the theme surface color,
            // covering the ad beneath it.
            androidx.compose.animation.AnimatedVisibility(
                visible = isLoaded,
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                val backgroundColor = AppTheme.colors.surface
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(backgroundColor),
                ) {
                    val textColor = AppTheme.colors.onSurface
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        color = textColor,
                        strokeWidth = 2.dp,
                    )
                }
            }
        }
    }
}

/**
 * Shows the dialog only if no fragment with the same tag is already in the manager, so repeated
 * side effects never stack copies.
 */
private fun showDialogOnce(activity: FragmentActivity) {
    val fm = activity.supportFragmentManager
    if (fm.findFragmentByTag(AdGratefulDialog.getTag()) == null) {
        AdGratefulDialog().show(fm, AdGratefulDialog.getTag())
    }
}

/**
 * adType picks the config from AdConfigProvider and is also handed to the view model under tagKey.
 * modifier is forwarded to AdBanner.
 */
fun createAdBannerRenderer(
    adType: String,
    modifier: Modifier,
) = object : BannerComposable {
    @Composable
    override fun Render(banner: Banner, onClose: (Boolean) -> Unit) {
        val context = LocalContext.current
        val activity = LocalActivity.current
        val application = LocalContext.current.applicationContext

        // The component is built once and kept by remember. The application context must implement
        // Supplier and its get must return an AppComponent, or this throws. The local context is
        // cast to ComponentActivity, which throws if the context is not one.
        val component = remember {
            val provider = checkNotNull(application.applicationContext as? Supplier<*>) {
                "Application must implement FeatureDependenciesProvider"
            }
            when (val dependencies = provider.get()) {
                is AppComponent -> AdComponentProvider.provide()
                    .create(dependencies, context as ComponentActivity)

                else -> throw IllegalArgumentException(
                    "Dependencies ${dependencies::class.java.name} do not implement ${AppComponent::class.java.name}",
                )
            }
        }

        // The store factory comes from the remembered component, so it is fetched once for this
        // composition.
        val storeFactory = remember { component.getStoreKey() }
        val creationExtras = creationExtrasOf(tagKey to adType)
        // The factory is rebuilt on each recomposition, but viewModel returns the instance already
        // stored in the owner, so the initializer runs only when the view model is first created.
        val viewModelFactory = viewModelFactory {
            addInitializer(AdBannerViewModel::class) {
                storeFactory.create(AdBannerViewModel::class.java, this)
            }
        }
        // A ViewModelStoreOwner must be present in the composition, because the view model's
        // lifetime is tied to it.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val viewModel = viewModel<AdBannerViewModel>(
            viewModelStoreOwner = owner,
            factory = viewModelFactory,
            extras = creationExtras,
        )
        // Both actions close the banner with false. The grateful-dialog variant first shows the
        // dialog, but only when the activity is a FragmentActivity.
        viewModel.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is DialogAction.Close -> onClose(false)
                is DialogAction.CloseWithGratefulDialog -> {
                    (activity as? FragmentActivity)?.let { showDialogOnce(it) }
                    onClose(false)
                }
            }
        }
        // Reading state.value in the calls below makes Render recompose whenever the view model's
        // state changes.
        val state = viewModel.collectAsState()
        // The config is recomputed on each recomposition from the context, the ad type and the
        // current padding.
        val adConfig = AdConfigProvider.createAdConfig(
            context = context,
            adType = adType,
            padding = state.value.paddingDp,
        )
        // The state's isLoading feeds isLoaded and shouldLoadAd feeds isLoading. The close icon
        // shows unless the config disables hiding. The ad size's height and width set the box
        // size, and paddingDp sets its insets.
        AdBanner(
            modifier = modifier,
            horizontalPadding = adConfig.adSize.height.dp,
            verticalPadding = adConfig.adSize.width.dp,
            bottomPadding = state.value.paddingDp.dp,
            adUnitId = stringResource(adConfig.adUnitIdRes),
            adSize = adConfig.adSize,
            isLoading = state.value.shouldLoadAd,
            isLoaded = state.value.isLoading,
            showCloseIcon = !adConfig.isHideButtonDisabled,
            onAdLoaded = viewModel::onAdLoaded,
            onAdClicked = viewModel::onAdClicked,
            onAdFailed = viewModel::onAdFailed,
            onAdRevenue = { a, b, c -> viewModel.trackAdRevenue(a, b, c) },
            onCloseClicked = viewModel::onAdHideRequested,
        )
    }
}
