/*
 * Shows one help tab whose content is built from two enum names passed in its arguments.
 * newInstance stores the PlatformTab and BackupSource names, and onViewCreated parses them back.
 * It then asks BackupHelpTabContentFactory for content blocks and turns each block into a view
 * through the injected LayoutFactory, appending the views in order to the binding's container. The
 * presenter and the factory are injected in onAttach, before the view is inflated.
 */
package com.gartavio.womancalendar.backup.help.tab.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import backup.BackupSource
import ui.binding.FrBackupHelpTabBinding as FragmentBackupHelpTabBinding
import app.ui.bullet.LayoutFactory
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.backup.help.tab.mvp.BackupHelpTabPresenter
import content.model.ContentBlock as BulletContainer
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.platform.BackupHelpTabContentFactory
import app.platform.PlatformTab
import injection.FragmentInjector

class BackupHelpTabFragment :
    MvpAppCompatFragment(),
    MvpView {

    @Inject
    @InjectPresenter
    lateinit var presenter: BackupHelpTabPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    @Inject
    lateinit var containerFactory: LayoutFactory<BulletContainer>

    private lateinit var binding: FragmentBackupHelpTabBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that presenter is set by the time Moxy calls
        // providePresenter; reading the lateinit field earlier would throw
        // UninitializedPropertyAccessException.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_backup_help_tab,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument throws the RuntimeException below, and a name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        val helpTabType =
            arguments?.getString(PARAM_HELP_TAB_TYPE)?.let { PlatformTab.valueOf(it) }
                ?: throw RuntimeException("Cannot create tab: tab type is null")
        val source = arguments?.getString(PARAM_SOURCE)?.let { BackupSource.valueOf(it) }
            ?: throw RuntimeException("Cannot create tab: source is null")
        val containers = BackupHelpTabContentFactory(requireContext()).create(helpTabType, source)
        containers.forEach {
            val pair = containerFactory.createView(it)
            // Each created pair holds a view and optional layout parameters; when the parameters
            // are null, the container's defaults are used.
            if (pair.second != null)
                binding.container.addView(pair.first, pair.second!!)
            else
                binding.container.addView(pair.first)
        }
    }


    companion object {
        private const val PARAM_HELP_TAB_TYPE: String = "param_tab_type"
        private const val PARAM_SOURCE: String = "param_source"
        /**
         * Enums travel as their names: for example, BackupSource.SETTINGS is stored as "SETTINGS"
         * and read back with valueOf.
         */
        fun newInstance(helpTabType: PlatformTab, source: BackupSource): Fragment {
            return BackupHelpTabFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_HELP_TAB_TYPE, helpTabType.name)
                    putString(PARAM_SOURCE, source.name)
                }
            }
        }
    }

}
