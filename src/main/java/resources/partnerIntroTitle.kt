package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartavio.womancalendar.R

/**
 * Title of the partner intro screen.
 */
@Composable
fun partnerIntroTitle(): String = stringResource(R.string.partner_intro_title)
