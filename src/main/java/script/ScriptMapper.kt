/*
 * Converts a popup feed item from the popupresponse types into the popupscript model.
 * toScriptModel copies the plain fields as they are and hands each nested part to a private helper
 * that builds the matching model type. The helpers keep no state and call nothing else, so the
 * order of conversion does not matter. Each one copies its source fields one to one.
 */
package script

import popupscript.ContentBlock
import popupscript.FeedItem
import popupscript.RemoteStoryCacheService
import popupscript.RemoteStoryDataSource

internal object ScriptMapper {
    fun toScriptModel(feedItem: popupresponse.FeedItem): FeedItem {
        return with(feedItem) {
            FeedItem(
                flowId = flowId,
                squads = squads,
                title = mapTitle(title),
                image = image?.let { mapImage(it) },
                header = mapHeader(header),
                footer = mapFooter(footer),
                steps = steps.map {
                    // This when is used as a value, so it must cover every type a step can have.
                    // Adding a step type means adding a branch here.
                    when (it) {
                        is popupresponse.RemoteStoryCacheService -> mapStep(it)
                    }
                },
                request = request.let {
                    // The request becomes one of two model shapes. A ContentBlock becomes a single
                    // action, and a RemoteStoryDataSource becomes a list of branches. The when
                    // must cover both.
                    when (it) {
                        is popupresponse.ContentBlock -> mapAction(it)
                        is popupresponse.RemoteStoryDataSource -> mapBranches(it)
                    }
                }
            )
        }
    }

    private fun mapTitle(title: popupresponse.FeedItem.RemoteStoryCacheService): FeedItem.RemoteStoryCacheService {
        return FeedItem.RemoteStoryCacheService(
            text = title.text,
            textColor = title.textColor
        )
    }

    private fun mapImage(image: popupresponse.FeedItem.RemoteStoryCategoryMapper): FeedItem.RemoteStoryCategoryMapper {
        return FeedItem.RemoteStoryCategoryMapper(
            name = image.name,
            assetUrl = image.assetUrl,
            heightRatio = image.heightRatio,
            horizontalOffset = image.horizontalOffset
        )
    }

    /**
     * Each branch item becomes a ContentBlock with its id, style and value. An empty items list
     * gives an empty branch list.
     */
    private fun mapBranches(branches: popupresponse.RemoteStoryDataSource): RemoteStoryDataSource {
        return RemoteStoryDataSource(
            items = branches.items.map {
                RemoteStoryDataSource.ContentBlock(
                    id = it.id,
                    style = it.style,
                    value = it.value,
                )
            }
        )
    }

    private fun mapStep(step: popupresponse.RemoteStoryCacheService): RemoteStoryCacheService {
        return RemoteStoryCacheService(step.value)
    }

    private fun mapFooter(footer: popupresponse.FeedItem.PartnerApiService): FeedItem.PartnerApiService {
        return FeedItem.PartnerApiService(
            buttons = footer.buttons,
            squads = footer.squads
        )
    }

    private fun mapAction(action: popupresponse.ContentBlock): ContentBlock {
        return ContentBlock(
            id = action.id,
            style = action.style,
            value = action.value
        )
    }

    /**
     * Only id and value are carried over, because the header model has no style.
     */
    private fun mapHeader(header: popupresponse.FeedItem.ContentBlock) =
        FeedItem.ContentBlock(
            id = header.id,
            value = header.value
        )
}
