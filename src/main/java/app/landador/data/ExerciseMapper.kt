/*
 * Turns one level's JSON object into a list of LandadorExercise values, reading the level's "type"
 * string and each entry of its "exercises" array. Every exercise in the result carries the same
 * level type. A missing or mistyped JSON field surfaces as a JSONException, which is printed and
 * rethrown as DataMapperException, so callers catch a single error type.
 */
package app.landador.data

import com.gartavio.womancalendar.data.common.DataMapperException
import mapper.Mapper
import landador.LandadorExercise
import landador.LevelType
import org.json.JSONException
import org.json.JSONObject

class ExerciseMapper : Mapper<JSONObject, List<LandadorExercise>> {

    /**
     * Compares against each entry's lowercased name, so the input must already be lowercase to
     * match; when nothing matches, first throws NoSuchElementException, which is not a
     * JSONException and so passes through the catch below unwrapped.
     */
    private fun findCollectionType(string: String) =
        LevelType.entries.first { it.name.lowercase() == string }

    /**
     *  convert JSONObject which contains the data about the level and its exercises to a
     *  list of LandadorExercise objects
     * @param levelJson - collection json object with exercises
     * @return - list of LandadorExercise objects
     */
    override fun map(levelJson: JSONObject): List<LandadorExercise> = try {
        val result = mutableListOf<LandadorExercise>()
        val exercises = levelJson.getJSONArray("exercises")
        for (i in 0 until exercises.length()) {
            val exerciseJson = exercises.getJSONObject(i)
            // The type is looked up once per exercise; with an empty "exercises" array it is never
            // read, and the result is an empty list.
            val collectionType = findCollectionType(levelJson.getString("type"))
            val id = exerciseJson.getInt("id")
            // The JSON key is "contract_sec", while the value goes into contactTimeSec.
            val contactSec = exerciseJson.getInt("contract_sec")
            val relaxSec = exerciseJson.getInt("relax_sec")
            val repeat = exerciseJson.getInt("repeat")

            result.add(
                LandadorExercise(
                    levelType = collectionType,
                    exerciseNumber = id,
                    contactTimeSec = contactSec,
                    relaxTimeSec = relaxSec,
                    repeatTimes = repeat
                )
            )
        }
        result
    } catch (ex: JSONException) {
        ex.printStackTrace()
        throw DataMapperException(ex)
    }

}
