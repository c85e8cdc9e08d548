/*
 * Lists course attachments in a BaseAdapter, one row per CourseAttachInfo. getView reuses rows
 * through a view holder kept in the row's tag and picks an icon from the attachment's path ending
 * or suffix. It then asks DownloadFileDao whether the file was already downloaded and fills the
 * status label from that. The attachment list must be non-null, since getCount and getView use it
 * directly.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.CommonUtils;
import app.db.msg.DownloadFileDao;
import app.res8.DrawableResources;
import res.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.util.FileUtils;

import com.zenvarix.course.model.CourseAttachInfo;
import com.zenvarix.model.DownloadFileInfo;

import java.io.File;
import java.util.List;

import app.config.AppConfigUtils;

public final class CourseAttachAdapter extends BaseAdapter {
    private Context context;
    private List<CourseAttachInfo> attachments;

    /**
     * Holds the row's child views and is stored as the row's tag, so recycled rows skip
     * findViewById.
     */
    static final class CourseAttachViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView sizeView;
        public TextView statusView;
    }

    public CourseAttachAdapter(Context context, List<CourseAttachInfo> attachments) {
        this.attachments = attachments;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return attachments.size();
    }

    @Override
    public final Object getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id refers to whatever item currently sits at that
        // position.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CourseAttachViewHolder holder;
        View view;
        CourseAttachInfo attachInfo = attachments.get(position);

        if (convertView == null) {
            holder = new CourseAttachViewHolder();
            // Inflated with a null root, so the item layout root's own layout_* attributes are not
            // applied.
            view = LayoutInflater.from(context).inflate(LayoutRes.course_attach_item, null);
            holder.iconView = view.findViewById(ViewIds.iv_attachtype);
            holder.nameView = view.findViewById(ViewIds.tv_attachname);
            holder.sizeView = view.findViewById(ViewIds.tv_attachsize);
            holder.statusView = view.findViewById(ViewIds.tv_downloadstatud);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (CourseAttachViewHolder) view.getTag();
        }

        // Reset on every bind because a recycled row may still carry the play icon set for an mp4
        // attachment.
        holder.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                DrawableResources.icon_arrow_right, 0);
        // For name "notes" and suffix "pdf" the label reads "notes.pdf".
        holder.nameView.setText(attachInfo.name + "." + attachInfo.suffix);
        holder.sizeView.setText(CommonUtils.formatFileSize(attachInfo.size));
        // Cleared first so that a recycled row whose attachment matches none of the branches below
        // shows no stale icon.
        holder.iconView.setImageDrawable(null);

        // Document types are matched on the end of attach_path, while the mp4 and image cases
        // below are matched on suffix, and the first matching branch wins. useLargeFileIcons picks
        // between the large and the small icon set.
        if (attachInfo.attach_path.endsWith(".doc") || attachInfo.attach_path.endsWith(".docx")) {
            if (AppConfigUtils.useLargeFileIcons()) {
                holder.iconView.setImageResource(DrawableResources.icons_word);
            } else {
                holder.iconView.setImageResource(DrawableResources.ic_file_word_s);
            }
        } else if (attachInfo.attach_path.endsWith(".xls") || attachInfo.attach_path.endsWith(".xlsx")) {
            if (AppConfigUtils.useLargeFileIcons()) {
                holder.iconView.setImageResource(DrawableResources.icons_excel);
            } else {
                holder.iconView.setImageResource(DrawableResources.ic_file_excel_s);
            }
        } else if (attachInfo.attach_path.endsWith(".ppt") || attachInfo.attach_path.endsWith(".pptx")) {
            if (AppConfigUtils.useLargeFileIcons()) {
                holder.iconView.setImageResource(DrawableResources.icons_ppt);
            } else {
                holder.iconView.setImageResource(DrawableResources.ic_file_ppt_s);
            }
        } else if (attachInfo.attach_path.endsWith(".pdf")) {
            if (AppConfigUtils.useLargeFileIcons()) {
                holder.iconView.setImageResource(DrawableResources.icons_pdf);
            } else {
                holder.iconView.setImageResource(DrawableResources.ic_file_pdf_s);
            }
        } else if ("mp4".equals(attachInfo.suffix)) {
            // Only mp4 rows swap the status arrow for a play icon, and they use one icon whatever
            // useLargeFileIcons returns.
            holder.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    DrawableResources.icons_form_play, 0);
            holder.iconView.setImageResource(DrawableResources.icons_mp4);
        } else if (FileUtils.isImageExtension(attachInfo.suffix)) {
            if (AppConfigUtils.useLargeFileIcons()) {
                holder.iconView.setImageResource(DrawableResources.icons_pic);
            } else {
                holder.iconView.setImageResource(DrawableResources.ic_file_img_s);
            }
            // Image attachments overwrite the name and size set above. The name becomes a fixed
            // string, and size is passed as the format argument of course_attachment_img_count
            // instead of being formatted as a byte count.
            holder.nameView.setText(StringResources.course_attachment_img);
            holder.sizeView.setText(context.getString(StringResources.course_attachment_img_count
                    , attachInfo.size));
        }



        DownloadFileInfo info = DownloadFileDao.findByUrl(attachInfo.attach_path);
        // Cleared before the lookup so that a recycled row does not keep another attachment's
        // status.
        holder.statusView.setText("");
        // Status text appears only when the stored record's status is 1 and its file_path still
        // exists on disk; a record whose file was deleted shows nothing.
        if (info.file_download_status == 1) {
            File file = new File(info.file_path);
            if (file.exists()) {
                holder.statusView.setText(context.getString(StringResources.str_update_download_process));
                }
        }

            return view;
    }
}
