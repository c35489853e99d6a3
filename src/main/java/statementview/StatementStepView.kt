package statementview

import app.onboarding.statement.Statement
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The view of a statement step (StatementStepFragment): shows the statement whose answers the
 * user picks.
 */
interface StatementStepView : MvpView {

    @AddToEndSingle
    fun showStatement(statement: Statement)
}
