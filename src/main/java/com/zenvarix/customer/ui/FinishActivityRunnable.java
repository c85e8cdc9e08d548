/*
 * Runnable that finishes the AddCustomerSMSAct it was built with, so closing can be scheduled to
 * run later.
 */
package com.zenvarix.customer.ui;

final class FinishActivityRunnable implements Runnable {
    final AddCustomerSMSAct activity;

    FinishActivityRunnable(AddCustomerSMSAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
