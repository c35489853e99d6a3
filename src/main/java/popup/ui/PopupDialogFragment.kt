/*
 * Shows a popup as a full-screen dialog whose Compose content is built from an EntryParam read
 * from the fragment arguments. onCreate sets a no-title style. onCreateView either dismisses when
 * the argument is absent or returns a ComposeView. onStart stretches the window edge-to-edge over
 * the whole screen. During composition, renderContent builds the Dagger component and provides it
 * and a strings state as composition locals, renderBody wraps everything in the app theme, and
 * renderPopup gives PopupScreen a close callback that dismisses and a link callback that opens a
 * browser.
 */
package popup.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import app.assistant.theme.AssistantColors as AppColors
import app.assistant.theme.AssistantTheme as AppTheme
import app.di8.DaggerSessionComponent as DaggerAssistantFeatureComponent
import app.popup.ui.PopupScreen
import app.prediction.source.FeatureDependenciesProvider
import app.resources.AssistantLauncher as AssessmentNavigator
import app.resources.AssistantLauncher.PopupEntryParam as EntryParam
import assistant.entry.LocalAssistantFeatureComponent
import assistant.strings.AssistantStringsHolder
import popup.R

class PopupDialogFragment(): DialogFragment() {

    private fun dismissPopup() {
        dismissAllowingStateLoss()
    }

    /**
     * Uses the hosting activity; while the fragment is detached, activity is null and the link is
     * silently ignored.
     */
    private fun openLink(it: String) {
        activity?.let { context -> openInBrowser(context, it) }
    }

    private fun openInBrowser(context: ComponentActivity, link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)

        // Starts only when some activity resolves the intent, so a link no app can handle is
        // dropped instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    @Composable
    private fun renderContent(param: EntryParam) {
        val context = LocalContext.current.applicationContext
        // remember keeps one component per composition, so recompositions reuse the same graph
        // instead of rebuilding it.
        val assistantFeatureComponent = remember {
            DaggerAssistantFeatureComponent.factory().create(
                run {
                    // Fails fast with an exception if the Application does not implement
                    // FeatureDependenciesProvider, or if its dependencies are not
                    // AssistantDependencies.
                    val featureDependenciesProvider = context.applicationContext as? FeatureDependenciesProvider
                        ?: throw IllegalStateException("Application must implement FeatureDependenciesProvider")

                    val dependencies = featureDependenciesProvider.dependencies
                    require(dependencies is AssessmentNavigator.AssistantDependencies) {
                        "Dependencies " + dependencies.javaClass.name + " do not implement " +
                            AssessmentNavigator.AssistantDependencies::class.java.name
                    }
                    dependencies
                }
            )
        }

        // The cacheHandler() result becomes the theme's color provider; the analyticsHandler()
        // result is invoked once per composition to supply the strings state.
        val colorsProvider = assistantFeatureComponent.cacheHandler()
        val paletteProvider = assistantFeatureComponent.analyticsHandler()
        CompositionLocalProvider(
            LocalAssistantFeatureComponent provides assistantFeatureComponent,
            AssistantStringsHolder.getStringsState() provides paletteProvider.invoke(),
        ) { renderBody(colorsProvider, param) }
    }

    @Composable
    private fun renderBody(
        colorsProvider: AssessmentNavigator.Provider<AppColors>,
        param: EntryParam
    ) {
        AppTheme(
            colors = colorsProvider.invoke(),
        ) {
            renderPopup(param)
        }
    }

    @Composable
    private fun renderPopup(param: EntryParam) {
        // Both callbacks route back into the fragment, so PopupScreen never touches the dialog or
        // the activity directly.
        val onClose: () -> Unit = { dismissPopup() }
        val onLink: (String) -> Unit = { openLink(it) }
        PopupScreen(param, onClose, onLink)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PopupDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The value is stored under key param_entry_param; from API 33 the typed getSerializable
        // overload is used, while older versions cast the deprecated untyped result.
        val param = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializable("param_entry_param", EntryParam::class.java)
            else
                @Suppress("DEPRECATION")
                getSerializable("param_entry_param") as EntryParam?
        }

        // Missing arguments or a missing value dismiss the dialog immediately, and no view is
        // created.
        if (param == null) {
            dismissAllowingStateLoss()
            return null
        }
        return ComposeView(requireContext()).apply {
            setContent { renderContent(param) }
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs in onStart because the dialog window exists by then; MATCH_PARENT in both
        // directions makes the window cover the screen.
        dialog?.window?.apply {
            // Draw edge-to-edge and fill the whole screen
            WindowCompat.setDecorFitsSystemWindows(this, false)

            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
        }
    }
}
