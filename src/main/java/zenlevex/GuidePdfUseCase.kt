package zenlevex

import app.guide.GuideSource
import app.guide.GuideType
import app.common.SingleValueUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import ph0.s_2
import java.io.InputStream

class GuidePdfUseCase(
    private val guidePdfService: GuideSource
) : SingleValueUseCase<GuideType?, InputStream>() {

    override fun createSingle(param: GuideType?): s_2<InputStream> {
        // A null guide type never reaches the service and is reported as a ValidationException
        // instead.
        return if (param != null) {
            guidePdfService.loadGuide(param)
        } else {
            s_2.n(ValidationException("Guide type is not set"))
        }
    }
}
