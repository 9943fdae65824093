// Stand-in for the maker's library hook that installs its base context into the application (not
// served): nothing to install here.
package unnamed;

import android.app.Application;

public final class BaseContextInstaller {
    public static void install(Application application) {}
}
