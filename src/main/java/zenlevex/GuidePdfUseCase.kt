/*
 * Loads the guide PDF as an InputStream for a given guide type by delegating to GuideSource.
 */
package zenlevex

import app.guide.GuideSource
import app.guide.GuideType
import app.common.SingleValueUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Single
import java.io.InputStream

class GuidePdfUseCase(
    private val guidePdfService: GuideSource
) : SingleValueUseCase<GuideType?, InputStream>() {

    override fun execute(param: GuideType?): Single<InputStream> {
        // A null type turns into a failed Single carrying a ValidationException rather than a
        // thrown exception, so subscribers get the error in onError.
        return if (param != null) {
            guidePdfService.loadGuide(param)
        } else {
            Single.error(ValidationException("Guide type is not set"))
        }
    }
}
