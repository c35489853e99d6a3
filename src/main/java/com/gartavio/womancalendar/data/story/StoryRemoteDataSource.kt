/*
 * Fetches stories from the API for the device's default locale, sending its language and country,
 * and reports story views back to the server. Each request runs through Retrofit's blocking
 * execute inside the suspend function.
 */
package com.gartavio.womancalendar.data.story

import app.data.api.ApiService
import com.gartavio.womancalendar.data.api.story.RemoteStoryCategory
import com.gartavio.womancalendar.data.api.story.Story
import retrofit2.HttpException
import story2.StoryByUUIDRequest
import story2.StoryRequest
import java.util.Locale

class StoryRemoteDataSource(private val apiService: ApiService) {

    /**
     * Neither this method nor fetchStoriesByUuids checks the HTTP status: any response without a
     * body, including a non-2xx one, yields an empty list.
     */
    suspend fun fetchStoriesByYear(yearOfBirth: Int): List<RemoteStoryCategory> {
        val currentLocale = Locale.getDefault()
        return apiService.getStoriesByCategory(
            yearOfBirth,
            currentLocale.language,
            currentLocale.country
        ).execute().body() ?: emptyList()
    }

    suspend fun fetchStories(dynamic: StoryRequest.Dynamic): List<Story> {
        val currentLocale = Locale.getDefault()
        val response = apiService.getStories(
            StoryRequest(
                dynamic = dynamic,
                country = currentLocale.country,
                locale = currentLocale.language
            )
        ).execute()
        // Here a non-2xx response is raised as HttpException, while a successful response with no
        // body still becomes an empty list.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response.body() ?: emptyList()
    }

    suspend fun fetchStoriesByUuids(uuids: List<String>): List<Story.RemoteStory> {
        val currentLocale = Locale.getDefault()
        return apiService.getStoriesByUuids(
            StoryByUUIDRequest(
                locale = currentLocale.language,
                country = currentLocale.country,
                uuids = uuids
            )
        ).execute().body() ?: emptyList()
    }

    /**
     * Only the id string is sent and the response body is ignored. A failed response is thrown as
     * HttpException.
     */
    suspend fun recordStoryView(storyId: String) {
        val response = apiService.markStoryRead(storyId).execute()
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }
}
