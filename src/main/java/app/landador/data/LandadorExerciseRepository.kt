/*
 * Serves exercises from a bundled JSON asset and keeps the selected exercise id and the list of
 * finished ids in a key-value store. Every read goes through observeExercises, which on each
 * subscription re-reads the finished ids, reloads and remaps the whole file, and sets isFinished
 * on each exercise. Level summaries, per-level lookups and lookups by id all filter or group that
 * stream. Writes are wrapped in Completable.fromAction, so nothing is stored until the Completable
 * is subscribed.
 */
package app.landador.data

import app.common.KeyValueStore
import app.common.NullableBox
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import json.JsonManager
import landador.ExerciseRepository
import landador.LandadorExercise
import landador.RalmeLia
import landador.LevelType

class LandadorExerciseRepository(
    private val jsonManager: JsonManager,
    private val mapper: ExerciseMapper,
    private val keyValueStorage: KeyValueStore
) : ExerciseRepository {

    /**
     * Emits nothing when no exercise is selected; when a selected id matches no exercise,
     * getExerciseById fails with NoSuchElementException from toSingle.
     */
    override fun observeAllExercises(): Maybe<LandadorExercise> {
        return selectedExerciseSource()
            .filterNonNull()
            .flatMapSingleElement(::getExerciseById)
    }

    /**
     * Each group's toList emits only when the source completes, so one RalmeLia per level type
     * appears once the whole file has been read, and every list handed to buildProgress holds at
     * least one exercise.
     */
    override fun getLevels(): Flowable<RalmeLia> {
        return observeExercises()
            .groupBy(::getLevelType)
            .flatMapSingle { it.toList() }
            .map(::buildProgress)
    }

    /**
     * Yields the first exercise of that level in file order, or completes empty if the level has
     * none.
     */
    override fun observeExercises(levelType: LevelType): Maybe<LandadorExercise> {
        return observeExercises()
            .filter { isOfLevel(levelType, it) }
            .firstElement()
    }

    // The level screen selects an exercise through markExerciseFinished, and the exercise screen
    // finishes one through markExerciseUnfinished, as their use cases call them.
    override fun markExerciseFinished(exerciseId: String): Completable =
        Completable.fromAction { saveSelectedExercise(exerciseId) }

    override fun markExerciseUnfinished(exerciseId: String): Completable {
        return Completable.fromAction { saveFinishedExercise(exerciseId) }
    }

    private fun getLevelType(exercise: LandadorExercise): LevelType = exercise.levelType

    /**
     * Matches on levelKey rather than exerciseNumber; an unknown id makes the Single fail with
     * NoSuchElementException.
     */
    fun getExerciseById(exerciseId: String): Single<LandadorExercise> {
        return observeExercises()
            .filter { hasExerciseId(exerciseId, it) }
            .firstElement()
            .toSingle()
    }

    private fun isOfLevel(levelType: LevelType, exercise: LandadorExercise) =
        exercise.levelType == levelType

    private fun hasExerciseId(exerciseId: String, exercise: LandadorExercise) =
        exercise.levelKey == exerciseId

    /**
     * Example: three exercises with totalTimeSec 60, 90 and 30, one of them finished, give
     * numberOfExercises 3, durationOfExercises 180 and numberOfFinishedExercises 1; first() cannot
     * fail, because groupBy never creates an empty group.
     */
    private fun buildProgress(exerciseList: MutableList<LandadorExercise>): RalmeLia {
        val level = exerciseList.first().levelType
        val totalExercises = exerciseList.size
        val duration = exerciseList.sumOf { it.totalTimeSec }
        val finishedExercises = exerciseList
            .filter { it.isFinished }
            .size

        return RalmeLia(
            id = level,
            numberOfExercises = totalExercises,
            durationOfExercises = duration,
            numberOfFinishedExercises = finishedExercises
        )
    }

    /**
     * The id is boxed so that an absent selection can travel through the Maybe as a value;
     * filterNonNull then drops it.
     */
    private fun selectedExerciseSource(): Maybe<NullableBox<String>> {
        return Maybe.fromCallable { NullableBox(getSelectedExerciseId()) }
    }

    private fun observeExercises(): Flowable<LandadorExercise> {
        return Maybe.fromCallable(::getFinishedExerciseIds)
            .flatMapPublisher(::mapFinished)
    }

    private fun getFinishedExerciseIds(): List<String> {
        return keyValueStorage.getStringList(FINISHED_KEY, emptyList())
    }

    private fun getSelectedExerciseId(): String? {
        return keyValueStorage.getValue(SELECTED_KEY, null)
    }

    /**
     * The box is checked for emptiness first, so the !! only runs on boxes that hold an id.
     */
    private fun Maybe<NullableBox<String>>.filterNonNull(): Maybe<String> {
        return filter { !it.isEmpty }
            .map { it.getOrNull()!! }
    }

    private fun mapFinished(finishedIds: List<String>): Flowable<LandadorExercise> {
        return Flowable.fromIterable(loadAllExercises())
            .map { markFinished(finishedIds, it) }
    }

    /**
     * Mutates the instance in place; this is safe to repeat because loadAllExercises builds new
     * objects on every call.
     */
    private fun markFinished(list: List<String>, exercise: LandadorExercise): LandadorExercise =
        exercise.apply { isFinished = list.contains(exercise.levelKey) }

    /**
     * Any exception, including DataMapperException, is printed and swallowed; the exercises mapped
     * before the failing level are still returned, and a missing file yields an empty list.
     */
    private fun loadAllExercises(): List<LandadorExercise> {
        val exercises = mutableListOf<LandadorExercise>()

        try {
            val jsonArray = jsonManager.readArray(JSON_FILE_NAME)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val collectionsList = mapper.map(jsonObject)
                exercises.addAll(collectionsList)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return exercises
    }

    private fun saveFinishedExercise(exerciseId: String) {
        val list = getFinishedExerciseIds()
        // Ids already present are not appended again, so the stored list holds no duplicates.
        if (!list.contains(exerciseId)) {
            val newList = list + exerciseId
            keyValueStorage.setStringList(FINISHED_KEY, newList)
        }
    }

    private fun saveSelectedExercise(exerciseId: String) {
        keyValueStorage.setString(SELECTED_KEY, exerciseId)
    }

    companion object {
        private const val JSON_FILE_NAME = "landador/landador_exercises.json"
        private const val FINISHED_KEY = "finished_landador_exercises"
        private const val SELECTED_KEY = "selected_landador_exercise"
    }

}
