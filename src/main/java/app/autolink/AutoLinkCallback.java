package app.autolink;

import com.zenvarix.uicomp.widget.autolinktext.AutoLinkMode;

public interface AutoLinkCallback {
    void onAutoLinkClick(AutoLinkMode autoLinkMode, String str);
}
