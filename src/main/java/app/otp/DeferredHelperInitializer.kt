package app.otp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/**
 * Makes a view model's deferred helper when first read (by lazy): a deferred that ends with the
 * view model's scope.
 */
internal class DeferredHelperInitializer(
    private val viewModel: BaseViewModel,
) : () -> CompletableDeferred<Unit> {

    override fun invoke(): CompletableDeferred<Unit> =
        CompletableDeferred(viewModel.viewModelScope.coroutineContext[Job])
}
