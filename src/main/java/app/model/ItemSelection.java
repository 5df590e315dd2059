/*
 * Named entry with a selection flag that starts unset.
 */
package app.model;

public final class ItemSelection {
    public final String name;
    public boolean selected;

    public ItemSelection(String name) {
        this.name = name;
        selected = false;
    }
}
