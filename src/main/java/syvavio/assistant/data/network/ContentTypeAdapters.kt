package syvavio.assistant.data.network

import com.google.gson.TypeAdapterFactory
import flow.Article
import flow.Block
import flow.ButtonAction
import flow.ContentAction
import flow.DisclaimerBlock
import flow.FoldableTextBlock
import flow.ImageBlock
import flow.ImageSurveyAction
import flow.MaterialCardBlock
import flow.MessageItem
import flow.PaywallWidgetAction
import flow.Scoring
import flow.ScoreItem
import flow.BenefitCheckItem
import flow.StoryItem
import flow.SurveyAction
import flow.TextBlock
import flow.TransitionItem

/**
 * Each factory picks the concrete class from the JSON "type" field, so the labels here must match
 * the ones the server sends.
 */
object ContentTypeAdapters {
    @JvmStatic
    fun createActionAdapterFactory(): TypeAdapterFactory {
        return RuntimeTypeAdapterFactory.of(ContentAction::class.java, "type")
            .registerSubtype(ButtonAction::class.java, "button")
            .registerSubtype(SurveyAction::class.java, "survey")
            .registerSubtype(PaywallWidgetAction::class.java, "paywall_widget")
            .registerSubtype(ImageSurveyAction::class.java, "image_survey")
    }

    @JvmStatic
    fun createCardAdapterFactory(): TypeAdapterFactory {
        // An Article's layout is polymorphic on its own, so it needs this factory as well as the
        // block factory that maps "article".
        return RuntimeTypeAdapterFactory.of(Article.Layout::class.java, "type")
            .registerSubtype(Article.Vertical::class.java, "vertical")
            .registerSubtype(Article.Horizontal::class.java, "horizontal")
    }

    @JvmStatic
    fun createBlockAdapterFactory(): TypeAdapterFactory {
        // Adding a new block kind means registering its class and label here.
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
        return RuntimeTypeAdapterFactory.of(StoryItem::class.java, "type")
            .registerSubtype(MessageItem::class.java, "message")
            .registerSubtype(TransitionItem::class.java, "transition")
    }

    @JvmStatic
    fun createScoreAdapterFactory(): TypeAdapterFactory {
        return RuntimeTypeAdapterFactory.of(Scoring::class.java, "type")
            .registerSubtype(ScoreItem::class.java, "score")
            .registerSubtype(BenefitCheckItem::class.java, "benefit_check")
    }
}
