/*
 * Represents a top-level course category with its counts and its sub-categories. The
 * sub-categories are AllCourseCateBean entries flattened into the same Parcel and rebuilt with
 * AllCourseCateBean.CREATOR.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllCourseCategory implements Parcelable {
	public String id; // 课程分类ID
	public String cate_name; // 分类名称
	public int num;
	public int unfinished_num;
	public List<AllCourseCateBean> cate_sub; // 包含副分类

	protected AllCourseCategory(Parcel in) {
		id = in.readString();
		cate_name = in.readString();
		num = in.readInt();
		unfinished_num = in.readInt();
		// The read order mirrors writeToParcel: two strings, then two ints, then the list. A null
		// cate_sub is written as a null typed list and comes back as null.
		cate_sub = in.createTypedArrayList(AllCourseCateBean.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(cate_name);
		dest.writeInt(num);
		dest.writeInt(unfinished_num);
		dest.writeTypedList(cate_sub);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public AllCourseCategory() {
	}

	public static final Creator<AllCourseCategory> CREATOR = new Creator<AllCourseCategory>() {
		@Override
		public AllCourseCategory createFromParcel(Parcel in) {
			return new AllCourseCategory(in);
		}

		@Override
		public AllCourseCategory[] newArray(int size) {
			return new AllCourseCategory[size];
		}
	};
}
