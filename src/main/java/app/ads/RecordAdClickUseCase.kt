/*
 * Keeps a daily ad-click counter in the key-value store. Each call stores the click time and
 * either increments the stored count or restarts it at one.
 */
package app.ads

import app.common.KeyValueStore
import app.common.SafeUseCase
import org.threeten.bp.LocalDateTime

class RecordAdClickUseCase(private val keyValueStorage: KeyValueStore) : SafeUseCase<LocalDateTime?, Void?>() {
  companion object {
    private const val CLICKED_AD_DATE_KEY = "clicked_ad_date"
    private const val CLICKED_AD_COUNT_KEY = "clicked_ad_count"
  }

  override fun execute(params: LocalDateTime?): Void? {
    val dateCreated = params ?: LocalDateTime.now()
    val lastAdClickedTime = keyValueStorage.getValue(CLICKED_AD_DATE_KEY)
    val counter = keyValueStorage.getInt(CLICKED_AD_COUNT_KEY, 0)
    val isToday = lastAdClickedTime != null && dateCreated.toLocalDate().isEqual(lastAdClickedTime.toLocalDate())
    // For example, if the stored click was yesterday with count 5, today's click stores 1, and a
    // second click today stores 2.
    val currentCount = if (isToday) counter + 1 else 1
    keyValueStorage.setDateTime(CLICKED_AD_DATE_KEY, dateCreated)
    keyValueStorage.setInt(CLICKED_AD_COUNT_KEY, currentCount)
    return null
  }
}
