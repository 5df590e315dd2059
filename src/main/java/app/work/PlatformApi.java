/*
 * Static helpers that each forward their arguments to one Android platform call: playback metrics
 * and track change builders, job info builders, window inset corners and package checksum
 * requests. No method adds checks or state of its own, so every argument reaches the platform
 * unchanged. The player name and version setters return the same builder they receive, so a caller
 * can chain them. The other setters return nothing and act only on the builder passed in.
 */
package app.work;

public abstract class PlatformApi {
    /**
     * Sets a fixed player name and returns the same builder object, ready for more setter calls.
     */
    public static android.media.metrics.PlaybackMetrics.Builder withPlayerName(android.media.metrics.PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static android.media.metrics.PlaybackMetrics.Builder withPlayerVersion(android.media.metrics.PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.8.0");
    }

    /**
     * No range check happens here, so an invalid type value is left for the platform builder to
     * handle.
     */
    public static void withPlaybackType(android.media.metrics.PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static void withMediaDurationMillis(android.media.metrics.PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }

    public static void withStreamType(android.media.metrics.PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }

    public static void withAudioSampleRate(android.media.metrics.TrackChangeEvent.Builder builder, int i) {
        builder.setAudioSampleRate(i);
    }

    /**
     * Always turns the expedited flag on, because there is no parameter to clear it.
     */
    public static void withExpedited(android.app.job.JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    /**
     * The platform returns null for this position when the insets report no rounded corner there,
     * so callers must handle null.
     */
    public static android.view.RoundedCorner getRoundedCornerTopLeft(android.view.WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    public static android.view.RoundedCorner getRoundedCornerTopRight(android.view.WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    /**
     * The checksum results arrive through the last argument, because the call itself returns
     * nothing. A package name that is not installed raises NameNotFoundException.
     */
    public static void requestPackageChecksums(android.content.pm.PackageManager packageManager, String str, java.util.ArrayList arrayList, android.content.pm.PackageManager.OnChecksumsReadyListener n4_2) throws android.content.pm.PackageManager.NameNotFoundException, java.security.cert.CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, n4_2);
    }

    public static void requestPackageChecksumsFallback(android.content.pm.PackageManager packageManager, String str, java.util.ArrayList arrayList, android.content.pm.PackageManager.OnChecksumsReadyListener n4_2) throws android.content.pm.PackageManager.NameNotFoundException, java.security.cert.CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, n4_2);
    }

    public static void requestPackageChecksumsLegacy(android.content.pm.PackageManager packageManager, String str, java.util.ArrayList arrayList, android.content.pm.PackageManager.OnChecksumsReadyListener n4_2) throws android.content.pm.PackageManager.NameNotFoundException, java.security.cert.CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, n4_2);
    }
}
