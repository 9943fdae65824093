/*
 * Classifies a path by MIME type and scheme: content URIs ask the ContentResolver, everything else
 * is guessed from the name, and only http or https counts as network.
 */
package com.fenvaro.videoRipper.utils

import android.content.Context
import android.net.Uri
import java.net.URLConnection

/** Tells pictures from videos, and remote (http/https) addresses from local ones. */
object MediaTypeUtil {
    enum class Type { IMAGE_NET, IMAGE_URI, VIDEO_NET, VIDEO_URI, UNKNOWN }

    fun getMediaType(context: Context, path: String): Type {
        val uri = Uri.parse(path)
        val mime = if (uri.scheme == "content") {
            context.contentResolver.getType(uri)
        } else {
            // Dropping the query lets photo.jpg?w=200 be guessed as image/jpeg from photo.jpg; an
            // unknown extension gives null and so UNKNOWN.
            URLConnection.guessContentTypeFromName(path.substringBefore('?'))
        } ?: return Type.UNKNOWN
        val net = uri.scheme == "http" || uri.scheme == "https"
        return when {
            mime.startsWith("image/") -> if (net) Type.IMAGE_NET else Type.IMAGE_URI
            mime.startsWith("video/") -> if (net) Type.VIDEO_NET else Type.VIDEO_URI
            else -> Type.UNKNOWN
        }
    }
}
