/*
 * Shows a RecyclerView list of options as check boxes, each labelled with the option's title and
 * ticked when its is_check is 1. On every bind the row gets a fresh CompetitiveCheckListener for
 * its position. That listener calls updateCheckState, which writes 1 or 0 back into the same
 * option object. The list passed to the constructor therefore ends up holding the user's
 * selections.
 */
package app.workreport.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res5.Drawables;
import app.res5.Layout;
import app.res5.Views;

import app.config.AppConfigUtils;

import com.zenvarix.app.workreport.model.OptionTemplateItem;

import java.util.List;

final public class CompetitiveSelectionAdapter extends RecyclerView.Adapter {
    private List<OptionTemplateItem> options;
    private LayoutInflater inflater;

    public CompetitiveSelectionAdapter(Context context, List<OptionTemplateItem> options) {
        this.inflater = LayoutInflater.from(context);
        this.options = options;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CheckViewHolder checkViewHolder = (CheckViewHolder) viewHolder;
        // Unless the config asks for the platform check box, the round custom drawable replaces
        // the button image on every bind.
        if (!AppConfigUtils.useSystemCheckBox()) {
            Drawable checkDrawable = ContextCompat.getDrawable(checkViewHolder.checkBox.getContext(), Drawables.select_checkbox_round_bg);
            checkViewHolder.checkBox.setButtonDrawable(checkDrawable);
        }
        // The listener must be replaced before setChecked. A recycled view still carries the
        // previous row's listener, and setChecked would otherwise write this row's state into that
        // other row's option.
        checkViewHolder.checkBox.setOnCheckedChangeListener(new CompetitiveCheckListener(this, i));
        checkViewHolder.checkBox.setChecked(options.get(i).is_check == 1);
        checkViewHolder.checkBox.setText(options.get(i).title);
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CheckViewHolder(inflater.inflate(Layout.item_competive_selection, viewGroup, false));
    }

    static final class CheckViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;

        public CheckViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(Views.ck_select);
        }
    }

    /**
     * Static so the listener can reach the private options list; position must lie within the
     * list's bounds.
     */
    public static void updateCheckState(CompetitiveSelectionAdapter adapter, int position, boolean check) {
        adapter.options.get(position).is_check = check ? 1 : 0;
    }
}
