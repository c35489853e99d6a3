package com.gartavio.womancalendar.onboarding.common.statement.mvp

import app.onboarding.statement.QuestionExtras
import app.onboarding.statement.Statement
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import statementview.StatementStepView

/**
 * Base presenter of a statement step: the fragment hands it the statement (setStatement) before
 * the view attaches, the view shows it, and the answers picked go to the step's applyAnswers.
 */
abstract class AbstractStatementPresenter<V : StatementStepView> : OnBoardingStepPresenter<V>() {

    private var current: Statement? = null

    /**
     * Read only after setStatement.
     */
    protected val statement: Statement
        get() = checkNotNull(current) { "Statement is not set" }

    fun setStatement(statement: Statement) {
        current = statement
    }

    fun onItemsSelected(answers: List<QuestionExtras>) {
        applyAnswers(answers)
    }

    protected abstract fun applyAnswers(answers: List<QuestionExtras>)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showStatement(statement)
    }
}
