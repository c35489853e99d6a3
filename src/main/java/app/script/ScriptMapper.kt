/*
 * Turns a fetched script DTO into the flow domain model, a Script whose nodes are stored by id.
 * Each node becomes either a message node, with its content items and optional input, or a
 * transition node that branches on premium status or on a score. Button, survey and none-option
 * inputs may carry memory lists, whose raw values are converted recursively into typed memory
 * values. The mapper holds no state. Every `when` over a DTO type is an expression without `else`,
 * so a new DTO subtype or enum constant stops compilation until it is mapped here.
 */
package app.script

import flow.Script
import flow.Memory
import flow.MessageNode
import flow.ScriptNode
import flow.TransitionNode
import app.welrenix.ScriptDto
import app.welrenix.InputButtonDto
import app.welrenix.ContentBlock
import app.welrenix.InputImageSurveyDto
import app.welrenix.PaywallWidgetBlock
import app.welrenix.InputSurveyDto
import app.welrenix.MemoryDto
import app.welrenix.MessageArticleDto
import app.welrenix.MessageItem
import app.welrenix.MessageDisclaimerDto
import app.welrenix.MessageFoldableTextDto
import app.welrenix.MessageImageDto
import app.welrenix.MessageMaterialCardDto
import app.welrenix.MessageNodeDto
import app.welrenix.MessageTextDto
import app.welrenix.Node
import app.welrenix.NoneOptionDto
import app.welrenix.Transition
import app.welrenix.TransitionBenefitCheckDto
import app.welrenix.TransitionNodeDto
import app.welrenix.TransitionScoreDto
import app.input2.BaseSurveyInput
import app.input2.ButtonInput
import app.input2.ImageSurveyInput
import app.input2.NodeInput
import app.input2.NoneOption
import app.input2.PaywallInput
import app.input2.SurveyInput
import app.message.ArticleMessage
import app.message.DisclaimerMessage
import app.message.FoldableTextMessage
import app.message.ImageMessage
import app.message.MaterialCardMessage
import app.message.Message2
import app.message.TextMessage
import script.session.PremiumFlag
import app.transitions.PremiumTransition
import app.transitions.ScoreTransition
import app.transitions.Transition as BranchTransition

object ScriptMapper {

  /**
   * Only public entry point. Being an extension declared inside an object, callers must bring it
   * into scope, for example with `with(ScriptMapper)`.
   */
  fun ScriptDto.toScript(): Script {
    // If two nodes share an id, `associate` keeps the later one and silently drops the earlier.
    // Every mapped script asks for the premium flag as its context.
    return Script(
        id,
        analyticsName,
        title,
        startNodeId,
        // Nodes are looked up by their id
        nodes.associate { it.id to it.toNode() },
        listOf(PremiumFlag.premium))
  }

  /**
   * Message nodes go through toStep. Transition nodes keep their id and get only their transition
   * converted, so they carry no content or input.
   */
  private fun Node.toNode(): ScriptNode {
    return when (this) {
      is MessageNodeDto -> this.toStep()
      is TransitionNodeDto -> TransitionNode(id, transition.toTransition())
    }
  }

  private fun MessageNodeDto.toStep(): MessageNode {
    // Content items keep their DTO order. A node without input keeps a null input rather than an
    // empty one.
    return MessageNode(id, nextNodeId, content.map { it.toContent() }, input?.toInput())
  }

  /**
   * Each content DTO maps to exactly one message type. Nested parts such as article previews,
   * actions, authors and disclaimers are rebuilt as the message's own nested types, so no DTO
   * object leaks into the domain model.
   */
  private fun MessageItem.toContent(): Message2 {
    return when (this) {
      is MessageArticleDto ->
          ArticleMessage(
              analyticsId,
              when (preview) {
                is MessageArticleDto.HorizontalPreview ->
                    ArticleMessage.HorizontalPreview(preview.title, preview.imageUrl)
                is MessageArticleDto.VerticalPreview ->
                    ArticleMessage.VerticalPreview(preview.title, preview.text, preview.imageUrl)
              },
              ArticleMessage.Action(action.analyticsId, action.text, action.deeplink))
      is MessageDisclaimerDto ->
          DisclaimerMessage(
              analyticsId,
              title,
              text,
              when (layout) {
                // Enum constants are matched one by one instead of by name, so renaming a constant
                // on either side cannot silently change the mapping.
                MessageDisclaimerDto.Layout.REGULAR -> DisclaimerMessage.Layout2.REGULAR
                MessageDisclaimerDto.Layout.INVERTED -> DisclaimerMessage.Layout2.INVERTED
              })
      is MessageImageDto -> ImageMessage(analyticsId, url, width, height, wScale)
      is MessageTextDto -> TextMessage(analyticsId, text, referenceUrl)
      is MessageMaterialCardDto ->
          MaterialCardMessage(
              analyticsId,
              title,
              subtitle,
              MaterialCardMessage.Author(author.photoUrl, author.name, author.description),
              content,
              disclaimer?.let {
                // A missing disclaimer stays null, and a disclaimer may exist without a link.
                MaterialCardMessage.Disclaimer(
                    it.message,
                    it.link?.let { link -> MaterialCardMessage.Disclaimer.Link(link.url, link.text) })
              })
      is MessageFoldableTextDto ->
          FoldableTextMessage(
              analyticsId, collapseText, expandText, folded, title, text, referenceUrl)
    }
  }

  /**
   * The premium check keeps both of its targets. A score transition keeps its identifier, its
   * ranges in DTO order and its default target.
   */
  private fun Transition.toTransition(): BranchTransition {
    return when (this) {
      is TransitionBenefitCheckDto -> PremiumTransition(ifHasPremium, ifNoPremium)
      is TransitionScoreDto ->
          ScoreTransition(
              scoreIdentifier,
              ranges.map { ScoreTransition.Range(it.min, it.max, it.target) },
              default)
    }
  }

  /**
   * Paywall inputs carry only a next node and a config id, with no analytics id or memory. Every
   * other input keeps its analytics id and its next node.
   */
  private fun ContentBlock.toInput(): NodeInput {
    return when (this) {
      is InputButtonDto ->
          ButtonInput(analyticsId, nextNodeId, memory?.toMemory(), text, action)
      is PaywallWidgetBlock -> PaywallInput(nextNodeId, PaywallInput.Config(config.id))
      is InputSurveyDto ->
          SurveyInput(
              analyticsId,
              nextNodeId,
              maxChoices,
              minChoices,
              options.map { option ->
                if (option.icon != null) {
                  // This is decided per option, so one survey can mix options with and without
                  // icons.
                  SurveyInput.TextWithIconOption(
                      option.analyticsId,
                      option.nextNodeId,
                      option.memory?.toMemory(),
                      option.text,
                      option.icon.url,
                      option.icon.urlDark)
                } else {
                  // Chosen when the option has no icon. Its memory is still converted, and stays
                  // null if absent.
                  SurveyInput.TextOption(
                      option.analyticsId, option.nextNodeId, option.memory?.toMemory(), option.text)
                }
              },
              noneOption?.toNoneOption(),
              BaseSurveyInput.Button(button.text))
      is InputImageSurveyDto ->
          ImageSurveyInput(
              analyticsId,
              nextNodeId,
              imageUrl,
              imageWidth,
              imageHeight,
              imageRatio,
              maxChoices,
              minChoices,
              options.map {
                // Unlike the plain survey, every image-survey option is a point on the image.
                ImageSurveyInput.PointOption(
                    it.analyticsId,
                    it.nextNodeId,
                    it.memory?.toMemory(),
                    it.text,
                    ImageSurveyInput.Data(
                        ImageSurveyInput.Data.Point(it.data.point.x, it.data.point.y),
                        it.data.radius))
              },
              noneOption?.toNoneOption(),
              BaseSurveyInput.Button(button.text))
    }
  }

  /**
   * Shared by both survey kinds, so a none option maps the same way for plain and image surveys.
   */
  private fun NoneOptionDto.toNoneOption(): NoneOption {
    return NoneOption(analyticsId, nextNodeId, memory?.toMemory(), text)
  }

  /**
   * Each DTO entry becomes one item in list order. Duplicate keys are not merged, so two entries
   * with the same key give two items.
   */
  private fun List<MemoryDto>.toMemory(): Memory {
    return Memory(
        map { memory ->
          Memory.Item(
              memory.key,
              memory.value.toMemoryValue(),
              when (memory.purpose) {
                MemoryDto.MemoryPurpose.CONTEXT -> Memory.Purpose.CONTEXT
                MemoryDto.MemoryPurpose.SUM_SCORE -> Memory.Purpose.SUM_SCORE
              })
        })
  }

  // Converts a raw value into a typed memory value; null list elements are skipped
  private fun Any.toMemoryValue(): Memory.Value {
    // Checks run in order: String, Boolean, Number, then collections. Number covers every numeric
    // type as it arrives. For example, the list ["a", null, 2] gives an ArrayValue holding
    // StringValue("a") and NumberValue(2). The map {"k": [true]} gives an ObjectValue mapping "k"
    // to an ArrayValue of BooleanValue(true). Any other type throws.
    return when (this) {
      is String -> Memory.StringValue(this)
      is Boolean -> Memory.BooleanValue(this)
      is Number -> Memory.NumberValue(this)
      is List<*> -> Memory.ArrayValue(mapNotNull { it?.toMemoryValue() })
      is Map<*, *> ->
          Memory.ObjectValue(
              entries.associate { entry ->
                val key = entry.key
                val value = entry.value
                // Unlike list elements, a null map value is not skipped. Both a null value and a
                // non-string key throw, and that aborts mapping of the whole script.
                if (key !is String || value == null) {
                  throw IllegalStateException("Invalid memory value: $entry")
                }
                key to value.toMemoryValue()
              })
      else -> throw IllegalStateException("Invalid memory value: $this")
    }
  }
}
