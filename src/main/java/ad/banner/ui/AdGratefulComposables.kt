/*
 * Holds composable lambdas for the thank-you panel. One is the button label, read from a string
 * resource and upper-cased. The other two both render AdGrateful with its defaults, including the
 * empty close handler.
 */
package ad.banner.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartavio.womancalendar.R
import app.theme2.CloverTheme as UiTheme

object AdGratefulComposables {

    val buttonTextLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.ad_grateful_ok).uppercase(),
            style = UiTheme.typography.button,
        )
    }

    val gratefulPreviewLambda: @Composable () -> Unit = @Composable {
        AdGrateful()
    }

    val gratefulPreviewAltLambda: @Composable () -> Unit = @Composable {
        AdGrateful()
    }
}
