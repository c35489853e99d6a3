/*
 * Supplies Gson factories that choose a concrete class for polymorphic assistant JSON by reading
 * each object's "type" field. Each function returns a new RuntimeTypeAdapterFactory over one base
 * type (content blocks, article preview layouts, message items, nodes, transitions) and maps type
 * strings to subclasses. A factory only affects decoding once it is registered on the Gson
 * instance in use.
 */
package syvavio.assistant.data.network

import app.welrenix.ContentBlock
import app.welrenix.InputButtonDto
import app.welrenix.InputImageSurveyDto
import app.welrenix.InputSurveyDto
import app.welrenix.MessageArticleDto
import app.welrenix.MessageDisclaimerDto
import app.welrenix.MessageFoldableTextDto
import app.welrenix.MessageImageDto
import app.welrenix.MessageItem
import app.welrenix.MessageMaterialCardDto
import app.welrenix.MessageNodeDto
import app.welrenix.MessageTextDto
import app.welrenix.Node
import app.welrenix.PaywallWidgetBlock
import app.welrenix.Transition
import app.welrenix.TransitionBenefitCheckDto
import app.welrenix.TransitionNodeDto
import app.welrenix.TransitionScoreDto
import com.google.gson.TypeAdapterFactory

object AssistantTypeAdapters {
  @JvmStatic
  fun contentBlockFactory(): TypeAdapterFactory {
    // Example: where a ContentBlock is expected, an object whose "type" is "survey" is decoded as
    // InputSurveyDto, and one whose "type" is "paywall_widget" as PaywallWidgetBlock.
    return RuntimeTypeAdapterFactory.of(ContentBlock::class.java, "type")
      .registerSubtype(InputButtonDto::class.java, "button")
      .registerSubtype(InputSurveyDto::class.java, "survey")
      .registerSubtype(PaywallWidgetBlock::class.java, "paywall_widget")
      .registerSubtype(InputImageSurveyDto::class.java, "image_survey")
  }

  @JvmStatic
  fun layoutFactory(): TypeAdapterFactory {
    // Selects between the vertical and horizontal preview classes nested in MessageArticleDto.
    return RuntimeTypeAdapterFactory.of(MessageArticleDto.Preview::class.java, "type")
      .registerSubtype(MessageArticleDto.VerticalPreview::class.java, "vertical")
      .registerSubtype(MessageArticleDto.HorizontalPreview::class.java, "horizontal")
  }

  @JvmStatic
  fun cardElementFactory(): TypeAdapterFactory {
    return RuntimeTypeAdapterFactory.of(MessageItem::class.java, "type")
      .registerSubtype(MessageTextDto::class.java, "text")
      .registerSubtype(MessageImageDto::class.java, "image")
      .registerSubtype(MessageArticleDto::class.java, "article")
      .registerSubtype(MessageDisclaimerDto::class.java, "disclaimer")
      .registerSubtype(MessageMaterialCardDto::class.java, "material_card")
      .registerSubtype(MessageFoldableTextDto::class.java, "foldable_text")
  }

  @JvmStatic
  fun chatMessageFactory(): TypeAdapterFactory {
    // Splits nodes into message and transition kinds. Transition objects carry their own "type"
    // discriminator, which benefitFactory resolves.
    return RuntimeTypeAdapterFactory.of(Node::class.java, "type")
      .registerSubtype(MessageNodeDto::class.java, "message")
      .registerSubtype(TransitionNodeDto::class.java, "transition")
  }

  @JvmStatic
  fun benefitFactory(): TypeAdapterFactory {
    return RuntimeTypeAdapterFactory.of(Transition::class.java, "type")
      .registerSubtype(TransitionScoreDto::class.java, "score")
      .registerSubtype(TransitionBenefitCheckDto::class.java, "benefit_check")
  }
}
