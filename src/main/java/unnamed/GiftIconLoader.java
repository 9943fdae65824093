/*
 * Loads a gift's icon synchronously from disk, returning null when the file is missing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Reads a gift's icon, kept as <package name>.png in the gift icon folder. */
public final class GiftIconLoader {
    public interface Callback {
        void onLoaded(String url, Bitmap bitmap);
    }

    /** Returns the icon when it is there, or null; nothing loads it later, so callback is not called. */
    public Bitmap load(String path, GiftItem gift, Callback callback) {
        File file = new File(path, gift.getPackageName() + ".png");
        // decodeFile also returns null when the file exists but isn't a decodable image.
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
