/*
 * List adapter for the file browser that passes its context, item list and delegate straight to
 * the kit's TAdapter, plus the immutable name-and-path entry type that each row holds.
 */
package com.zenvarix.chat.thirdpart.file.browser;

import android.content.Context;

import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;

import java.util.List;

public final class FileBrowserAdapter extends TAdapter
{
   public FileBrowserAdapter(Context context, List<?> items, TAdapterDelegate delegate)
   {
      super(context, items, delegate);
   }

   //~--- inner classes -------------------------------------------------------

   public static final class FileItem
   {
      private String name;
      private String path;

      //~--- constructors -----------------------------------------------------

      public FileItem(String name, String path)
      {
         this.name = name;
         this.path = path;
      }

      //~--- get methods ------------------------------------------------------

      public final String getName()
      {
         return name;
      }

      public final String getPath()
      {
         return path;
      }
   }
}
