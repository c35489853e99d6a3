package ru.evtatia.sdk.auth.auxToken.presentation

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.channels.Channel
import notice.Notice
import ru.evtatia.sdk.auth.auxToken.AuxTokenEffect
import ru.evtatia.sdk.auth.utils.ResourceMapper

/**
 * An issued token goes back to the caller in the "auxToken" extra with RESULT_OK; a failure is
 * told as an alert.
 */
internal suspend fun handleEffect(
    effect: AuxTokenEffect,
    messageSink: Channel<Notice>,
    mapper: ResourceMapper,
    activity: Activity?,
) {
    when (effect) {
        is AuxTokenEffect.Issued -> activity?.apply {
            setResult(Activity.RESULT_OK, Intent().putExtra("auxToken", effect.auxToken))
            finish()
        }
        is AuxTokenEffect.ShowFailure -> messageSink.send(Notice.alert(mapper.map(effect.failure)))
    }
}
