/*
 * Shows one article in a themed screen. onCreate applies an article theme chosen from the injected
 * AppTheme, reads the article id and source ordinal from intent extras and passes them to the
 * presenter. The view callbacks draw the cover with Glide, tint the collapsing toolbar from the
 * cover's palette and render markdown content with Markwon. Toolbar navigation, back press and
 * share all go to the presenter, which answers through close, sendEmail or showDefaultError.
 * Intents should come from newIntent, because onCreate decodes the source by enum ordinal.
 */
package com.gartavio.womancalendar.article.view.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import article.ArticleCoverProvider
import article.ArticleSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.article.view.mvp.ArticleViewerPresenter
import databinding.ArticleViewerBinding
import articleid.ArticleId
import androidx.activity.result.contract.ActivityResultContracts
import app.feedback.FeedbackUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import dagger.android.AndroidInjection
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import javax.inject.Inject
import model.Article
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import onboarding7.ThemeType
import viewer.ArticleViewerView
import widget.AppBarStateChangeListener
import widget.CoverTransformation

class ArticleViewerActivity : MvpAppCompatActivity(), ArticleViewerView {

    @Inject
    lateinit var theme: AppTheme

    @Inject
    @InjectPresenter
    lateinit var presenter: ArticleViewerPresenter

    private lateinit var binding: ArticleViewerBinding
    private lateinit var markwon: Markwon
    private lateinit var sendEmailLauncher: ActivityResultLauncher<Intent>

    /**
     * Maps each listed theme type to its article style; any other type falls back to the light
     * article style.
     */
    private fun themeResId(themeType: ThemeType): Int {
        return when (themeType) {
            ThemeType.DARK -> R.style.WomanCalendar_Theme_ArticleDark
            ThemeType.PARIS_LIGHT -> R.style.WomanCalendar_Theme_ArticleParisLight
            ThemeType.PARIS_DARK -> R.style.WomanCalendar_Theme_ArticleParisDark
            ThemeType.PASTEL_PINK -> R.style.WomanCalendar_Theme_ArticlePastelPink
            ThemeType.PASTEL_BLUE -> R.style.WomanCalendar_Theme_ArticlePastelBlue
            ThemeType.BERRY_DARK -> R.style.WomanCalendar_Theme_ArticleBerryDark
            ThemeType.BERRY_LIGHT -> R.style.WomanCalendar_Theme_ArticleBerryLight
            ThemeType.TROPICS_DARK -> R.style.WomanCalendar_Theme_ArticleTropicsDark
            ThemeType.TROPICS_LIGHT -> R.style.WomanCalendar_Theme_ArticleTropicsLight
            ThemeType.HALLOWEEN_LIGHT -> R.style.WomanCalendar_Theme_ArticleHalloweenLight
            ThemeType.HALLOWEEN_DARK -> R.style.WomanCalendar_Theme_ArticleHalloweenDark
            ThemeType.CHRISTMAS_LIGHT -> R.style.WomanCalendar_Theme_ArticleChristmasLight
            ThemeType.CHRISTMAS_DARK -> R.style.WomanCalendar_Theme_ArticleChristmasDark
            ThemeType.GO_GIRL_LIGHT -> R.style.WomanCalendar_Theme_ArticleGoGirlLight
            ThemeType.GO_GIRL_DARK -> R.style.WomanCalendar_Theme_ArticleGoGirlDark
            else -> R.style.WomanCalendar_Theme_ArticleLight
        }
    }

    private fun registerEmailLauncher() {
        // Registered in onCreate, before the activity starts, as the result API requires; the
        // thanks snackbar shows on any return from the mail app, whatever the result code.
        sendEmailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Snackbar.make(binding.coordinatorLayout, R.string.feedback_utils_thanks_message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Cross-fades the cover in. The same colour serves as placeholder and error image, so a
     * missing or failed cover shows a flat block.
     */
    private fun loadCover(resId: Int?) {
        val options = DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build()

        Glide.with(this)
            .asBitmap()
            .load(resId)
            .placeholder(R.color.both_black_100)
            .placeholder(R.color.both_black_100)
            .error(R.color.both_black_100)
            .transition(BitmapTransitionOptions.withCrossFade(options))
            .transform(CoverTransformation())
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false lets Glide go on to show the error image itself.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Samples the loaded bitmap for the toolbar scrim; returning false still lets
                    // Glide set the image into ivCover.
                    loadCoverColor(resource)
                    return false
                }
            })
            .into(binding.ivCover)
    }

    private fun loadCoverColor(bitmap: Bitmap) {
        // Palette generation runs asynchronously, and the toolbar is tinted when the callback
        // delivers the result.
        Palette.from(bitmap).generate { palette ->
            palette?.let {
                val color1 = palette.getDarkVibrantColor(0)
                val color2 = palette.getDarkMutedColor(0)
                val color3 = palette.getDominantColor(0)
                // Falls back through the palette colors until a non-zero one is found
                val contentScrimColor = when {
                    color1 != 0 -> {
                        color1
                    }
                    // Reached only when dark vibrant is 0, so this checks dark muted; for example
                    // 0, 0 and dominant 0xFF336699 uses the dominant colour.
                    color1 == 0 && color2 == 0 -> {
                        color3
                    }
                    else -> {
                        color2
                    }
                }
                // If all three samples are 0, the scrim keeps the colour from the theme.
                if (contentScrimColor != 0) {
                    binding.collapsingToolbar.setContentScrimColor(contentScrimColor)
                }
            }
        }
    }

    override fun sendEmail(articleName: String) {
        FeedbackUtils.sendArticleFeedback(this, articleName) { intent ->
            sendEmailLauncher.launch(intent)
        }
    }

    override fun close() {
        finish()
    }

    /**
     * Every error ends the screen after the toast, including missing intent extras.
     */
    override fun showDefaultError() {
        Toast.makeText(this, R.string.default_error_msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    @ProvidePresenter
    fun providePresenter(): ArticleViewerPresenter = presenter

    /**
     * Called on each successful load; the cover comes from the article type, and the title fills
     * both the expanded and toolbar text views.
     */
    override fun showArticle(entity: Article) {
        loadCover(ArticleCoverProvider.getCoverRes(entity.type))
        binding.tvTitle.text = entity.title
        binding.tvToolbarTitle.text = entity.title
        markwon.setMarkdown(binding.tvContent, entity.content)
    }

    /**
     * Injection comes first because the theme is read from the injected AppTheme, and setTheme
     * must precede super.onCreate so the window and views inflate with the article style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        val themeType = theme.themeType
        setTheme(themeResId(themeType))

        super.onCreate(savedInstanceState)

        registerEmailLauncher()
        // Binding is created before the extras check, and the snackbar in the email launcher
        // depends on it.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_article_viewer)

        val extras = intent?.extras
        if (extras == null || extras.isEmpty) {
            showDefaultError()
            return
        }

        markwon = Markwon
            .builder(this)
            .usePlugins(listOf(MarkdownStylePlugin(), HtmlPlugin.create()))
            .build()

        // A missing source defaults to ordinal 0, the first ArticleSource; an ordinal outside
        // values() throws.
        val source = extras.getInt(PARAM_SOURCE, 0)
        extras.getString(PARAM_ID)?.let {
            presenter.setArguments(it, ArticleSource.values()[source])
        }

        binding.toolbar.setNavigationOnClickListener { presenter.onCloseClick() }
        binding.btnShare.setOnClickListener { presenter.onShareClick() }
        // Shows the small toolbar title only when the app bar is fully collapsed, so it doesn't
        // duplicate the large title.
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                binding.tvToolbarTitle.visibility =
                    if (state === AppBarStateChangeListener.State.COLLAPSED) View.VISIBLE else View.INVISIBLE
            }
        })

        // Sends back presses through onCloseClick, so leaving by back also reports the closed
        // event before finishing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onCloseClick()
            }
        })
    }

    companion object {

        private const val PARAM_SOURCE = "param_source"
        private const val PARAM_ID = "param_id"

        fun newIntent(
            context: Context,
            id: ArticleId,
            source: ArticleSource,
        ) = Intent(context, ArticleViewerActivity::class.java).apply {
            putExtra(PARAM_ID, id.toString())
            // Stored as the enum ordinal, which onCreate maps back through ArticleSource.values();
            // reordering the enum changes which source old intents decode to.
            putExtra(PARAM_SOURCE, source.ordinal)
        }
    }
}
