/*
 * Answers Dart method calls from a Flutter screen. Depending on the call, it routes to native
 * pages, opens image and map activities, writes logs, posts EventBus events, reads session data or
 * stores preferences. onMethodCall compares call.method with fixed names in order, and any other
 * name ends in notImplemented. The activity is used to navigate, finish and start intents. For
 * editCustomer, selectOneCustomer and goToMapSettings, the result goes to a BriviRelFlutterAct
 * method instead of being answered here.
 */
package app.flutter.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.core.RouterHelper;

import com.sydetro.flutter.BriviRelFlutterAct;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.exception.RouterPathException;
import com.zenvarix.ui.ShowLocationAct;
import com.zenvarix.uicomp.ui.SydeTroImagePreviewActivity;

import event.ContractRefreshEvent;
import signin.RefreshEvent;
import holder.TextHolder;
import app.router.RouterManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

/**
 * Handles calls on the "briviRelNative" channel, dispatching on the method name. The host must be
 * an BriviRelFlutterAct for the phone, customer, retailer and map branches, or the cast fails.
 */
public final class FlutterChannelPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private Activity activity;
    private FlutterHost host;

    public interface FlutterHost {
    }

    public FlutterChannelPlugin(Activity activity2, FlutterHost host2) {
        this.activity = activity2;
        this.host = host2;
    }

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // The channel's handler is a new plugin built from the same activity and host, not this
        // instance.
        new MethodChannel(binding.getBinaryMessenger(), "briviRelNative").setMethodCallHandler(new FlutterChannelPlugin(this.activity, this.host));
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("startNativePage".equals(call.method)) {
            String page = (String) call.argument("path");
            try {
                // An invalid path throws RouterPathException and is answered with notImplemented.
                // Otherwise ResultNavigationCallback answers once the route is found or lost.
                RouterHelper.toPostcard(page).navigation(this.activity, new ResultNavigationCallback(result));
            } catch (RouterPathException e) {
                e.printStackTrace();
                result.notImplemented();
            }
        } else if ("closeFutterHost".equals(call.method)) {
            // Finishes the host activity without sending anything on result.
            this.activity.finish();
        } else if ("phoneCall".equals(call.method)) {
            FlutterHost flutterHost = this.host;
            String orderId = (String) call.argument("orderId");
            String phone = (String) call.argument("tel");
            // If isAddRecord is missing, unboxing null throws NullPointerException before any
            // dialing.
            boolean isAddRecord = ((Boolean) call.argument("isAddRecord")).booleanValue();
            ((BriviRelFlutterAct) flutterHost).dialPhone(orderId, phone, isAddRecord);
        } else if ("getUsername".equals(call.method)) {
            result.success(SessionManager.getInstance().getUsername());
        } else if ("getUserPositionCodes".equals(call.method)) {
            result.success(SessionManager.getInstance().getInitInfo().positionCodes);
        } else if ("recordEventLog".equals(call.method)) {
            DCLogHelper.eventLog((String) call.argument("eventId"), (String) call.argument("eventName"));
            result.success(0);
        } else if ("recordPageLog".equals(call.method)) {
            String page2 = (String) call.argument("className");
            String param = (String) call.argument("property");
            Integer duration = (Integer) call.argument("stayTime");
            String predecessor = (String) call.argument("from");
            // A missing stayTime counts as zero, and an Integer of 1500 widens to 1500L.
            long stayTime = 0;
            if (duration == null) {
                stayTime = 0;
            } else {
                stayTime = (long) duration.intValue();
            }
            DCLogHelper.pageLog(page2, param, stayTime, predecessor);
            result.success(0);
        } else if ("saveCustomers".equals(call.method)) {
            // The data string is wrapped in a TextHolder for org.greenrobot.eventbus.EventBus.getDefault().post(), then the activity
            // closes.
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextHolder((String) call.argument("data")));
            this.activity.finish();
        } else if ("createContractSuccess".equals(call.method)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ContractRefreshEvent());
        } else if ("refreshHomePage".equals(call.method)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent());
        } else if ("editStore".equals(call.method)) {
            // Opens the store info route with page type 3 and passes the data string as it is.
            // Nothing is sent on result.
            String param2 = (String) call.argument("data");
            RouterManager.getInstance().build("/customer/storeinfo").withInt("extra_page_type", 3).withString("extra_data", param2).navigation();
        } else if ("editCustomer".equals(call.method)) {
            ((BriviRelFlutterAct) this.host).exportCustomers(result, (String) call.argument("data"));
        } else if ("showImage".equals(call.method)) {
            String image = (String) call.argument("data");
            Context context = this.activity;
            // Builds one-element lists, so the preview gets a single picture with the title 1/1 at
            // position 0, and all three boolean extras are false.
            ArrayList<String> images = new ArrayList<>();
            images.add(image);
            ArrayList<String> titles = new ArrayList<>();
            titles.add("1/1");
            Intent intent = new Intent(context, SydeTroImagePreviewActivity.class);
            intent.putStringArrayListExtra("extar_picsarray", images);
            intent.putStringArrayListExtra("extar_titlesarray", titles);
            intent.putExtra("extar_current_pos", 0);
            intent.putExtra("extra_enable_del", false);
            intent.putExtra("extra_enable_save", false);
            intent.putExtra("extra_del_finish", false);
            context.startActivity(intent);
        } else if ("showBigMap".equals(call.method)) {
            String lat = (String) call.argument("latitude");
            String lon = (String) call.argument("longitude");
            String address = (String) call.argument("address");
            String name = (String) call.argument("name");
            // Nothing opens unless both coordinates are present. A non-numeric string makes
            // Double.parseDouble throw NumberFormatException. Address and name may be null and are
            // passed on unchanged.
            if (lat != null && lon != null) {
                Context context = this.activity;
                double latitude = Double.parseDouble(lat);
                double longitude = Double.parseDouble(lon);
                Intent intent = new Intent(context, ShowLocationAct.class);
                intent.putExtra("extra_lat", latitude);
                intent.putExtra("extra_lng", longitude);
                intent.putExtra("extra_address", address);
                intent.putExtra("extra_name", name);
                intent.putExtra("extra_for_navigation", true);
                context.startActivity(intent);
            }
        } else if ("selectOneCustomer".equals(call.method)) {
            ((BriviRelFlutterAct) this.host).exportRetailers(result);
        } else if ("saveMMKV".equals(call.method)) {
            SpUtil.putString((String) call.argument("key"), (String) call.argument("string"));
        } else if ("isUsingGoogleMaps".equals(call.method)) {
            // The preference key is per user, so user 42 reads sp_is_use_google_map42. An absent
            // value counts as true, and the reply is the string 1 or 0.
            result.success(SpUtil.getBoolean("sp_is_use_google_map" + SessionManager.getInstance().getUserId(), true) ? "1" : "0");
        } else if ("goToMapSettings".equals(call.method)) {
            ((BriviRelFlutterAct) this.host).selectMapLocation(result);
        } else {
            result.notImplemented();
        }
    }
}
