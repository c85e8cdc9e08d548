package app.workreport.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvarix.app.workreport.activity.task.OverdueToDoActivity;

public final class OverdueClickListener implements View.OnClickListener {

    public final TodoAdapter2.OverdueViewHolder holder;

    public OverdueClickListener(TodoAdapter2.OverdueViewHolder overdueViewHolder) {
        this.holder = overdueViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The context passed to the adapter constructor starts the activity. A non-Activity
        // context would need FLAG_ACTIVITY_NEW_TASK, which is not added here.
        Context context = holder.getAdapter().context;
        int k = OverdueToDoActivity.DEFAULT_FLAG;
        context.startActivity(new Intent(context, OverdueToDoActivity.class));
    }
}
