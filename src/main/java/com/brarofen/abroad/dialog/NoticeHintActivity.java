/*
 * Shows a notice page in a WebViewFragment, with its title and link taken from the "data" intent
 * extra, and a close button tied to a countdown. onCreate reads the extra, reuses or adds the
 * fragment under the tag "notice_fragment", loads the link, wires the close button and overlays a
 * username watermark. startCountDown then starts a single NoticeCountDownTimer, which reads and
 * changes closeButton and countdownSeconds directly. Back presses go to the web history first and
 * are ignored while the close button is disabled, and onDestroy cancels the timer.
 */
package com.brarofen.abroad.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.clicklistener2.SearchClickDispatcher;
import app.resource5.DimenRes;
import app.resource5.ResourceIds;

import com.brivirel.selrevel.webview.WebViewFragment;
import com.zenvarix.app.workreport.activity.reportlist.DispatchRunnable;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.widget.WaterMarkDrawable;
import com.brarofen.abroad.R;
import com.brarofen.abroad.entity.HomeNoticePopInfo;

public class NoticeHintActivity extends BaseActivity implements WebViewFragment.WebViewHost {

    /**
     * Package-visible because NoticeCountDownTimer updates its text, style and enabled state.
     */
    Button closeButton;
    /**
     * Seconds still to show; NoticeCountDownTimer decrements it on every tick.
     */
    int countdownSeconds;
    private boolean timerStarted;
    private HomeNoticePopInfo popInfo;
    private CountDownTimer countDownTimer;
    private String link = "";
    private WebViewFragment webFragment;

    public static final int DEFAULT_VALUE = 0;

    /**
     * The timerStarted flag makes repeated calls start only one timer. The length in milliseconds
     * is countdownSeconds times 1000, for example 5 seconds gives 5000.
     */
    public static void startCountDown(NoticeHintActivity activity) {
        if (!activity.timerStarted) {
            activity.countDownTimer = new NoticeCountDownTimer(activity, activity.countdownSeconds * 1000);
            activity.countDownTimer.start();
            activity.timerStarted = true;
        }
    }


    @Override
    public final void onBackPressed() {
        // Web history navigation wins first; after that, leaving is blocked while the close button
        // is still disabled.
        if (webFragment.goBackIfPossible()) {
            return;
        }
        if (!closeButton.isEnabled()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_hint);
        // Without the "data" extra, countdownSeconds stays 0, link and the title stay empty.
        popInfo = getIntent().getParcelableExtra("data");
        if(popInfo != null){
            countdownSeconds = popInfo.popupTime;
            link = popInfo.link;
            ((TextView)findViewById(R.id.tv_middle)).setText(popInfo.popupName);
        }
        ((TextView)findViewById(R.id.tv_left)).setVisibility(View.GONE);
        closeButton = findViewById(R.id.btn_close);
        // 创建 fragment
        WebViewFragment fg = (WebViewFragment) getSupportFragmentManager().findFragmentByTag("notice_fragment");
        if (fg != null) {
            webFragment = fg;
        } else {
            WebViewFragment fragment = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("URL", link);
            fragment.setArguments(args);
            webFragment = fragment;
        }

        // An existing fragment is only shown, while a new one is added into layout_content under
        // the same tag the lookup above uses.
        if (webFragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.show(webFragment);
            ft.commit();
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.layout_content, webFragment, "notice_fragment");
            ft.commit();
        }

        // The page is loaded only when the extra supplied a non-empty link.
        if (!TextUtils.isEmpty(link)) {
            webFragment.loadPage(link);
        }

        closeButton.setOnClickListener(new SearchClickDispatcher(this, 18));

        final String currentUserName = SessionManager.getInstance().getUsername();
        View waterMark = findViewById(ResourceIds.lay_water_mark);
        // The watermark is added only if no view with that id exists yet and a username is
        // present, so repeated calls do not stack overlays.
        if (waterMark == null && !TextUtils.isEmpty(currentUserName)) {
            WaterMarkDrawable wm = new WaterMarkDrawable(this, currentUserName);
            ViewGroup root = findViewById(android.R.id.content);
            if (root != null) {
                FrameLayout container = new FrameLayout(this);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The top margin equals the title bar height, so the watermark covers only the
                // area below the title.
                lp.setMargins(0, getResources().getDimensionPixelOffset(DimenRes.title_height), 0, 0);
                container.setId(ResourceIds.lay_water_mark);
                container.setLayoutParams(lp);
                container.setBackground(wm);
                container.setAlpha((float) 0.1);
                root.addView(container);
            }
        }

        if (closeButton != null) {
            // The runnable is posted on the button and fires after 5000 ms, once the layout has
            // been set up.
            closeButton.postDelayed(new DispatchRunnable(this, 4), 5000);
        }
    }


    @Override
    protected final void onDestroy() {
        // Cancelling stops further ticks and the final callback from touching the button after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
