// Stand-in for the maker's library settings (not served): holds its on/off switch.
package unnamed;

public final class LibrarySettings {
    private static final LibrarySettings instance = new LibrarySettings();
    private boolean enabled = true;

    public static LibrarySettings getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
