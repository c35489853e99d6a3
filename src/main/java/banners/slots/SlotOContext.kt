/*
 * Wraps the SlotOTab that triggered a request as a Labeled slot context.
 */
package banners.slots

import banner.cache.Labeled

data class SlotOContext(
    val source: SlotOTab,
) : Labeled
