/*
 * Removes one serial from the edit screen's records, then rebuilds the edit items and refreshes
 * the adapter with them.
 */
package com.zenvarix.customer.ui;


final class RemoveSerialRunnable implements Runnable {
    private final OutStoreRecordEditAct activity;
    private final String serial;

    RemoveSerialRunnable(OutStoreRecordEditAct activity, String serial) {
        this.activity = activity;
        this.serial = serial;
    }

    @Override
    public void run() {
        if (activity.records.size() == 0) {
            return;
        }
        // Drop the matching serial; a record whose only serial matches is removed entirely.
        for (int i = 0; i < activity.records.size(); i++) {
            for (int j = 0; j < activity.records.get(i).serials.size(); j++) {
                if (serial.equals(activity.records.get(i).serials.get(j))) {
                    if (activity.records.get(i).serials.size() == 1) {
                        activity.records.remove(i);
                        // Stepping i back keeps the next record, now shifted into slot i, from
                        // being skipped.
                        i--;
                    } else {
                        activity.records.get(i).serials.remove(j);
                        // good_num is kept equal to the serial count, e.g. three serials minus the
                        // match gives "2".
                        activity.records.get(i).good_num = String.valueOf(activity.records.get(i).serials.size());
                    }
                    // Only the first match in a record is handled, but every record is still
                    // searched.
                    break;
                }
            }
        }
        activity.buildEditItems();
        activity.editAdapter.setItems(activity.editItems);
        activity.editAdapter.notifyDataSetChanged();
    }
}
