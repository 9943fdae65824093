/*
 * Converts a template's colour list to and from one '#'-joined string; PARSER offers the same
 * decoding to callers that need an instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A template's colour list as stored in column colors: the colours one after another, each with
 * its '#', e.g. "#FAB2FF#1904E5".
 */
public final class ColorCodec {
    public static final ColorCodec PARSER = new ColorCodec();

    public static List<String> decode(String stored) {
        List<String> colors = new ArrayList<>();
        if (stored == null) {
            return colors;
        }
        // Splitting "#FF0000#00FF00" yields an empty first part, then FF0000 and 00FF00; skipping
        // empty parts also drops a doubled '#', and null or empty input gives an empty list.
        for (String part : stored.split("#")) {
            if (!part.isEmpty()) {
                colors.add("#" + part);
            }
        }
        return colors;
    }

    public static String encode(List<String> colors) {
        StringBuilder stored = new StringBuilder();
        for (String color : colors) {
            stored.append(color.startsWith("#") ? color : "#" + color);
        }
        return stored.toString();
    }

    public List<String> parseList(String stored) {
        return decode(stored);
    }
}
