// Stand-in for the maker's library start-up (not served): starts the cross-promotion side, whose
// service answers with no gifts.
package unnamed;

import android.app.Application;

public final class ModuleInitializer {
    public static void init(Application application) {
        NetworkUtils.refresh(application);
    }
}
