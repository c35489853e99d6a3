package app.activityresult

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    /**
     * Returns a result that is already known for the given input, wrapped in a [ResultHolder],
     * or `null` if there is none.
     *
     * Default implementation returns `null`.
     *
     * @param[context] context
     * @param[input] the input passed to [createIntent]
     */
    open fun getSynchronousResult(context: Context, input: I): ResultHolder<O>? = null

    /**
     * Create an intent for the given input.
     *
     * @param[context] context
     * @param[input] input of the contract
     * @return intent built from the input
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Parse activity result from result code and intent.
     *
     * @param[resultCode] activity result code
     * @param[intent] intent
     * @return parsed result
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Holder of a result returned from [ActivityResultContract.getSynchronousResult].
     *
     * @param[value] synchronous result
     */
    class ResultHolder<T>(val value: T)
}
