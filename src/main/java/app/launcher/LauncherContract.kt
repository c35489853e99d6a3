package app.launcher

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import banners.virtual.IntentVirtualSlot

/** ActivityResultContract implementation for VirtualSlot using IntentVirtualSlot. */
class LauncherContract(private val launcherTag: String) :
    ActivityResultContract<IntentVirtualSlot, LauncherContract.Result>() {

    /**
     * The slot builds its own intent, so the contract adds nothing to it.
     */
    override fun createIntent(context: Context, input: IntentVirtualSlot): Intent {
        return input.createIntent(context)
    }

    /**
     * Every result carries this contract's tag, so results from pooled launchers can be told
     * apart.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return Result(launcherTag, resultCode, intent)
    }

    /**
     * Result wrapper that includes the launcherTag to identify the source launcher.
     *
     * @param launcherTag The tag associated with the launcher that produced this result
     * @param resultCode The result code
     * @param data The intent containing result data
     */
    data class Result(val launcherTag: String, val resultCode: Int, val data: Intent?)
}
