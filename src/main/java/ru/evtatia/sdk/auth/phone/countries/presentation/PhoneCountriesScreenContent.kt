/*
 * Renders the sheet title and a lazy list with one ListItem per country from a Content snapshot.
 * Rows only report clicks through onItemClick and never change the selection themselves, so the
 * tick moves only when a new Content arrives from the caller.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import authui.DrawableIds
import authui.ResourceIds
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.ui.compose.ListDivider
import theme.AppTheme
import titles.YmModalBottomSheetTitle

internal class PhoneCountriesScreenContent(
    val state: Content,
    val onItemClick: (CountryCallingCode) -> Unit
) {

    @Composable
    fun screenContent() {
        YmModalBottomSheetTitle(stringResource(id = ResourceIds.phone_countries_title))
        // buildCountryList is an extension on LazyListScope so that it can be called inside the
        // LazyColumn builder.
        LazyColumn {
            buildCountryList(state, onItemClick)
        }
    }

    private fun LazyListScope.buildCountryList(
        content: Content,
        onItemClick: (CountryCallingCode) -> Unit
    ) {
        itemsIndexed(content.countries) { index, country ->
            // The selected country's row ends with a tick.
            ListItem(
                headlineContent = { Text(country.title) },
                modifier = Modifier.clickable { onItemClick(country) },
                trailingContent = if (country == content.selectedCountry) {
                    { Icon(painterResource(id = DrawableIds.ui_ic_tick), null, tint = AppTheme.colors.icon.tint) }
                } else {
                    null
                },
            )
            // Dividers go only between rows: with three countries lastIndex is 2, so dividers
            // follow rows 0 and 1 and none follows the last row.
            if (index < content.countries.lastIndex) {
                ListDivider(AppTheme.colors.divider)
            }
        }
    }
}
