package purchase

import app.guide.GuideType
import usecase.SafeUseCase
import javax.inject.Inject

/**
 * The store product that sells a guide: each guide has its own lifetime product.
 */
class GetGuideProductIdUseCase @Inject constructor() : SafeUseCase<GuideType, String>() {

    override fun execute(param: GuideType): String = when (param) {
        GuideType.SCREEENINGS -> "clover.gold.d20"
        GuideType.BEFORE_PREGNANCY -> "clover.gold.2.d20"
    }
}
