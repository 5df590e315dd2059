/*
 * Holds a fixed array of attribute identifiers that callers read by index.
 */
package ui.attrs;

public abstract class UiAttrIds {

    public static final int[] ATTRS = {16842948, 16842993, 2130968785, 2130968786, 2130968787, 2130968788,
            2130968789, 2130968852, 2130968922, 2130968944, 2130968950};
}
