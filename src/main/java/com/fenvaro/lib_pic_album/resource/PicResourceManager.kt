/*
 * Reads ripple, image and video path lists from a JSON raw resource with Gson and turns them into
 * one ordered list of ListItem entries. loadPlaylist drives both steps. fillFromRawResource
 * appends the parsed lists into mutable lists the caller owns, and buildPlaylist then arranges
 * them in three blocks: featured video items first, then a shuffled mix of images and video items,
 * then the leftover images in order. If parsing fails, the lists stay empty, so buildPlaylist
 * returns an empty list.
 */
package com.fenvaro.lib_pic_album.resource

import android.content.Context
import com.fenvaro.lib_pic_album.bean.PicListBean
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import unnamed.ListAccess
import unnamed.ListItem
import unnamed.ListUtils
import unnamed.RippleResourceIds
import java.io.InputStreamReader

object PicResourceManager {
    enum class Type(var style: Int) {
        IMAGE(0),
        VIDEO(1)
    }

    fun loadPlaylist(context: Context, type: Type = Type.IMAGE): List<ListItem> {
        val ripple: MutableList<String> = ArrayList()
        val videoThumbnail: MutableList<String> = ArrayList()
        val video: MutableList<String> = ArrayList()
        val thumbnailFeatured: ArrayList<String> = ArrayList()
        val videoFeatured: ArrayList<String> = ArrayList()
        val extra: ArrayList<String> = ArrayList()
        // The lists start empty and are filled in place here, so buildPlaylist sees whatever the
        // resource held.
        fillFromRawResource(
            context,
            RippleResourceIds.background_ripple,
            ripple,
            videoThumbnail,
            video,
            thumbnailFeatured,
            videoFeatured
        )
        return buildPlaylist(
            context,
            ripple,
            videoThumbnail,
            video,
            thumbnailFeatured,
            videoFeatured,
            extra
        )
    }

    fun buildPlaylist(
        context: Context,
        ripple: List<String>,
        videoThumbnail: List<String>,
        video: List<String>,
        thumbnailFeatured: ArrayList<String>,
        videoFeatured: ArrayList<String>,
        extra: ArrayList<String>,
    ): List<ListItem> {
        // If any of these three lists is empty, the result is empty, which covers a resource that
        // failed to load.
        if (ripple.isEmpty() || videoThumbnail.isEmpty() || thumbnailFeatured.isEmpty()) {
            return ArrayList()
        }
        ListUtils.prepare(ripple)
        // The capacity is only a size hint; the real count is thumbnailFeatured.size plus twice
        // videoThumbnail.size plus the leftover ripple entries.
        val list: MutableList<ListItem> = ArrayList(
            ripple.size + videoThumbnail.size + thumbnailFeatured.size
        )
        var i = 0
        val thumbFeaturedSize = thumbnailFeatured.size
        // Each featured item pairs entry i of the thumbnailFeatured view with entry i of the
        // videoFeatured view, so videoFeatured is read at the same indices.
        while (i < thumbFeaturedSize) {
            list.add(
                ListItem(
                    ListAccess.indexedView(thumbnailFeatured)[i],
                    ListAccess.indexedView(videoFeatured)[i],
                    4
                )
            )
            i++
        }
        val shuffleThumbnailFeatured = list.subList(
            0,
            thumbnailFeatured.size
        )
        // shuffle on a subList view reorders the backing list in place, so only the featured block
        // at the front is mixed.
        shuffleThumbnailFeatured.shuffle()
        // As many images as video thumbnails, mixed together below
        var j = 0
        // ripple[j] is read for every j below videoThumbnail.size, so ripple needs at least that
        // many entries or the get throws IndexOutOfBoundsException.
        val imagesSize = videoThumbnail.size
        while (j < imagesSize) {
            list.add(ListItem(ripple[j]))
            j++
        }
        var k = 0
        val videoThumbSize = videoThumbnail.size
        while (k < videoThumbSize) {
            list.add(
                ListItem(
                    ListAccess.orderedView(videoThumbnail)[k],
                    ListAccess.orderedView(video)[k],
                    4
                )
            )
            k++
        }
        // With 2 featured, 3 thumbnails and 5 ripple entries, indices 0–1 are featured, 2–4 are
        // images ripple[0..2] and 5–7 are video items, so the shuffle mixes indices 2–7.
        val shuffleThumbnail = list.subList(
            thumbnailFeatured.size,
            thumbnailFeatured.size + imagesSize + videoThumbSize
        )
        shuffleThumbnail.shuffle()
        // The images not used in the mixed block (ripple[3] and ripple[4] in that example) are
        // appended unshuffled at the end.
        var l = imagesSize
        val rippleSize = ripple.size
        while (l < rippleSize) {
            list.add(ListItem(ripple[l]))
            l++

        }
        return list
    }

    fun fillFromRawResource(
        context: Context,
        resId: Int,
        ripple: MutableList<String>,
        videoThumbnail: MutableList<String>,
        video: MutableList<String>,
        thumbnailFeatured: MutableList<String>,
        videoFeatured: MutableList<String>,
    ) {
        val extra: MutableList<String> = ArrayList()
        try {
            val inputStream = context.resources.openRawResource(resId)
            val jsonReader = JsonReader(InputStreamReader(inputStream))
            val gson = Gson()
            // A key missing from the JSON leaves its field null.
            val picListBean = gson.fromJson<PicListBean>(jsonReader, PicListBean::class.java)
            jsonReader.close()
            // A null field falls back to the empty extra list, so addAll adds nothing for it.
            ripple.addAll(picListBean.ripple ?: extra)
            videoThumbnail.addAll(picListBean.video_thumbnail ?: extra)
            video.addAll(picListBean.video ?: extra)
            thumbnailFeatured.addAll(picListBean.video_thumbnail_featured ?: extra)
            videoFeatured.addAll(picListBean.video_featured ?: extra)
        } catch (e: Throwable) {
            // Errors are printed, not rethrown. The caller's lists keep whatever was added before
            // the failure.
            e.printStackTrace()
        }
    }
}
