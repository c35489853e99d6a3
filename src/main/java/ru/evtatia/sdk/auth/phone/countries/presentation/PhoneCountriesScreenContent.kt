package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import authui.DrawableIds
import authui.ResourceIds
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.ui.compose.ListDivider
import theme3.Theme3
import ui.listitems.icon.ItemImageIconView
import ui.title.SheetTitle

/**
 * Holds state and callback so the LazyListScope extension below can build rows from them.
 */
internal class PhoneCountriesScreenContent(
    val state: Content,
    val onItemClick: (CountryCallingCode) -> Unit
) {

    @Composable
    fun screenContent() {
        SheetTitle(stringResource(id = ResourceIds.phone_countries_title))
        LazyColumn {
            buildCountryList(state, onItemClick)
        }
    }

    private fun LazyListScope.buildCountryList(
        content: Content,
        onItemClick: (CountryCallingCode) -> Unit
    ) {
        itemsIndexed(content.countries) { index, country ->
            ItemImageIconView(
                text = country.title,
                endIconPainter = if (country == content.selectedCountry) {
                    painterResource(id = DrawableIds.ui_ic_tick)
                } else {
                    null
                },
                endIconColor = Theme3.colors.icon.tint.primary,
                onClick = { onItemClick(country) }
            )
            // Dividers go only between rows: three countries give two dividers, none after the
            // last.
            if (index < content.countries.lastIndex) {
                ListDivider(Theme3.palette.divider)
            }
        }
    }
}
