/*
 * Wraps the server's gif list, which stays empty when the JSON omits it.
 */
package com.norsalix.art.model

/** The gifs the server lists (Gson). */
open class GifInfoList {
    var gifList: ArrayList<GifInfo> = ArrayList()
}
