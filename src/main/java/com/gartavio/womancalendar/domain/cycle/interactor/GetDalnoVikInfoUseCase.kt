package com.gartavio.womancalendar.domain.cycle.interactor

import app.cycle4.GetDalnoVikInfoKtUseCase
import com.gartavio.womancalendar.domain.cycle.DalnoVikInfo
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * Chart data of a page of cycles (limit cycles, skipping offset), read by the tree's
 * GetDalnoVikInfoKtUseCase. A failed read gives an empty list, as in the built report presenter.
 */
class GetDalnoVikInfoUseCase(private val getDalnoVikInfoKtUseCase: GetDalnoVikInfoKtUseCase) {

    class Params(val limit: Int, val offset: Int)

    fun execute(params: Params): Single<List<DalnoVikInfo>> = rxSingle {
        getDalnoVikInfoKtUseCase.executeOrDefault(
            GetDalnoVikInfoKtUseCase.ChartFilter.Limited(params.limit, params.offset),
            emptyList()
        ).map { DalnoVikInfo(it) }
    }
}
