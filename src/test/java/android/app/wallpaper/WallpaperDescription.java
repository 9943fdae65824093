// Test-only stand-in for an Android 16 class: Robolectric 4.18.1's ShadowWallpaperManager names it
// in its method signatures, and android-all 15 lacks it, so WallpaperManager could not load under
// test. No SDK 35 path uses it.
package android.app.wallpaper;

/**
 * Declares no members: code that names this type in a signature only needs the class to resolve.
 */
public final class WallpaperDescription {
}
