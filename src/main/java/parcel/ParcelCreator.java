/*
 * One Parcelable.Creator shared by several app models, picked by the kind given at construction:
 * 15 FileFilter2, 16 OptionItem, 17 ToolFile and 18 UserData. Each case reads the fields in the
 * order that the model's writeToParcel writes them; enums travel by name.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.FileAction;
import app.model.FileFilter2;
import app.model.OptionItem;
import app.model.PdfTool;
import app.model.SortOrder;
import app.model.SortType;
import app.model.ToolFile;
import app.model.UserData;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 15:
                return new FileFilter2(SortOrder.valueOf(parcel.readString()), SortType.valueOf(parcel.readString()), parcel.readString());
            case 16:
                return new OptionItem(FileAction.valueOf(parcel.readString()));
            case 17:
                return new ToolFile(parcel.readInt(), parcel.readString(), PdfTool.valueOf(parcel.readString()));
            default:
                return new UserData(parcel.readInt() != 0, parcel.readLong(), parcel.readLong(), parcel.readInt());
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 15:
                return new FileFilter2[size];
            case 16:
                return new OptionItem[size];
            case 17:
                return new ToolFile[size];
            default:
                return new UserData[size];
        }
    }
}
