/*
 * Builds support emails and backup-share intents, then either hands them to the caller's action or
 * starts them directly. The feedback paths make a subject from a FeedbackType label and build a
 * technical-details body through TextBuilder. They then check whether a real app handles a mailto:
 * SENDTO intent. If none does, or only the system fallback does, a generic mail-app chooser is
 * used instead. The backup path offers the file to every mail handler at once.
 */
package app.feedback

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import app.date.DateFormatter
import app.util.getPackageInfo2
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate
import java.util.Locale
import kotlin.jvm.JvmStatic

object FeedbackUtils {

    /**
     * appendHeader compares Locale.getDefault().language against this list; a match adds the
     * feedback_utils_use_english line. Both "iw" and "he" are listed because the platform may
     * report either code.
     */
    private val englishFallbackLanguages =
        listOf("ar", "fa", "in", "iw", "he", "ja", "ko", "th", "vi", "zh")

    /**
     * Each label is a bracketed tag placed in the email subject; PIN alone gets a different
     * subject layout in sendFeedback.
     */
    enum class FeedbackType(val label: String) {
        PIN("[Forgot Password]"),
        FEEDBACK("[Feedback]"),
        RATE("[Rate]"),
        BACKUP_CREATE_FAILED("[Backup Create Failed]"),
        RESTORE_FAILED("[Restore Failed]"),
        WEB_SUBSCRIPTION("[Web Subscription]")
    }

    @JvmStatic
    fun sendFeedback(context: Context, feedbackData: FeedbackData, action: (Intent) -> Unit) {
        // A PIN subject is formatted directly as the label, a space, then the app name, bypassing
        // the localized title resource. Every other type goes through feedback_utils_title with
        // the label prefixed by one space.
        val finalEmailSubject =
            if (feedbackData.emailSubject == FeedbackType.PIN)
                String.format(
                    "%s %s",
                    feedbackData.emailSubject.label,
                    "Period Tracker Android App"
                )
            else context.getString(
                R.string.feedback_utils_title,
                "Period Tracker Android App",
                String.format(" %s", feedbackData.emailSubject.label)
            )
        // The caller's action only receives a chooser when a real mail handler exists; otherwise
        // launchEmailChooser starts the generic chooser itself and action is not called.
        launchEmailChooser(
            context,
            finalEmailSubject,
            buildTechnicalDetails(context, feedbackData),
            action
        )
    }

    /**
     * Feedback on one article: the subject names the article.
     */
    @JvmStatic
    fun sendArticleFeedback(context: Context, articleName: String, action: (Intent) -> Unit) {
        val subject = context.getString(
            R.string.feedback_utils_title,
            "Period Tracker Android App",
            String.format(" [Article] %s", articleName)
        )
        // The body is empty, so article feedback carries no technical details.
        launchEmailChooser(context, subject, "", action)
    }

    /**
     * Returns the chooser without starting it and does not use the PIN subject layout. With no
     * real mail handler, the chooser wraps the generic mail-app intent, which has no subject or
     * body.
     */
    @JvmStatic
    fun buildFeedbackIntent(context: Context, feedbackData: FeedbackData): Intent {
        val finalEmailSubject = context.getString(
            R.string.feedback_utils_title,
            "Period Tracker Android App",
            String.format(" %s", feedbackData.emailSubject.label)
        )
        return createChooserIntent(
            context,
            finalEmailSubject,
            buildTechnicalDetails(context, feedbackData)
        )
    }

    /**
     * An ACTION_MAIN intent in the app-email category opens a mail app's main screen and carries
     * no recipient, subject or body.
     */
    private fun createAppEmailIntent(): Intent = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_APP_EMAIL)
    }

    private fun createChooserIntent(context: Context, subject: String, body: String): Intent {
        val emailIntent = createEmailIntent(subject, body)
        val resolvedInfo = emailIntent.resolveActivity(context.packageManager)
        // unflattenFromString expands the leading dot to
        // com.android.fallback/com.android.fallback.Fallback, so equals can match a resolved
        // ComponentName.
        val fallbackInfo = ComponentName.unflattenFromString("com.android.fallback/.Fallback")

        // Open any mail app when nothing but the system fallback handles "mailto:"
        val intent =
            if (resolvedInfo == null || resolvedInfo == fallbackInfo) createAppEmailIntent() else emailIntent

        return Intent.createChooser(
            intent,
            context.getString(R.string.feedback_utils_chooser_title)
        )
    }

    private fun createEmailIntent(subject: String, text: String) =
        Intent(Intent.ACTION_SENDTO).apply {
            // An address-less mailto: limits resolution to mail handlers; the recipient travels in
            // EXTRA_EMAIL instead.
            setData(Uri.parse("mailto:"))
            putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf("support@app.example")
            )
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }

    private fun buildTechnicalDetails(context: Context, feedbackData: FeedbackData): String {
        // Stays null when the lookup fails; the version lines are then left out of the body.
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.getPackageInfo2()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val model = String.format("%s %s", Build.MANUFACTURER, Build.MODEL)
        val version = Build.VERSION.SDK_INT.toString()
        val isPremium = if (feedbackData.isPremium) "True" else "False"
        // Joins the language and country codes with a hyphen, e.g. "en-US"; an empty country gives
        // "en-".
        val locale = String.format(
            "%s-%s",
            Locale.getDefault().language,
            Locale.getDefault().country
        )

        val currentDate = LocalDate.now()
        val dateText = DateFormatter.formatDateOptionalYear(context, currentDate, true)

        // The body order is: header, blank line, "-----", "Technical details", then model and
        // Android level on one line. Optional version lines, UUID, premium flag and optional
        // guides follow. Language, the optional PIN block and the date come last.
        val builder = TextBuilder()
        appendHeader(context, builder)
            .addNewline()
            .addText("-----", true)
            .addText("Technical details", true)
            .addText(model, false)
            .addLine("Android", version, true)


        packageInfo?.let {
            it.versionName?.let { version ->
                builder.addLine(
                    "Version",
                    version,
                    false
                ).addLine(
                    "Code version",
                    "317",
                    true
                )
            }
        }

        // A null userId prints as the text "null", because Kotlin's toString on a nullable
        // receiver does not throw.
        builder.addLine("UUID", feedbackData.userId.toString(), true)
            .addLine("Premium:", isPremium, true)

        // Guides are joined by analyticsName, so two guides give "Guides: x, y"; with none the
        // line is omitted.
        if (feedbackData.ownedGuides.isNotEmpty()) {
            builder.addLine(
                "Guides:",
                feedbackData.ownedGuides.joinToString(", ") { it.analyticsName },
                true
            )
        }

        builder.addLine("Language:", locale, true)

        // The PIN text is set off by a blank line before and after it.
        feedbackData.encryptedPin?.let {
            builder
                .addNewline()
                .addText(it, true)
                .addNewline()
        }


        builder.addText(dateText, true)
        return builder.build()
    }

    private fun appendHeader(context: Context, builder: TextBuilder): TextBuilder {
        builder.addText(context.getString(R.string.feedback_utils_header), true)

        if (Locale.getDefault().language in englishFallbackLanguages) {
            builder.addText(context.getString(R.string.feedback_utils_use_english), true)
        }
        return builder
    }

    /**
     * Starts the chooser itself rather than through a caller's action, and shows a short toast if
     * no activity can take it.
     */
    private fun startFallbackEmail(context: Context) {
        val emailIntent = createAppEmailIntent()

        try {
            context.startActivity(
                Intent.createChooser(
                    emailIntent,
                    context.getString(R.string.feedback_utils_chooser_title)
                )
            )
        } catch (ignored: ActivityNotFoundException) {
            Toast.makeText(context, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun launchEmailChooser(
        context: Context,
        subject: String,
        body: String,
        action: (Intent) -> Unit
    ) {
        val emailIntent = createEmailIntent(subject, body)
        val resolvedInfo = emailIntent.resolveActivity(context.packageManager)
        val fallbackInfo = ComponentName.unflattenFromString("com.android.fallback/.Fallback")
        // Null means no handler, and equality with the fallback component means only the system
        // placeholder would answer. Both cases drop the subject and body and open a plain mail app
        // instead.
        if (resolvedInfo == null || resolvedInfo == fallbackInfo) {
            startFallbackEmail(context)
            return
        }

        action(
            Intent.createChooser(
                emailIntent,
                context.getString(R.string.feedback_utils_chooser_title)
            )
        )
    }

    @Suppress("ReturnCount")
    fun shareBackup(context: Context, backupUri: Uri, action: (Intent) -> Unit) {
        // The body is three lines: the saved-on date, the attached string and the tap-to-restore
        // string.
        val emailBody = buildString {
            append(
                context.getString(
                    R.string.backup_save_email_data_saved,
                    DateFormatter.formatDateNoTime(context, LocalDate.now(), false)
                )
            )
            append("\n")
            append(context.getString(R.string.backup_save_email_attached))
            append("\n")
            append(context.getString(R.string.backup_save_email_tap_to_restore))
        }
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // Each returned entry is one activity that can handle mailto:. Flag 0 applies no extra
        // match filters.
        val resolveInfoList = context.packageManager.queryIntentActivities(emailIntent, 0)
        if (resolveInfoList.isEmpty()) {
            startFallbackEmail(context)
            return
        }
        // Builds one explicit ACTION_SEND intent per mail activity, because a SENDTO mailto:
        // intent carries no file stream. Entries without activityInfo are skipped.
        val shareIntents = resolveInfoList.mapNotNull { resolveInfo ->
            resolveInfo.activityInfo?.let { activityInfo ->
                val component = ComponentName(activityInfo.packageName, activityInfo.name)
                try {
                    // Grants read access to each target package up front. A SecurityException is
                    // swallowed so that one failing grant does not stop the rest.
                    context.grantUriPermission(
                        activityInfo.packageName,
                        backupUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                } catch (ignored: SecurityException) {
                    // The intent below still carries the read grant flag
                }
                Intent(Intent.ACTION_SEND).apply {
                    this.component = component
                    type = "application/octet-stream"
                    putExtra(Intent.EXTRA_TEXT, emailBody)
                    putExtra(Intent.EXTRA_STREAM, backupUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // ClipData repeats the URI so that the read grant flag covers it when the
                    // intent is launched.
                    clipData = ClipData.newUri(context.contentResolver, "backup", backupUri)
                }
            }
        }
        if (shareIntents.isEmpty()) {
            startFallbackEmail(context)
            return
        }
        // The first intent is the chooser's target and the rest go in EXTRA_INITIAL_INTENTS, so
        // every mail app is listed; with a single app the extra stays unset.
        val chooser = Intent.createChooser(
            shareIntents.first(),
            context.getString(R.string.feedback_utils_chooser_title)
        )
        val initialIntents = shareIntents.drop(1).toTypedArray()
        if (initialIntents.isNotEmpty()) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents)
        }
        // action is expected to start the chooser; if that throws ActivityNotFoundException, the
        // generic mail chooser is tried instead.
        try {
            action(chooser)
        } catch (e: ActivityNotFoundException) {
            startFallbackEmail(context)
        }
    }

    /**
     * Accumulates the plain-text body. Every add method returns this so calls chain, and nothing
     * resets the buffer.
     */
    private class TextBuilder {

        private val buffer = StringBuilder()

        /**
         * Writes "title text", then either a newline or one space so that the next item continues
         * the line. For example, ("Android", "34", true) gives "Android 34\n".
         */
        fun addLine(title: String, text: String, isNewline: Boolean): TextBuilder {
            val line = String.format("%s %s", title, text)
            buffer.append(line)
            return if (isNewline) {
                addNewline()
            } else {
                buffer.append(" ")
                this
            }
        }

        /**
         * Passes an empty text, so the separator stays: ("-----", true) writes "----- " followed
         * by a newline.
         */
        fun addText(text: String, isNewline: Boolean) = addLine(text, "", isNewline)

        fun addNewline(): TextBuilder {
            buffer.append("\n")
            return this
        }

        fun build(): String = buffer.toString()
    }
}
