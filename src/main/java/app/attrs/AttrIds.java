/*
 * Holds one fixed table of integer attribute identifiers, shared through a public static array.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130969137, 2130969138, 2130969139, 2130969140,
            2130969141, 2130969327, 2130969679, 2130969798, 2130969894};

}
