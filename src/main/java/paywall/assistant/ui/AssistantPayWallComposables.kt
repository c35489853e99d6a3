/*
 * Defines composable lambdas for the assistant pay wall: a loading indicator for animated
 * visibility blocks and three preview chains. Each chain has three layers. AppTheme gets a flag as
 * its first argument and wraps a styled layer. That layer builds a pay wall style from the current
 * theme colors and provides it through LocalPayWallStyle. Inside it, a screen layer shows
 * AssistantPayWallScreen on a full-size white box.
 */
package paywall.assistant.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor as DesignTheme
import app.ui.compose.LocalGenericPayWallStyle as LocalPayWallStyle
import paywall.overlay2.PaywallStateFactory
import app.theme2.CloverTheme as AppTheme

internal object AssistantPayWallComposables {

  // Progress indicator shown inside an AnimatedVisibility block
  val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
    val color = DesignTheme.colors.pink
    CircularProgressIndicator(modifier = Modifier.size(32.dp), color = color)
  }

  /**
   * Screen layer of the light chain; it only composes correctly under lightPreviewStyled, which
   * supplies LocalPayWallStyle.
   */
  private val lightPreviewScreen: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
      // Centered but also fills the outer box, so the screen gets the whole white area.
      Box(modifier = Modifier.align(Alignment.Center).fillMaxSize()) {
        AssistantPayWallScreen(false, true, false)
      }
    }
  }

  // Provides the pay wall style derived from the current theme colors
  private val lightPreviewStyled: @Composable () -> Unit = {
    val colors = DesignTheme.colors
    CompositionLocalProvider(LocalPayWallStyle provides PaywallStateFactory.createPaywallState(colors), content = lightPreviewScreen)
  }

  /**
   * Passes false as AppTheme's first argument, which lightPreviewStyled then reads colors under.
   */
  private val lightPreview: @Composable () -> Unit = {
    AppTheme(false, content = lightPreviewStyled)
  }

  /**
   * Same as lightPreviewScreen except the third argument is true.
   */
  private val lightVariantPreviewScreen: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
      Box(modifier = Modifier.align(Alignment.Center).fillMaxSize()) {
        AssistantPayWallScreen(false, true, true)
      }
    }
  }

  private val lightVariantPreviewStyled: @Composable () -> Unit = {
    val colors = DesignTheme.colors
    CompositionLocalProvider(LocalPayWallStyle provides PaywallStateFactory.createPaywallState(colors), content = lightVariantPreviewScreen)
  }

  private val lightVariantPreview: @Composable () -> Unit = {
    AppTheme(false, content = lightVariantPreviewStyled)
  }

  /**
   * Only this screen passes true as the first argument and false as the second.
   */
  private val darkPreviewScreen: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
      Box(modifier = Modifier.align(Alignment.Center).fillMaxSize()) {
        AssistantPayWallScreen(true, false, false)
      }
    }
  }

  private val darkPreviewStyled: @Composable () -> Unit = {
    val colors = DesignTheme.colors
    CompositionLocalProvider(LocalPayWallStyle provides PaywallStateFactory.createPaywallState(colors), content = darkPreviewScreen)
  }

  /**
   * The only chain that passes true to AppTheme.
   */
  private val darkPreview: @Composable () -> Unit = {
    AppTheme(true, content = darkPreviewStyled)
  }
}
