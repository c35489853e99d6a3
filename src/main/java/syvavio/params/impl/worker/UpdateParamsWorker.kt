/*
 * A WorkManager coroutine worker that runs one of two jobs, chosen by its input data. If the
 * "param_update_push_token" flag is set, it fetches the Firebase Messaging token and stores it
 * through the repository. Otherwise it parses "param_json" into a ParamGroup and passes that to
 * fetchGroup on the IO dispatcher. Any exception inside doWork becomes Result.failure.
 */
package syvavio.params.impl.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.params.ParamJsonCodec.parseParamGroup
import app.paramtree.ParamGroup
import app.paramtree.ParamRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class UpdateParamsWorker(
    private val paramsService: ParamRepository,
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result = runCatching {
        if (inputData.getBoolean("param_update_push_token", false)) {
            return updatePushToken()
        }
        val paramsJson = inputData.getString("param_json")
        if (paramsJson.isNullOrBlank()) return Result.success() // ignore missing new params
        // Text that the codec cannot parse yields null and fails the work, unlike blank input,
        // which succeeds.
        val params = paramsJson.parseParamGroup() ?: return Result.failure()
        return updateParams(params)
    }.getOrElse {
        Result.failure()
    }

    private suspend fun updateParams(params: ParamGroup): Result = withContext(Dispatchers.IO) {
        paramsService.fetchGroup(params)
        Result.success()
    }

    private suspend fun updatePushToken(): Result {
        var tokenUpdated = false
        withContext(Dispatchers.IO) {
            val token = FirebaseMessaging.getInstance().token.await()
            if (token != null) {
                paramsService.updateToken(token)
                tokenUpdated = true
            }
        }
        // Success needs a non-null token that was stored, while an exception from await reaches
        // doWork's runCatching and also ends as failure.
        return if (tokenUpdated) Result.success() else Result.failure()
    }

    companion object
}
