/*
 * Creates the session component once from dependencies that the Application hands over, then
 * shares that component and a strings value through composition locals. It draws a two-route
 * NavHost inside AssistantTheme. The component must exist before the locals and the theme, because
 * the theme colors and the strings value come from its handlers. Conversation is the start route.
 * An image click pushes an ImageViewerNavEntry that carries the URI string, and closing the viewer
 * pops back to Conversation. Closing the conversation finishes the host activity, and a link click
 * starts a browsable VIEW intent.
 */
package assistant.entry

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.prediction.source.FeatureDependenciesProvider
import app.assistant.theme.AssistantTheme
import app.conversation.ui.ConversationScreen
import app.di8.DaggerSessionComponent
import app.resources.AssistantLauncher
import assistant.strings.AssistantStringsHolder
import imageviewer.ImageViewerScreen

/**
 * Assistant feature entry screen.
 *
 * Owns its internal navigation graph:
 *   Conversation → ImageViewer(uri) → (back) → Conversation
 *   Conversation → (close) → finish host Activity
 *
 * The host application provides [AssistantLauncher.AssistantDependencies] through
 * [FeatureDependenciesProvider].
 */
@Composable
public fun AssistantEntryScreen(
    entryParam: AssistantLauncher.EntryParam,
) {
    val appContext = LocalContext.current.applicationContext

    // remember keeps this component across recompositions, so the Application lookup and both
    // checks run only on the first composition.
    val component = remember {
        DaggerSessionComponent.factory().create(
            // Resolve the host's dependencies from the Application.
            run {
                val app = appContext.applicationContext
                // If the Application is not a FeatureDependenciesProvider, error throws
                // IllegalStateException before any dependencies are read.
                if (app !is FeatureDependenciesProvider) {
                    error("Application must implement FeatureDependenciesProvider")
                }
                val deps = app.getDependencies()
                // Any dependencies object not implementing AssistantDependencies is
                // rejected with IllegalArgumentException naming both classes.
                require(deps is AssistantLauncher.AssistantDependencies) {
                    "Dependencies ${deps::class.java.name} do not implement ${AssistantLauncher.AssistantDependencies::class.java.name}"
                }
                // After the require, deps is smart-cast to
                // AssistantLauncher.AssistantDependencies, so the run block yields that type to
                // create.
                deps
            },
        )
    }
    // Both handlers are called as functions below: palette() gives the theme colors and
    // conversationProvider() gives the value for the strings state.
    val palette = component.cacheHandler()
    val conversationProvider = component.analyticsHandler()

    val navController = rememberNavController()
    // The safe cast leaves hostActivity null when there is no activity or it is not a
    // ComponentActivity, and then the close and link callbacks do nothing.
    val hostActivity = LocalActivity.current as? ComponentActivity

    // Nested composables read the component through LocalAssistantFeatureComponent, which throws
    // its error anywhere outside this provider.
    CompositionLocalProvider(
        LocalAssistantFeatureComponent provides component,
        AssistantStringsHolder.getStringsState() provides conversationProvider(),
    ) {
        AssistantTheme(colors = palette()) {
            NavHost(
                navController = navController,
                startDestination = ConversationNavEntry,
            ) {
                composable<ConversationNavEntry> {
                    ConversationScreen(
                        entryParam = entryParam,
                        onCloseClick = { hostActivity?.finish() },
                        onImageClick = { uri ->
                            navController.navigate(ImageViewerNavEntry(uri))
                        },
                        onLinkClick = { url ->
                            hostActivity?.let { activity ->
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                                    addCategory(Intent.CATEGORY_BROWSABLE)
                                    // NEW_TASK together with CLEAR_TASK starts the browser in its
                                    // own task and clears any activities already in that task.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }
                                // With no matching activity, nothing starts and the click is
                                // ignored, which avoids ActivityNotFoundException.
                                if (intent.resolveActivity(activity.packageManager) != null) {
                                    activity.startActivity(intent)
                                }
                            }
                        },
                    )
                }
                // toRoute rebuilds the ImageViewerNavEntry from the back-stack arguments,
                // returning the same imageUri that was passed to navigate.
                composable<ImageViewerNavEntry> { entry ->
                    val route = entry.toRoute<ImageViewerNavEntry>()
                    ImageViewerScreen(
                        uri = route.imageUri,
                        onCloseClick = { navController.popBackStack() },
                    )
                }
            }
        }
    }
}
