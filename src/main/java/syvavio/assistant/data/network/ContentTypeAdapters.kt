/*
 * Builds the Gson type adapter factories that turn polymorphic flow JSON into concrete classes,
 * each keyed on a "type" field. They cover input actions, article preview layouts, message blocks,
 * story nodes and transitions. Each factory handles only its base class and the labels registered
 * in it, so a new server kind needs a registerSubtype call here. The factory must also be added to
 * the Gson instance used to parse flows. The local names are import aliases, so for example
 * Scoring is the imported Transition class and StoryItem is Node.
 */
package syvavio.assistant.data.network

import com.google.gson.TypeAdapterFactory
import app.welrenix.MessageArticleDto as Article
import app.welrenix.MessageItem as Block
import app.welrenix.InputButtonDto as ButtonAction
import app.welrenix.ContentBlock as ContentAction
import app.welrenix.MessageDisclaimerDto as DisclaimerBlock
import app.welrenix.MessageFoldableTextDto as FoldableTextBlock
import app.welrenix.MessageImageDto as ImageBlock
import app.welrenix.InputImageSurveyDto as ImageSurveyAction
import app.welrenix.MessageMaterialCardDto as MaterialCardBlock
import app.welrenix.MessageNodeDto as MessageItem
import app.welrenix.PaywallWidgetBlock as PaywallWidgetAction
import app.welrenix.Transition as Scoring
import app.welrenix.TransitionScoreDto as ScoreItem
import app.welrenix.TransitionBenefitCheckDto as BenefitCheckItem
import app.welrenix.Node as StoryItem
import app.welrenix.InputSurveyDto as SurveyAction
import app.welrenix.MessageTextDto as TextBlock
import app.welrenix.TransitionNodeDto as TransitionItem

object ContentTypeAdapters {
    @JvmStatic
    fun createActionAdapterFactory(): TypeAdapterFactory {
        // Input actions at the end of a message can be a plain button, a survey, an image survey
        // or a paywall widget, each told apart by its label.
        return RuntimeTypeAdapterFactory.of(ContentAction::class.java, "type")
            .registerSubtype(ButtonAction::class.java, "button")
            .registerSubtype(SurveyAction::class.java, "survey")
            .registerSubtype(PaywallWidgetAction::class.java, "paywall_widget")
            .registerSubtype(ImageSurveyAction::class.java, "image_survey")
    }

    @JvmStatic
    fun createCardAdapterFactory(): TypeAdapterFactory {
        // Preview is nested inside the article class aliased as Article. Its vertical and
        // horizontal layouts are resolved by this separate factory, while the article itself is
        // resolved as a block by createBlockAdapterFactory.
        return RuntimeTypeAdapterFactory.of(Article.Preview::class.java, "type")
            .registerSubtype(Article.VerticalPreview::class.java, "vertical")
            .registerSubtype(Article.HorizontalPreview::class.java, "horizontal")
    }

    @JvmStatic
    fun createBlockAdapterFactory(): TypeAdapterFactory {
        // A message is built from these six block kinds. Adding a block kind needs both the
        // subtype class and a label here that matches the one the server sends.
        return RuntimeTypeAdapterFactory.of(Block::class.java, "type")
            .registerSubtype(TextBlock::class.java, "text")
            .registerSubtype(ImageBlock::class.java, "image")
            .registerSubtype(Article::class.java, "article")
            .registerSubtype(DisclaimerBlock::class.java, "disclaimer")
            .registerSubtype(MaterialCardBlock::class.java, "material_card")
            .registerSubtype(FoldableTextBlock::class.java, "foldable_text")
    }

    @JvmStatic
    fun createTransitionAdapterFactory(): TypeAdapterFactory {
        // Story nodes are either messages or transitions. MessageItem aliases MessageNodeDto and
        // is a different class from Block, which aliases MessageItem.
        return RuntimeTypeAdapterFactory.of(StoryItem::class.java, "type")
            .registerSubtype(MessageItem::class.java, "message")
            .registerSubtype(TransitionItem::class.java, "transition")
    }

    @JvmStatic
    fun createScoreAdapterFactory(): TypeAdapterFactory {
        // Transitions are resolved to either a score transition or a benefit-check transition.
        return RuntimeTypeAdapterFactory.of(Scoring::class.java, "type")
            .registerSubtype(ScoreItem::class.java, "score")
            .registerSubtype(BenefitCheckItem::class.java, "benefit_check")
    }
}
