/*
 * Lists the link kinds that can be detected. toString returns each constant's short name, for
 * example "web" for MODE_WEB.
 */
package com.zenvarix.uicomp.widget.autolinktext;

public enum AutoLinkMode {

    /**
     * Web mode.
     */
    MODE_WEB("web"),

    /**
     * Phone mode.
     */
    MODE_PHONE("phone"),

    /**
     * Email mode.
     */
    MODE_EMAIL("email"),

    /**
     * Custom mode.
     */
    MODE_CUSTOM("custom");

    private String mMode;

    AutoLinkMode(String mode) {
        mMode = mode;
    }

    @Override
    public String toString() {
        return mMode;
    }

}
