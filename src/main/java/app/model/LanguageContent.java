/*
 * One language choice: icon and name ids, a Locale, and mutable flags marking the default entry
 * and the selected entry. All five fields decide equality and hash.
 */
package app.model;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageContent {
    public final int iconId;
    public final Locale locale;
    public final int nameId;
    /**
     * These flags are mutable yet feed equals and hashCode, so changing one changes the object's
     * hash; avoid that while the item is a key in a hash-based collection.
     */
    public boolean defaultLanguage;
    public boolean isSelected;

    public LanguageContent(int iconId, Locale locale, int nameId, boolean defaultLanguage, boolean isSelected) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.iconId = iconId;
        this.locale = locale;
        this.nameId = nameId;
        this.defaultLanguage = defaultLanguage;
        this.isSelected = isSelected;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageContent)) return false;
        LanguageContent that = (LanguageContent) other;
        if (iconId != that.iconId) return false;
        if (!Intrinsics.areEqual(locale, that.locale)) return false;
        if (nameId != that.nameId) return false;
        if (defaultLanguage != that.defaultLanguage) return false;
        return isSelected == that.isSelected;
    }

    public final int hashCode() {
        int result = iconId;
        result = 31 * result + locale.hashCode();
        result = 31 * result + nameId;
        // Booleans hash as 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        result = 31 * result + (defaultLanguage ? 1231 : 1237);
        result = 31 * result + (isSelected ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "LanguageContent(iconId=" + iconId + ", locale=" + locale + ", nameId=" + nameId + ", defaultLanguage=" + defaultLanguage + ", isSelected=" + isSelected + ")";
    }
}
