/*
 * Base adapter that shows each wheel item as a single-line, sans-serif TextView with its text from
 * getItemText. Subclasses supply getItemText and getItemsCount. getItem checks the position,
 * creates a TextView when no view is passed in, and then sets its text and style. Observers are
 * kept in a list that is only created when the first one registers. The type given to the
 * constructor picks a switch branch in each method, but both branches of every switch do the same
 * thing.
 */
package wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapters.WheelItemsAdapter;

import java.util.LinkedList;

public abstract class AbstractWheelAdapter implements WheelAdapter,WheelItemsAdapter{
    /**
     * Any value behaves the same, because case 0 and default are identical in every method.
     */
    public final int listener;
    /**
     * Stays null until the first observer registers, so unregister checks for null first.
     */
    public LinkedList observers;
    /**
     * Near-black ARGB colour applied to every item; a subclass may change it after styling.
     */
    public int textColor;
    /**
     * Passed to TextView.setTextSize, which reads a plain float as scaled pixels.
     */
    public int textSize;
    public final Context context;

    public AbstractWheelAdapter(Context context,int type){
        this.listener=type;
        switch(type){
            case 1:
                {
                    // Both constructor branches set the same defaults, so any type starts with the
                    // same colour and size.
                    this.textColor=0xff101010;
                    this.textSize=24;
                    this.context=context;
                    LayoutInflater systemService=(LayoutInflater)context.getSystemService("layout_inflater");
                    return;
                }
            default:
                {
                    this.textColor=0xff101010;
                    this.textSize=24;
                    this.context=context;
                    LayoutInflater systemService=(LayoutInflater)context.getSystemService("layout_inflater");
                    return;
                }
        }
    }

    /**
     * getItem calls this after setting the text, so an override can read the item's text and
     * restyle it, as ColoredArrayWheelAdapter does.
     */
    public void styleTextView(TextView textView){
        switch(this.listener){
            case 0:
                textView.setTextColor(this.textColor);
                textView.setGravity(17);
                textView.setTextSize(this.textSize);
                // Exactly one line tall, so every row of the wheel keeps the same height.
                textView.setLines(1);
                textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                break;
            default:
                textView.setTextColor(this.textColor);
                textView.setGravity(17);
                textView.setTextSize(this.textSize);
                textView.setLines(1);
                textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                break;
        }

    }

    @Override
    public final View getEmptyItem(View view,ViewGroup viewGroup){
        switch(this.listener){
            case 0:
                if(view == null){
                    view = null;
                }
                return view;
            default:
                if(view == null){
                    view = null;
                }
                return view;
        }

    }

    @Override
    public final View getItem(int position,View view,ViewGroup viewGroup){
        switch(this.listener){
            case 0:
                {
                    // Positions outside 0 to getItemsCount() minus 1 get null. For example, with 3
                    // items, position 3 returns null.
                    if(position >= 0 && position < getItemsCount()){
                        // With no view to reuse, a fresh TextView is built from the stored
                        // context.
                        if(view == null){
                            view = new TextView(this.context);
                        }
                        TextView textView=null;
                        try{
                            // A passed-in view that is not a TextView is returned as it is, with
                            // no text or style set.
                            if(view instanceof TextView){
                                textView=(TextView)view;
                            }
                        }catch(ClassCastException exception){
                            StringBuilder message=(new StringBuilder()).append("AbstractWheelAdapter requires ");
                            message.append("the resource ID to be a TextView");
                            Log.e("AbstractWheelAdapter","You must supply a resource ID for a TextView");
                            throw new IllegalStateException(message.toString(),exception);
                        }
                        if(textView != null){
                            CharSequence text=getItemText(position);
                            // A null item text is shown as an empty string rather than passed to
                            // setText.
                            if(text == null){
                                text="";
                            }
                            textView.setText(text);
                            // Styling comes after setText, so every reuse of a view restyles it
                            // from its new text.
                            styleTextView(textView);
                        }
                        return view;
                    }
                    return null;
                }
            default:
                {
                    // Same steps as case 0.
                    if(position >= 0 && position < getItemsCount()){
                        if(view == null){
                            view = new TextView(this.context);
                        }
                        TextView textView=null;
                        try{
                            if(view instanceof TextView){
                                textView=(TextView)view;
                            }
                        }catch(ClassCastException exception){
                            StringBuilder message=(new StringBuilder()).append("AbstractWheelAdapter requires ");
                            message.append("the resource ID to be a TextView");
                            Log.e("AbstractWheelAdapter","You must supply a resource ID for a TextView");
                            throw new IllegalStateException(message.toString(),exception);
                        }
                        if(textView != null){
                            CharSequence text=getItemText(position);
                            if(text == null){
                                text="";
                            }
                            textView.setText(text);
                            styleTextView(textView);
                        }
                        return view;
                    }
                    return null;
                }
        }

    }

    /**
     * Called by getItem only for positions from 0 to getItemsCount() minus 1, and a null result is
     * shown as empty text.
     */
    public abstract CharSequence getItemText(int position);

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver){
        switch(this.listener){
            case 0:
                // The list is created on first use, and add does not filter duplicates, so an
                // observer registered twice is stored twice.
                if(this.observers==null){
                    this.observers=new LinkedList();
                }
                this.observers.add(dataSetObserver);
                break;
            default:
                if(this.observers==null){
                    this.observers=new LinkedList();
                }
                this.observers.add(dataSetObserver);
                break;
        }

    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver){
        switch(this.listener){
            case 0:
                LinkedList linkedList=this.observers;
                if(linkedList!=null){
                    // LinkedList.remove drops only the first matching entry, so an observer added
                    // twice needs two removals; an unknown observer is ignored.
                    linkedList.remove(dataSetObserver);
                }
                break;
            default:
                linkedList=this.observers;
                if(linkedList!=null){
                    linkedList.remove(dataSetObserver);
                }
                break;
        }

    }
}
