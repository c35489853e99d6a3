package app.script

import flow.WelreNix
import flow.Memory
import flow.MessageNode
import flow.ScriptNode
import flow.TransitionNode
import app.welrenix.WelreNixDto
import app.welrenix.InputButtonDto
import welrenix.InputDto
import app.welrenix.InputImageSurveyDto
import welrenix.InputPaywallDto
import app.welrenix.InputSurveyDto
import app.welrenix.MemoryDto
import app.welrenix.MessageArticleDto
import welrenix.MessageContentDto
import app.welrenix.MessageDisclaimerDto
import app.welrenix.MessageFoldableTextDto
import app.welrenix.MessageImageDto
import app.welrenix.MessageMaterialCardDto
import app.welrenix.MessageNodeDto
import app.welrenix.MessageTextDto
import app.welrenix.Node
import app.welrenix.NoneOptionDto
import welrenix.Transition
import app.welrenix.TransitionBenefitCheckDto
import app.welrenix.TransitionNodeDto
import app.welrenix.TransitionScoreDto
import app.input2.ButtonInput
import app.input2.ImageSurveyInput
import app.input2.NodeInput
import app.input2.NoneOption
import app.input2.PaywallInput
import input.SelectionMode
import app.input2.SurveyInput
import app.message.ArticleMessage
import app.message.DisclaimerMessage
import app.message.FoldableTextMessage
import app.message.ImageMessage
import app.message.MaterialCardMessage
import message.Message
import app.message.TextMessage
import service.DefaultScriptExtension
import app.transitions.PremiumTransition
import app.transitions.ScoreTransition
import transitions.Transition as BranchTransition

/**
 * Maps the network DTOs of a flow script to domain objects. Every `when` here has no `else`
 * branch, so a new DTO subtype or enum constant fails compilation until a mapping is added.
 */
object WelreNixMapper {

  fun WelreNixDto.toScript(): WelreNix {
    // If two nodes share an id, `associate` keeps the later one and silently drops the earlier. A
    // fresh default extension is created for every mapped script.
    return WelreNix(
        id,
        analyticsName,
        startNodeId,
        title,
        // Nodes are looked up by their id
        nodes.associate { it.id to it.toNode() },
        listOf(DefaultScriptExtension.create()))
  }

  private fun Node.toNode(): ScriptNode {
    return when (this) {
      is MessageNodeDto -> this.toStep()
      is TransitionNodeDto -> TransitionNode(id, transition.toTransition())
    }
  }

  private fun MessageNodeDto.toStep(): MessageNode {
    // Items keep their order. A null input yields a node without input.
    return MessageNode(id, nextNodeId, items.map { it.toContent() }, input?.toInput())
  }

  private fun MessageContentDto.toContent(): Message {
    return when (this) {
      is MessageArticleDto ->
          ArticleMessage(
              analyticsId,
              when (content) {
                is MessageArticleDto.BriefContent ->
                    ArticleMessage.BriefContent(content.title, content.text)
                is MessageArticleDto.DetailedContent ->
                    ArticleMessage.DetailedContent(content.title, content.subtitle, content.text)
              },
              ArticleMessage.ArticleLink(link.id, link.title, link.url))
      is MessageDisclaimerDto ->
          DisclaimerMessage(
              analyticsId,
              title,
              text,
              when (style) {
                MessageDisclaimerDto.Style.REGULAR -> DisclaimerMessage.Style.REGULAR
                MessageDisclaimerDto.Style.INVERTED -> DisclaimerMessage.Style.INVERTED
              })
      is MessageImageDto -> ImageMessage(analyticsId, url, width, height, size)
      is MessageTextDto -> TextMessage(analyticsId, text, reference)
      is MessageMaterialCardDto ->
          MaterialCardMessage(
              analyticsId,
              title,
              subtitle,
              MaterialCardMessage.Author(author.name, author.title, author.photoUrl),
              text,
              reference?.let {
                // A missing reference stays null, and a reference may exist without a link.
                MaterialCardMessage.Reference(
                    it.text,
                    it.link?.let { link -> MaterialCardMessage.Reference.Link(link.title, link.url) })
              })
      is MessageFoldableTextDto ->
          FoldableTextMessage(
              analyticsId, foldLabel, unfoldLabel, fold, title, text, reference)
    }
  }

  private fun Transition.toTransition(): BranchTransition {
    return when (this) {
      is TransitionBenefitCheckDto -> PremiumTransition(onPremium, onNonPremium)
      is TransitionScoreDto ->
          ScoreTransition(
              identifier,
              ranges.map { ScoreTransition.ScoreRange(it.min, it.max, it.target) },
              defaultTarget)
    }
  }

  private fun InputDto.toInput(): NodeInput {
    return when (this) {
      is InputButtonDto ->
          ButtonInput(id, text, memory?.toMemory(), nextNodeId, analyticsId)
      is InputPaywallDto -> PaywallInput(nextNodeId, PaywallInput.Config(config.id))
      is InputSurveyDto ->
          SurveyInput(
              title,
              buttonText,
              minSelection,
              maxSelection,
              options.map { option ->
                if (option.image != null) {
                  // This is decided per option, so one survey can mix options with and without
                  // images.
                  SurveyInput.OptionWithImage(
                      option.id,
                      option.text,
                      option.memory?.toMemory(),
                      option.nextNodeId,
                      option.image.url,
                      option.image.aspectRatio)
                } else {
                  SurveyInput.Option(
                      option.id, option.text, option.memory?.toMemory(), option.nextNodeId)
                }
              },
              noneOption?.toNoneOption(),
              SelectionMode.Preset(selectionMode.value))
      is InputImageSurveyDto ->
          ImageSurveyInput(
              title,
              subtitle,
              buttonText,
              minSelection,
              maxSelection,
              imageAspectRatio,
              columns,
              spacing,
              options.map {
                // Unlike the plain survey, every image-survey option must carry an image with a
                // size.
                ImageSurveyInput.Option(
                    it.id,
                    it.text,
                    it.memory?.toMemory(),
                    it.nextNodeId,
                    ImageSurveyInput.Image(
                        ImageSurveyInput.Image.Size(it.image.size.width, it.image.size.height),
                        it.image.url))
              },
              noneOption?.toNoneOption(),
              SelectionMode.Preset(selectionMode.value))
    }
  }

  private fun NoneOptionDto.toNoneOption(): NoneOption {
    return NoneOption(id, text, memory?.toMemory(), nextNodeId)
  }

  /**
   * Entries keep list order and duplicate keys are not merged. An empty list gives a memory with
   * no entries.
   */
  private fun List<MemoryDto>.toMemory(): Memory {
    return Memory(
        map { memory ->
          Memory.Entry(
              memory.key,
              memory.value.toMemoryValue(),
              when (memory.type) {
                MemoryDto.Type.CONTEXT -> Memory.Kind.CONTEXT
                MemoryDto.Type.SUM_SCORE -> Memory.Kind.SUM_SCORE
              })
        })
  }

  // Converts a raw value into a typed memory value; null list elements are skipped
  private fun Any.toMemoryValue(): Memory.Value {
    // Branch order matters only for types that match several branches; numbers keep their runtime
    // type, such as Int or Double. Any unsupported value throws, which aborts mapping of the whole
    // script.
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
                // Maps are stricter than lists: a null value or a non-string key throws instead of
                // being dropped.
                if (key !is String || value == null) {
                  throw IllegalStateException("Invalid memory value: $entry")
                }
                key to value.toMemoryValue()
              })
      else -> throw IllegalStateException("Invalid memory value: $this")
    }
  }
}
