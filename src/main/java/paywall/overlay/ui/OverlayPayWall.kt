/*
 * Draws a full-screen dimmed paywall overlay with a lock icon and headline above a rounded bottom
 * sheet that holds the product list. OverlayPayWallScreen reads state from OverlayPayWallViewModel
 * and turns its products into list items. It also forwards buy, selection and trial-switch events
 * back to the view model, while OverlayPayWallContent renders from plain values only. When
 * isDefaultTrial becomes true, the whole overlay fades out while bottomSheetHideAnimation slides
 * the sheet below the window, both over 500 ms. Until products and a selection, or a trial offer,
 * are present, the list stays transparent and a spinner shows in the sheet.
 */
package paywall.overlay.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.gartavio.womancalendar.R
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem
import paywall.assistant.ui.GenericProductsList as PayWallContent
import paywall.assistant.ui.toProductItem
import app.orbit.compose.collectAsState
import paywall.overlay.OverlayPayWallViewModel
import app.theme2.CloverTheme as AppTheme
import app.ui.helpers.HtmlText as annotatedString

/**
 * Instead of wrapping the content, this hands it a translationY modifier, so the caller places it
 * and the layout size and position stay unchanged; only drawing moves. maxHeight is used as the
 * animation duration in milliseconds, so the default 500 gives a 500 ms linear slide.
 */
@Composable
fun bottomSheetHideAnimation(
    isVisible: Boolean,
    maxHeight: Int = 500,
    onHidden: () -> Unit = {},
    content: @Composable (Modifier) -> Unit,
) {
    // containerSize is in pixels; it is converted to dp here and back with toPx, so the travel is
    // the window height, which moves the content past the bottom edge.
    val screenHeight = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toDp() }
    val density = LocalDensity.current
    // Сдвигает контент вниз за пределы экрана, когда isVisible == true
    val offset by animateFloatAsState(
        targetValue = if (isVisible) with(density) { screenHeight.toPx() } else 0f,
        animationSpec = tween(durationMillis = maxHeight, easing = LinearEasing),
        finishedListener = {
            if (isVisible) {
                // Runs only when the slide-out finishes; settling back at 0 after isVisible turns
                // false calls nothing.
                onHidden()
            }
        },
    )

    content(
        Modifier
            .graphicsLayer {
                translationY = offset
            }
    )
}

/**
 * Удобная обёртка: собирает состояние из ViewModel и прокидывает события в VM.
 */
@Composable
fun OverlayPayWallScreen(
    viewModel: OverlayPayWallViewModel,
    modifier: Modifier = Modifier,
) {
    // Each new state recomposes this screen, so the lambdas below are rebuilt and capture the
    // current productGroup and genericProducts.
    val state by viewModel.collectAsState()
    // The view model holds products; the rows take items built from them.
    val genericProducts = state.productGroup?.let {
        GenericProductData(it.primaryProduct.toProductItem(), it.secondaryProduct.toProductItem())
    }

    OverlayPayWallContent(
        // UI – состояния
        isTrialOn = state.isTrialOn,
        isPrirotec = state.isPrirotec,
        isTrialOffer = state.inAppPurchase != null,
        discountPercent = state.discountPercent,
        // Анимации
        isSwitchAnimated = state.isSwitchAnimated,
        isSwitchSparkling = state.isSwitchSparkling,
        isDefaultTrial = state.isDefaultTrial,
        // Продукты
        selectedProduct = state.selectedProduct?.toProductItem(),
        genericProducts = genericProducts,
        // Колбэки
        onBuyClick = { viewModel.onBuyOrRestoreRequested() },
        // The tapped item maps back to its product by position.
        onProductClick = { item ->
            state.productGroup?.let {
                // Matching uses equality with upperProductItem, so any other item, even one equal
                // to neither, selects the secondary product; with a null productGroup the click is
                // dropped.
                viewModel.onProductSelected(if (item == genericProducts?.upperProductItem) it.primaryProduct else it.secondaryProduct)
            }
        },
        onTrialToggle = viewModel::onTrialSwitchChanged,
        modifier = modifier
    )
}

/**
 * Pure Compose-контент без ViewModel.
 */
@Composable
private fun OverlayPayWallContent(
    // UI – состояния
    isTrialOn: Boolean,
    isPrirotec: Boolean,
    isTrialOffer: Boolean,
    discountPercent: Int = 65,
    // Анимации
    isSwitchAnimated: Boolean = false,
    isSwitchSparkling: Boolean = false,
    isDefaultTrial: Boolean = false,
    // Продукты
    selectedProduct: ProductItem? = null,
    genericProducts: GenericProductData? = null,
    // Колбэки
    onBuyClick: () -> Unit = {},
    onProductClick: (ProductItem) -> Unit = {},
    onTrialToggle: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Fades everything drawn by the overlay, header, sheet and gradient, to transparent over 500
    // ms when the default trial is on, in step with the sheet sliding down.
    val overlayAlpha by animateFloatAsState(
        targetValue = if (isDefaultTrial) 0f else 1f,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
    )
    // Remembered once, since the gradient depends on no parameter.
    val gradient = remember {
        Brush.verticalGradient(
            0f to Color.Black.copy(alpha = 0.3f),
            1f to Color.Black.copy(alpha = 0.6f),
        )
    }
    val interactionSource = remember { MutableInteractionSource() }

    ConstraintLayout(
        modifier = Modifier
            // Перехватывает нажатия, чтобы они не доходили до экрана под оверлеем
            .clickable(interactionSource = interactionSource, indication = null, onClick = {})
            .focusable()
            .graphicsLayer { alpha = overlayAlpha }
            .background(gradient)
            .fillMaxSize()
    ) {
        val (header, sheet) = createRefs()

        // --- Заголовок ----------------------------------------------------------------------
        Column(
            modifier = Modifier
                .alpha(if (isDefaultTrial) 0f else 1f)
                .constrainAs(header) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Anchoring the header's bottom to the sheet's top keeps it right above the
                    // sheet whatever the sheet's height; its own alpha hides it at once when
                    // isDefaultTrial is set, ahead of the slower overlay fade.
                    bottom.linkTo(sheet.top)
                }
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_lock_24),
                contentDescription = null,
                tint = AppTheme.colors.text.primary
            )
            Text(
                text = annotatedString(stringResource(id = R.string.paywall_unlock_pro_version)),
                textAlign = TextAlign.Center,
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.headline
            )
        }

        // Продукты ещё не загружены и нет предложения триала
        val isProductListLoading =
            !(genericProducts != null && selectedProduct != null || isTrialOffer)
        // Because && binds tighter than ||, a trial offer counts as loaded even with no products,
        // while products with no selected product and no offer still count as loading. Once
        // loaded, the list fades in over 500 ms.
        val productsAlpha by animateFloatAsState(
            targetValue = if (isProductListLoading) 0f else 1f,
            animationSpec = tween(durationMillis = 500),
        )

        // The sheet slides off only while isDefaultTrial is true, and onHidden does nothing here,
        // so nothing follows once it leaves the screen.
        bottomSheetHideAnimation(
            isVisible = isDefaultTrial,
            onHidden = {},
        ) { animatedModifier ->
            Surface(
                shape = RoundedCornerShape(28.dp, 28.dp, 0.dp, 0.dp),
                color = AppTheme.colors.surface,
                modifier = animatedModifier
                    .heightIn(min = 380.dp)
                    .constrainAs(sheet) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // With the bottom linked to the parent and bias 1, the sheet stays pinned
                        // to the bottom edge and grows upward from its 380 dp minimum.
                        verticalBias = 1f
                    },
            ) {
                // Arguments are positional, so their order must follow the list's parameter order;
                // the caller's modifier lands on the list, not on the overlay root.
                PayWallContent(
                    modifier
                        .alpha(productsAlpha)
                        .padding(horizontal = 16.dp)
                        .navigationBarsPadding(),
                    isTrialOn,
                    isPrirotec,
                    isTrialOffer,
                    isSwitchAnimated,
                    isSwitchSparkling,
                    discountPercent,
                    selectedProduct,
                    genericProducts,
                    onBuyClick,
                    onProductClick,
                    onTrialToggle,
                )
                // Surface places its children in a Box, so this box overlaps the list and the
                // spinner is drawn over it while the list is transparent.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Driven by the same flag as productsAlpha, so the spinner fades out as the
                    // list fades in.
                    AnimatedVisibility(
                        visible = isProductListLoading,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}
