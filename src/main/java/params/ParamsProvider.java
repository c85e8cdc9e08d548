package params;

import java.util.Map;

/**
 * Supplies extra parameters to send with a request.
 */
public interface ParamsProvider {
    Map getParams();
}
