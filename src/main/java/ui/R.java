package ui;

/** The resources the ui package's code reads, under the app's own ids. */
public final class R {
    public static final class layout {
        public static final int success_toast_layout = com.brarofen.abroad.R.layout.success_toast_layout;
    }

    public static final class id {
        public static final int tv_body = com.brarofen.abroad.R.id.tv_body;
    }
}
