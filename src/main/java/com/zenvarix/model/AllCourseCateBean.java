/*
 * Describes one course category entry with its counts and grouping data, and round-trips it
 * through a Parcel.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AllCourseCateBean implements Parcelable {
	public String id;
	public String name;
	public int num;
	public int unfinished_num;
	public int groupPosition;
	public boolean isGroup;

	public AllCourseCateBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeInt(this.num);
		dest.writeInt(this.unfinished_num);
		// The boolean is stored as one byte, 1 for true and 0 for false. It is written before
		// groupPosition even though it is declared after it, and the constructor reads it back in
		// this same order.
		dest.writeByte(this.isGroup ? (byte) 1 : (byte) 0);
		dest.writeInt(this.groupPosition);
	}

	protected AllCourseCateBean(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.num = in.readInt();
		this.unfinished_num = in.readInt();
		// Any nonzero byte reads as true.
		this.isGroup = in.readByte() != 0;
		this.groupPosition = in.readInt();
	}

	public static final Parcelable.Creator<AllCourseCateBean> CREATOR = new Parcelable.Creator<AllCourseCateBean>() {
		@Override
		public AllCourseCateBean createFromParcel(Parcel source) {
			return new AllCourseCateBean(source);
		}

		@Override
		public AllCourseCateBean[] newArray(int size) {
			return new AllCourseCateBean[size];
		}
	};
}
