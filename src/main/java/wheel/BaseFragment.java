/*
 * State of the editor's font pop-up, shared with its wheel listeners: the document to restyle,
 * the font names and sizes on offer and the two wheels that pick them. PopupDismissListener
 * clears it when the pop-up closes.
 */
package wheel;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview.WheelViewS;

public final class BaseFragment {
    /** What the picked font is applied to: the selection of the open document. */
    public interface FontTarget {
        void setSelectionFontName(String name);

        void setSelectionFontSize(float size);
    }

    public static FontTarget editor;
    public static String[] fontNames;
    /** Sizes with a three-character unit suffix, for example "12 pt". */
    public static String[] fontSizes;
    public static WheelViewS fontNameWheel;
    public static WheelViewS fontSizeWheel;

    private BaseFragment() {
    }
}
