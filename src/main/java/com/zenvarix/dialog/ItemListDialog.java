package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A bottom sheet of text rows (e.g. "take a picture", "choose from album"); a tap is handed to the
 * listener and closes the sheet.
 */
public class ItemListDialog extends Dialog {

    public interface ItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public ItemListDialog(Context context, int themeResId, final ItemClickListener itemClickListener, List<String> items) {
        super(context, themeResId);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        setContentView(listView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
