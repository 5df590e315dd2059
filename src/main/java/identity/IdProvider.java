/*
 * A holder that TaskRunner kind 20 gives a fresh random identifier (a UUID string) on each call.
 */
package identity;

public interface IdProvider {
}
