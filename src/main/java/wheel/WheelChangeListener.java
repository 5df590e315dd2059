/*
 * Scroll listener for a font picker. When scrolling stops, type 0 applies the font name chosen on
 * the name wheel, and any other type applies the size chosen on the size wheel. Both read the
 * static fields of BaseFragment. onChanged and the two private hooks do nothing.
 */
package wheel;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview.WheelViewS;

public final class WheelChangeListener implements WheelScrollListener {
    public final int listener;

    public WheelChangeListener(int type){
        super();
        this.listener=type;
    }

    private final void onScrollStarted(WheelViewS wheelViewS){
    }

    private final void onScrollEnded(WheelViewS wheelViewS){
    }

    @Override
    public final void onChanged(WheelViewS wheelViewS){
        switch(this.listener){
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStopped(WheelViewS wheelViewS){
        String str;
        String number;
        String[] sizes;
        switch(this.listener){
            case 0:
                // Requires BaseFragment's editor, name wheel and name array to be non-null;
                // PopupDismissListener sets them to null when the popup closes.
                BaseFragment.editor.setSelectionFontName(BaseFragment.fontNames[BaseFragment.fontNameWheel.getCurrentItem()]);
                return;
            default:
                int currentItem = BaseFragment.fontSizeWheel.getCurrentItem();
                sizes=BaseFragment.fontSizes;
                str=sizes[currentItem];
                // drop the three-character unit suffix before parsing
                number=str.substring(0,str.length()-3);
                float size=Integer.parseInt(number);
                BaseFragment.editor.setSelectionFontSize(size);
        }

    }
}
