/*
 * Posts a ReadStatusEvent with the new checked state to the default EventBus on each switch
 * change; it keeps no state.
 */
package app.workreport.dialog;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.zenvarix.app.workreport.event.ReadStatusEvent;
import com.zenvarix.uicomp.widget.SwitchButtonIphone;

final class ReportSwitchListener implements SwitchButtonIphone.OnChangedListener {
    ReportSwitchListener() {
    }

    @Override
    public final void OnChanged(View view, boolean checked) {
        EventBus.getDefault().post(new ReadStatusEvent(checked));
    }
}
