/*
 * Stand-in for Firebase Sessions' session-config defaults (not served by any registry here): the
 * settings value a corrupted session-config DataStore is replaced with. Every setting is unset.
 */
package sessions;

public final class SessionConfigDefaults {
    public static final SessionConfigDefaults EMPTY = new SessionConfigDefaults(null, null, null, null, null);

    public final Boolean sessionsEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionRestartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;

    public SessionConfigDefaults(Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionsEnabled = sessionsEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }
}
