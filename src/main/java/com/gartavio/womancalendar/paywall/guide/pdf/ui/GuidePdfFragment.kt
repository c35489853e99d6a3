/*
 * Hosts the guide PDF screen: it reads the guide type from its arguments, hands it to the injected
 * presenter, and sends the PDF, download and close buttons and the back key to presenter methods.
 * The presenter calls back into the GuidePdfView methods here to animate loading, show error and
 * exit dialogs, open the saved PDF in a share chooser and post the outcome to the parent fragment
 * manager. Dialog references are kept so onDestroyView can dismiss them.
 */
package com.gartavio.womancalendar.paywall.guide.pdf.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import bindings.FrPdfGuideBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.guide.pdf.mvp.GuidePdfPresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import extensions.fade
import extensions.fadeAlpha
import app.guide.GuideType
import guidepdf.GuidePdfView
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import result.GuideResult

class GuidePdfFragment : MvpAppCompatFragment(), GuidePdfView {

    @Inject
    @InjectPresenter
    lateinit var presenter: GuidePdfPresenter

    private lateinit var binding: FrPdfGuideBinding
    private var exitDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null

    companion object {
        /**
         * Stores the enum name as a string, which onViewCreated turns back into a GuideType with
         * valueOf.
         */
        fun newInstance(guideType: GuideType): GuidePdfFragment = GuidePdfFragment().apply {
            arguments = Bundle().apply {
                putString("param_guide_type", guideType.name)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs here, before the later lifecycle steps, so the presenter field is already
        // set when providePresenter hands it to Moxy.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fr_pdf_guide,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var guideType: GuideType? = null
        arguments?.getString("param_guide_type")
            ?.let { guideType = GuideType.valueOf(it) }

        // A missing argument falls back to SCREEENINGS, while an argument that names no GuideType
        // constant makes valueOf throw instead.
        guideType = guideType ?: GuideType.SCREEENINGS
        presenter.setGuideType(guideType!!)

        binding.llDownloadPdf.setOnClickListener {
            presenter.onPdfClick()
        }

        binding.btnDownload.setOnClickListener {
            presenter.onDownloadClick()
        }

        binding.ibClose.setOnClickListener {
            presenter.onCloseClick()
        }

        // Back is enabled from the start and takes the same close path, so the first press shows
        // the exit dialog instead of leaving; binding it to viewLifecycleOwner removes it together
        // with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onCloseClick()
                }
            }
        )
    }

    override fun onDestroyView() {
        // Dialogs built in showError and showExitDialog are dismissed here so they do not outlive
        // the view they belong to.
        errorDialog?.dismiss()
        errorDialog = null
        exitDialog?.dismiss()
        exitDialog = null
        super.onDestroyView()
    }

    @ProvidePresenter
    fun providePresenter(): GuidePdfPresenter {
        return presenter
    }

    override fun showGuideType(guideType: GuideType) {
        val guideTypeViewConfig = GuideTypeViewConfig.get(guideType);
        val background: Int = ContextCompat.getColor(
            requireContext(),
            guideTypeViewConfig.colorRes
        )
        binding.ivGuidePdfIcon.setImageResource(guideTypeViewConfig.iconRes)
        binding.ivProgressIcon.setImageResource(guideTypeViewConfig.progressIconRes)
        binding.tvHeader.setTextColor(background)
        binding.tvPdfGuideTitle.setTextColor(background)
    }

    override fun showLoading() {
        binding.ivFile.startAnimation()
        // Once the guide group has faded out, hide the close button at once and show the progress
        binding.pdfGuideGroup.fade(false) {
            binding.ibClose.fade(false, 0)
            binding.llProgress.fade(true)
        }
    }

    override fun hideLoading() {
        binding.ivFile.stopAnimation()
        binding.llProgress.fade(false)
        // The guide group and the close button return after a delay of 250, the close button only
        // to half alpha, while the progress fades out.
        binding.pdfGuideGroup.fade(true, delay = 250)
        binding.ibClose.fadeAlpha(0.5f, 0, delay = 250)
    }

    override fun showError() {
        // Returns without a dialog when the fragment has no context, as when it is not attached.
        val context = context ?: return
        errorDialog = MaterialAlertDialogBuilder(context, R.style.WomanCalendar_Theme_AlertDialog)
            .setTitle(R.string.guide_pdf_download_failed)
            .setMessage(R.string.guide_pdf_download_failed_download_again)
            .setPositiveButton(android.R.string.ok) { di, _ -> di.dismiss() }
            .create()
        errorDialog?.show()
    }

    override fun showExitDialog() {
        val context = context ?: return
        exitDialog = MaterialAlertDialogBuilder(context, R.style.WomanCalendar_Theme_AlertDialog)
            .setTitle(R.string.guide_pdf_download_one_minute)
            .setMessage(R.string.guide_pdf_download_not_finished)
            .setPositiveButton(R.string.guide_pdf_download_continue) { di, _ -> di.dismiss() }
            .setNegativeButton(R.string.guide_pdf_download_close) { di, _ ->
                presenter.onExitConfirmed()
                di.dismiss()
            }
            .create()
        exitDialog?.show()
    }

    override fun sendResult(isSavingPdf: Boolean) {
        // The parent must listen on request key guide_pdf_request and read the serializable
        // PdfResult under guide_pdf_result; true comes only from the download button, false from
        // closing.
        val args = GuideResult.PdfResult(isSavingPdf)
        val bundle = Bundle()
        bundle.putSerializable("guide_pdf_result", args)
        parentFragmentManager.setFragmentResult("guide_pdf_request", bundle)
    }

    override fun showPdf(guideLink: Uri) {
        openPdf(guideLink)
    }

    private fun openPdf(uri: Uri) {
        val activity = activity ?: return
        // The chooser starts only while the activity exists and is not finishing, and it shares
        // the saved file as application/pdf.
        if (!activity.isFinishing) {
            ShareCompat.IntentBuilder(activity)
                .setType("application/pdf")
                .setStream(uri)
                .startChooser();
        }
    }
}
