/*
 * Builds the language-dependent list of extra question blocks: one ARE_YOU_MARRIED block when the
 * default locale's language is "ar", otherwise an empty list. The parameter is ignored.
 */
package app.feature

import loadingalert.LoadingAlert as ContentBlock
import java.util.Locale
import storage.SyncUseCase
import javax.inject.Inject

class MarriedQuestionProvider @Inject constructor() : SyncUseCase<Void?, List<ContentBlock>>() {

    companion object {}

    override fun doExecute(param: Void?): List<ContentBlock> = buildQuestions(param)

    protected fun buildQuestions(param: Void?): List<ContentBlock> {
        val contentBlocks = mutableListOf<ContentBlock>()

        val currentLanguage = Locale.getDefault().language

        if (isArabic(currentLanguage)) {
            contentBlocks.add(ContentBlock.ARE_YOU_MARRIED)
        }

        return contentBlocks
    }

    private fun isArabic(language: String): Boolean {
        return language == "ar"
    }

}
