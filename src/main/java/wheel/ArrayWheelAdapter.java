/*
 * Wheel adapter over a fixed array of objects. Each element's text is the element itself if it is
 * a CharSequence, otherwise its toString(). Positions outside the array give null.
 */
package wheel;

import android.content.Context;

public final class ArrayWheelAdapter extends AbstractWheelAdapter{
    public Object[] items;

    public ArrayWheelAdapter(Context context,Object[] items){
        super(context,0);
        // Stored by reference, and it must be non-null because getItemsCount reads its length.
        this.items=items;
    }

    @Override
    public final CharSequence getItemText(int position){
        if(position>=0){
            Object[] array=this.items;
            if(position<array.length){
                Object obj=array[position];
                // Elements must be non-null, because a null one reaches toString().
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
