/*
 * Maps each AchievementType to its string and drawable resources, and draws the shared milestone
 * pieces: a badge, a primary button and a row of milestones. MilestonesSection builds on
 * MilestoneBadge and nameRes, so the badge image and the name in the row come from these same
 * mappings. Colours, shapes and text styles come from CloverThemeAccessor.
 */
package milestone.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import cycle.tracking.AchievementType
import cycle.tracking.MilestoneProgress

/**
 * Easing shared by the milestone screens' entrance animations.
 */
val MilestoneEasing: Easing = FastOutSlowInEasing

/**
 * Every mapping here is a when expression with no else branch, so adding an AchievementType
 * constant stops compiling until each mapping gets an entry for it.
 */
@StringRes
fun AchievementType.nameRes(): Int = when (this) {
    AchievementType.SYMPTOMS -> R.string.milestone_name_symptoms
    AchievementType.STORIES -> R.string.milestone_name_stories
    AchievementType.CYCLE_DECODE -> R.string.milestone_name_cycle_decode
}

/**
 * This one is called on the type, unlike earnedDescription and progressRes below, which take the
 * type as an argument.
 */
@StringRes
fun AchievementType.unearnedDescriptionRes(): Int = when (this) {
    AchievementType.SYMPTOMS -> R.string.milestone_unearned_symptoms
    AchievementType.STORIES -> R.string.milestone_unearned_stories
    AchievementType.CYCLE_DECODE -> R.string.milestone_unearned_cycle_decode
}

@StringRes
fun earnedDescription(type: AchievementType): Int = when (type) {
    AchievementType.SYMPTOMS -> R.string.milestone_earned_symptoms
    AchievementType.STORIES -> R.string.milestone_earned_stories
    AchievementType.CYCLE_DECODE -> R.string.milestone_earned_cycle_decode
}

/**
 * Progress text taking the current count and the target.
 */
@StringRes
fun progressRes(type: AchievementType): Int = when (type) {
    AchievementType.SYMPTOMS -> R.string.milestone_progress_symptoms
    AchievementType.STORIES -> R.string.milestone_progress_stories
    AchievementType.CYCLE_DECODE -> R.string.milestone_progress_cycle_decode
}

/**
 * Full-width illustration of the milestone, in its light or dark variant.
 */
@DrawableRes
fun AchievementType.milestoneIcon(dark: Boolean): Int = when (this) {
    // The dark flag picks the variant; for example, SYMPTOMS with dark false gives
    // img_milestone_symptoms_light.
    AchievementType.SYMPTOMS -> if (dark) R.drawable.img_milestone_symptoms_dark else R.drawable.img_milestone_symptoms_light
    AchievementType.STORIES -> if (dark) R.drawable.img_milestone_stories_dark else R.drawable.img_milestone_stories_light
    AchievementType.CYCLE_DECODE -> if (dark) R.drawable.img_milestone_cycle_decode_dark else R.drawable.img_milestone_cycle_decode_light
}

/**
 * Private to this file, and only MilestoneBadge reads it, so badge images are reached through that
 * composable.
 */
@DrawableRes
private fun AchievementType.badgeRes(): Int = when (this) {
    AchievementType.SYMPTOMS -> R.drawable.img_milestone_badge_symptoms
    AchievementType.STORIES -> R.drawable.img_milestone_badge_stories
    AchievementType.CYCLE_DECODE -> R.drawable.img_milestone_badge_cycle_decode
}

/**
 * Badge of the milestone; a badge not yet earned is drawn faded.
 */
@Composable
fun MilestoneBadge(
    type: AchievementType,
    earned: Boolean,
    modifier: Modifier = Modifier,
) {
    // FillWidth scales the image to the width the modifier gives it and keeps its aspect ratio, so
    // callers set the width and the height follows. Unearned badges are drawn at alpha 0.4 and
    // earned ones at full opacity.
    Image(
        painter = painterResource(id = type.badgeRes()),
        contentDescription = null,
        modifier = modifier.alpha(if (earned) 1f else 0.4f),
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Filled accent button closing a milestone screen.
 */
@Composable
fun MilestonePrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // heightIn sets only a minimum, so the button is at least 56dp tall and can grow for larger
    // text; the caller's modifier is extended, not replaced.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 56.dp),
        shape = CloverThemeAccessor.shapes.large,
        colors = ButtonDefaults.buttonColors(
            containerColor = CloverThemeAccessor.colors.accent,
            contentColor = CloverThemeAccessor.colors.white.white100,
        ),
    ) {
        Text(text = text, style = CloverThemeAccessor.typography.buttonMedium)
    }
}

/**
 * The milestones side by side, each its badge and name; a tap hands that milestone to onClick.
 */
@Composable
fun MilestonesSection(
    milestones: List<MilestoneProgress>,
    onClick: (MilestoneProgress) -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts 8dp only between neighbouring columns, not at the row's edges.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f) shares the width left after the gaps evenly, so three milestones in a 360dp
        // row get (360 - 2 × 8) / 3 ≈ 114.7dp each. The clickable covers the whole column, so a
        // tap on the badge or the name hands this progress to onClick. An empty list draws no
        // columns.
        milestones.forEach { progress ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onClick(progress) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // fillMaxWidth makes the badge as wide as its column, so the badge size shrinks as
                // more milestones share the row.
                MilestoneBadge(progress.type, progress.earned, Modifier.fillMaxWidth())
                Spacer(Modifier.height(8.dp))
                // The name is the type's nameRes, resolved through stringResource for the current
                // configuration.
                Text(
                    text = stringResource(progress.type.nameRes()),
                    color = CloverThemeAccessor.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = CloverThemeAccessor.typography.labelMedium,
                )
            }
        }
    }
}
