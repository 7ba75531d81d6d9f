// Test-host fix: Robolectric 4.18.1's WallpaperManager shadow names this class, which the sdk 35 jar lacks.
package android.app.wallpaper;

public final class WallpaperDescription {
}
