// Stand-in for the maker's library configuration that attaches to the application's base context
// (not served): nothing to attach here.
package unnamed;

import android.app.Application;

public final class BaseContextConfig {
    public static void attach(Application application) {}
}
