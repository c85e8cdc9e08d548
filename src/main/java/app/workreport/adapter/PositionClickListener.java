/*
 * Click handler shared by two adapters that calls a static method on the target adapter with the
 * bound position. Kind 0 casts the target to ProductTypeAdapter and calls selectPosition; any
 * other kind casts it to CourseCardAdapter and calls openCourse. The kind must match the adapter's
 * real class, or the cast throws ClassCastException.
 */
package app.workreport.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.course.adapter.CourseCardAdapter;

public final class PositionClickListener implements View.OnClickListener {
  public final int kind;
  public final RecyclerView.Adapter target;
  public final int position;

  public PositionClickListener(RecyclerView.Adapter target, int position, int kind) {
    this.kind = kind;
    this.target = target;
    this.position = position;
  }

  @Override public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        ProductTypeAdapter.selectPosition((ProductTypeAdapter) this.target, this.position);
        break;
      default:
        CourseCardAdapter.openCourse( (CourseCardAdapter) this.target, this.position);
        return;
    }
  }
}
