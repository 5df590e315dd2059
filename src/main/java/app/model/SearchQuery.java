/*
 * Immutable holder of a query string, an optional limit, and prefix and suffix strings.
 */
package app.model;

public final class SearchQuery {
    public final String query;
    public final Integer limit;
    public final String prefix;
    public final String suffix;

    // Set bits in mask mark the arguments that fall back to their defaults.
    public SearchQuery(String query, Integer limit, String prefix, String suffix, int mask) {
        // Example: mask 6 nulls the limit and empties the prefix but keeps the suffix; bit 1 is
        // never checked, so query is always kept.
        limit = (mask & 2) != 0 ? null : limit;
        prefix = (mask & 4) != 0 ? "" : prefix;
        suffix = (mask & 8) != 0 ? "" : suffix;
        this.query = query;
        this.limit = limit;
        this.prefix = prefix;
        this.suffix = suffix;
    }

}
