/*
 * Holds the path lists parsed from JSON. The setters are private, so outside code only reads them,
 * and Gson fills the fields reflectively.
 */
package com.fenvaro.lib_pic_album.bean

class PicListBean {
    var ripple: ArrayList<String>? = null
        private set

    var video: ArrayList<String>? = null
        private set

    var video_featured: ArrayList<String>? = null
        private set

    var video_thumbnail: ArrayList<String>? = null
        private set

    var video_thumbnail_featured: ArrayList<String>? = null
        private set
}
