package ru.evtatia.sdk.auth.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import ru.evtatia.sdk.auth.api.account.model.Service
import ru.evtatia.sdk.auth.ui.compose.AccountListItem

/**
 * An account row of the older account list (AccountHolder): the account's round logo, its title
 * and the logos of its services, drawn by the same AccountListItem as the Compose list. A tap
 * goes to the view's click listener, which the list's adapter sets.
 */
class ItemImageRoundIconServicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs) {

    var title by mutableStateOf("")

    var services by mutableStateOf(emptyList<Service>())

    private var logoUrl by mutableStateOf("")

    fun setLeftImageUrl(url: String) {
        logoUrl = url
    }

    @Composable
    override fun Content() {
        AccountListItem(
            title = title,
            logoUrl = logoUrl,
            services = services,
            onSelected = { performClick() },
        )
    }
}
