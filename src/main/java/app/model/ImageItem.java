/*
 * Serializable image entry with an id, a URL and a mutable selection flag, all three of which take
 * part in equality.
 */
package app.model;

import java.io.Serializable;

public final class ImageItem implements Serializable {
    public final int id;
    public final String url;
    public boolean isSelect;

    public ImageItem(int id, String url) {
        this.id = id;
        this.url = url;
        this.isSelect = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;

        ImageItem that = (ImageItem) o;

        // Because isSelect is compared, toggling the selection changes both equality and hash, so
        // an item stored in a hash set before the toggle may not be found after it.
        if (id != that.id) return false;
        if (!url.equals(that.url)) return false;
        return isSelect == that.isSelect;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + url.hashCode();
        // the always-null uri slot adds 0 but still takes a factor of 31
        result = 31 * 31 * result + (isSelect ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "Image(id=" + id + ", url=" + url + ", uri=null, isSelect=" + isSelect + ")";
    }

    }
