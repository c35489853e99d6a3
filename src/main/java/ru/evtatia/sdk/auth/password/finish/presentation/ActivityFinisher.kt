/*
 * Finishes the activity with result code 100 and no data when invoked; a null activity does
 * nothing.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import android.app.Activity

class ActivityFinisher(private val activity: Activity?) : () -> Unit {
    override fun invoke() {
        activity?.let {
            it.setResult(100, null)
            it.finish()
        }
    }
}
