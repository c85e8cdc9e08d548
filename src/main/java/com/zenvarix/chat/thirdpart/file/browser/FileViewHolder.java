/*
 * Row view for the file browser list. inflate decodes the folder and file icons and finds the
 * row's image and text views, then refresh, called with a FileItem, shows its name and picks an
 * icon. Marker names stand for the root and parent entries and are shown as "/" and ".." with the
 * folder icon; other entries ask the file system whether they are a folder or a file.
 */
package com.zenvarix.chat.thirdpart.file.browser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.adapter.TViewHolder;

import app.res3.DrawableIds;
import app.res3.IdRes;
import app.res3.LayoutRes;

import java.io.File;

public final class FileViewHolder extends TViewHolder
{
   private Bitmap                       folderIcon;
   private ImageView                    icon;
   private FileBrowserAdapter.FileItem  item;
   private TextView                     nameText;
   private Bitmap                       fileIcon;

   //~--- methods -------------------------------------------------------------

   @Override
   protected final void inflate()
   {
      // Both bitmaps are decoded once per holder when its row is inflated, not on each refresh.
      folderIcon = BitmapFactory.decodeResource(context.getResources(), DrawableIds.directory);
      fileIcon   = BitmapFactory.decodeResource(context.getResources(), DrawableIds.file);
      icon       = view.findViewById(IdRes.file_image);
      nameText   = view.findViewById(IdRes.file_name);
   }

   @Override
   protected final void refresh(Object item)
   {
      this.item = (FileBrowserAdapter.FileItem) item;

      File file = new File(this.item.getPath());

      // "@1" marks the root entry, "@2" the parent directory entry
      if (this.item.getName().equals("@1"))
      {
         nameText.setText("/");
         icon.setImageBitmap(folderIcon);
      }
      else if (this.item.getName().equals("@2"))
      {
         nameText.setText("..");
         icon.setImageBitmap(folderIcon);
      }
      else
      {
         nameText.setText(this.item.getName());

         // Each refresh checks the disk for non-marker entries; a path that is neither a directory
         // nor a regular file, such as one deleted since listing, gets no new icon.
         if (file.isDirectory())
         {
            icon.setImageBitmap(folderIcon);
         }
         else if (file.isFile())
         {
            icon.setImageBitmap(fileIcon);
         }
      }
   }

   //~--- get methods ---------------------------------------------------------

   @Override
   protected final int getResId()
   {
      return LayoutRes.file_browser_list_item;
   }
}
