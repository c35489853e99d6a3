package ru.evtatia.sdk.auth

import android.content.Context
import android.content.Intent

/** The entry point of the sign-in flow: the intent that opens it with a [Config]. */
object EvtaTiaAuth {

    fun auth(context: Context, config: Config): Intent =
        Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
}
