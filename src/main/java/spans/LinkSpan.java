package spans;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brarofen.abroad.R;

import app.router.RouterManager;

/**
 * A tappable part of a text (terms, privacy policy) that opens its address in the app's web page
 * (route /comp/web, which reads the address from intent_web_url).
 */
public final class LinkSpan extends ClickableSpan {
    private final Context context;
    private final String url;

    public LinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        RouterManager.getInstance().build("/comp/web").withString("intent_web_url", url).navigation(context);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.C7));
        ds.setUnderlineText(false);
    }
}
