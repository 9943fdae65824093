/*
 * Decodes data into a resource by trying a fixed list of decode steps in order and returning the
 * first non-null result. load borrows an error list from the pool, and tryDecodePaths fills it
 * with each step's GlideException. If every step fails, one exception wraps those errors under a
 * message naming the data, resource and transcode classes.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath {
    public final Class dataClass;
    public final ListPool decodePool;
    public final List decodePaths;
    public final String failureMessage;

    public LoadPath(Class dataClass, Class resourceClass, Class transcodeClass,
                    List decodePaths,
                    ListPool decodePool) {
        this.dataClass = dataClass;
        this.decodePool = decodePool;
        this.decodePaths = (List) Checks.checkNotEmpty(decodePaths);
        // Built once here, so each failed load reuses the same message.
        failureMessage = "Failed LoadPath{"
                + dataClass.getSimpleName()
                + "->"
                + resourceClass.getSimpleName()
                + "->"
                + transcodeClass.getSimpleName()
                + "}";
    }

    public DecodeResult load(
            com.bumptech.glide.load.data.a rewinder, LoadOptions options, int width, int height,
            DecodeStep.DecodeCallback decodeCallback)
            throws GlideException {
        // The pooled list goes back in the finally block whether decoding returns or throws, so
        // nothing may keep it after load ends.
        List throwables = (List) Checks.checkNotNull(decodePool.acquire());
        try {
            return tryDecodePaths(rewinder, options, width, height, decodeCallback, throwables);
        } finally {
            decodePool.release(throwables);
        }
    }

    public final DecodeResult tryDecodePaths(
            com.bumptech.glide.load.data.a rewinder,
            LoadOptions options,
            int width,
            int height,
            DecodeStep.DecodeCallback decodeCallback,
            List throwables)
            throws GlideException {
        DecodeResult result = null;
        // A step that throws GlideException is recorded and the next step is tried. A step that
        // returns null without throwing is passed over, and other exceptions propagate. Example:
        // step one throws, step two returns null and step three succeeds, so step three's result
        // is returned and the one collected error is dropped.
        for (int i = 0, size = decodePaths.size(); i < size; i++) {
            DecodeStep path = (DecodeStep) decodePaths.get(i);
            try {
                result = path.decode(rewinder, width, height, options, decodeCallback);
            } catch (GlideException e) {
                throwables.add(e);
            }
            if (result != null) {
                break;
            }
        }

        if (result == null) {
            // The errors are copied because the pooled list is given back once this method exits.
            throw new GlideException(failureMessage, new ArrayList(throwables));
        }

        return result;
    }

    @Override
    public String toString() {
        return "LoadPath{"
                + "decodePaths="
                + Arrays.toString(decodePaths.toArray())
                + '}';
    }
}
