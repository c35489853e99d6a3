/*
 * Builds the conversation screen from a ConversationViewModel and routes user actions back to it.
 * The public ConversationScreen gets its view-model factory from the local component and passes
 * the entry parameter as a creation extra. It collects the view model's state and one-off side
 * effects, and sets the system bar style. It then hands everything to a private, stateless
 * overload. That overload fills ConversationLayout with a toolbar slot, the chat items keyed by
 * id, one renderer per message type, and an input area picked from the displayed input state.
 * Every click or result travels back up through lambdas to a view-model method.
 */
package conversation.ui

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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import button.PrimaryButton
import app.conversation.widget.rememberInputState
import assistant.feature.entry.LocalAssistantFeatureComponent as LocalConversationComponent
import app.input2.ButtonInput
import app.input2.NodeInput as ConversationInput
import app.input2.PaywallInput as CustomInput
import app.input2.ImageSurveyInput
import app.input2.BaseSurveyInput as Survey
import app.input2.SurveyOption as SurveyAnswer
import app.input2.SurveyInput
import app.input2.NoneOption as SurveyOption
import conversation.domain.message.AnswerMessage
import app.message.ArticleMessage
import app.message.DisclaimerMessage
import app.message.FoldableTextMessage
import app.message.ImageMessage
import app.message.MaterialCardMessage
import app.message.Message2 as Message
import app.message.TextMessage
import app.resources.AssistantLauncher as ConversationEntry
import app.survey.input.InputButton as ButtonInputContent
import app.survey.input.InputImageSurvey as ImageSurveyInputContent
import app.survey.input.PaywallView as InputRenderer
import app.survey.input.InputSurvey as SurveyInputContent
import conversation.message.MessageAnswer
import conversation.message.MessageDisclaimer
import app.conversation.message.MessageArticle
import app.conversation.message.MessageFoldableText
import conversation.message.MessageImage
import conversation.message.MessageMaterialCard
import conversation.message.MessageText
import presentation.factory.creationExtraKey as EntryParamKey
import conversation.mvi.ChatItem as ConversationItem
import conversation.mvi.ConversationSideEffect
import conversation.mvi.ConversationViewModel
import conversation.mvi.InputState
import conversation.mvi.isInputShown as isInputVisible
import assistant.strings.AssistantResources as ConversationStrings
import app.assistant.theme.AssistantTheme
import app.conversation.ui.ToggleContentSlot as ConversationToolbar
import app.viewmodel4.creationExtrasOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable fun ConversationScreen(entryParam: ConversationEntry.EntryParam, onCloseClick: () -> Unit, onImageClick: (String) -> Unit, onLinkClick: (String) -> Unit) {
	val component = LocalConversationComponent.current
	val extras = creationExtrasOf(EntryParamKey to entryParam)
	// remember keeps the factory taken from the component for as long as this call stays in the
	// composition, so recompositions do not ask the component for a new one.
	val factory = remember { component.viewModelFactory() }
	// viewModel returns the instance already held by the current owner, so the initializer and the
	// extras matter only the first time; a later entryParam does not rebuild the view model.
	val vm: ConversationViewModel = viewModel(
		factory = viewModelFactory {
			// Inside initializer, this is the CreationExtras passed above, so factory.create can
			// read the entry parameter stored under EntryParamKey.
			initializer { factory.create(ConversationViewModel::class.java, this) }
		},
		extras = extras,
	)
	val state by vm.collectAsState()

	// Each side effect is handled once and turned into the matching host callback: Finish closes
	// the screen, while OpenImage and OpenUrl pass their url outward.
	vm.collectSideEffect { sideEffect ->
		when (sideEffect) {
			ConversationSideEffect.Finish -> onCloseClick()
			is ConversationSideEffect.OpenImage -> onImageClick(sideEffect.url)
			is ConversationSideEffect.OpenUrl -> onLinkClick(sideEffect.url)
		}
	}

	val colors = AssistantTheme.colors
	val activity = LocalActivity.current as? ComponentActivity
	// Status bar icons follow the app theme rather than the system night mode.
	SideEffect {
		activity?.enableEdgeToEdge(
			statusBarStyle = SystemBarStyle.auto(0, 0) { !colors.isLight },
		)
	}

	// Material-card links and plain message links both go to openReference, and the toolbar's
	// callback clears the history.
	ConversationScreen(
		isLoading = state.isLoading,
		items = state.items,
		input = state.action,
		toolbar = component.logger(),
		inputRenderer = component.localStore(),
		onButtonClick = { it -> vm.submitInput(it) },
		onBrand = { survey, options -> vm.submitInput(survey, options) },
		onHistory = { survey, option -> vm.skipSurvey(survey, option) },
		onHead = { message, uri -> vm.openImage(message, uri) },
		onIssue = { message, uri -> vm.openReference(message, uri) },
		onReadable = { message, uri -> vm.openReference(message, uri) },
		onFooter = { message, uri -> vm.openTextLink(message, uri) },
		onSource = { vm.retry() },
		onCheckRequest = { vm.clearHistory() },
		onCopy = { input, result -> vm.submitResult(input, result) },
		onAction = { message, liked -> vm.changeFeedback(message, liked) },
	)
}

@Composable private fun ConversationScreen(isLoading: Boolean, items: List<ConversationItem>, input: InputState?, toolbar: ConversationToolbar, inputRenderer: InputRenderer, onButtonClick: (ButtonInput) -> Unit, onBrand: (Survey, List<SurveyAnswer>) -> Unit, onHistory: (Survey, SurveyOption) -> Unit, onHead: (ImageMessage, String) -> Unit, onIssue: (MaterialCardMessage, String) -> Unit, onReadable: (Message, String) -> Unit, onFooter: (Message, String) -> Unit, onSource: () -> Unit, onCheckRequest: () -> Unit, onCopy: (CustomInput, InputRenderer.PurchaseState) -> Unit, onAction: (AnswerMessage, Boolean) -> Unit) {
	// The input area below is drawn from displayedInput, while the flag input != null still comes
	// from the raw state, so the two can differ while rememberInputState holds an older value.
	val displayedInput = rememberInputState(input)
	// ConversationLayout receives its arguments by position: a toolbar slot that gets the scroll
	// flag, the loading flag, the items, a key taken from each item's id, the item renderer,
	// whether any input exists, whether the displayed input is visible, and the input slot.
	ConversationLayout(
		{ isScrolled -> toolbar.show(isScrolled, onCheckRequest) },
		isLoading,
		items,
		{ item -> item.id },
		{ item ->
			when (item) {
				is ConversationItem.InItem -> when (val message = item.message) {
					is DisclaimerMessage -> MessageDisclaimer(message)
					is ImageMessage -> MessageImage(message, { onHead(message, it) })
					is MaterialCardMessage -> MessageMaterialCard(message, { onIssue(message, it) })
					is TextMessage -> MessageText(message, { onReadable(message, it) }, { onFooter(message, it) })
					is FoldableTextMessage -> MessageFoldableText(message, { onReadable(message, it) }, { onFooter(message, it) }, {})
					is ArticleMessage -> MessageArticle(message, { onReadable(message, it) })
					is AnswerMessage -> MessageAnswer(message, { onReadable(message, it) }, { onFooter(message, it) }, { liked -> onAction(message, liked) })
				}
				is ConversationItem.OutItem -> OutItem(item)
			}
		},
		input != null,
		displayedInput.isInputVisible(),
		{
			// Typing shows a loader, and Error shows a retry button padded clear of the navigation
			// bar. An Input state is drawn by InputContent, and any other state leaves the slot
			// empty.
			when (displayedInput) {
				InputState.Typing -> ConversationLoader()
				InputState.Error -> PrimaryButton(
					text = ConversationStrings.strings.retry,
					modifier = Modifier.navigationBarsPadding().padding(16.dp),
					onClick = onSource,
				)
				is InputState.Input -> InputContent(displayedInput.input, inputRenderer, onButtonClick, onBrand, onHistory, onCopy)
				else -> {}
			}
		},
	)
}

/**
 * Picks the widget for each input subtype. Both kinds of survey share the same submit and
 * single-option callbacks, and a custom input is drawn by the renderer, which reports a
 * PurchaseState back through onResult.
 */
@Composable private fun InputContent(input: ConversationInput, renderer: InputRenderer, onButtonClick: (ButtonInput) -> Unit, onOptionsSubmit: (Survey, List<SurveyAnswer>) -> Unit, onOptionSelect: (Survey, SurveyOption) -> Unit, onResult: (CustomInput, InputRenderer.PurchaseState) -> Unit) {
	when (input) {
		is ButtonInput -> ButtonInputContent(input, { onButtonClick(input) })
		is CustomInput -> renderer.render(input, { onResult(input, it) })
		is SurveyInput -> SurveyInputContent(input, { onOptionsSubmit(input, it) }, { onOptionSelect(input, it) })
		is ImageSurveyInput -> ImageSurveyInputContent(input, { onOptionsSubmit(input, it) }, { onOptionSelect(input, it) })
	}
}

/**
 * Outgoing messages fill the row width but are aligned to the end, so short texts sit at the right
 * edge.
 */
@Composable private fun OutItem(item: ConversationItem.OutItem) {
	Box(
		modifier = Modifier.fillMaxWidth(),
		contentAlignment = Alignment.CenterEnd,
	) {
		// Modifier order matters here: the 24.dp start padding comes before the background, so it
		// stays outside the bubble, while the 12/8 dp padding after the background becomes the
		// text's inner margin.
		Text(
			text = item.text,
			style = AssistantTheme.typography.body,
			color = AssistantTheme.colors.onPrimary,
			modifier = Modifier
				.padding(start = 24.dp, top = 4.dp, bottom = 4.dp)
				.background(AssistantTheme.colors.primary, RoundedCornerShape(16.dp))
				.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
		)
	}
}
