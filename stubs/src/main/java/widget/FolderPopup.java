// Stand-in for lzy ImagePicker's FolderPopUpWindow: a pop-up list of the picker's image folders; a tap on a
// folder goes to the listener, which closes the pop-up.
package widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class FolderPopup extends PopupWindow implements AdapterView.OnItemClickListener {

    public interface OnFolderItemClickListener {
        void onFolderItemClick(AdapterView adapterView, int position);
    }

    private final ListView listView;
    private OnFolderItemClickListener listener;

    public FolderPopup(Context context, BaseAdapter adapter) {
        super(context);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setOnFolderItemClickListener(OnFolderItemClickListener listener) {
        this.listener = listener;
    }

    /** Scrolls the list to the folder shown now. */
    public void setSelection(int position) {
        listView.setSelection(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onFolderItemClick(parent, position);
        }
    }
}
