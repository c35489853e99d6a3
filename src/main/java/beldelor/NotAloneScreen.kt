/*
 * Shows a full-screen support page for one SupportType. It has a back/skip header, an
 * illustration, a fixed title, a message picked for that type, and a pinned continue button.
 * NotAloneScreen reads the app's dependencies once from the application context, creates a
 * NotAloneViewModel seeded with the support type, and sends taps and system back to it. The
 * caller's onBack, onSkip and onContinue run only when the view model posts the matching side
 * effect. The message string is parsed from HTML, with bold softened to semi-bold, and everything
 * is drawn in the theme type from the component's theme provider.
 */
package beldelor

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import app.di2.AppComponent as NotAloneDependencies
import app.prediction.source.FeatureDependenciesProvider
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import support.mvi.NotAloneSideEffect as NotAloneEffect
import support.mvi.NotAloneState
import support.mvi.NotAloneViewModel
import support.SupportType

/**
 * Because this `when` is an expression with no else branch, it must cover every SupportType, so
 * adding a value to SupportType stops compilation here until it gets a resource. Several types
 * share text: OVULATION_PAIN reuses the fertile-window pulling string and LOW_LUTEAL_CRAMPS reuses
 * the period-cramps string.
 */
private fun SupportType.supportTextRes(): Int = when (this) {
    SupportType.PERIOD_CRAMPS -> R.string.not_alone_period_cramps
    SupportType.PERIOD_BACKACHE -> R.string.not_alone_period_backache
    SupportType.PERIOD_APPETITE -> R.string.not_alone_period_appetite
    SupportType.PERIOD_DIARRHEA -> R.string.not_alone_period_diarrhea
    SupportType.FOLLICULAR_WEAKNESS -> R.string.not_alone_follicular_weakness
    SupportType.FERTILE_WINDOW_LOWER_ABDOMINAL_PULLING -> R.string.not_alone_fertile_window_lower_abdominal_pulling
    SupportType.LOW_LUTEAL_BLOATING -> R.string.not_alone_low_luteal_bloating
    SupportType.LOW_LUTEAL_HEADACHE -> R.string.not_alone_low_luteal_headache
    SupportType.LOW_LUTEAL_ACNE -> R.string.not_alone_low_luteal_acne
    SupportType.LOW_LUTEAL_WEAKNESS -> R.string.not_alone_low_luteal_weakness
    SupportType.PMS_LOWER_ABDOMINAL_PULLING -> R.string.not_alone_pms_lower_abdominal_pulling
    SupportType.PMS_HEADACHE -> R.string.not_alone_pms_headache
    SupportType.PMS_ACNE -> R.string.not_alone_pms_acne
    SupportType.PMS_BREAST_SENSITIVITY -> R.string.not_alone_pms_breast_sensitivity
    // GENERAL maps to the title resource, so for this type the body repeats the heading shown
    // above it.
    SupportType.GENERAL -> R.string.not_alone_title
    SupportType.OVULATION_PAIN -> R.string.not_alone_fertile_window_lower_abdominal_pulling
    SupportType.LOW_LUTEAL_CRAMPS -> R.string.not_alone_period_cramps
}

/**
 * SpaceBetween pushes the back button to the start edge and the skip label to the end edge of a
 * 64dp bar.
 */
@Composable
private fun NotAloneHeader(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onSkip: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 48dp circle is the touch and ripple area; the 24dp icon is centred inside it.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_back_light),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = CloverThemeAccessor.colors.accent,
            )
        }

        // Clipping comes before clickable so the ripple stays within the small shape, and padding
        // comes after it so the 12dp margin is also tappable.
        Text(
            text = stringResource(id = R.string.on_boarding_skip_step),
            modifier = Modifier
                .clip(CloverThemeAccessor.shapes.small)
                .clickable(onClick = onSkip)
                .padding(12.dp),
            color = CloverThemeAccessor.colors.accent,
            style = CloverThemeAccessor.typography.label.copy(fontSize = 16.sp, lineHeight = 24.sp),
        )
    }
}

/**
 * The callbacks default to no-ops so the layout can be drawn from a state alone, as
 * showNotAloneContent does.
 */
@Composable
private fun NotAloneContent(
    state: NotAloneState,
    onBack: () -> Unit = {},
    onSkip: () -> Unit = {},
    onContinue: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        NotAloneHeader(onBack = onBack, onSkip = onSkip)

        // weight(1f) gives this column all height left between the header and the button, so the
        // button stays at the bottom while only the middle scrolls. The horizontal padding is
        // applied after verticalScroll, so it sits inside the scrolled content.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            Image(
                painter = painterResource(id = R.drawable.img_question_symptoms_support),
                contentDescription = null,
                modifier = Modifier.size(280.dp),
            )

            Spacer(modifier = Modifier.height(40.dp))

            Text(
                text = stringResource(id = R.string.not_alone_title),
                modifier = Modifier.fillMaxWidth(),
                color = CloverThemeAccessor.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = CloverThemeAccessor.typography.headline.copy(fontSize = 36.sp, lineHeight = 44.sp),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The only state-driven part of the layout: state.supportType chooses the resource,
            // and the resolved string goes through htmlToAnnotatedString before display.
            Text(
                text = htmlToAnnotatedString(stringResource(state.supportType.supportTextRes())),
                modifier = Modifier.fillMaxWidth(),
                color = CloverThemeAccessor.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = CloverThemeAccessor.typography.body,
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // The button sits outside the scrolling column, so long messages never push it off screen.
        Button(
            onClick = onContinue,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(56.dp),
            shape = CloverThemeAccessor.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                containerColor = CloverThemeAccessor.colors.accent,
                contentColor = CloverThemeAccessor.colors.onAccent.primary,
            ),
        ) {
            Text(text = stringResource(id = R.string.not_alone_continue))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotAloneScreen(
    supportType: SupportType,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    onContinue: () -> Unit,
) {
    val applicationContext = LocalContext.current.applicationContext
    // The dependencies exposed by the application are read once
    val component = remember {
        // check throws IllegalStateException when the application does not implement
        // FeatureDependenciesProvider; past it, the value is smart-cast so `dependencies` can be
        // read.
        val application = applicationContext.applicationContext
        check(application is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val dependencies = application.dependencies
        // require throws IllegalArgumentException naming the actual class; the smart cast that
        // follows lets getThemeProvider be called on the remembered value.
        require(dependencies is NotAloneDependencies) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${NotAloneDependencies::class.java.name}"
        }
        dependencies
    }
    // viewModel() runs the factory only when the owner has no stored NotAloneViewModel, so
    // supportType applies only at creation. A different supportType on a later recomposition does
    // not reach an existing ViewModel.
    val viewModel: NotAloneViewModel = viewModel(
        factory = viewModelFactory {
            initializer { NotAloneViewModel(supportType) }
        },
    )
    // Keyed on component so the theme is fetched again only if the component instance changes.
    val themeProvider = remember(component) { component.getThemeProvider() }

    // System back takes the same route as the header arrow, through onBackRequested, instead of
    // popping directly.
    BackHandler { viewModel.onBackRequested() }

    // Each side effect is turned into exactly one caller callback: Back to onBack, Skip to onSkip,
    // Continue to onContinue.
    viewModel.collectSideEffect { effect ->
        when (effect) {
            is NotAloneEffect.Back -> onBack()
            is NotAloneEffect.Skip -> onSkip()
            is NotAloneEffect.Continue -> onContinue()
        }
    }
    // The delegate re-reads the state on every emission, so a new supportType from the view model
    // recomposes the message.
    val state by viewModel.collectAsState()

    // The ripple configuration is set up inside CloverTheme, so its colour is read from the same
    // accessor the content uses under the chosen theme type.
    CloverTheme(themeProvider.themeType) {
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleConfiguration(color = CloverThemeAccessor.colors.textPrimary),
        ) {
            // Method references keep the UI from calling the caller's callbacks directly; every
            // action goes through the view model first.
            NotAloneContent(
                state = state,
                onBack = viewModel::onBackRequested,
                onSkip = viewModel::onSkipRequested,
                onContinue = viewModel::onContinueRequested,
            )
        }
    }
}

/** The screen's content for [state], with navigation callbacks that do nothing. */
@Composable
internal fun showNotAloneContent(state: NotAloneState) {
    NotAloneContent(state = state)
}

/** Parses the HTML text and renders its bold spans with a semi-bold weight. */
private fun htmlToAnnotatedString(html: String): AnnotatedString {
    // Only the plain text and span styles are copied from the parsed result, so paragraph styles
    // and link annotations produced by fromHtml do not reach the result.
    val parsed = AnnotatedString.fromHtml(html)
    return buildAnnotatedString {
        // The text goes into an empty builder unchanged, so every span's start and end offsets
        // still point at the same characters.
        append(parsed.text)
        for (range in parsed.spanStyles) {
            addStyle(
                if (range.item.fontWeight == FontWeight.Bold) {
                    range.item.copy(fontWeight = FontWeight.SemiBold)
                } else {
                    range.item
                },
                range.start,
                range.end,
            )
        }
    }
}
