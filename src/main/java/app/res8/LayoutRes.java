package app.res8;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the course screens read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int abroad_activity_category = R.layout.abroad_activity_category;
    public static final int abroad_activity_latest_course = R.layout.abroad_activity_latest_course;
    public static final int abroad_course_tag_header = R.layout.abroad_course_tag_header;
    public static final int abroad_courselist_item = R.layout.abroad_courselist_item;
    public static final int abroad_popwindow_course_category = R.layout.abroad_popwindow_course_category;
    public static final int abroad_popwindow_course_tag = R.layout.abroad_popwindow_course_tag;
    public static final int abroad_second_course_category_adpater = R.layout.abroad_second_course_category_adpater;
    public static final int abroad_third_course_category_adapter = R.layout.abroad_third_course_category_adapter;
    public static final int abroad_third_course_category_adpater = R.layout.abroad_third_course_category_adpater;
    public static final int activity_abroad_all_course = R.layout.activity_abroad_all_course;
    public static final int activity_acourse_image_list = R.layout.activity_acourse_image_list;
    public static final int activity_all_course = R.layout.activity_all_course;
    public static final int activity_category = R.layout.activity_category;
    public static final int activity_course_poster_share = R.layout.activity_course_poster_share;
    public static final int activity_coursescore = R.layout.activity_coursescore;
    public static final int activity_my_appraise_reply = R.layout.activity_my_appraise_reply;
    public static final int activity_mycourse = R.layout.activity_mycourse;
    public static final int activity_onetype_course = R.layout.activity_onetype_course;
    public static final int activity_pdf_reader = R.layout.activity_pdf_reader;
    public static final int activity_search_course = R.layout.activity_search_course;
    public static final int activity_study_situation = R.layout.activity_study_situation;
    public static final int activity_top_course_cate = R.layout.activity_top_course_cate;
    public static final int activity_video_detail = R.layout.activity_video_detail;
    public static final int activity_web_office_reader = R.layout.activity_web_office_reader;
    public static final int course_appraise_reply_item = R.layout.course_appraise_reply_item;
    public static final int course_chatroom_onlinenumber = R.layout.course_chatroom_onlinenumber;
    public static final int course_comment_listheader = R.layout.course_comment_listheader;
    public static final int course_detail_bottom_ranking = R.layout.course_detail_bottom_ranking;
    public static final int course_detail_playerror = R.layout.course_detail_playerror;
    public static final int course_detail_title = R.layout.course_detail_title;
    public static final int course_home_list_footer = R.layout.course_home_list_footer;
    public static final int course_score_title = R.layout.course_score_title;
    public static final int course_tag_adapter = R.layout.course_tag_adapter;
    public static final int coursedetail_live = R.layout.coursedetail_live;
    public static final int coursedetail_video = R.layout.coursedetail_video;
    public static final int dialog_course_score = R.layout.dialog_course_score;
    public static final int dialog_course_share_blanking = R.layout.dialog_course_share_blanking;
    public static final int dialog_coursecomment = R.layout.dialog_coursecomment;
    public static final int first_course_category_adpater = R.layout.first_course_category_adpater;
    public static final int footer_course_detail = R.layout.footer_course_detail;
    public static final int fragment_all_course_activity = R.layout.fragment_all_course_activity;
    public static final int fragment_chatroom_historymsg = R.layout.fragment_chatroom_historymsg;
    public static final int fragment_course_appraise = R.layout.fragment_course_appraise;
    public static final int fragment_course_content = R.layout.fragment_course_content;
    public static final int fragment_course_content_appendix = R.layout.fragment_course_content_appendix;
    public static final int fragment_course_content_listview = R.layout.fragment_course_content_listview;
    public static final int fragment_coursehome = R.layout.fragment_coursehome;
    public static final int fragment_study_situation = R.layout.fragment_study_situation;
    public static final int fragment_visitor_chatroom = R.layout.fragment_visitor_chatroom;
    public static final int header_coursehome_ranking = R.layout.header_coursehome_ranking;
    public static final int item_comment_tag = R.layout.item_comment_tag;
    public static final int item_ranking = R.layout.item_ranking;
    public static final int pop_course_category_adapter = R.layout.pop_course_category_adapter;
    public static final int popwindow_course_category = R.layout.popwindow_course_category;
    public static final int popwindow_course_tag = R.layout.popwindow_course_tag;
    public static final int ranking_barrageview = R.layout.ranking_barrageview;
    public static final int ranking_popview = R.layout.ranking_popview;
    public static final int search_record_item = R.layout.search_record_item;
    public static final int second_course_category_adpater = R.layout.second_course_category_adpater;
    public static final int view_empty_replylist = R.layout.view_empty_replylist;
}
