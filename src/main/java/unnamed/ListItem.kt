/*
 * Turns an album entry into the addresses and paths it is loaded from. Addresses that contain a
 * scheme pass through address unchanged, and bare names get the base address in front; this
 * applies to both the picture and the video. localPath names the copy in app storage after an MD5
 * of resource, so the same address always maps to the same file.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

/**
 * One picture or video of the album. resource is its address (a bundled android.resource:// or
 * content:// address, or a name under the remote base address), videoResource the video of a type 4
 * item or the picked video of a type 5 one. Types: 0 picture, 3 picked picture, 4 remote video
 * with a thumbnail, 5 picked video.
 */
class ListItem(
    val resource: String,
    video: String = "",
    type: Int = 0,
    val defaultRes: Int = 0,
) {
    /**
     * An empty video stays empty instead of becoming the bare base address.
     */
    val videoResource: String = if (video.isEmpty()) video else address(video)

    @get:JvmName("typeValue")
    val type: Int = type

    /** The address to load the picture (or the video's thumbnail) from. */
    val remotePath: String
        get() = getPath()

    /** Where a downloaded or favourite copy of the picture is kept in app storage. */
    val localPath: String
        get() = File(File(AppContext.get().filesDir, "pictures"), fileName()).absolutePath

    fun getType(): Int = type

    fun getUri(): String = resource

    fun getPath(): String = address(resource)

    fun deleteFile(): Boolean = PathProvider.delete(localPath)

    private fun fileName(): String {
        val digest = MessageDigest.getInstance("MD5").digest(resource.toByteArray())
        // BigInteger(1, …) reads the digest as positive, and %032x pads to 32 hex digits, so a
        // digest that starts with a zero byte still gives a full-length name.
        return String.format("%032x", BigInteger(1, digest)) + ".png"
    }

    /** Loads a grid cell: path first, url when path fails. */
    object Loader {
        fun load(context: Context, imageView: ImageView, path: String, url: String, isVideo: Boolean) {
            var request = Glide.with(context).load(path).error(Glide.with(context).load(url))
            // frame(0) makes Glide show the video's first frame as its thumbnail.
            if (isVideo) request = request.frame(0)
            request.centerCrop().into(imageView)
        }
    }

    companion object {
        /** The system property that points the remote base address elsewhere (e.g. a local server). */
        const val BASE_URL_PROPERTY = "fenvaro.resource.baseUrl"

        @JvmField
        val loader = Loader

        /** Base address of the remote pictures and videos. */
        @JvmStatic
        val baseUrl: String
            get() = System.getProperty(BASE_URL_PROPERTY) ?: "https://cdn.example/"

        /** A name with no scheme is taken under the remote base address. */
        fun address(name: String): String = if (name.contains("://")) name else baseUrl + name
    }
}
