/*
 * Draws a centered thank-you panel as a column: a title, a subtitle, an image and a full-width
 * close button, all colored and styled from UiTheme. The caller's modifier applies to the outer
 * box, and onClose becomes the button's click handler. The button label comes from
 * AdGratefulComposables.buttonTextLambda, so the label's text and style are set there, not here.
 */
package ad.banner.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gartavio.womancalendar.R
import app.theme2.CloverTheme as UiTheme

/**
 * onClose defaults to an empty lambda, so a caller that omits it gets a button that does nothing
 * when tapped.
 */
@Composable
fun AdGrateful(modifier: Modifier = Modifier, onClose: () -> Unit = { }) {
    val closeBtnColor = UiTheme.colors.accent
    Box(modifier =  modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {

            // The title has wider side padding (56dp) than the subtitle (24dp), so it wraps at a
            // narrower width.
            Text(
                text = stringResource(R.string.ad_grateful_title),
                modifier = Modifier.padding(start = 56.dp, top = 12.dp, end = 56.dp),
                color = UiTheme.colors.textPrimary,
                style = UiTheme.typography.title,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.ad_grateful_subtitle),
                modifier = Modifier.padding(start = 24.dp, top = 2.dp, end = 24.dp),
                color = UiTheme.colors.textSecondary,
                style = UiTheme.typography.body,
                textAlign = TextAlign.Center
            )

            // The image's 32dp top padding and 56dp bottom padding set the gaps to the subtitle
            // above and the button below.
            Image(
                painter = painterResource(R.drawable.img_ad_cat),
                contentDescription = null,
                modifier = Modifier.padding(top = 32.dp, bottom = 56.dp)
            )

            // fillMaxWidth and the resource height are applied before the horizontal padding, so
            // the button's fill is inset 16dp on each side while its slot still spans the full
            // width. The disabled colors reuse the accent fill, but they show only if the button
            // is disabled; enabled is left at its default here.
            Button(onClose, modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.no_insets_btn_height))
                .padding(start = 16.dp, end = 16.dp), shape = UiTheme.shapes.button,
                contentPadding = PaddingValues(horizontal = 16.dp), colors = ButtonDefaults.buttonColors(
                    containerColor = closeBtnColor,
                    contentColor = UiTheme.colors.background,
                    disabledContainerColor = closeBtnColor,
                    disabledContentColor = UiTheme.colors.surfaceSecondary
                ), content = AdGratefulComposables.buttonTextLambda
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

    }
}
