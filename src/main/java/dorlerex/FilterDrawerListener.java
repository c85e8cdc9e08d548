package dorlerex;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zenvarix.event.FlagEvent;
import com.zenvarix.event.StateEvent;

import org.greenrobot.eventbus.EventBus;

final class FilterDrawerListener implements DrawerLayout.d_2 {
    final DorleRexListFragment host;

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
        // c() locks the drawer closed and hands a StateEvent(false) and a FlagEvent(true) to the
        // default EventBus.
        host.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        EventBus.getDefault().post(new StateEvent(false));
        EventBus.getDefault().post(new FlagEvent(true));
    }

    @Override
    public final void d() {
        // d() unlocks the drawer and hands a StateEvent(true) to the default EventBus.
        host.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        EventBus.getDefault().post(new StateEvent(true));
    }

    FilterDrawerListener(DorleRexListFragment host) {
        this.host = host;
    }
}
