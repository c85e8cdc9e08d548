package app.workreport.adapter2;

import android.view.View;

import com.zenvarix.app.workreport.model.CommonTodoBean;

final class TodoItemClickListener implements View.OnClickListener {

    final TodoAdapter2 owner;
    final CommonTodoBean bean;
    final int position;

    TodoItemClickListener(TodoAdapter2 todoAdapter2, CommonTodoBean bean, int position) {
        this.owner = todoAdapter2;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            CommonTodoBean.RouteBean goTo = bean.goTo;
            owner.listener.onTodoClick(goTo == null ? "" : goTo.android);
            String sourceNo = bean.sourceNo;
        }
    }
}
