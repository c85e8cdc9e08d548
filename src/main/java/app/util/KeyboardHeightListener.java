/*
 * On each global layout, reads the window's keyboard height through KeyboardUtils and calls the
 * callback only when it differs from the last stored height.
 */
package app.util;

import android.view.ViewTreeObserver;
import android.view.Window;

final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final Window m_window;
    /**
     * A one-element array, so the last height is shared with whoever passed it in.
     */
    final int[] m_lastHeights;
    final KeyboardUtils.KeyboardHeightCallback m_callback;

    @Override
    public void onGlobalLayout()
    {
        final int height = KeyboardUtils.getKeyboardHeight(m_window);
        if (m_lastHeights[0] != height)
        {
            m_callback.onKeyboardHeightChanged(height);
            m_lastHeights[0] = height;
        }
    }

    KeyboardHeightListener(Window window, int[] lastHeight, KeyboardUtils.KeyboardHeightCallback callback)
    {
        m_window = window;
        m_lastHeights = lastHeight;
        m_callback = callback;
    }
}
