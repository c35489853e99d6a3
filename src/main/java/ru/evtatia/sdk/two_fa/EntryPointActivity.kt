/*
 * Reads a parcelable Config from the launching intent's "config" extra, builds a TwoFaComponent
 * from a new TwoFaModule, the activity and that Config in onCreate, then hands the same Config and
 * component to GetReminderUseCase as Compose content.
 */
package ru.evtatia.sdk.two_fa

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import content.GetReminderUseCase
import ru.evtatia.sdk.two_fa.di.TwoFaComponent
import ru.evtatia.sdk.two_fa.di.TwoFaModule
import ru.evtatia.sdk.two_fa.utils.FailureMessageMapper

/**
 * Reads the [Config] passed in the launching intent and shows the two-factor flow.
 */
class EntryPointActivity : ComponentActivity() {

    /**
     * Lazy, because the intent can only be read once the activity is running; the first read is in
     * onCreate and later reads reuse that instance.
     */
    private val configLazy: kotlin.Lazy<Config> =
        kotlin.lazy { readConfig(this) }

    private val activityHolder: FailureMessageMapper = FailureMessageMapper(context = this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val twoFaComponent = TwoFaComponent(
            appModule = TwoFaModule(),
            context = this,
            config = configLazy.value
        )

        setContent {
            GetReminderUseCase(
                configLazy.value,
                twoFaComponent
            )
        }
    }

    private companion object {

        fun readConfig(activity: EntryPointActivity): Config {
            // A missing or null extra makes requireNotNull throw IllegalArgumentException, so
            // onCreate fails before any content is set.
            return requireNotNull(
                value = activity.intent.getParcelableExtra("config")
            )
        }
    }

}
