/*
 * Renders a promo code entry screen in Compose and wires it to an Orbit-based PromoCodeViewModel.
 * PromoCodeScreen builds a component from the application's dependencies and gets the view model
 * with the screen source in its creation extras. It turns the view model's side effects into an
 * activity result, a failure counter, or a launch of UniversalCaldaLinActivity. PromoCodeContent
 * holds the typed text and passes it through the scaffold, whose apply button normalizes it before
 * calling onApplyClick. Each increase of the counter replays TopMessageCard's slide-in, hold and
 * slide-out animation, and truncate keeps input at five characters.
 */
package promo.ui2

import android.app.Activity
import android.view.animation.AnticipateOvershootInterpolator
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity
import app.di2.AppComponent as Dependencies
import app.prediction.source.FeatureDependenciesProvider
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import settings.promocode.PromoCodeIntent
import settings.promocode.PromoCodeState
import settings.promocode.PromoCodeViewModel
import promocodedi.DaggerProfileComponent
import promocodedi.promoCodeSourceKey
import app.analytics.promo.PromoScreenSource
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import app.ui.setStatusBarLight
import app.viewmodel4.creationExtrasOf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromoCodeScreen(source: PromoScreenSource) {
    val context = LocalContext.current
    val applicationContext = LocalContext.current.applicationContext

    // Built once per composition of the screen, since remember has no keys. Fails fast: error
    // throws IllegalStateException when the application is not a FeatureDependenciesProvider, and
    // require throws IllegalArgumentException when its dependencies are of another type.
    val profileComponent = remember {
        val appContext = applicationContext.applicationContext
        if (appContext !is FeatureDependenciesProvider) {
            error("Application must implement FeatureDependenciesProvider")
        }
        // The smart cast from the preceding check is what makes dependencies reachable here.
        val dependencies = appContext.dependencies
        require(dependencies is Dependencies) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${Dependencies::class.java.name}"
        }
        DaggerProfileComponent.factory().create(dependencies)
    }

    // The screen source is handed to the view model through its creation extras
    val extras = creationExtrasOf(promoCodeSourceKey to source)
    // The lambda passed to initializer runs with the CreationExtras as its receiver, so passing
    // this hands promoCodeSourceKey and its source value on to the component's factory.
    val factory = remember { profileComponent.viewModelFactory }
    // viewModel returns the cached instance for this owner, so the factory and the extras are only
    // used when the view model is first created.
    val viewModel: PromoCodeViewModel = viewModel(
        factory = viewModelFactory {
            initializer { factory.create(PromoCodeViewModel::class.java, this) }
        },
        extras = extras
    )
    // Keyed on profileComponent, which is itself remembered without keys, so the theme is read
    // once.
    val cloverTheme = remember(profileComponent) { profileComponent.cloverTheme }
    // Serves only as a trigger key for TopMessageCard. Starting at 0 keeps the card hidden, and
    // plain remember does not keep the count across activity recreation.
    var attemptCount by remember { mutableIntStateOf(0) }

    viewModel.collectSideEffect {
        when (it) {
            is PromoCodeIntent.Close -> {
                // Only acts when the composition's context is an Activity. In any other context
                // the close request sets no result and finishes nothing.
                val activity = context as? Activity
                activity?.setResult(if (it.isSuccessfully) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                activity?.finish()
            }

            is PromoCodeIntent.ShowCodeNotApplied -> {
                // Changing the value restarts the card's LaunchedEffect, so a second failure
                // replays the animation even while the first is still running.
                attemptCount++
            }

            is PromoCodeIntent.LaunchCaldaLin -> {
                // The second argument is passed as null, and the pay wall type and code come
                // straight from the side effect.
                val intentSale = UniversalCaldaLinActivity.createIntent(
                    context,
                    null,
                    it.payWallType,
                    it.promoCode
                )
                context.startActivity(intentSale)
            }
        }
    }
    val state by viewModel.collectAsState()
    // System back goes through the view model rather than finishing directly, so closing always
    // arrives as a Close side effect carrying isSuccessfully.
    BackHandler { viewModel.onCloseRequested() }
    // Light status bar icons are requested only when the theme is not dark. The effect reruns only
    // if the remembered theme object changes.
    LaunchedEffect(cloverTheme) {
        val activity = context as? Activity
        if (activity != null) {
            activity.setStatusBarLight(!cloverTheme.isDark)
        }
    }

    CloverTheme(cloverTheme.isDark) {
        // Ripples inside the screen take the theme's primary text color rather than the default.
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleConfiguration(
                color = CloverThemeAccessor.colors.textPrimary
            )
        ) {
            PromoCodeContent(
                state = state,
                attemptCount = attemptCount,
                onBackClick = viewModel::onCloseRequested,
                onApplyClick = viewModel::onCodeApplyRequested
            )
        }
    }
}

@Composable
internal fun PromoCodeContent(
    state: PromoCodeState,
    attemptCount: Int = 0,
    onBackClick: () -> Unit = {},
    onApplyClick: (String) -> Unit = {},
) {
    // TextFieldValue.Saver keeps both text and cursor across recreation. The field starts empty
    // with the cursor at offset 0.
    var codeState by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(text = "", selection = TextRange.Zero))
    }

    // The card is placed after the scaffold in the Box, so it draws on top of it, aligned to the
    // top centre.
    Box(modifier = Modifier.fillMaxSize()) {
        PromoCodeScaffold(
            state = state,
            value = codeState,
            onValueChange = {
                codeState = it
            },
            onBackClick = onBackClick,
            onApplyClick = onApplyClick
        )
        // The message and icon are fixed, and visibility depends only on attemptCount, not on
        // state.isError.
        TopMessageCard(
            modifier = Modifier.align(Alignment.TopCenter),
            attemptCount = attemptCount,
            messageRes = R.string.promo_codes_invalid,
            iconRes = R.drawable.ic_error_promo_code
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PromoCodeScaffold(
    modifier: Modifier = Modifier,
    state: PromoCodeState,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit = {},
    onBackClick: () -> Unit = {},
    onApplyClick: (String) -> Unit = {},
) {
    // The content column below applies only the top inner padding. Its bottom inset is the union
    // of the navigation bars and the IME, so the apply button stays above the keyboard.
    Scaffold(
        modifier = modifier,
        containerColor = CloverThemeAccessor.colors.background,
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.promo_codes_title))
                },
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick,
                    ) {
                        Icon(painterResource(R.drawable.ic_back), null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = CloverThemeAccessor.colors.background,
                    titleContentColor = CloverThemeAccessor.colors.textPrimary
                )
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
                .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime)),
        ) {
            // weight(1f) gives the scrolling area all the height the button leaves, which pins the
            // button to the bottom. The 136.dp top padding pushes the field down inside the
            // scroll.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(top = 136.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // state.isError only switches the underline colour. The typed text is owned by
                // PromoCodeContent, not by the view model state.
                PromoCodeField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp),
                    value = value,
                    isError = state.isError,
                    onValueChange = onValueChange
                )
                Text(
                    text = stringResource(id = R.string.promo_codes_must_be),
                    modifier = Modifier
                        .padding(vertical = 16.dp),
                    color = CloverThemeAccessor.colors.textSecondary,
                    style = CloverThemeAccessor.typography.caption.copy(letterSpacing = 0.02.em)
                )
            }
            // The stored text may be lowercase, because uppercase is only applied when drawing, so
            // it is normalized here. For example " ab1 " is sent as "AB1".
            Button(
                onClick = {
                    val text = value.text.trim().uppercase()
                    onApplyClick(text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .heightIn(min = 56.dp),
                shape = CloverThemeAccessor.shapes.medium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = CloverThemeAccessor.colors.accent,
                    contentColor = CloverThemeAccessor.colors.onAccent.primary
                )
            ) {
                Text(text = stringResource(id = R.string.promo_codes_apply))
            }
        }
    }
}

@Composable
private fun PromoCodeField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    isError: Boolean,
    onValueChange: (TextFieldValue) -> Unit = {}
) {
    // LaunchedEffect(Unit) runs once when the field enters composition, so focus and the keyboard
    // are requested only on first show.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit){
        focusRequester.requestFocus()
    }
    val textStyle = CloverThemeAccessor.typography.title.copy(
        color = CloverThemeAccessor.colors.textPrimary,
        letterSpacing = 0.01.em,
        textAlign = TextAlign.Center
    )
    // A red underline signals a rejected code, otherwise the accent colour is used.
    val dividerColor = if (isError) {
        CloverThemeAccessor.colors.error
    } else {
        CloverThemeAccessor.colors.accent
    }

    // Every edit passes through truncate(5) before reaching the caller. The visual transformation
    // shows the text uppercased while the stored value keeps the case that was typed.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it.truncate(5)) },
        modifier = modifier.focusRequester(focusRequester),
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
        ),
        singleLine = true,
        visualTransformation = { TransformedText(AnnotatedString(it.text.uppercase()), OffsetMapping.Identity) },
        cursorBrush = SolidColor(CloverThemeAccessor.colors.accent),
        decorationBox = { innerTextField ->
            Column {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The hint shares the centred Box with the inner field and appears only while
                    // the text is empty.
                    if (value.text.isEmpty()) Text(
                        text = stringResource(id = R.string.promo_codes_enter_code),
                        modifier = Modifier.fillMaxWidth(),
                        color = CloverThemeAccessor.colors.hint,
                        style = textStyle
                    )
                    innerTextField()
                }
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                )

                // A 2.dp underline sits 8.dp below the text and takes the error or accent colour.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(dividerColor)
                )
            }
        }
    )
}

@Composable
private fun TopMessageCard(
    modifier: Modifier = Modifier,
    attemptCount: Int,
    @StringRes messageRes: Int,
    @DrawableRes iconRes: Int
) {
    val density = LocalDensity.current
    // Status bar height in pixels is added so the hidden position clears the status bar padding
    // applied to the card.
    val statusBarHeight = WindowInsets.statusBars.getTop(density)
    // Fully above the screen, including the status bar area
    val hiddenOffset = -density.run { 80.dp.toPx() } - statusBarHeight
    val offsetVisible = density.run { 8.dp.toPx() }

    val offsetAnim = remember { Animatable(0f) } // 0f = hidden, 1f = visible
    // Built once and wrapped as a Compose Easing. With tension 1.5 it dips below 0 at the start
    // and rises above 1 before settling.
    val easing = remember {
        val anticipate = AnticipateOvershootInterpolator(1.5f)
        Easing { fraction -> anticipate.getInterpolation(fraction) }
    }

    // Reruns whenever attemptCount changes, cancelling any animation in progress. The initial 0 is
    // skipped so nothing shows on first composition, and one full cycle lasts 800 + 2200 + 800 =
    // 3800 ms.
    LaunchedEffect(attemptCount) {
        if (attemptCount != 0) {
            // Animate to show
            offsetAnim.snapTo(0f)
            offsetAnim.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 800, easing = easing)
            )
            // Wait before hiding
            delay(2200)
            // Animate to hide
            offsetAnim.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 800, easing = easing)
            )
        }
    }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 8.dp)
            .graphicsLayer {
                // lerp extrapolates for values outside 0..1, so the overshoot moves the card
                // slightly past the 8.dp resting position and the anticipation lifts it above the
                // hidden one.
                translationY = lerp(hiddenOffset, offsetVisible, offsetAnim.value)
                // The easing overshoots, so alpha is clamped
                alpha = offsetAnim.value.coerceIn(0f, 1f)
            },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = CloverThemeAccessor.colors.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // A fixed 64.dp height keeps the card at the same size whatever the message length.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified draws the drawable in its own colours instead of tinting it.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 16.dp),
                tint = Color.Unspecified
            )
            Text(
                text = stringResource(id = messageRes),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                color = CloverThemeAccessor.colors.error,
                style = CloverThemeAccessor.typography.body.copy(
                    fontSize = 14.sp,
                    letterSpacing = 0.01.em
                )
            )
        }
    }
}

// Cuts the characters entered just before the cursor so the text fits into maxLength
private fun TextFieldValue.truncate(maxLength: Int): TextFieldValue {
    // Example: "ABCDEF" with a limit of 5 gives an overflow of 1. Text within the limit is
    // returned untouched, selection included.
    val overflow = text.length - maxLength
    if (overflow <= 0) {
        return this
    }
    // selection.end is used as the cursor, which after typing or pasting sits just after the
    // inserted characters.
    val cursor = selection.end
    // Example: pasting "XYZ" into "AB|CD" gives "ABXYZCD" with the cursor at 5 and an overflow of
    // 2, so start is 3. Removing 3..5 leaves "ABXCD" with the cursor at 3. Clamping to 0 covers a
    // cursor closer to the start than the overflow.
    val start = (cursor - overflow).coerceAtLeast(0)
    // When the clamp applied, removeRange removes fewer than overflow characters, so take cuts the
    // rest from the end. The new value drops the old selection range and collapses the cursor at
    // start.
    return TextFieldValue(text.removeRange(start, cursor).take(maxLength), TextRange(start))
}
