/*
 * Saves objects as JSON strings in one private SharedPreferences file and reads them back with
 * Gson. getInstance creates one shared helper on its first call; the generic put and get work with
 * any key, while the four list methods use fixed keys that match the constants in
 * SharedPrefsHelperKotlinKt.
 */
package com.oblatro.loop.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.oblatro.loop.models.OwnGirlVideoProcessList
import com.oblatro.loop.models.PopularUserList

class SharedPrefsHelperKotlin private constructor(val applicationContext: Context) {


    var sharedPreferences: SharedPreferences =
        applicationContext.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)

    companion object{
        private var instance : SharedPrefsHelperKotlin? = null

        // The first context passed is kept; contexts passed on later calls are ignored.
        fun getInstance(applicationContext: Context): SharedPrefsHelperKotlin{
            if (instance==null)
            {
                 instance = SharedPrefsHelperKotlin(applicationContext)
            }
            return instance!!
        }


    }

    fun <T> put(obj: T, key: String) {
        val gson = GsonBuilder().create()
        // apply() updates the in-memory values at once and writes to disk in the background.
        sharedPreferences.edit().putString(key, gson.toJson(obj)).apply()
    }

    inline fun <reified T> get(key: String): T? {
        val sharedPrefs = sharedPreferences
        val json = sharedPrefs.getString(key, null)
        val gson = GsonBuilder().create()
        // When the key is absent, json is null and Gson returns null.
        return gson.fromJson(json, T::class.java)
    }

    fun savePopularUserList(popularUserList: PopularUserList){
        put(popularUserList,"LIST_POPULAR_USER")
    }

    fun saveOwnGirlVideoProcessList(ownGirlVideoProcessList: OwnGirlVideoProcessList){
        put(ownGirlVideoProcessList,"LIST_OWNGIRL_STORY")
    }

    fun  getPopularUserList():PopularUserList?{

        val json = sharedPreferences.getString("LIST_POPULAR_USER", null)
        val gson = GsonBuilder().create()
        return gson.fromJson(json, PopularUserList::class.java)

    }

    fun  getOwnGirlVideoProcessList():OwnGirlVideoProcessList?{

        val json = sharedPreferences.getString("LIST_OWNGIRL_STORY", null)
        val gson = GsonBuilder().create()
        return gson.fromJson(json, OwnGirlVideoProcessList::class.java)

    }
}
