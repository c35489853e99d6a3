/*
 * Renders a popup card anchored to the bottom of the screen over a tappable scrim, driven by
 * PopupViewModel state. PopupScreen builds the view model through the feature component's factory,
 * with the entry parameter in the creation extras, then collects its state and turns its side
 * effects into the caller's close and link callbacks. popupScreenLayout draws the scrim and the
 * card and hands the header to the PopupContent from component.networkService().
 * popupScreenContent then lays out the icon, the text items, the loader, and either the error or
 * the input control. User actions go back to the view model, which answers through side effects.
 */
package app.popup.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.assistant.theme.AssistantTheme
import app.conversation.ui.ConversationError
import app.conversation.ui.ConversationLoader
import app.orbit.compose.collectAsState
import app.orbit.compose.collectSideEffect
import popupinput.PopupInputButton
import popupinput.PopupInputOption
import app.popup.ui2.PopupText
import app.popup.viewmodel.PopupEntryParamKey
import app.resources.AssistantLauncher
import app.viewmodel4.creationExtrasOf
import assistant.feature.entry.LocalAssistantFeatureComponent
import popup.PopupButtonInput
import popup.PopupInput
import popup.PopupItem
import popup.PopupOptionInput
import popup.PopupScript
import popup.PopupTextItem
import popup2.PopupSideEffect
import popup2.PopupViewModel

@Composable
fun PopupScreen(
    entryParam: AssistantLauncher.PopupEntryParam,
    onCloseClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    ) {
    val component = LocalAssistantFeatureComponent.current
    // The entry parameter travels in the creation extras under PopupEntryParamKey.key. viewModel() reuses
    // an existing instance for this owner, so these extras only take effect when the view model is
    // first created.
    val extras = creationExtrasOf(
        PopupEntryParamKey.key to entryParam
    )
    // Remembered so the factory is fetched from the component once, not on every recomposition.
    val factory = remember { component.viewModelFactory() }
    val contentViewModel =
        viewModel<PopupViewModel>(
            factory = viewModelFactory {
                // The CreationExtras receiver (this) is passed to factory.create, which is how the
                // entry parameter in extras reaches the factory.
                initializer { factory.create(PopupViewModel::class.java, this) }
            },
            extras = extras,
        )
    val state by contentViewModel.collectAsState()

    // Close ends the popup through the caller; OpenDialog forwards its deeplink to onLinkClick.
    contentViewModel.collectSideEffect {
        when(it) {
            PopupSideEffect.Close -> onCloseClick()
            is PopupSideEffect.OpenDialog -> onLinkClick(it.deeplink)
        }
    }

    // The two link callbacks differ only in the flag given to openAssistantDialog: false for the
    // scrim's background link, true for links from the input controls.
    popupScreenLayout(
        content = component.networkService(),
        isLoading = state.isLoading,
        hasError = state.hasError,
        background = state.background,
        header = state.header,
        icon = state.icon,
        data = state.data,
        input = state.input,
        onClose = { contentViewModel.closePopup() },
        onLinkInApp = { contentViewModel.openAssistantDialog(it, false) },
        onLinkExternal = { contentViewModel.openAssistantDialog(it, true) },
    )
}

/**
 * Animating the content size over 300 ms with linear easing lets the card grow or shrink smoothly
 * as items arrive or the loader goes away.
 */
@Composable
private fun popupScreenContent(
    isLoading: Boolean,
    hasError: Boolean,
    icon: PopupScript.Icon?,
    data: List<PopupItem>,
    input: PopupInput?,
    onLinkClick: (String) -> Unit,
) = Column(
    Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .animateContentSize(
            animationSpec = tween(300, easing = LinearEasing)
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    if (icon != null) {
        Spacer(Modifier.height(12.dp))
        drawPopupIcon(icon)
    }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items are drawn in list order, and a PopupTextItem becomes a PopupText.
        for (item in data) when(item) {
            is PopupTextItem -> {
                PopupText(item)
            }
        }
        // The loader sits below the items already shown, so partial content stays visible while
        // loading continues.
        if (isLoading) {
            ConversationLoader()
            Spacer(Modifier.height(16.dp))
        }
    }

    // An error takes the place of the input. When hasError is true, the input is not drawn even if
    // it is non-null.
    if (hasError) {
        ConversationError()
    } else if (input != null) {
        popupInput(input, onLinkClick)
    }
}

@Composable
private fun popupInput(
    input: PopupInput,
    onLinkClick: (String) -> Unit
) {
    // The 16 dp gap above the control is added only when an input is drawn.
    Spacer(
        Modifier
            .height(16.dp)
    )
    // A button opens its own deeplink. An option control opens the deeplink of whichever option
    // its callback hands back.
    when(input) {
        is PopupButtonInput -> PopupInputButton(input) { onLinkClick(input.deeplink) }
        is PopupOptionInput -> PopupInputOption(input) { onLinkClick(it.deeplink) }
    }
}

@Composable
private fun popupScreenLayout(
    content: PopupContent,
    isLoading: Boolean,
    hasError: Boolean,
    background: PopupScript.Background?,
    header: PopupScript.Header?,
    icon: PopupScript.Icon?,
    data: List<PopupItem>,
    input: PopupInput?,
    onClose: () -> Unit,
    onLinkInApp: (String) -> Unit,
    onLinkExternal: (String) -> Unit,
) = Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart,
) {
    // Tapping the scrim opens the background link if there is one, otherwise closes the popup.
    Box(
        Modifier
            .fillMaxSize()
            .background(AssistantTheme.colors.scrim)
            .clickable {
                if (background != null) onLinkInApp(background.deeplink)
                else onClose()
            }
    )

    // The swallowing clickable comes before the paddings, so it also covers the 8 dp margin and
    // the navigation bar inset. The null indication means card taps show no ripple. Clip and
    // background come after the paddings, so only the inset area is painted.
    Column(
        Modifier
            // Swallows taps so they don't reach the scrim underneath.
            .clickable(remember { MutableInteractionSource() }, null) {}
            .navigationBarsPadding()
            .padding(8.dp)
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(AssistantTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is delegated to PopupContent. A missing header passes null title and
        // subtitle, and its close action reaches the view model.
        content.showPopup(
            title = header?.title,
            subtitle = header?.subtitle,
            onClose = onClose,
        )
        // Links from the input controls go through onLinkExternal.
        popupScreenContent(isLoading, hasError, icon, data, input, onLinkExternal)
    }
}
