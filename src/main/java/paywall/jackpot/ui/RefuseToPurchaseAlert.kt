package paywall.jackpot.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartavio.womancalendar.R

/**
 * The refuse alert of the game paywalls: the positive button keeps the user on the offer, the
 * negative one reports the refusal.
 */
@Composable
fun RefuseToPurchaseAlert(
    onContinuePurchase: () -> Unit,
    onRefusePurchase: () -> Unit,
) {
    paywall.view.RefuseToPurchaseAlert(
        title = stringResource(R.string.paywall_alert_title_refuse),
        text = stringResource(R.string.paywall_renew_warning_discount_text),
        btnTextPositive = stringResource(R.string.paywall_alert_no),
        btnTextNegative = stringResource(R.string.paywall_alert_yes),
        onContinuePurchase = onContinuePurchase,
        onRefusePurchase = onRefusePurchase,
    )
}
