/*
 * Holds the status code that DocumentCoroutine case 4 reads.
 */
package app.holder;

public final class StatusHolder {
    public int status;
}
