/*
 * Shows a popup as a full-screen dialog whose body is Compose content. The entry parameter is read
 * from the fragment arguments, and the dialog dismisses itself at once if it is absent. Otherwise
 * a session component is built from the application's dependencies and handed down through
 * composition locals, together with strings and theme colors, to PopupScreen. Close clicks dismiss
 * the dialog, and link clicks open the URL in an external browser.
 */
package app.popup.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import app.assistant.theme.AssistantTheme
import app.di8.DaggerSessionComponent
import app.prediction.source.Supplier
import app.resources.AssistantLauncher.AssistantDependencies
import app.resources.AssistantLauncher.PopupEntryParam
import app.resources.StyleIds
import assistant.feature.entry.LocalAssistantFeatureComponent
import assistant.strings.AssistantStrings
import assistant.strings.AssistantStringsHolder

class PopupDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title bar is removed so that the Compose content fills the whole dialog.
        setStyle(STYLE_NO_TITLE, StyleIds.dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // From API 33 the typed getSerializable overload is used, and older versions fall back to
        // the untyped overload with a cast. In both cases a missing argument yields null.
        val entryParam: PopupEntryParam? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("param_entry_param", PopupEntryParam::class.java)
        } else {
            arguments?.getSerializable("param_entry_param") as PopupEntryParam?
        }

        // Without an entry parameter there is nothing to show, so the dialog closes and no view is
        // created. The state-loss variant also works after the host has saved its state.
        if (entryParam == null) {
            dismissAllowingStateLoss()
            return null
        }

        return ComposeView(requireContext()).apply {
            setContent {
                val applicationContext = LocalContext.current.applicationContext

                // The remember block builds the session component once per composition instead of
                // on every recomposition. It throws if the application context is not a Supplier
                // or if the object it supplies is not AssistantDependencies.
                val dependency = remember {
                    val factory = DaggerSessionComponent.factory()
                    val dependenciesProvider = applicationContext.applicationContext as? Supplier<*>
                        ?: throw IllegalStateException("Application must implement FeatureDependenciesProvider")
                    val dependencies = dependenciesProvider.get()
                    val appDependencies = dependencies as? AssistantDependencies
                        ?: throw IllegalArgumentException("Dependencies ${dependencies.javaClass.name} do not implement ${AssistantDependencies::class.java.name}")
                    factory.create(appDependencies)
                }
                val cacheHandler = dependency.cacheHandler()
                val analyticsHandler = dependency.analyticsHandler()

                // LocalAssistantFeatureComponent must be provided here, because the composables
                // below read the component from it.
                CompositionLocalProvider(
                    LocalAssistantFeatureComponent provides dependency,
                    (AssistantStringsHolder.getStringsState() as ProvidableCompositionLocal<AssistantStrings>) provides analyticsHandler(),
                ) {
                    AssistantTheme(
                        colors = cacheHandler()
                    ) {
                        PopupScreen(
                            entryParam = entryParam,
                            onCloseClick = { this@PopupDialogFragment.dismissAllowingStateLoss() },
                            onLinkClick = { url ->
                                this@PopupDialogFragment.activity?.let { activity ->
                                    openLinkInBrowser(activity, url)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is built, so it is configured here. It is
        // made edge-to-edge by not fitting system windows and is stretched to match the parent in
        // both dimensions.
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * If the fragment is detached, its activity is null and a link click does nothing.
     */
    private fun openLinkInBrowser(activity: ComponentActivity, link: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(link)
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
        // resolveActivity returns null when no installed app handles the URL, in which case the
        // click is ignored instead of startActivity throwing.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
