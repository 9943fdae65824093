/*
 * Shares one static WeakHashMap through INSTANCE.getCache(); entries drop once their keys are only
 * weakly reachable.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakMapHolder {
    public static final WeakHashMap cache = new WeakHashMap();
    public static final WeakMapHolder INSTANCE = new WeakMapHolder();

    public final WeakHashMap getCache() {
        return cache;
    }
}
