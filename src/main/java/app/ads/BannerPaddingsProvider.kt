/*
 * Reads a long value under a fixed key from the PrefsReader and returns it narrowed to Int; the
 * params argument is ignored.
 */
package app.ads

import app.common.SafeUseCase
import app.payments.config.PrefsReader

class BannerPaddingsProvider(
  private val remoteConfigService: PrefsReader) : SafeUseCase<Any?, Int>() {
  companion object {
    private const val KEY_BANNER_PADDINGS = "cl_banner_paddings"
  }

  override fun execute(params: Any?): Int {
    return remoteConfigService.readLong(KEY_BANNER_PADDINGS).toInt()
  }
}
