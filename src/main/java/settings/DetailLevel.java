/*
 * Three detail levels, from FULL down to NONE, with no behaviour attached.
 */
package settings;

public enum DetailLevel{
    FULL,
    MINIMUM,
    NONE
}
