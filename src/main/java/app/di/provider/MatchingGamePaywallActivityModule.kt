package app.di.provider

import androidx.activity.ComponentActivity
import com.gartavio.womancalendar.paywall.matchinggame.ui.MatchingGamePaywallActivity
import dagger.Binds
import dagger.Module

/**
 * The matching game paywall is the activity PaywallModule's store service works with.
 */
@Module
abstract class MatchingGamePaywallActivityModule {

    @Binds
    abstract fun bindActivity(activity: MatchingGamePaywallActivity): ComponentActivity
}
