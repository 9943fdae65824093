/*
 * Version numbers for metadata, with two fixed reference points built at class load. VERSION_1_8
 * is 1.8.0, and VERSION_1_9 comes from nextMinorVersion on it. isCompatible raises the argument to
 * a floor (1.8 when strict, 1.9 otherwise) and then asks isBackwardsCompatibleWith, which rests on
 * isNewerThan.
 */
package unnamed;

import java.util.Arrays;

public final class MetadataVersion extends BaseVersion {

    public static final Companion Companion = new Companion(null);
    public static final MetadataVersion VERSION_1_8;
    public static final MetadataVersion VERSION_1_9;
    public static final MetadataVersion EMPTY = new MetadataVersion();
    public final boolean strict;

    public static final class Companion {
        public Companion(DefaultMarker defaultMarker) {
            this();
        }

        public Companion() {
        }
    }

    static {
        // VERSION_1_8 must be assigned before nextMinorVersion runs, since VERSION_1_9 is derived
        // from it.
        MetadataVersion metadataVersion = new MetadataVersion(1, 8, 0);
        VERSION_1_8 = metadataVersion;
        VERSION_1_9 = metadataVersion.nextMinorVersion();
    }

    public MetadataVersion(int... numbers) {
        this(numbers, false);
    }

    public final boolean isCompatible(MetadataVersion metadataVersionFromLanguageVersion) {
        Intrinsics.f(metadataVersionFromLanguageVersion, "metadataVersionFromLanguageVersion");
        // A 2.0 version returns true here, because the static block sets VERSION_1_8 to 1.8.0.
        // Example of the other path: this is 1.9 and the argument is 1.7 with strict false, so the
        // argument is raised to 1.9. Since 1.9 is not newer than 1.9, the result is true.
        if (getMajor() == 2 && getMinor() == 0) {
            MetadataVersion metadataVersion = VERSION_1_8;
            if (metadataVersion.getMajor() == 1 && metadataVersion.getMinor() == 8) {
                return true;
            }
        }
        return isBackwardsCompatibleWith(metadataVersionFromLanguageVersion.coerceAtMostSupported(this.strict));
    }

    public final boolean isBackwardsCompatibleWith(MetadataVersion metadataVersion) {
        // Major 1 with minor 0, and any major 0, are never backwards compatible, whatever the
        // argument.
        if (getMajor() == 1 && getMinor() == 0) {
            return false;
        }
        return getMajor() != 0 && !isNewerThan(metadataVersion);
    }

    public final boolean isStrict() {
        return this.strict;
    }

    public final MetadataVersion coerceAtMostSupported(boolean strict) {
        MetadataVersion metadataVersion = strict ? VERSION_1_8 : VERSION_1_9;
        // Returns the floor when it is newer; e.g. 1.7 with strict false gives 1.9.
        return metadataVersion.isNewerThan(this) ? metadataVersion : this;
    }

    public final boolean isNewerThan(MetadataVersion metadataVersion) {
        // Only major and minor are compared, so patch never counts: 1.9.5 is not newer than 1.9.0.
        return getMajor() > metadataVersion.getMajor() || (getMajor() >= metadataVersion.getMajor() && getMinor() > metadataVersion.getMinor());
    }

    public final MetadataVersion nextMinorVersion() {
        // The minor number rolls over only at 1.9, which becomes 2.0.0; any other version just
        // gets minor + 1 with patch 0, for example 1.8.3 becomes 1.9.0.
        if (getMajor() == 1 && getMinor() == 9) {
            return new MetadataVersion(2, 0, 0);
        }
        return new MetadataVersion(getMajor(), getMinor() + 1, 0);
    }

    public MetadataVersion(int[] versionArray, boolean strict) {
        super(Arrays.copyOf(versionArray, versionArray.length));
        Intrinsics.f(versionArray, "versionArray");
        this.strict = strict;
    }
}
