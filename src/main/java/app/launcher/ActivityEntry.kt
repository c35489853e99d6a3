package app.launcher

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import banners.virtual.IntentVirtualSlot

/**
 * An activity with its pool of result launchers
 */
data class ActivityEntry(val activity: FragmentActivity, val launcherPool: Map<String, ActivityResultLauncher<IntentVirtualSlot>>)
