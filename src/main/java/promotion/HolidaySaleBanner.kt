package promotion

import bannerscheme.SchemeBanner

/**
 * The scheme banner of a holiday sale, which a slot hands to the holiday sale banner view.
 */
class HolidaySaleBanner(val sale: HolidaySalePromotion) : SchemeBanner
