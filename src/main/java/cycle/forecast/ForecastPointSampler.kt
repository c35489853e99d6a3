/*
 * Turns phase date candidates into forecast points at random. generate keeps only phases with at
 * least one date, shuffles them and takes the first count, so each point has a different phase.
 * Each point then gets one random date of its phase, up to three shuffled tags from PhaseSymptoms,
 * and one of those tags as its icon. For example, four non-empty phases with count 2 give two
 * points, while one non-empty phase gives one.
 */
package cycle.forecast

import kotlin.random.Random

class ForecastPointSampler(private val random: Random) {

    /**
     * 从候选数据中采样count个预测点
     * @param candidates 候选预测数据
     * @param revealed 是否揭示预测内容
     * @param count 采样数量（默认2）
     * @return 包含count个ForecastPoint的列表（候选不足count时返回所有可用预测）
     */
    fun generate(
        candidates: CycleForecastCandidates?,
        revealed: Boolean,
        count: Int = 2
    ): List<ForecastPoint> {
        // 处理空候选场景，防止NPE
        val phaseDates = candidates?.phaseDates ?: emptyMap()

        // 过滤出包含有效日期的阶段（跳过空日期列表）
        val validPhases = phaseDates.filterValues { it.isNotEmpty() }

        // 随机打乱阶段顺序，选择前count个阶段（不足时会全取）
        val selectedPhases = validPhases.keys.shuffled(random).take(count)

        // 为每个选中的阶段生成一个预测点
        return selectedPhases.map { phase ->
            // 1. 从该阶段的可用日期中随机选取一天
            val date = validPhases.getValue(phase).random(random)

            // 2. 获取该阶段的所有症状并随机打乱，取前3个
            val symptoms = PhaseSymptoms.symptomsForPhase(phase)
                .shuffled(random)
                .take(3)

            // 3. 从选中的症状中随机选一个作为预测主图标
            val iconSymptom = symptoms.random(random)

            // 4. 构建预测点（揭示状态由外部传入）
            ForecastPoint(
                date = date,
                phase = phase,
                symptoms = symptoms,
                iconSymptom = iconSymptom,
                revealed = revealed
            )
        }
    }

    /**
     * 工具方法：统计候选中非空阶段的数量
     */
    fun countNonEmptyPhases(candidates: CycleForecastCandidates?): Int {
        // Counts the same phases generate treats as valid, so generate returns the smaller of this
        // number and count.
        return candidates?.phaseDates?.count { it.value.isNotEmpty() } ?: 0
    }

    companion object
}
