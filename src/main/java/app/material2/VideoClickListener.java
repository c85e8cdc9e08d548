/*
 * Starts the video player screen when a video row's cover is tapped. It passes the item's
 * materialVideoUrl and materialCover and uses the context of the holder's row view.
 */
package app.material2;

import android.view.View;

import com.brivirel.material.bean.MaterialBean;
import com.zenvarix.uicomp.ui.SydeTroPlayVideoActivity;

public final class VideoClickListener implements View.OnClickListener {

    public final MaterialAdapter.VideoViewHolder holder;
    public final MaterialBean material;

    public VideoClickListener(MaterialAdapter.VideoViewHolder holder, MaterialBean material) {
        this.holder = holder;
        this.material = material;
    }

    @Override
    public final void onClick(View v) {
        SydeTroPlayVideoActivity.start(holder.itemView.getContext(), material.materialVideoUrl, material.materialCover);
    }

}
