// Stand-in for the maker's library settings (not served): its on/off switch turns nothing here.
package unnamed;

public final class LibrarySettings {
    private static final LibrarySettings instance = new LibrarySettings();

    public static LibrarySettings getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
    }
}
