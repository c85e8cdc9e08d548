/*
 * Retrofit callback for one image upload that records the result on its ImageItem and refreshes
 * the fragment. On HTTP 200 the item gets status 1 and the returned full_url as its upload id. Any
 * other code, or a transport failure, sets status 0. Results that arrive when the fragment has no
 * context or its activity is finishing are dropped, and the item's status stays as it was.
 */
package app.image.upload;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.bean.ImageItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ImageUploadCallback implements Callback<JSONObject> {

	final ImageUploadFragment fragment;

	final ImageItem item;

	public final void onFailure
			(Call<JSONObject> call, Throwable throwable)
	{
	    if(fragment.getContext() != null && !((Activity) fragment.getContext()).isFinishing())
	    {
	        item.imgUploadStatus = 0;
	        fragment.notifyDataSetChanged();
	    }
	}

	public final void onResponse
			(Call<JSONObject> call, Response<JSONObject> response)
	{
		JSONObject jsonobj;

		if(fragment.getContext() != null && !((Activity)fragment.getContext()).isFinishing())
		{
		    if(response.code() != 200)
		    {
		        item.imgUploadStatus = 0;
		        fragment.notifyDataSetChanged();
		    } else
		    {
		        jsonobj = response.body();
		        // A 200 with an empty body still marks the item as uploaded and keeps any earlier
		        // upload id.
		        if(jsonobj != null)
		            item.imgUploadId = jsonobj.getString("full_url");
		        item.imgUploadStatus = 1;
		        fragment.notifyDataSetChanged();
		   }
		}
	}

	ImageUploadCallback(ImageUploadFragment imageuploadfragment, ImageItem imageitem)
	{
	    fragment = imageuploadfragment;
	    item = imageitem;
	}
}
