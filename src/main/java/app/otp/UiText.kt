/*
 * Turns a PaymentState2 into a display string. Plain text is used as is, and resource states go
 * through Context.getString after nested PaymentState2 arguments are resolved recursively.
 */
package app.otp

import android.content.Context

fun PaymentState2.resolveText(context: Context): String =
    when (this) {
        is PlainText -> text.toString()
        is PaymentAccountsState ->
            if (args.isEmpty()) {
                context.getString(resId)
            } else {
                context.getString(resId, *args.map {
                    if (it is PaymentState2) it.resolveText(context)
                    else it
                }.toTypedArray())
            }
    }
