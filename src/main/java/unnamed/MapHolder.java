/*
 * Holds one HashMap created at construction; the field is final but the map stays mutable.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapHolder {
    public final Map map;

    public MapHolder() {
        this.map = new HashMap();
    }
}
