package dispatch;

import com.zenvarix.course.adapter.FirstCategoryAdapter2;
import com.zenvarix.course.wedgit.CourseThreeLevelPopup;

/**
 * The tapped position handed to the screen kind names. Kind 8: the course three-level popup's first
 * level. An unknown kind fails loudly.
 */
public final class PositionDispatcher implements FirstCategoryAdapter2.FirstCategoryListener {
    public final Object target;
    public final int kind;

    public PositionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFirstSelected(int position) {
        switch (kind) {
            case 8:
                CourseThreeLevelPopup.onFirstItemClick((CourseThreeLevelPopup) target, position);
                break;
            default:
                throw new IllegalStateException("PositionDispatcher kind " + kind + " has no position action");
        }
    }
}
