/*
 * Runnable that onResume posts 500 ms ahead; it runs queryCallLog for the activity after an
 * auto-logged dial.
 */
package com.sydetro.flutter;

final class CallLogCheckTask implements Runnable {
    final BriviRelFlutterAct activity;

    CallLogCheckTask(com.sydetro.flutter.BriviRelFlutterAct briviRelFlutterAct) {
        this.activity = briviRelFlutterAct;
    }

    public void run() {
        BriviRelFlutterAct.queryCallLog(this.activity);
    }
}
