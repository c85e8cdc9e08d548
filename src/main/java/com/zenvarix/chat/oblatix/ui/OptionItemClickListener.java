/*
 * Applies a year picked in the selection dialog to RedPacketRecordActivity. Indices 0, 1 and 2 map
 * to currentYear, currentYear minus 1 and currentYear minus 2. Picking the year already selected
 * returns early. Otherwise selectedYear is updated, onYearSelected runs and the records for that
 * year are reloaded.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dialog.SelectDialog;

final class OptionItemClickListener implements SelectDialog.OnItemSelectListener{
    OptionItemClickListener(RedPacketRecordActivity activity){
        this.activity = activity;
    }

    final RedPacketRecordActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id){
        // items are the current year and the two years before it
        if(index==0){
            if(activity.selectedYear==activity.currentYear){
                return;
            }
            else{
                activity.selectedYear = activity.currentYear;
            }
        }
        else if(index==1){
            if(activity.selectedYear==activity.currentYear-1){
                return;
            }else{
                activity.selectedYear = activity.currentYear - 1;
            }
        }
        else if(index==2){
            if(activity.selectedYear==activity.currentYear-2){
                return;
            }else{
                activity.selectedYear = activity.currentYear - 2;
            }
        }
        // An index above 2 changes no year but still reaches this point and reloads.
        RedPacketRecordActivity.onYearSelected(activity);
        // recordType "0" reloads received records and any other value reloads sent records, both
        // with false.
        if(activity.recordType.equals("0")){
            activity.loadReceivedRecords(false);
        }
        else{
            RedPacketRecordActivity.loadSentRecords(activity, false);
        }
    }
}
