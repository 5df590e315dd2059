/*
 * Array-backed wheel adapter that works like ArrayWheelAdapter, except that items whose text ends
 * with "(red)" are shown in red with that marker removed. The check runs each time a view is
 * styled, after the base style is applied.
 */
package wheel;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public final class ColoredArrayWheelAdapter extends AbstractWheelAdapter {
    public final Object[] items;

    public ColoredArrayWheelAdapter(Context context,Object[] items){
        super(context,0);
        this.items=items;
    }

    @Override
    public final void styleTextView(TextView textView){
        // The base style sets the default colour first, so a reused view that was red turns back
        // for a plain item.
        super.styleTextView(textView);
        // Reads back the text getItem has just set, so the marker test sees the item's full text.
        String str=textView.getText().toString();
        if(str.endsWith("(red)")){
            // replace removes every "(red)", not only the last one. For example, "Arial (red)" is
            // shown as "Arial " with the space kept.
            textView.setText(str.replace("(red)",""));
            textView.setTextColor(Color.parseColor("#ff0000"));
        }
    }

    @Override
    public final CharSequence getItemText(int position){
        if(position>=0){
            Object[] array=this.items;
            if(position<array.length){
                Object obj=array[position];
                return obj instanceof CharSequence ? (CharSequence)obj : obj.toString();
            }
        }
        return null;
    }

    @Override
    public final int getItemsCount(){
        return this.items.length;
    }
}
