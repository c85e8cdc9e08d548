/*
 * One click listener shared by three different screens. It picks its action from clickType and
 * casts target and payload to the types that action needs.
 */
package contracts;

import android.view.View;

import com.zenvarix.customer.ui.contracts.adapter.ApprovalDetailInfoAdapter;
import com.zenvarix.customer.ui.crm.CreateCustomerActivity;
import com.brarofen.abroad.model.AbroadHomePageBean;

import abroad.home.widget.SquareOperationAdapter;

public final class DispatchClickListener implements android.view.View.OnClickListener {
  public final Object target;
  public final Object payload;
  public final int clickType;

  public DispatchClickListener(Object target, Object payload, int type) {
    this.clickType = type;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(android.view.View view) {
    // Type 0 needs a detail adapter and a String, type 1 a customer activity and an anchor View,
    // and any other value a square operation adapter and an operation item. Mismatched objects
    // throw ClassCastException only when clicked.
    switch (clickType) {
      case 0:
        ApprovalDetailInfoAdapter.notifySecondary((ApprovalDetailInfoAdapter) target, (String) payload);
        break;
      case 1:
        CreateCustomerActivity customerActivity = (CreateCustomerActivity) target;
        View anchorView = (View) payload;
        // The action is posted to the anchor view's message queue and runs after a 300 ms delay,
        // not inside the click.
        anchorView.postDelayed(new androidx.core.widget.e_2(customerActivity, 5), 300L);
        break;
      default:
        SquareOperationAdapter.openItem((SquareOperationAdapter) target, (AbroadHomePageBean.OperationItem) payload);
        break;
    }
  }
}
