/*
 * Lists the languages the app offers as LanguageContent entries. Each entry pairs a Locale built
 * from a bare language code with two resource ids and two flags, all false here. TOP_LANGUAGES
 * reuses five of these same objects by index, so it depends on the order of ALL_LANGUAGES.
 */
package document.files;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import app.model.LanguageContent;

public abstract class SupportedLanguages
{
    /**
     * Each constructor call takes a resource id, the Locale, a second resource id and then two
     * false flags. The Locales carry only a language and no country, so regional variants such as
     * European and Brazilian Portuguese are not told apart. Indonesian is written as "in", the
     * legacy ISO 639 code that java.util.Locale has long used for it. Inserting, removing or
     * moving an entry changes the index-based picks in TOP_LANGUAGES. The declared type is
     * ArrayList, so the shared list can be modified through this field.
     */
    public static final ArrayList ALL_LANGUAGES = CollectionsKt.arrayListOf(new LanguageContent[]{
            new LanguageContent (
                                    2131231137,
                                    new Locale( "en" ),
                                    2131951782,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231148,
                                    new Locale( "es" ),
                                    2131952480,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231140,
                                    new Locale( "de" ),
                                    2131951845,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231147,
                                    new Locale( "pt" ),
                                    2131952068,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231141,
                                    new Locale( "hi" ),
                                    2131951855,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231151,
                                    new Locale( "vi" ),
                                    2131952582,
                                    false, false ),
            new LanguageContent (
                                    2131231134,
                                    new Locale( "ar" ),
                                    2131951669,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231139,
                                    new Locale( "fr" ),
                                    2131951843,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231142,
                                    new Locale( "in" ),
                                    2131951868,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231138,
                                    new Locale( "fi" ),
                                    2131951841,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231149,
                                    new Locale( "th" ),
                                    2131952520,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231135,
                                    new Locale( "zh" ),
                                    2131951706,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231144,
                                    new Locale( "ja" ),
                                    2131951872,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231145,
                                    new Locale( "ko" ),
                                    2131951873,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231143,
                                    new Locale( "it" ),
                                    2131951870,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231146,
                                    new Locale( "nl" ),
                                    2131951779,
                                    false,
                                    false ),
            new LanguageContent (
                                    2131231150,
                                    new Locale( "tr" ),
                                    2131952559,
                                    false,
                                    false )

    });
    /**
     * Picks indexes 0, 1, 2, 3 and 7, which in the current order are en, es, de, pt and fr; fr is
     * at 7 because hi, vi and ar come before it. The entries are the same objects as in
     * ALL_LANGUAGES, not copies, so any change to one of them shows through both lists. Static
     * fields initialize in textual order, so ALL_LANGUAGES is already filled when these get calls
     * run; moving this field above it would make class initialization fail with a
     * NullPointerException.
     */
    public static final ArrayList  TOP_LANGUAGES = CollectionsKt.arrayListOf(new LanguageContent[]{
            (LanguageContent) ALL_LANGUAGES.get(0),
            (LanguageContent) ALL_LANGUAGES.get(1),
            (LanguageContent) ALL_LANGUAGES.get(2),
            (LanguageContent) ALL_LANGUAGES.get(3),
            (LanguageContent) ALL_LANGUAGES.get(7)
    });

}
