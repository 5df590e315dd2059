/*
 * Value pair of two int ids, icon and name, compared and hashed by both.
 */
package app.model;

public final class ItemDoc {
    public final int icon;
    public final int name;

    public ItemDoc(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemDoc)) return false;
        ItemDoc that = (ItemDoc) other;
        if (icon != that.icon) return false;
        return name == that.name;
    }

    public final int hashCode() {
        // Example: icon 2 and name 5 hash to 31*2+5 = 67.
        int result = icon;
        result = 31 * result + name;
        return result;
    }

    @Override
    public final String toString() {
        return "ItemDoc(icon=" + icon + ", name=" + name + ")";
    }
}
