package resource2;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StringIds {
    public static final int str_red_packet_lucky = R.string.str_red_packet_lucky;
    public static final int str_red_packet_special = R.string.str_red_packet_special;
}
