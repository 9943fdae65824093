/*
 * Three-part version whose equality, hash and ordering all use one packed int, encoded, computed
 * in the constructor.
 */
package unnamed;

public final class SemanticVersion implements Comparable {
    public static final Companion Companion = new Companion(null);
    public static final SemanticVersion UNKNOWN = VersionDefaults.defaultVersion();
    public final int encoded;
    public final int major;
    public final int minor;
    public final int patch;

    public SemanticVersion(int major, int minor) {
        this(major, minor, 0);
    }

    public final int encode(int major, int minor, int patch) {
        // Each component must lie within IntInterval(0, 255), else IllegalArgumentException. The
        // parts are packed by shifting, so 1.8.0 gives 65536 + 2048 + 0 = 67584.
        if (new IntInterval(0, 255).contains(major) && new IntInterval(0, 255).contains(minor) && new IntInterval(0, 255).contains(patch)) {
            return (major << 16) + (minor << 8) + patch;
        }
        String s = "Version components are out of range: " + major + "." + minor + "." + patch;
        throw new IllegalArgumentException(s.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        SemanticVersion semanticVersion = null;
        if (obj instanceof SemanticVersion) {
            semanticVersion = (SemanticVersion) obj;
        }
        if (semanticVersion == null) {
            return false;
        }
        // Only encoded is compared, which matches hashCode, so equal major, minor and patch give
        // equal objects.
        return this.encoded == semanticVersion.encoded;
    }

    @Override
    public int hashCode() {
        return this.encoded;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    public int compareVersion(SemanticVersion other) {
        Intrinsics.f(other, "other");
        // Subtracting the packed values orders by major, then minor, then patch; the bounded
        // components keep the difference from overflowing.
        return this.encoded - other.encoded;
    }

    @Override
    public int compareTo(Object obj) {
        // A non-SemanticVersion argument fails the cast with ClassCastException.
        return compareVersion((SemanticVersion) obj);
    }

    public static final class Companion {
        public Companion(DefaultMarker defaultMarker) {
            this();
        }

        public Companion() {
        }
    }

    public SemanticVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // encode runs last and throws for out-of-range parts, so no instance is created with such
        // parts.
        this.encoded = encode(major, minor, patch);
    }
}
