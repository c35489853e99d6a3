package guidepdf

import app.common.KeyValueStore
import app.data.api.ApiService
import app.guide.GuideSource
import app.guide.GuideType
import documents.DocumentsRequest
import io.reactivex.Single
import java.io.InputStream

/**
 * Loads a guide's PDF: the back end's document for the guide's uuid gives the file's url, and the
 * file is streamed from there.
 */
class GuidePdfServiceImpl(
    private val apiService: ApiService,
    keyValueStore: KeyValueStore,
) : GuideSource {

    override fun loadGuide(guideType: GuideType): Single<InputStream> =
        apiService.getDocumentsByUuid(DocumentsRequest(listOf(guideType.uuid)))
            .flatMap { apiService.fetchUrl(it.documents.first().get("url").asString) }
            .map { it.byteStream() }
}
