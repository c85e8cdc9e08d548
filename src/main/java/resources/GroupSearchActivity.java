package resources;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the video players read; each one is R's field of the same name.
 */
public final class GroupSearchActivity {

    public static final int public_live_player = R.layout.public_live_player;
    public static final int video_layout_ezvizpieim = R.layout.video_layout_ezvizpieim;
    public static final int empty_control_player = R.layout.empty_control_player;
}
