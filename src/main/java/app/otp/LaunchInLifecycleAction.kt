package app.otp

internal class LaunchInLifecycleAction(
    private val owner: ScopeHost,
    private val payload: LaunchPayload,
) : () -> Unit {

    override fun invoke() {
        an0.i_2.d(
            androidx.lifecycle.m1_2.a(owner),
            an0.e1_2.b(),
            null,
            LaunchInLifecycleBlock(owner, payload, null),
            2,
            null,
        )
    }
}
