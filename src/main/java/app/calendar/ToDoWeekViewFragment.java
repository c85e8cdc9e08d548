package app.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvarix.app.workreport.view.ToDoWeekView;

import app.workreport.adapter2.TodoWeekAdapter;

import java.util.List;

public class ToDoWeekViewFragment extends TaskDataHandler {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        weekView = new ToDoWeekView(getContext());
        weekView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        TodoWeekAdapter viewAdapter = new TodoWeekAdapter(getContext());
        weekView.setViewAdapter(viewAdapter);
        return weekView;
    }

    /**
     * Stays null until onCreateView runs.
     */
    private ToDoWeekView weekView;

    @Override
    public <D> void onListReceived(List<D> data) {
        // Lists that arrive before the view is created are dropped.
        if(weekView!=null) {
            weekView.showItems(data);
        }
    }

    @Override
    public <D> void onItemReceived(D data) {

    }
}
