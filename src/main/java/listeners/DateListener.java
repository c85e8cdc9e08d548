/*
 * Callback interface with one method that receives the selected Date.
 */
package listeners;

import java.util.Date;

public interface DateListener {
    void onDateSelected(Date date);
}
