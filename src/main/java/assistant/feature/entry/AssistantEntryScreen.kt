/*
 * Builds the assistant feature's root composable. It creates a session component once from the
 * application's dependencies and puts that component and the current strings into composition
 * locals. It then applies the theme colors and hosts navigation between a conversation screen and
 * an image viewer. Control passes from the entry to EntryContent (theme), then EntryNavHost, then
 * buildEntryNavGraph. There, conversation callbacks close the activity, push the image viewer with
 * an image URI, or open links in another activity.
 */
package assistant.feature.entry

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.assistant.theme.AssistantColors
import app.assistant.theme.AssistantTheme
import app.conversation.ui.ConversationScreen
import app.di8.DaggerSessionComponent
import app.imageviewer.ImageViewerScreen
import app.prediction.source.Supplier
import app.resources.AssistantLauncher
import assistant.strings.AssistantStrings
import assistant.strings.AssistantStringsHolder

@Composable
fun AssistantEntryScreen(entryParam: AssistantLauncher.EntryParam) {
    val context = LocalContext.current.applicationContext
    // remember has no keys, so the component is built at first composition and reused on
    // recomposition; a failed check below throws during that first composition.
    val component = remember {
        val factory = DaggerSessionComponent.factory()

        // The application supplies the feature's dependencies
        val applicationObject = context.applicationContext

        // The type check also smart-casts the application, so get() can be called; the result's
        // type is only known after the next check.
        if (applicationObject !is Supplier<*>)
            throw IllegalStateException("Application must implement FeatureDependenciesProvider")

        val dependencies = applicationObject.get()
        // Any other dependencies object throws, and the message names its actual class.
        if (dependencies is AssistantLauncher.AssistantDependencies) factory.create(dependencies)
        else throw IllegalArgumentException(
            "Dependencies ${dependencies::class.java.name} do not implement ${AssistantLauncher.AssistantDependencies::class.java.name}"
        )
    }
    // Both providers are invoked later: the strings one when the locals are provided, the colors
    // one inside EntryContent.
    val sessionDelegate: AssistantLauncher.Provider<AssistantColors> = component.cacheHandler()
    val stringsProvider: AssistantLauncher.Provider<AssistantStrings> = component.analyticsHandler()

    val navController = rememberNavController()
    // LocalActivity can be null, and the safe cast below yields null for a non-ComponentActivity;
    // then the close and link callbacks do nothing.
    val activity = LocalActivity.current

    // Providing both locals around the whole graph lets every destination read them; reads outside
    // this block hit the local's error default.
    CompositionLocalProvider(
        LocalAssistantFeatureComponent provides component,
        AssistantStringsHolder.getStringsState() provides stringsProvider.invoke()
    ) {
        EntryContent(sessionDelegate, navController, entryParam, activity as? ComponentActivity)
    }
}

@Composable
private fun EntryContent(
    sessionDelegate: AssistantLauncher.Provider<AssistantColors>,
    navController: NavHostController,
    entryParam: AssistantLauncher.EntryParam,
    activity: ComponentActivity?
) {
    AssistantTheme(colors = sessionDelegate.invoke()) {
        EntryNavHost(
            navController = navController,
            entryParam = entryParam,
            activity = activity
        )
    }
}

@Composable
private fun EntryNavHost(
    navController: NavHostController,
    entryParam: AssistantLauncher.EntryParam,
    activity: ComponentActivity?
) {
    // Conversation is the start, so the image viewer is reached only by navigating from it.
    NavHost(
        navController,
        startDestination = AssistantNavEntry.Conversation
    ) {
        buildEntryNavGraph(
            entryParam = entryParam,
            activity = activity,
            navController = navController
        )
    }
}

private fun NavGraphBuilder.buildEntryNavGraph(
    entryParam: AssistantLauncher.EntryParam,
    activity: ComponentActivity?,
    navController: NavHostController
) {
    // Routes are the serializable AssistantNavEntry types, which makes navigation type-safe.
    composable<AssistantNavEntry.Conversation> {
        conversationDestination(entryParam, activity, navController)
    }
    composable<AssistantNavEntry.ImageViewer> {
        imageViewerDestination(navController, it)
    }
}

@Composable
private fun imageViewerDestination(
    navController: NavHostController,
    entry: NavBackStackEntry
) {
    // toRoute rebuilds the ImageViewer route from the back stack entry, recovering the imageUri
    // passed to navigate.
    val args = entry.toRoute<AssistantNavEntry.ImageViewer>()
    ImageViewerScreen(
        uri = args.imageUri
    ) {
        // Popping returns to the conversation beneath the viewer.
        navController.popBackStack()
    }
}

@Composable
private fun conversationDestination(
    entryParam: AssistantLauncher.EntryParam,
    activity: ComponentActivity?,
    navController: NavHostController
) {
    ConversationScreen(
        entryParam = entryParam,
        onCloseClick = { activity?.finish() },
        onImageClick = {
            navController.navigate(AssistantNavEntry.ImageViewer(it))
        },
        onLinkClick = { link ->
            activity?.let { act ->
                val linkIntent = Intent(Intent.ACTION_VIEW).apply {
                    // The link is parsed as given; an unhandled value simply fails the resolve
                    // check below.
                    data = Uri.parse(link)
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    // NEW_TASK with CLEAR_TASK starts the handler in a fresh task, clearing any
                    // existing task it would join.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                // Starting only when resolveActivity finds a handler avoids
                // ActivityNotFoundException; otherwise the click does nothing.
                if (linkIntent.resolveActivity(act.packageManager) != null) act.startActivity(
                    linkIntent
                )
            }
        }
    )
}
