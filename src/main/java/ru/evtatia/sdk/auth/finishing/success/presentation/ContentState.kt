/*
 * Screen state holding the application info whose title and scopes the content layout shows.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.api.model.ApplicationInfo

data class ContentState(
    val applicationInfo: ApplicationInfo
) : ScreenState {

    override fun toString(): String = "Content(applicationInfo=$applicationInfo)"
}
