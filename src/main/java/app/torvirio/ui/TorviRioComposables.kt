/*
 * Holds ready-made composable lambdas: three private ones that render TorviRioLayout with a fixed
 * TorviRioState each (filled article content, loading, error), and three public slot lambdas for a
 * list footer, a button label and a close icon. Nothing here reads or changes shared state; each
 * lambda builds its state inline every time it composes.
 */
package app.torvirio.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pregnancy.TorviRioArticle as Article
import app.torvirio.TorviRioState
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R

object TorviRioComposables {
    /**
     * Renders the Content state with a hard-coded Article. trimIndent only drops the blank first
     * and last lines here, because several body lines start at column zero, so the minimum indent
     * is zero and the two-space indent inside the quote block stays as written.
     */
    private val planningInfo = @Composable {
        TorviRioLayout(
            state = TorviRioState(
                lce = TorviRioState.LceState.Content(
                    Article(
                        title = "Планирование беременности",
                        illustrationUrl = "https://cdn.example/content/2a818647-5f46-4b06-bc2a-a0af988cd386.png",
                        content = """
## 🌟 Этот план идеально тебе подходит, если ты:
- Планируешь беременность в ближайшие 3-12 месяцев
- Хочешь заботиться о своем теле и будущем малыше
- Готова начать с простых ежедневных привычек

^[quote](
  text: "Я готова. Я сделала необходимые шаги и уверена в своем теле и здоровье",
  author: "– SunnyMorning"
)

## 📋 Медицинские обследования и анализы

![image](https://cdn.example/content/2a818647-5f46-4b06-bc2a-a0af988cd386.png)

**👩‍⚕️ Визиты к врачам:**

・Консультация акушера-гинеколога
・Общий медицинский осмотр
・Стоматологический чекап (да, здоровье десен тоже важно!)

**🔬 Основные лабораторные анализы:**

・Общий анализ крови (ОАК)
・Уровень железа и ферритина

---

### Источники:

1. WHO. Preconception care: maximizing the gains for maternal and child health. [https://www.who.int/publications/i/item/WHO-FWC-MCA-13.02](https://www.who.int/publications/i/item/WHO-FWC-MCA-13.02)
                    """.trimIndent()
                    )
                )
            ),
        )
    }

    /**
     * Renders the Loading state with no article data.
     */
    private val planOption = @Composable {
        TorviRioLayout(
            state = TorviRioState(
                lce = TorviRioState.LceState.Loading
            ),
        )
    }

    /**
     * Renders the Error state with no article data.
     */
    private val infoCard = @Composable {
        TorviRioLayout(
            state = TorviRioState(
                lce = TorviRioState.LceState.Error
            ),
        )
    }

    /**
     * Padding is applied before height, so the 24.dp fixes only the inner size, and the full
     * spacer is the navigation bar inset plus 24.dp.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.navigationBarsPadding().height(24.dp))
    }

    /**
     * The RowScope receiver lets this lambda fill a slot that takes row content, such as a
     * Material button's label, styled with the theme's button typography.
     */
    val noInternetButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.pregnancy_plan_no_internet_button),
            style = CloverThemeAccessor.typography.button,
        )
    }

    /**
     * A null contentDescription leaves the icon without its own accessibility label.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_fake_overlay_paywall),
            contentDescription = null
        )
    }
}
