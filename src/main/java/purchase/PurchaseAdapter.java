/*
 * Lists the premium benefits on the premium screen, one text row each (layout
 * item_purchase_benefit). items holds the benefit texts; the screen reads its size to choose how
 * the header and the plans are laid out.
 */
package purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.documentreader.R;

import java.util.ArrayList;

public final class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.Holder> {
    public final ArrayList<String> items = new ArrayList<>();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (items.isEmpty()) {
            for (String benefit : recyclerView.getResources().getStringArray(R.array.premium_benefits)) {
                items.add(benefit);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_benefit, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
