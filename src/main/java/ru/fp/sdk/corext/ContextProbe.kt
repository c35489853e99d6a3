/*
 * Returns whatever ContextHelper.describe yields for the held Android context.
 */
package ru.fp.sdk.corext

import android.content.Context

internal class ContextProbe(private val context: Context) {

    suspend operator fun invoke(): Any = ContextHelper.describe(context)
}
