/*
 * Keeps one shared map from image URL to path; setting a URL again overwrites its path, and
 * removeImgCache empties the map.
 */
package com.seldenix.space.zh.utils

class PosterXQImgCache private constructor() {
    val imgCache: MutableMap<String, String> = HashMap()
    fun setImgCache(url: String, path: String) {
        imgCache[url] = path
    }

    fun removeImgCache() {
        imgCache.clear()
    }

    companion object {
        @JvmStatic
        val instance = PosterXQImgCache()
    }
}
