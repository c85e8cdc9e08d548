package animator;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the scan lists: rows fade in and out as they are added and removed, while a row
 * whose content changes is redrawn in place instead of cross-fading.
 */
public class ListItemAnimator extends DefaultItemAnimator {
    public ListItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
