/*
 * Wraps an ArrayList so it can be iterated and compared by content, with equality, hashing,
 * iteration and text all passed straight to the wrapped list.
 */
package collection;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList implements Iterable{
    public final ArrayList items;

    /**
     * The list is kept by reference, not copied, so later changes to it show through this wrapper
     * and change its hash.
     */
    public ItemList(ArrayList list){
        super();
        this.items=list;
    }

    @Override
    public final boolean equals(Object object){
        if(this!=object){
            // Requires the exact same class rather than using instanceof, and a null argument
            // gives false.
            if(object!=null&&ItemList.class==object.getClass()){
                ArrayList objList=((ItemList)object).items;
                return this.items.equals(objList);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode(){
        return this.items.hashCode();
    }

    @Override
    public final Iterator iterator(){
        return this.items.iterator();
    }

    @Override
    public final String toString(){
        return this.items.toString();
    }
}
