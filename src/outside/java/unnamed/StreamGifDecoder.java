/*
 * Adapts stream input to a decoder that works on ByteBuffers. handles() first checks the
 * DISABLE_GIF option and then sniffs the stream header with Glide's image header parsers. decode()
 * reads all the bytes and passes them to bufferDecoder with the same width, height and options. A
 * read failure turns into a null result rather than an exception.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes GIF data from an InputStream by reading it fully into memory and then
 * delegating the decoding to a ByteBuffer decoder.
 */
public class StreamGifDecoder implements DataDecoder {
    public final BufferPool arrayPool;
    public final List parsers;
    public final DataDecoder bufferDecoder;
    public StreamGifDecoder(List list, DataDecoder resourceDecoder, BufferPool arrayPool) {
        this.parsers = list;
        this.bufferDecoder = resourceDecoder;
        this.arrayPool = arrayPool;
    }

    /**
     * Copies in 16384-byte chunks until read() returns -1, then returns the collected bytes. On an
     * IOException it logs only when the WARN level (5) is enabled for this tag and returns null.
     * The stream is not closed here.
     */
    public static byte[] readStream(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public boolean handles(Object obj, DecodeOptions options)
            throws IOException {
        return isGif((InputStream) obj, options);
    }

    @Override
    public DecodeResult decode(Object obj, int i, int i2, DecodeOptions options)
            throws IOException {
        return decodeStream((InputStream) obj, i, i2, options);
    }

    public DecodeResult decodeStream(InputStream inputStream, int i, int i2, DecodeOptions options)
            throws IOException {
        byte[] readStream = readStream(inputStream);
        if (readStream == null) {
            // Null here means readStream hit an IOException, so the failure surfaces as a null
            // result and not as a thrown exception.
            return null;
        }
        // ByteBuffer.wrap shares the byte array rather than copying it, so the whole stream is
        // held in memory once while bufferDecoder runs.
        return this.bufferDecoder.decode(ByteBuffer.wrap(readStream), i, i2, options);
    }

    public boolean isGif(InputStream inputStream, DecodeOptions options) throws IOException {
        // When GIF decoding is disabled in the options, this returns false before any bytes are
        // read from the stream.
        if ((Boolean) options.get(OptionKey.DISABLE_GIF)) {
            return false;
        }
        // getType reads the header through the parsers, using arrayPool for temporary buffers;
        // only an exact GIF match makes this decoder claim the input.
        return ImageHeaderParserUtils.getType(parsers, inputStream, arrayPool) ==
                ImageHeaderParser.ImageType.GIF;
    }
}
