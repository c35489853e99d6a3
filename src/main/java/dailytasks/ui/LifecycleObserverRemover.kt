/*
 * Unregisters the stored observer from the owner's lifecycle when Compose disposes the effect that
 * returned this result.
 */
package dailytasks.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverRemover(
  private val lifecycleOwner: LifecycleOwner,
  private val observer: LifecycleObserver,
) : DisposableEffectResult {
  override fun dispose() {
    lifecycleOwner.lifecycle.removeObserver(observer)
  }
}
