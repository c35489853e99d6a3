package ru.evtatia.sdk.auth.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * The address Sber ID returns to after its sign-in: a setting of the host app, the application
 * meta-data "ru.evtatia.sdk.auth.sberReturnUrl"; null when the app gives none, and Sber ID is then
 * not offered.
 */
fun getSberReturnUrl(context: Context): String? =
    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("ru.evtatia.sdk.auth.sberReturnUrl")

object SberReturnUrlProvider {
    fun get(context: Context): String? = getSberReturnUrl(context)
}
