/*
 * Describes one field of a form template and carries it through a Parcel: its labels, input type,
 * required flag, saved value, option lists and nested template data. The layout constants give the
 * values that type is compared against, and the two helper methods test type and tpltype.
 * writeToParcel and the Parcel constructor list the twenty-one fields in one fixed order. Adding,
 * removing or moving a field means editing both sides at once, and a Parcel written in the old
 * order can no longer be read correctly.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SingleTemplateItem implements Parcelable {
    public String title;//目录名称
    public String name;//目录name
    public int type;//目录类型
    public int is_require;//是否必填 0-否 1-是
    public String hint;//输入框提示语
    public String postfix;//不知道干嘛用的
    public String desc;//描述 （一般出现在按钮、文字描述那边）  默认值
    /**
     * Starts null, so an item that is never given a value is parceled as null and reads back as
     * null.
     */
    public String value = null;//选择、非原始目录输入后保存的值
    public String data_src_name;
    /**
     * Defaults to the string "0", not null, but only for the no-arg constructor. A Parcel round
     * trip keeps whatever string, or null, was written.
     */
    public String user_type = "0";
    public int tpltype;//下列类型判断用途
    public String wordsize;//输入框内的文字大小
    public ArrayList<OptionTemplateItem> option;//下拉选项
    public ArrayList<OptionTemplateItem> cells;//门店表格标题
    public ArrayList<OptionTemplateItem> rows;//门店表格内容
    public WeightTemplateItem weight;//权重类型
    public ArrayList<RelyItem> rely;//依赖关系
    public PlanHint show;//目录依赖关系时显示的一些固定文案
    public TemplateMark mark;
    public TemplateJumpInfo nativeId;//二级模板跳转需要的属性
    public ArrayList<TemplateAssociated> associated_values;//关联同类型目录属性更新下拉选项

    /**
     * These are the values type is expected to hold, 1 through 20. isSearchSelType compares type
     * against LAYOUT_TYPE_SELECT_SEARCHE, which is 10.
     */
    public static int LAYOUT_TYPE_POSITION = 1;           //位置信息
    public static int LAYOUT_TYPE_SINGLE_TEXT = 2;        //单行文本
    public static int LAYOUT_TYPE_SINGLE_NUMBER = 3;      //单个数字
    public static int LAYOUT_TYPE_MULTI_LINE_TEXT = 4;    //多行文本
    public static int LAYOUT_TYPE_TIME_PICK = 5;          //时间信息
    public static int LAYOUT_TYPE_DATE_PICK = 6;          //日期信息
    public static int LAYOUT_TYPE_UPLOAD_PIC = 7;         //图片选择框
    public static int LAYOUT_TYPE_SELECT = 8;             //标准下拉框
    public static int LAYOUT_TYPE_SELECT_WEIGHT = 9;      //含权重的下拉框
    public static int LAYOUT_TYPE_SELECT_SEARCHE = 10;    //选择搜索的下拉
    public static int LAYOUT_TYPE_JUMPTO_OTHER_TEMPLATE = 11; //跳转到其他模板的开关
    public static int LAYOUT_TYPE_JUMPTO_OTHERPAGE = 12;  //跳转到其他页面的开关
    public static int LAYOUT_TYPE_PROBLEM_FEEDBACK = 13;  //按钮 --- 方便店面巡检拍照生成问题反馈任务
    public static int LAYOUT_TYPE_SECONDLEVEL_SELECT = 14;//两级选择的下拉
    public static int LAYOUT_TYPE_SELECT_MULTIPLE = 15;   //多选下拉
    public static int LAYOUT_TYPE_MULTSELECT_MULTIPLE = 16;//多选多级下拉
    public static int LAYOUT_TYPE_MATERIAL_INVENTORY = 17; //物料点到点库存
    public static int LAYOUT_TYPE_CHECK_ITEM = 18;        //检查项
    public static int LAYOUT_TYPE_INFO_CELL = 19;         //信息回显
    public static int LAYOUT_TYPE_CLOCK = 20;             //打卡

    public static int IS_REQUITE_YES = 1;//必填
    public static int IS_REQUITE_NO = 0;//非必填

    public SingleTemplateItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.is_require);
        dest.writeString(this.hint);
        dest.writeString(this.postfix);
        dest.writeString(this.desc);
        dest.writeString(this.value);
        dest.writeString(this.data_src_name);
        dest.writeString(this.user_type);
        dest.writeInt(this.tpltype);
        dest.writeString(this.wordsize);
        // The three OptionTemplateItem lists go out in the order option, cells, rows. They share
        // one element type, so swapping two of them on one side would not fail; it would silently
        // put the data in the wrong field.
        dest.writeTypedList(this.option);
        dest.writeTypedList(this.cells);
        dest.writeTypedList(this.rows);
        // Single nested objects go through writeParcelable, which also records the class name so
        // the reader can find the right CREATOR. A null field is written as null and read back as
        // null.
        dest.writeParcelable(this.weight, flags);
        dest.writeTypedList(this.rely);
        dest.writeParcelable(this.show, flags);
        dest.writeParcelable(this.mark, flags);
        dest.writeParcelable(this.nativeId, flags);
        dest.writeTypedList(this.associated_values);
    }

    public SingleTemplateItem(Parcel in) {
        this.title = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.is_require = in.readInt();
        this.hint = in.readString();
        this.postfix = in.readString();
        this.desc = in.readString();
        this.value = in.readString();
        this.data_src_name = in.readString();
        this.user_type = in.readString();
        this.tpltype = in.readInt();
        this.wordsize = in.readString();
        this.option = in.createTypedArrayList(OptionTemplateItem.CREATOR);
        this.cells = in.createTypedArrayList(OptionTemplateItem.CREATOR);
        this.rows = in.createTypedArrayList(OptionTemplateItem.CREATOR);
        // Each readParcelable call passes the class loader of the expected type, so the recorded
        // class name can be resolved back to its CREATOR.
        this.weight = in.readParcelable(WeightTemplateItem.class.getClassLoader());
        this.rely = in.createTypedArrayList(RelyItem.CREATOR);
        this.show = in.readParcelable(PlanHint.class.getClassLoader());
        this.mark = in.readParcelable(TemplateMark.class.getClassLoader());
        this.nativeId = in.readParcelable(TemplateJumpInfo.class.getClassLoader());
        this.associated_values = in.createTypedArrayList(TemplateAssociated.CREATOR);
    }

    public static final Parcelable.Creator<SingleTemplateItem> CREATOR = new Parcelable.Creator<SingleTemplateItem>() {
        @Override
        public SingleTemplateItem createFromParcel(Parcel source) {
            return new SingleTemplateItem(source);
        }

        @Override
        public SingleTemplateItem[] newArray(int size) {
            return new SingleTemplateItem[size];
        }
    };

    /**
     * Tests tpltype, not type, so the 8 here is unrelated to LAYOUT_TYPE_SELECT. It returns true
     * only when tpltype equals 8.
     */
    public boolean isJumpQuesFeedBackTemp() {
        return this.tpltype == 8;
    }

    /**
     * 是否是搜索下拉
     */
    public boolean isSearchSelType() {
        // For example, an item with type 10 returns true, and one with type 8 or 15 returns false.
        return type == LAYOUT_TYPE_SELECT_SEARCHE;
    }
}
