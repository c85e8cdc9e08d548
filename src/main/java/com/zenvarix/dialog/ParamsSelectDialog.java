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

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom list of choices (each shown by its toString) with the current one checked; a tap
 * confirms the item and its index.
 */
public class ParamsSelectDialog<T> extends Dialog {

    public interface OnConfirmClickListener {
        void onConfirmClick(Object object, int index);
    }

    private final List<T> data = new ArrayList<>();
    private final ListView listView;
    private final ArrayAdapter<T> adapter;
    private OnConfirmClickListener onConfirmClickListener;

    public ParamsSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(data.get(position), position);
                }
                dismiss();
            }
        });
        setContentView(listView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setData(List<T> list, int selectedIndex) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (selectedIndex >= 0 && selectedIndex < data.size()) {
            listView.setItemChecked(selectedIndex, true);
        }
    }
}
