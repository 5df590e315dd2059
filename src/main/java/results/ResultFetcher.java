/*
 * A source that TaskRunner kind 13 asks for its result, on the caller's thread.
 */
package results;

public interface ResultFetcher {
    Object fetch();
}
