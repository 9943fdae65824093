package unnamed;

/**
 * Kotlin's arrayOf as the seed data calls it: the array itself.
 */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static Object asArray(Object[] array) {
        return array;
    }
}
