/*
 * Turns each incoming intent into a routing request, starts the screen it leads to, and then
 * closes itself. URI data is read first and the action only when there is no data. The first
 * injected resolver that matches builds the target intent. The activity then adjusts that intent
 * for the current task: as task root it wraps the target in root and launcher intents, otherwise
 * it changes the intent's task flags. When nothing resolves, it opens the launcher instead.
 * Routing runs in onCreate and again for every intent passed to onNewIntent.
 */
package com.gartavio.womancalendar.deeplink.router

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import deeplink.DeeplinkResolver
import deeplink.Routing
import injection.Injector
import javax.inject.Inject

class DeeplinkRouterActivity : ComponentActivity() {

    /**
     * Several resolvers may match one routing; only the first reached in the set's iteration order
     * is used.
     */
    @Inject
    lateinit var resolvers: Set<@JvmSuppressWildcards DeeplinkResolver>

    /**
     * When neither data nor action is present, the result is null and routing falls through to the
     * launcher.
     */
    private fun Intent.toRouting(): Routing? = when {
        data != null -> Routing.UriRouting(data!!)
        action != null -> Routing.ActionRouting(action!!, extras)
        else -> null
    }

    private fun route(routing: Routing?) {
        val resolver = routing?.let { resolvers.firstOrNull { resolver -> resolver.matches(it) } }
        // Any exception thrown while building the target becomes a null intent, so the same
        // fallbacks apply as for an unmatched routing.
        val intent = try {
            if (routing != null && resolver != null) resolver.createIntent(routing, this) else null
        } catch (_: Exception) {
            null
        }

        // The task-root case is checked before the null case, so as task root even a failed
        // routing is wrapped in root and launcher intents instead of becoming the plain launcher
        // intent.
        val finalIntent = when {
            isTaskRoot -> intent.wrapWithRootIntent()
            intent != null -> intent.prepareIntent(resolver?.allowsDuplicate() ?: false)
            else -> launcherIntent
        }

        startActivity(finalIntent)
        finish()
    }

    private val launcherIntent: Intent
        get() = LauncherActivity.newIntent(this)

    private fun Intent?.wrapWithRootIntent(): Intent {
        val expectedRootDeeplinkRouterIntent = ComponentName(this@DeeplinkRouterActivity, RootActivity::class.java)
        // A target that already points at RootActivity is wrapped in the launcher only once, not
        // nested inside a second root intent; a null target has no component and takes the else
        // branch.
        return if (this?.component == expectedRootDeeplinkRouterIntent) {
            LauncherActivity.newIntentWithTarget(this@DeeplinkRouterActivity, this)
        } else {
            val rootIntent = RootActivity.createIntent(this@DeeplinkRouterActivity, this)
            LauncherActivity.newIntentWithTarget(this@DeeplinkRouterActivity, rootIntent)
        }
    }

    private fun Intent.prepareIntent(allowDuplicate: Boolean): Intent = apply {
        // Clearing NEW_TASK keeps the target in the caller's task; CLEAR_TOP, unless duplicates
        // are allowed, returns to an existing instance instead of stacking another.
        flags = flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
        if (!allowDuplicate) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so resolvers is set before any routing reads it.
        Injector.inject(this)
        super.onCreate(savedInstanceState)

        val routing = intent.toRouting()
        route(routing)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        route(intent.toRouting())
    }
}
