package landador

import ph0.b_2
import ph0.g_2
import ph0.i_2

interface ExerciseRepository {
    fun markExerciseFinished(exerciseId: String): b_2
    fun observeExercises(levelType: LevelType): i_2<LandadorExercise>
    fun markExerciseUnfinished(exerciseId: String): b_2
    fun getLevels(): g_2<RalmeLia>
    fun observeAllExercises(): i_2<LandadorExercise>
}
