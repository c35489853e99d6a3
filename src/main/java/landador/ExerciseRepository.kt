/*
 * Reactive contract for marking exercises finished or unfinished, reading exercises by level or
 * all together, and streaming level summaries.
 */
package landador

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ExerciseRepository {
    fun markExerciseFinished(exerciseId: String): Completable
    fun observeExercises(levelType: LevelType): Maybe<LandadorExercise>
    fun markExerciseUnfinished(exerciseId: String): Completable
    fun getLevels(): Flowable<RalmeLia>
    fun observeAllExercises(): Maybe<LandadorExercise>
}
