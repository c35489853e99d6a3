package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.router.AuthRoute.PassportProfile
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * A function object, so back handling can be passed where a () -> Unit is expected. It always uses
 * the route fixed at construction.
 */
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
