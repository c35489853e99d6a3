/*
 * Wraps the leave-profile step as a no-argument callback, so a back press can reuse the activity,
 * result data, route and view model captured at construction when calling onBack.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity
import android.content.Intent
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.router.AuthRoute.PassportProfile
import ru.evtatia.sdk.march.RuntimeViewModel

internal class OnBackAction(
    private val activity: Activity,
    private val resultData: ResultData,
    private val profile: PassportProfile,
    private val viewModel: RuntimeViewModel<*, *, *>
) : () -> Unit {

    override fun invoke() {
        onBack(activity, resultData, profile, viewModel)
    }
}

/**
 * Leaves the profile: the host app gets RESULT_OK with the account under "userAccount" when the
 * account was changed, RESULT_CANCELED otherwise.
 */
internal fun onBack(
    activity: Activity?,
    resultData: ResultData,
    profile: PassportProfile,
    viewModel: RuntimeViewModel<*, *, *>
) {
    // A null activity makes the call a no-op; setResult must come before finish so the chosen
    // result code reaches the caller.
    activity?.let {
        if (resultData.userAccountWasUpdated) {
            it.setResult(Activity.RESULT_OK, Intent().putExtra("userAccount", profile.account))
        } else {
            it.setResult(Activity.RESULT_CANCELED)
        }
        it.finish()
    }
}
