package coroutines.cancel

import android.os.CancellationSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Мост между корутинами и Android Framework.
 * Отслеживает событие отмены CancellationSignal
 * и при возникновении события отмены - закрывает привязанную к CancellationSignal корутину.
 */
object CancellationBridge {

    @JvmStatic
    fun CoroutineScope.withCancellationSignal(
        cancellationSignal: CancellationSignal,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return launchCancellable(cancellationSignal, block)
    }

    private fun CoroutineScope.launchCancellable(
        cancellationSignal: CancellationSignal,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val job = launch(block = block)

        // Cancellation or failure of the coroutine also cancels the signal; normal completion
        // leaves the signal untouched.
        job.invokeOnCompletion { cause ->
            when (cause) {
                // корутина завершилась штатно
                null -> Unit
                // корутина отменена или завершилась с ошибкой - отменяем и CancellationSignal
                else -> cancellationSignal.cancel()
            }
        }

        // если CancellationSignal поймал событие отмены, то закрываем корутину
        cancellationSignal.setOnCancelListener {
            job.cancelJob()
        }

        return job
    }

    private fun Job.cancelJob() {
        cancel()
    }

}
