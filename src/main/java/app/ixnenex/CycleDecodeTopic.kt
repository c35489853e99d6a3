/*
 * Ties each cycle decode Topic to its tab title, guidance label, and solid and highlight icons, so
 * the screen can look up a topic's resources. There is one entry per Topic value used here.
 * findByTopic scans the entries in declaration order and returns the first whose topic matches.
 */
package app.ixnenex

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartavio.womancalendar.R
import cycle.decode.Topic

/**
 * The annotations let lint check that each entry passes string ids for the two texts and drawable
 * ids for the two icons.
 */
enum class CycleDecodeTopic(
    val topic: Topic,
    @StringRes val tabRes: Int,
    @StringRes val labelRes: Int,
    @DrawableRes val solidRes: Int,
    @DrawableRes val highlightRes: Int
) {
    FOOD(
        topic = Topic.FOOD,
        tabRes = R.string.cycle_decode_topic_nutrition,
        labelRes = R.string.cycle_decode_guidance_topic_nutrition,
        solidRes = R.drawable.ic_cycle_decode_solid_nutrition,
        highlightRes = R.drawable.ic_cycle_decode_highlight_nutrition
    ),
    BODY(
        topic = Topic.BODY,
        tabRes = R.string.cycle_decode_topic_body,
        labelRes = R.string.cycle_decode_guidance_topic_body,
        solidRes = R.drawable.ic_cycle_decode_solid_body,
        highlightRes = R.drawable.ic_cycle_decode_highlight_body
    ),
    MIND(
        topic = Topic.MIND,
        tabRes = R.string.cycle_decode_topic_mind,
        labelRes = R.string.cycle_decode_guidance_topic_mental,
        solidRes = R.drawable.ic_cycle_decode_solid_mind,
        highlightRes = R.drawable.ic_cycle_decode_highlight_mind
    ),
    SLEEP(
        topic = Topic.SLEEP,
        tabRes = R.string.cycle_decode_topic_sleep,
        labelRes = R.string.cycle_decode_guidance_topic_sleep,
        solidRes = R.drawable.ic_cycle_decode_solid_sleep,
        highlightRes = R.drawable.ic_cycle_decode_highlight_sleep
    ),
    SKIN(
        topic = Topic.SKIN,
        tabRes = R.string.cycle_decode_topic_skin,
        labelRes = R.string.cycle_decode_guidance_topic_skin,
        solidRes = R.drawable.ic_cycle_decode_solid_skin,
        highlightRes = R.drawable.ic_cycle_decode_highlight_skin
    ),
    /**
     * COMM takes its tab title from the superpowers communication string, not from a
     * cycle_decode_topic string like the other entries.
     */
    COMM(
        topic = Topic.COMM,
        tabRes = R.string.cycle_decode_superpowers_communication,
        labelRes = R.string.cycle_decode_guidance_topic_communication,
        solidRes = R.drawable.ic_cycle_decode_solid_communication,
        highlightRes = R.drawable.ic_cycle_decode_highlight_communication
    );

    companion object {
        /**
         * first throws NoSuchElementException when no entry holds the given Topic, so every Topic
         * passed here needs an entry.
         */
        fun findByTopic(topic: Topic) = CycleDecodeTopic.entries.first { it.topic == topic }
    }
}
