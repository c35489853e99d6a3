/*
 * Shows a dismissible gift e-book banner. zenleVexBanner returns a BannerComposable whose Render
 * builds a Dagger component from the application's dependencies and the hosting activity, gets
 * ZenleVexBannerViewModel through it, and passes the view model's state into the stateless
 * ZenleVexBanner layout. Clicks on the card and the close button go to the view model, which
 * answers with side effects that either open GuidePdfActivity with the gift state or call
 * onClose(true). With a target time the layout shows a month title and a live countdown; without
 * one it shows the "ready" texts.
 */
package app.banner.gift

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import banner.cache.Banner
import banner.ui.BannerComposable
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.guide.GuidePdfActivity
import app.date.DateFormatter
import app.prediction.source.FeatureDependenciesProvider
import banner.guide.ZenleVexAction as ZenleVexBannerSideEffect
import banner.guide.ZenleVexBannerViewModel
import app.di2.AppComponent as ZenleVexDependencies
import app.zenlevex.di.DaggerZenleVexComponent
import java.util.Locale
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import spanutils.spanParam as spannedText
import app.theme2.CloverTheme

/**
 * The returned object keeps this modifier and applies it to the card on every Render, so each
 * banner instance has one fixed outer modifier.
 */
fun zenleVexBanner(
    modifier: Modifier = Modifier,
): BannerComposable = object : BannerComposable {

    @Composable
    override fun Render(
        banner: Banner,
        onClose: (Boolean) -> Unit,
    ) {
        val context = LocalContext.current
        val applicationContext = LocalContext.current.applicationContext
        // remember builds the component once per entry of Render into the composition. A
        // non-provider application throws IllegalStateException, and dependencies that are not
        // AppComponent (imported as ZenleVexDependencies) make require throw
        // IllegalArgumentException.
        val component = remember {
            val componentFactory = DaggerZenleVexComponent.factory()
            val application = applicationContext.applicationContext
            if (application !is FeatureDependenciesProvider) {
                throw IllegalStateException("Application must implement FeatureDependenciesProvider")
            }
            val dependencies = application.dependencies
            require(dependencies is ZenleVexDependencies) {
                "Dependencies ${dependencies.javaClass.name} do not implement ${ZenleVexDependencies::class.java.name}"
            }
            // The cast needs LocalContext to be the ComponentActivity itself; any other context
            // type fails here with ClassCastException.
            componentFactory.create(dependencies, context as ComponentActivity)
        }

        val componentViewModelFactory = remember { component.viewModelFactory() }
        // viewModel scopes the instance to the current ViewModelStoreOwner, so the initializer
        // runs only when that owner has no instance yet. The extras it receives, empty here, are
        // handed to the component's factory as the creation extras.
        val viewModel: ZenleVexBannerViewModel = viewModel(
            factory = viewModelFactory {
                initializer { componentViewModelFactory.create(ZenleVexBannerViewModel::class.java, this) }
            },
            extras = CreationExtras.Empty,
        )

        // Effects are collected only while Render stays in composition. Close reports true to the
        // host, and the launch effect starts the activity from the composition's context.
        viewModel.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is ZenleVexBannerSideEffect.LaunchZenleVexActivity -> context.startActivity(
                    GuidePdfActivity.buildIntent(context, sideEffect.giftState),
                )

                is ZenleVexBannerSideEffect.Close -> onClose(true)
            }
        }

        // The delegate re-reads state on each change, so every new state recomposes the banner
        // with the fresh target time and remaining millis.
        val state by viewModel.collectAsState()

        ZenleVexBanner(
            modifier = modifier,
            time = state.targetDateTime,
            millisUntilFinish = state.millisUntilFinish,
            onClick = viewModel::onBannerClicked,
            onCloseClick = viewModel::onCloseClicked,
        )
    }
}

/**
 * Holds no state and takes everything from its arguments. The defaults give the "ready" look with
 * no timer and no-op clicks.
 */
@Composable
internal fun ZenleVexBanner(
    modifier: Modifier = Modifier,
    time: LocalDateTime? = null,
    millisUntilFinish: Long? = null,
    onClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
) {
    val scaleX = integerResource(R.integer.image_scale_x)
    // A null time picks both ready strings. A non-null time picks the month title from getTitle
    // and the uppercased regular subtitle.
    val title = time?.let { getTitle(it) }
        ?: AnnotatedString(stringResource(R.string.gift_e_book_trial_banner_ready_title))
    val subtitle = time?.let { stringResource(R.string.gift_e_book_trial_banner_subtitle).uppercase() }
        ?: stringResource(R.string.gift_e_book_trial_banner_ready_subtitle)
    // A null millisUntilFinish leaves timer null, which hides both the spacer and the countdown
    // text below.
    val timer = millisUntilFinish?.let { formatZenleVexTimer(it) }

    val cardModifier = modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)

    ConstraintLayout(
        modifier = cardModifier,
    ) {
        val (tvTitleGuideBanner, ivGuideBanner, bgGuideBanner, btnCloseGuideBanner) = createRefs()
        // The guideline sits at 75% of the card width. It ends the title column there, so the text
        // wraps before the area on the right that holds the book image and the close button.
        val titleEndGuideline = createGuidelineFromStart(0.75f)

        // region Background
        Image(
            painter = painterResource(id = R.drawable.img_gift_guide_banner_bg),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .constrainAs(bgGuideBanner) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // Both dimensions fill the constraints, so the cropped background stretches to
                    // whatever size the card takes from its content.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
        )
        // endregion

        // region Book
        Image(
            painter = painterResource(id = R.drawable.img_gift_guide_banner_book_small),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(ivGuideBanner) {
                    // The book is pinned to the bottom-end corner. The integer resource, converted
                    // to float, becomes its horizontal scale factor.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .graphicsLayer(scaleX = scaleX.toFloat()),
        )
        // endregion

        // region Title
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .constrainAs(tvTitleGuideBanner) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(titleEndGuideline)
                    width = Dimension.fillToConstraints
                },
        ) {
            Text(
                text = title,
                style = CloverTheme.typography.bodyLBold,
                color = CloverTheme.colors.text.primary,
            )

            Row(
                modifier = Modifier.padding(top = 12.dp, bottom = 16.dp),
            ) {
                Text(
                    text = subtitle,
                    style = CloverTheme.typography.footnote,
                    color = CloverTheme.colors.text.primary,
                )

                // The spacer is added only together with the timer, so the subtitle has no
                // trailing gap when no countdown is shown.
                if (timer != null) {
                    Spacer(
                        modifier = Modifier.width(4.dp),
                    )
                    Text(
                        text = timer,
                        style = CloverTheme.typography.footnote,
                        color = CloverTheme.colors.text.primary,
                    )
                }
            }
        }
        // endregion

        // region Button
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .size(40.dp)
                .constrainAs(btnCloseGuideBanner) {
                    // The 40 dp close button sits in the top-end corner above the book. Its click
                    // goes to onCloseClick, not to the card's onClick.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
        // endregion
    }
}

@Composable
private fun formatZenleVexTimer(millis: Long): String {
    // The key is Compose's current locale, so a locale change rebuilds the formatter. The instance
    // itself is created from the JVM default Locale.
    val measureFormat = remember(androidx.compose.ui.text.intl.Locale.current) {
        MeasureFormat.getInstance(
            Locale.getDefault(),
            MeasureFormat.FormatWidth.NARROW,
        )
    }
    // Each unit keeps only its remainder. For example, 3,725,000 ms gives 0 days, 1 hour, 2
    // minutes and 5 seconds.
    val duration = Duration.ofMillis(millis)
    val days = duration.toDays()
    val hours = duration.toHours() % 24
    val minutes = duration.toMinutes() % 60
    val seconds = duration.seconds % 60

    // Once a larger unit is shown, every smaller one down to minutes is kept even when it is zero.
    // For example, 86,400,000 ms gives 1 day, 0 hours and 0 minutes. The 3,725,000 ms case gives
    // hour, minute and second. 45,000 ms gives only 45 seconds, and 0 ms gives a single 0 seconds.
    val measures = buildList {
        if (days > 0) {
            add(Measure(days, MeasureUnit.DAY))
        }
        if ((hours > 0) || (days > 0)) {
            add(Measure(hours, MeasureUnit.HOUR))
        }
        if ((minutes > 0) || (hours > 0) || (days > 0)) {
            add(Measure(minutes, MeasureUnit.MINUTE))
        }
        // Seconds appear only when less than a day remains. For example, 90,061,000 ms shows 1
        // day, 1 hour and 1 minute and leaves out the 1 second.
        if (days <= 0) {
            add(Measure(seconds, MeasureUnit.SECOND))
        }
    }.toTypedArray()

    // The measures are joined in the locale's narrow unit style, in the order they were added,
    // largest unit first.
    return measureFormat.formatMeasures(*measures)
}

@Composable
private fun getTitle(
    dataTime: LocalDateTime,
): AnnotatedString {
    // The month name is taken from the year and month of the target time and uppercased, so the
    // same text appears in the title and is passed as the part to style.
    val month = DateFormatter.formatMonth(YearMonth.from(dataTime), false).uppercase()
    // spannedText receives the full title formatted around the month, the month text itself, and a
    // single orange bold SpanStyle.
    return spannedText(
        stringResource(R.string.gift_e_book_trial_banner_title, month),
        month,
        listOf(
            SpanStyle(
                color = CloverTheme.colors.orange,
                fontWeight = FontWeight.Bold,
            ),
        ),
    )
}
