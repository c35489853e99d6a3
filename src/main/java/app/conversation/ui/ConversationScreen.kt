/*
 * Renders the assistant conversation screen in Jetpack Compose. The public composable gets a
 * ConversationViewModel built from the entry parameter, collects its state and one-shot side
 * effects, and styles the system bars from the assistant theme. It then calls a private stateless
 * overload that takes only plain values and callbacks, so every user event goes back as a call on
 * the view model. That overload gives ConversationLayout a top bar, the chat items keyed by id, a
 * renderer that picks a composable for each message type, and an input slot driven by the current
 * InputState.
 */
package app.conversation.ui

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.assistant.theme.AssistantTheme
import app.conversation.message.MessageArticle
import app.conversation.message.MessageDisclaimer
import app.conversation.message.MessageFoldableText
import app.conversation.message.MessageImage
import app.conversation.message.MessageMaterialCard
import app.conversation.message.MessageText
import app.message.ArticleMessage
import app.message.DisclaimerMessage
import app.message.FoldableTextMessage
import app.message.ImageMessage
import app.message.MaterialCardMessage
import app.message.Message2
import app.message.TextMessage
import button.PrimaryButton
import app.conversation.widget.rememberInputState
import app.orbit.compose.collectAsState
import app.orbit.compose.collectSideEffect
import app.survey.input.InputButton
import app.survey.input.InputImageSurvey
import app.survey.input.InputSurvey
import app.survey.input.PaywallView
import app.input2.BaseSurveyInput
import app.input2.ButtonInput
import app.input2.ImageSurveyInput
import app.input2.NodeInput
import app.input2.NoneOption
import app.input2.PaywallInput
import app.input2.SurveyInput
import app.input2.SurveyOption
import app.viewmodel4.creationExtrasOf
import app.resources.AssistantLauncher
import presentation.factory.creationExtraKey
import assistant.feature.entry.LocalAssistantFeatureComponent
import assistant.strings.AssistantResources
import conversation.mvi.ChatItem
import conversation.mvi.ConversationSideEffect
import conversation.mvi.ConversationViewModel
import conversation.mvi.InputState
import conversation.mvi.isInputShown

/**
 * Public entry point; the three callbacks are the only way this screen reaches the host, and it
 * calls them only from view model side effects.
 */
@Composable
fun ConversationScreen(
    entryParam: AssistantLauncher.EntryParam,
    onCloseClick: () -> Unit,
    onImageClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
) {
    val appComponent = LocalAssistantFeatureComponent.current
    // Rebuilt on every recomposition, but viewModel() reads extras and factory only when the store
    // has no ConversationViewModel yet, so later values are ignored.
    val extras = creationExtrasOf(creationExtraKey to entryParam)
    // Remembered so recompositions do not build a new factory from the component.
    val factory = remember { appComponent.viewModelFactory() }
    // The instance is scoped to the current ViewModelStoreOwner, so it survives recomposition and
    // configuration changes; checkNotNull fails fast when no owner is provided.
    val viewModel: ConversationViewModel = viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        factory = viewModelFactory {
            // Here `this` is the CreationExtras passed as `extras` below, so the factory can read
            // the entry parameter under creationExtraKey.
            initializer { factory.create(ConversationViewModel::class.java, this) }
        },
        extras = extras,
    )
    // Delegated state, so reading a property below subscribes this composable to state changes and
    // recomposes on them.
    val state by viewModel.collectAsState()

    // Side effects are one-shot events, turned here into host navigation: Finish closes the
    // screen, and OpenImage and OpenUrl pass their url on.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            ConversationSideEffect.Finish -> onCloseClick()
            is ConversationSideEffect.OpenImage -> onImageClick(sideEffect.url)
            is ConversationSideEffect.OpenUrl -> onLinkClick(sideEffect.url)
        }
    }

    val colors = AssistantTheme.colors
    // Null when the host activity is not a ComponentActivity; the safe call below then skips the
    // bar styling.
    val activity = LocalActivity.current as? ComponentActivity

    // Status bar icons follow the assistant theme rather than the system dark mode.
    SideEffect {
        // SideEffect runs after every successful composition, so a theme change is applied again.
        // Both scrim colors are 0, which is fully transparent ARGB, so the content draws behind
        // the status bar.
        activity?.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(0, 0) { !colors.isLight },
        )
    }

    // Unpacks state into plain values and binds each UI event to one view model method, keeping
    // the overload below free of view model access.
    ConversationScreen(
        isLoading = state.isLoading,
        items = state.items,
        action = state.action,
        topBar = appComponent.logger(),
        paywall = appComponent.localStore(),
        onButtonClick = { viewModel.submitInput(it) },
        onSurveyOptionsSelect = { survey, options -> viewModel.submitInput(survey, options) },
        onSurveyOptionSelect = { survey, option -> viewModel.skipSurvey(survey, option) },
        onArticleLinkClick = { message, uri -> viewModel.openAttachment(message, uri) },
        onImageLinkClick = { message, uri -> viewModel.openImage(message, uri) },
        onReferenceClick = { message, uri -> viewModel.openReference(message, uri) },
        onTextLinkClick = { message, uri -> viewModel.openTextLink(message, uri) },
        onActionClick = { viewModel.finishConversation() },
        onRetryClick = { viewModel.retry() },
        onClose = { viewModel.closeConversation() },
        onPaywallResult = { input, result -> viewModel.submitResult(input, result) },
        onFoldableStateChange = { message, folded -> viewModel.changeFoldableState(message, folded) },
    )
}

/**
 * Stateless overload, so it can be driven by any values, for example in previews or tests, without
 * a view model.
 */
@Composable
private fun ConversationScreen(
    isLoading: Boolean,
    items: List<ChatItem>,
    action: InputState?,
    topBar: ToggleContentSlot,
    paywall: PaywallView,
    onButtonClick: (ButtonInput) -> Unit,
    onSurveyOptionsSelect: (BaseSurveyInput, List<SurveyOption>) -> Unit,
    onSurveyOptionSelect: (BaseSurveyInput, NoneOption) -> Unit,
    onArticleLinkClick: (ArticleMessage, String) -> Unit,
    onImageLinkClick: (ImageMessage, String) -> Unit,
    onReferenceClick: (Message2, String) -> Unit,
    onTextLinkClick: (Message2, String) -> Unit,
    onActionClick: () -> Unit,
    onRetryClick: () -> Unit,
    onClose: () -> Unit,
    onPaywallResult: (PaywallInput, PaywallView.PurchaseState) -> Unit,
    onFoldableStateChange: (FoldableTextMessage, Boolean) -> Unit,
) {
    // The input slot below switches on displayedAction, the value from rememberInputState, while
    // the flag passed to ConversationLayout is based on the raw action being non-null.
    val displayedAction = rememberInputState(action)
    ConversationLayout(
        { topBar.show(it, onClose) },
        isLoading,
        items,
        { item -> item.id },
        { item ->
            when (item) {
                is ChatItem.InItem -> when (val message = item.message) {
                    is DisclaimerMessage -> MessageDisclaimer(message)
                    is ArticleMessage -> MessageArticle(message) { onArticleLinkClick(message, it) }
                    is ImageMessage -> MessageImage(message) { onImageLinkClick(message, it) }
                    is TextMessage -> MessageText(
                        message,
                        { onReferenceClick(message, it) },
                        { onTextLinkClick(message, it) },
                    )
                    is MaterialCardMessage -> MessageMaterialCard(message) { onReferenceClick(message, it) }
                    is FoldableTextMessage -> MessageFoldableText(
                        message,
                        { onReferenceClick(message, it) },
                        { onTextLinkClick(message, it) },
                        { onFoldableStateChange(message, it) },
                    )
                }

                is ChatItem.OutItem -> OutItem(item = item)
            }
        },
        action != null,
        displayedAction.isInputShown(),
    ) {
        // Chooses the bottom slot content. Any InputState not matched here renders nothing in the
        // slot.
        when (displayedAction) {
            // While the assistant is typing, a loader takes the input area.
            InputState.Typing -> ConversationLoader()
            // Placeholder shows a finish button wired to onActionClick, which the public overload
            // maps to finishConversation; navigationBarsPadding keeps it above the system
            // navigation bar.
            InputState.Placeholder -> PrimaryButton(
                text = AssistantResources.strings.inputFinish,
                modifier = Modifier.navigationBarsPadding().padding(16.dp),
                onClick = onActionClick,
            )
            // A purchase that did not go through offers the paywall again.
            InputState.Error -> PrimaryButton(
                text = AssistantResources.strings.retry,
                modifier = Modifier.navigationBarsPadding().padding(16.dp),
                onClick = onRetryClick,
            )

            is InputState.Input -> InputContent(
                displayedAction.input,
                paywall,
                onButtonClick,
                onSurveyOptionsSelect,
                onSurveyOptionSelect,
                onPaywallResult,
            )

            else -> Unit
        }
    }
}

/**
 * Each callback is closed over the concrete input, so the view model learns which input node the
 * answer belongs to.
 */
@Composable
private fun InputContent(
    input: NodeInput,
    paywall: PaywallView,
    onButtonClick: (ButtonInput) -> Unit,
    onSurveyOptionsSelect: (BaseSurveyInput, List<SurveyOption>) -> Unit,
    onSurveyOptionSelect: (BaseSurveyInput, NoneOption) -> Unit,
    onPaywallResult: (PaywallInput, PaywallView.PurchaseState) -> Unit,
) {
    // For surveys, a list of chosen options goes to onSurveyOptionsSelect and a single NoneOption
    // goes to onSurveyOptionSelect, which the public overload routes to submitInput and skipSurvey
    // respectively.
    when (input) {
        is ButtonInput -> InputButton(input) { onButtonClick(input) }
        is PaywallInput -> paywall.render(input) { onPaywallResult(input, it) }
        is SurveyInput -> InputSurvey(
            input,
            { onSurveyOptionsSelect(input, it) },
            { onSurveyOptionSelect(input, it) },
        )

        is ImageSurveyInput -> InputImageSurvey(
            input,
            { onSurveyOptionsSelect(input, it) },
            { onSurveyOptionSelect(input, it) },
        )
    }
}

/**
 * Draws a user message as a bubble aligned to the end of the row.
 */
@Composable
private fun OutItem(item: ChatItem.OutItem) {
    // fillMaxWidth plus CenterEnd pushes the bubble to the end edge whatever the text length.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // Modifier order matters here. The first padding is an outer margin outside the background
        // (at least 24dp from the start edge, 4dp above and below). The background then paints
        // only the remaining area, and the second padding spaces the text 12dp by 8dp inside the
        // rounded bubble.
        Text(
            text = item.text,
            modifier = Modifier
                .padding(start = 24.dp, top = 4.dp, bottom = 4.dp)
                .background(AssistantTheme.colors.outgoingMessage, RoundedCornerShape(16.dp))
                .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
            color = AssistantTheme.colors.onOutgoingMessage,
            style = AssistantTheme.typography.body,
        )
    }
}
