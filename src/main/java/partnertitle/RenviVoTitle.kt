package partnertitle

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartavio.womancalendar.R

/**
 * The title of the partner mode card.
 */
@Composable
fun renviVoTitle(): String = stringResource(R.string.partner_card_title)
