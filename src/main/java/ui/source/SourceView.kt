package ui.source

import source.Source
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface SourceView : MvpView {

    @Skip
    fun showSource(source: Source)

    @Skip
    fun close()
}
