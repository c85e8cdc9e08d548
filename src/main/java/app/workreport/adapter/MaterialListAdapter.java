/*
 * Lists materials in a RecyclerView, one row per item showing its title and value in two text
 * views. Rows are inflated from the context given to the constructor and filled on bind.
 */
package app.workreport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res5.Layout;
import app.res5.Views;

import com.zenvarix.app.workreport.model.MaterailItem;

import java.util.List;

public final class MaterialListAdapter extends RecyclerView.Adapter {
    private final List<MaterailItem> materials;
    private final Context context;

    public MaterialListAdapter(Context context, List<MaterailItem> materials) {
        this.materials = materials;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MaterialViewHolder holder = (MaterialViewHolder) viewHolder;
        MaterailItem item = materials.get(position);
        holder.titleView.setText(item.title);
        holder.valueView.setText(item.value);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(Layout.material_list_item, parent, false);
        return new MaterialViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return materials == null ? 0 : materials.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so an id follows the row slot rather than the item in
        // it.
        return position;
    }

    static final class MaterialViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView valueView;

        /**
         * Both text views are looked up once per inflated row, so binding does not search the view
         * tree again.
         */
        public MaterialViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(Views.tv_title);
            valueView = itemView.findViewById(Views.tv_value);
        }
    }
}
