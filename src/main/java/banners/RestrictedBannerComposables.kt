/*
 * Keeps the parts of a restricted banner as stored composable lambdas, so other composables can
 * take them as slot content. The two button lambdas stay private to the object, and only the
 * close-icon lambda is public.
 */
package banners

import a1.f1_2
import androidx.compose.foundation.layout.i0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gartavio.womancalendar.R
import o3.h_2
import theme.AppTheme
import androidx.compose.ui.res.painterResource
import y1.m1_2

internal object RestrictedBannerComposables {

    private val primaryButtonLambda: @Composable () -> Unit = {
        PrimaryButton()
    }

    private val secondaryButtonLambda: @Composable () -> Unit = {
        SecondaryButton()
    }

    val closeIconLambda: @Composable () -> Unit = {
        CloseIcon()
    }

    @Composable
    private fun PrimaryButton() {
        // Passes active as true and takes its shape from m1_2.a() rather than from the theme.
        ShapedBlock(
            modifier = i0_2.y(
                i0_2.i(Modifier, h_2.h(56)),
                h_2.h(48)
            ),
            shape = m1_2.a(),
            active = true
        )
    }

    @Composable
    private fun SecondaryButton() {
        // Takes its shape from AppTheme.shapes.rounded and passes active as false, unlike the
        // primary button.
        ShapedBlock(
            modifier = i0_2.t(Modifier, h_2.h(70)),
            shape = AppTheme.shapes.rounded,
            active = false
        )
    }

    @Composable
    private fun CloseIcon() {
        val iconModifier = i0_2.t(Modifier, h_2.h(24))
        f1_2.a(
            painter = painterResource(R.drawable.ic_close_white),
            contentDescription = null,
            modifier = iconModifier,
            tint = AppTheme.colors.icon.tint
        )
    }

}
