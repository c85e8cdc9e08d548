package app.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvarix.app.workreport.view.ToDoMonthView;

import app.workreport.adapter2.TodoMonthAdapter;

import java.util.List;

/**
 * 待办月视图
 */
public class ToDoMonthFragment2 extends TaskDataHandler {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        monthView = new ToDoMonthView(getContext());
        monthView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        TodoMonthAdapter viewAdapter = new TodoMonthAdapter(getContext());
        monthView.setViewAdapter(viewAdapter);
        return monthView;
    }

    /**
     * Stays null until onCreateView runs.
     */
    private ToDoMonthView monthView;

    @Override
    public <D> void onListReceived(List<D> data) {
        // Lists that arrive before the view exists are dropped, not queued.
        if(monthView!=null) {
            monthView.showItems(data);
        }
    }

    @Override
    public <D> void onItemReceived(D data) {

    }
}
