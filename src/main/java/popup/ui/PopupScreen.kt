/*
 * Shows a popup anchored to the bottom of the screen, driven by a PopupViewModel built from the
 * feature component's factory and the entry parameter. PopupScreen collects the view model's state
 * and side effects, passes Close and OpenDialog effects to the caller's callbacks, and hands the
 * state fields to PopupScreenBody. The body draws a scrim backdrop and a card holding the
 * renderer's header plus PopupScreenContent. User actions come back as deeplink strings to
 * viewModel.submit, where the flag is true for form input and false for button or backdrop taps.
 */
package popup.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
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
import assistant.entry.LocalAssistantFeatureComponent
import app.resources.AssistantLauncher as AssessmentNavigator
import assistant.loader.InputLoaderComponent
import assistant.loader.LoaderComponent
import app.assistant.theme.AssistantTheme
import app.viewmodel4.creationExtrasOf
import app.popup.ui.PopupContent
import app.orbit.compose.collectAsState
import app.orbit.compose.collectSideEffect
import popup.di.PopupEntryParamKey
import popup.input.PopupChoice
import popup.input.PopupTextField
import popup.model.PopupChoiceInput
import popup.model.PopupInputState
import popup.model.PopupItem
import popup.PopupScript as PopupState
import popup.model.PopupTextInput
import popup.model.PopupTextItem
import popup2.PopupSideEffect as PopupScreenEffect
import popup2.PopupViewModel
import popup.text.PopupText

@Composable
fun PopupScreen(
    entryParam: AssessmentNavigator.PopupEntryParam,
    onCloseClick: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    val component = LocalAssistantFeatureComponent.current
    // The entry parameter goes into the creation extras under PopupEntryParamKey, so the factory
    // receives it when the view model is created.
    val extras = creationExtrasOf(PopupEntryParamKey to entryParam)
    val factoryProvider = { component.viewModelFactory() }
    // remember means component.viewModelFactory() runs only on the first composition; later
    // recompositions reuse that factory.
    val factory = remember { factoryProvider() }
    val viewModel = viewModel<PopupViewModel>(
        factory = viewModelFactory {
            // The initializer passes its CreationExtras receiver (this) to the component factory.
            // viewModel() builds a new instance only when its ViewModelStoreOwner has none, so
            // these extras matter only on that first creation.
            initializer { factory.create(PopupViewModel::class.java, this) }
        },
        extras = extras,
    )
    // Every new state emitted by the view model recomposes the body with fresh fields.
    val state by viewModel.collectAsState()
    viewModel.collectSideEffect { effect ->
        when (effect) {
            PopupScreenEffect.Close -> onCloseClick()
            is PopupScreenEffect.OpenDialog -> onLinkClick(effect.deeplink)
        }
    }
    // Each callback ends in the view model: close calls dismiss, a button or backdrop tap calls
    // submit(action, false), and form input calls submit(deeplink, true).
    PopupScreenBody(
        renderer = component.popup,
        showHeader = state.showHeader,
        showFooter = state.showFooter,
        button = state.button,
        header = state.header,
        icon = state.icon,
        texts = state.texts,
        input = state.input,
        onClickClose = { viewModel.dismiss() },
        onClickButton = { viewModel.submit(it, false) },
        onClickForm = { viewModel.submit(it, true) },
    )
}

@Composable
private fun PopupScreenBody(
    renderer: PopupContent,
    showHeader: Boolean,
    showFooter: Boolean,
    button: PopupState.Background?,
    header: PopupState.Header?,
    icon: PopupState.Icon?,
    texts: List<PopupItem>,
    input: PopupInputState?,
    onClickClose: () -> Unit,
    onClickButton: (String) -> Unit,
    onClickForm: (String) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Backdrop: triggers the button action when there is one, otherwise closes the popup
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AssistantTheme.colors.scrim)
                .clickable {
                    if (button != null) onClickButton(button.action) else onClickClose()
                }
        )
        val interactionSource = remember { MutableInteractionSource() }
        // The no-op clickable comes before padding and the inset, so taps on the 8dp margin around
        // the card are also kept from the backdrop. Clip comes before background, so only the
        // rounded shape is painted.
        Column(
            modifier = Modifier
                // Swallows clicks so they don't reach the backdrop
                .clickable(interactionSource = interactionSource, indication = null, onClick = {})
                .navigationBarsPadding()
                .padding(8.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(AssistantTheme.colors.popupBackground)
        ) {
            // Title and text are null when there is no header. The renderer's close action goes to
            // onClickClose, which dismisses through the view model.
            renderer.render(header?.title, header?.text) { onClickClose() }
            PopupScreenContent(
                showHeader = showHeader,
                showFooter = showFooter,
                icon = icon,
                texts = texts,
                input = input,
                onClickInput = onClickForm,
            )
        }
    }
}

@Composable
private fun PopupScreenContent(
    showHeader: Boolean,
    showFooter: Boolean,
    icon: PopupState.Icon?,
    texts: List<PopupItem>,
    input: PopupInputState?,
    onClickInput: (String) -> Unit,
) {
    // The content scrolls when it is taller than the screen. Any change in its height animates
    // over 300 ms, for example when the input is swapped for the footer loader.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .animateContentSize(tween(durationMillis = 300, easing = LinearOutSlowInEasing)),
    ) {
        // The 12dp top gap is added only together with the icon, so a popup without an icon starts
        // directly with the texts.
        if (icon != null) {
            Spacer(modifier = Modifier.height(12.dp))
            PopupIcon(icon)
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp),
        ) {
            // Each PopupTextItem is drawn by PopupText in list order, spaced 4dp apart.
            texts.forEach { item ->
                when (item) {
                    is PopupTextItem -> PopupText(item)
                }
            }
            // When showHeader is true, a loader and a 16dp gap appear below the texts. It does not
            // affect the header drawn by the renderer.
            if (showHeader) {
                LoaderComponent(
                    textColor = AssistantTheme.colors.loaderText,
                    backgroundColor = AssistantTheme.colors.loaderBackground,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        // showFooter takes precedence. While it is true, the input is hidden even if present. When
        // it is false and input is null, nothing is drawn below the texts.
        if (showFooter) {
            InputLoaderComponent()
        } else {
            if (input != null) {
                PopupInput(
                    input = input,
                    onTextChanged = onClickInput,
                )
            }
        }
    }
}

@Composable
private fun PopupInput(
    input: PopupInputState,
    onTextChanged: (String) -> Unit,
) {
    Spacer(modifier = Modifier.height(16.dp))
    when (input) {
        is PopupChoiceInput -> {
            // The choice callback ignores its argument and always submits this input's own
            // deeplink. The text field instead submits the deeplink of the value it passes back.
            PopupChoice(choice = input) { onTextChanged(input.deeplink) }
        }
        is PopupTextInput -> {
            PopupTextField(text = input) { onTextChanged(it.deeplink) }
        }
    }
}
