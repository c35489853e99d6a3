/*
 * Renders the screen shown after a successful payment, switching between a fixed-height loading
 * indicator and the result content according to a SuccessPaymentState. The content stacks an
 * image, a title, an optional clickable advertising banner, a close button and an HTML caption
 * whose links go to a callback. The banner is drawn only when its image URL is present. Click
 * callbacks are passed down unchanged from SuccessPaymentScreen, and the button color is read from
 * the shared InMemoryColorSchemeRepository color scheme at composition time.
 */
package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.kassa.payments.ui.color.InMemoryColorSchemeRepository
import ru.evtatia.sdk.kassa.payments.ui.compose.CustomDimens
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreen
import ru.evtatia.sdk.kassa.payments.payment.successPayment.model.SuccessBanner
import ru.evtatia.sdk.kassa.payments.R
import theme.AppTheme
import coil.ImageLoader
import coil.compose.AsyncImage
import htmltext.HtmlText

/**
 * Плейсхолдер
 */
@Composable
internal fun ImagePlaceholder(
    modifier: Modifier = Modifier
) {
    // The image is decorative, so it has no content description; the caller's modifier sets its
    // size.
    Image(
        painter = painterResource(R.drawable.success_payment_image),
        contentDescription = null,
        modifier = modifier,
    )
}

/**
 * Состояние успеха платежа
 * @param modifier модификатор
 * @param banner данные баннера
 * @param imageLoader загрузчик изображений
 * @param onCloseClick действие на клик на закрытие
 * @param onBannerClick действие на клик баннера
 * @param onUrlClick действие на клик на ссылку
 */
@Composable
internal fun ContentSuccessScreen(
    modifier: Modifier = Modifier,
    banner: SuccessBanner?,
    imageLoader: ImageLoader,
    onCloseClick: () -> Unit = {},
    onBannerClick: (banner: String) -> Unit,
    onUrlClick: (url: String) -> Unit
) {
    // The caller's modifier applies only to this outer box; the horizontal content spacing here
    // insets every child, including the full-width banner and button.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = AppTheme.dimens.contentSpacing)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(CustomDimens.successScreenSpacerSmallHeight))
            ImagePlaceholder(modifier = Modifier.size(CustomDimens.successScreenImageSize))
            Spacer(modifier = Modifier.height(CustomDimens.successScreenSpacerHeight))
            Text(
                text = stringResource(R.string.success_payment_title),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )
            Spacer(modifier = Modifier.height(CustomDimens.successScreenSpacerLargeHeight))

            // A null banner and a banner without an image URL both skip the banner. This check
            // also smart-casts banner to non-null for the call below.
            if (banner?.imageUrl != null) {
                Banner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(CustomDimens.successScreenBannerHeight),
                    banner = banner,
                    imageLoader = imageLoader,
                    onBannerClick = onBannerClick
                )
            }

            Spacer(modifier = Modifier.height(CustomDimens.successScreenSpacerLargeHeight))

            // All four elevation states are zero, so the button stays flat when pressed, hovered
            // or focused. Zero content padding keeps the label from being squeezed by the fixed
            // button height.
            Button(
                onClick = onCloseClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(CustomDimens.successScreenButtonHeight),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    focusedElevation = 0.dp
                ),
                shape = RoundedCornerShape(CustomDimens.successScreenButtonCornerRadius),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(InMemoryColorSchemeRepository.colorScheme.primaryColor),
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The label color comes from contentColor above, which is fixed to white on the
                // primary scheme color.
                Text(text = stringResource(R.string.success_payment_close))
            }

            Spacer(modifier = Modifier.height(AppTheme.dimens.contentSpacing))

            // The caption string is treated as HTML, so links in it are routed to onUrlClick. Text
            // longer than two lines is cut off.
            HtmlText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.success_payment_info),
                style = AppTheme.typography.caption.copy(
                    color = AppTheme.colors.text.secondary,
                    textAlign = TextAlign.Center
                ),
                maxLines = 2,
                onClick = onUrlClick
            )

            Spacer(modifier = Modifier.height(CustomDimens.successScreenSpacerLargeHeight))
        }
    }
}

/**
 * Баннер на экране успеха платежа
 * @param modifier модификатор
 * @param banner данные баннера
 * @param imageLoader загрузчик изображений
 * @param onBannerClick действие на клик баннера
 */
@Composable
private fun Banner(
    modifier: Modifier = Modifier,
    banner: SuccessBanner,
    imageLoader: ImageLoader,
    onBannerClick: (banner: String) -> Unit
) {
    // Picks the banner border color from the system dark-theme setting: translucent white in dark
    // mode and a fixed color constant otherwise.
    val borderColor = if (isSystemInDarkTheme()) {
        Color.White.copy(alpha = .15f)
    } else {
        Color(0x260A2540)
    }

    // Modifier order matters here. Clipping comes first, so the click ripple and the image stay
    // inside the rounded shape. The border is added last and uses the same corner radius, so it
    // draws over the cropped image along the clipped edge. A click reports banner.url, not the
    // image URL.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(CustomDimens.successScreenBannerCornerRadius))
            .background(Color.Transparent)
            .clickable { onBannerClick(banner.url) }
            .border(
                width = CustomDimens.successScreenBannerBorderWidth,
                color = borderColor,
                shape = RoundedCornerShape(CustomDimens.successScreenBannerCornerRadius)
            )
    ) {
        // Placeholder, error and fallback are all transparent. While the image loads, or if it
        // fails, the banner shows only its border and the advertiser label. Crop scaling fills the
        // fixed banner height without letterboxing.
        AsyncImage(
            model = banner.imageUrl,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize(),
            placeholder = ColorPainter(Color.Transparent),
            error = ColorPainter(Color.Transparent),
            fallback = ColorPainter(Color.Transparent),
            contentScale = ContentScale.Crop
        )

        // The advertiser label appears only when the advertiser text is non-null. The first
        // padding insets the label from the bottom-start corner. The background is applied after
        // that padding, so the rounded translucent pill sits inside the inset. The second padding
        // gives the text room inside the pill.
        banner.advertiser?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = CustomDimens.successScreenBannerPaddingStart,
                        bottom = CustomDimens.successScreenBannerPaddingBottom
                    )
                    .background(
                        Color.White.copy(alpha = .7f),
                        RoundedCornerShape(CustomDimens.successScreenBannerBackgroundCornerRadius)
                    )
                    .padding(
                        horizontal = CustomDimens.successScreenBannerPaddingHorizontal,
                        vertical = CustomDimens.successScreenBannerPaddingVertical
                    ),
                color = colorResource(R.color.success_banner_advertiser_text),
                fontSize = CustomDimens.successScreenBannerAdvertiserTextSize,
                lineHeight = CustomDimens.successScreenBannerAdvertiserLineHeight
            )
        }
    }
}

/**
 * Состояние загрузки экрана
 */
@Composable
internal fun LoadingScreen() {
    // The fixed height keeps the loading state at a known size, so the animated container below
    // has a defined start or end size when the state changes.
    LoadingStateScreen(
        modifier = Modifier
            .fillMaxWidth()
            .height(CustomDimens.successScreenLoadingHeight),
    )
}

/**
 * Экран успеха платежа: загрузка или содержимое в зависимости от состояния
 */
@Composable
internal fun SuccessPaymentScreen(
    state: SuccessPaymentState,
    imageLoader: ImageLoader,
    onBannerClick: (banner: String) -> Unit,
    onCloseClick: () -> Unit,
    onUrlClick: (url: String) -> Unit
) {
    // animateContentSize animates the box between the loading height and the measured content
    // height whenever the state switches. Content is centered during the transition.
    Box(
        modifier = Modifier.animateContentSize(
            animationSpec = tween(
                durationMillis = CustomDimens.successScreenAnimationDuration,
                easing = LinearOutSlowInEasing
            )
        ),
        contentAlignment = Alignment.Center
    ) {
        // Loading is matched by equality and Content by type. Only Content carries a banner, which
        // can be null, to the content screen.
        when (state) {
            // No modifier is passed here, so the loading screen uses only its own fixed width and
            // height.
            SuccessPaymentState.Loading -> LoadingScreen()
            is SuccessPaymentState.Content -> ContentSuccessScreen(
                banner = state.banner,
                imageLoader = imageLoader,
                onCloseClick = onCloseClick,
                onBannerClick = onBannerClick,
                onUrlClick = onUrlClick
            )
        }
    }
}
