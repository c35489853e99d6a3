/*
 * Shows an article promotion banner with a title and a background picture, and sends its close and
 * read-more taps to an ArticleBannerPresenter. Dagger fills the presenter field while the view is
 * being built, and the Moxy binder passes that same instance to Moxy through providePresenter. The
 * view's own MvpDelegate is started in one of two ways: by attachParentDelegate, or each time the
 * view enters the window once a parent delegate is known. The delegate is saved and detached when
 * the view leaves the window. The view-interface methods update the layout, run the stored close
 * callback or start the article viewer.
 */
package com.gartavio.womancalendar.banners.items.article.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import javax.inject.Inject

import com.google.android.material.button.MaterialButton
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.article.view.ui.ArticleViewerActivity
import com.gartavio.womancalendar.banners.items.article.mvp.ArticleBannerPresenter

import articletype.ArticleType

import app.di2.Injector

import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import banner.BannerType
import banner.BannerView

import articlebannerdi.ArticleBannerModule
import articlebannerdi.DaggerArticleBannerComponent

import articleid.ArticleId

import articleui.ArticleImageProvider
import article.ArticleSource

class ArticleBannerView(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), articlebannermvp.ArticleBannerView, BannerView {

    /**
     * Dagger sets this field in the constructor, and Moxy also manages it. Because
     * providePresenter returns this field, Moxy binds the instance that Dagger built rather than
     * making its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ArticleBannerPresenter

    private var parentDelegate: MvpDelegate<*>? = null

    private var ownMvpDelegate: MvpDelegate<ArticleBannerView>? = null

    /**
     * Only setBannerActions assigns this. If closeBanner or hide runs before that, reading the
     * lateinit field throws UninitializedPropertyAccessException.
     */
    private lateinit var onCloseCallback: () -> Unit

    private val titleView: TextView
    private val closeButton: ImageButton
    private val imageBackground: ImageView
    private val readMoreButton: MaterialButton

    /**
     * Once the delegate exists, it stays linked to the parent it was created with. A later
     * attachParentDelegate changes parentDelegate but does not relink this delegate.
     */
    private val mvpDelegate: MvpDelegate<ArticleBannerView>
        get() {
            // Created lazily and linked to the parent delegate known at that moment
            if (ownMvpDelegate == null) {
                ownMvpDelegate = MvpDelegate(this)
                ownMvpDelegate!!.setParentDelegate(parentDelegate, ArticleBannerView::class.java.simpleName)
            }

            return ownMvpDelegate!!
        }

    init {
        // Injection runs before inflation and before the click listeners are set, so presenter is
        // already filled when a tap arrives.
        injectDependencies()

        View.inflate(context, R.layout.view_banner_article, this)

        titleView = findViewById(R.id.tvTitle)
        closeButton = findViewById(R.id.ibClose)
        closeButton.setOnClickListener { presenter.closeBanner() }
        imageBackground = findViewById(R.id.ivBackground)
        readMoreButton = findViewById(R.id.btnReadMore)
        readMoreButton.setOnClickListener { presenter.openArticle() }
    }

    private fun injectDependencies() {
        // Builds one component per view from the app-wide component held by Injector and a new
        // ArticleBannerModule, then fills this view's @Inject fields.
        DaggerArticleBannerComponent
                .builder()
                .appComponent(Injector.getInstance().getAppComponent())
                .articleBannerModule(ArticleBannerModule())
                .build()
                .inject(this)
    }

    override fun setBannerActions(action: () -> Unit, userClosedBannerAction: (BannerType) -> Unit) {
        // The stored action becomes what closeBanner and hide run.
        onCloseCallback = action
    }

    override fun showBanner(title: String, articleType: ArticleType) {
        // The background is a bundled image chosen by article type, whereas showArticle loads a
        // remote picture.
        imageBackground.setImageResource(ArticleImageProvider.getImageRes(articleType))
        titleView.text = title
    }

    override fun closeBanner() {
        onCloseCallback.invoke()
    }

    /**
     * The title, and the article's illustration loaded from its address (none when it has none).
     */
    override fun showArticle(title: String, imageUrl: String?) {
        titleView.text = title
        // Glide ties the load to the lifecycle of whatever hosts this view and writes the result
        // into the background ImageView.
        Glide.with(this).load(imageUrl).into(imageBackground)
    }

    /**
     * Hiding takes the banner away from its slot, as closing does.
     */
    override fun hide() {
        closeBanner()
    }

    /**
     * Stores the parent, then creates and attaches this view's delegate at once, whether or not
     * the view is already in a window.
     */
    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Views with no parent delegate yet skip this step and are started by
        // attachParentDelegate instead. Re-adding a view after a detach runs create and attach
        // again.
        if (parentDelegate != null) {
            // Child view
            mvpDelegate.onCreate()
            mvpDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (parentDelegate != null) {
            // State is saved before detaching, which is the reverse of the create-then-attach
            // order used on entry.
            mvpDelegate.onSaveInstanceState()
            mvpDelegate.onDetach()
        }
    }

    /**
     * Moxy reaches this through the generated binder instead of creating the presenter itself.
     */
    @ProvidePresenter
    fun providePresenter(): ArticleBannerPresenter = presenter

    override fun openArticle(articleId: ArticleId) {
        // Starts the article viewer from the view's context and marks the calendar as the source
        // of the visit.
        context.startActivity(ArticleViewerActivity.newIntent(context, articleId, ArticleSource.CALENDAR))
    }
}
