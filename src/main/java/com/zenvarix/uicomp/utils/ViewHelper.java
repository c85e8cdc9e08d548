/*
 * Static helpers that toggle view visibility, change size and margins, convert dp to pixels, check
 * the locale's layout direction and fade views in and out; most accept null views. The size and
 * margin setters write into the view's existing layout params and call setLayoutParams only when a
 * value changes, so an unchanged value causes no new layout pass. They catch and print any
 * exception, such as a view with no layout params or with params that are not MarginLayoutParams.
 */
package com.zenvarix.uicomp.utils;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

public final class ViewHelper {
    /**
     * Uses the system display metrics rather than a given context's, and the cast truncates: 3 dp
     * at density 2.625 gives 7.875, returned as 7.
     */
    public static int dpToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Returns the same view so calls can be chained; null is passed through.
     */
    public static <V extends View> V hide(V view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return view;
    }

    public static void setGone(View... views) {
        for (View t : views) {
            if (t != null) {
                t.setVisibility(View.GONE);
            }
        }
    }

    public static void setInvisible(View... views) {
        for (View t : views) {
            if (t != null) {
                t.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Follows the default locale's script direction, not a view's resolved layout direction, so it
     * can differ from a view whose direction is forced.
     */
    public static boolean isRtl() {
        boolean rtl;
        Locale locale = Locale.getDefault();
        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale);
        rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        return rtl;
    }

    /**
     * True only if the view and all its ancestors are VISIBLE and it is attached to a window,
     * while isVisible checks only the view's own flag.
     */
    public static boolean isShown(View mView) {
        return mView != null && mView.isShown();
    }

    public static boolean isVisible(View mView) {
        return mView != null && mView.getVisibility() == View.VISIBLE;
    }

    public static <V extends View> V setBottomMargin(V view, int bottomMargin) {
        try {
            // A null view or null params throws here and is caught below, leaving the view
            // unchanged and returning it.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Skipping an equal value avoids a needless setLayoutParams and the relayout it
            // requests.
            if (bottomMargin != params.bottomMargin) {
                params.bottomMargin = bottomMargin;
                view.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public static void setHeight(View v, int height) {
        if (v == null)
            return;
        try {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (params.height != height) {
                params.height = height;
                v.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <V extends View> V setLeftMargin(V view, int leftMargin) {
        if (view != null) {
            try {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                if (leftMargin != params.leftMargin) {
                    params.leftMargin = leftMargin;
                    view.setLayoutParams(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    /**
     * leftDp is converted by dpToPx before the pixel setter runs, so 16 dp at density 2 becomes 32
     * px.
     */
    public static <V extends View> V setLeftMarginDp(V view, int leftDp) {
        return setLeftMargin(view, dpToPx(leftDp));
    }

    public static <V extends View> V setMarginStart(V view, int marginStart) {
        if (view != null) {
            try {
                // The start margin is the left margin in left-to-right layouts and the right
                // margin in right-to-left layouts.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                if (marginStart != params.getMarginStart()) {
                    params.setMarginStart(marginStart);
                    view.setLayoutParams(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    public static <V extends View> V setRightMargin(V view, int rightMargin) {
        if (view != null) {
            try {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                if (rightMargin != params.rightMargin) {
                    params.rightMargin = rightMargin;
                    view.setLayoutParams(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    public static <V extends View> V setRightMarginDp(V view, int rightDp) {
        return setRightMargin(view, dpToPx(rightDp));
    }

    public static void setSize(View v, int width, int height) {
        if (v == null)
            return;
        try {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // Both dimensions are written together when either one differs, so a single layout
            // request covers the pair.
            if (params.width != width || params.height != height) {
                params.width = width;
                params.height = height;
                v.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <V extends View> V setTopMargin(V view, int topMargin) {
        if (view != null) {
            try {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                if (topMargin != params.topMargin) {
                    params.topMargin = topMargin;
                    view.setLayoutParams(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    public static <V extends View> V show(V view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public static void setVisible(View... views) {
        for (View t : views) {
            if (t != null) {
                t.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the view, its alpha rising from 0 to 1 over 300 ms.
     */
    public static void fadeIn(View view) {
        // Alpha is reset to 0 first so the fade starts from transparent even if the view was
        // already partly visible.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        // Clearing the listener drops any listener an earlier animation left on the view's reused
        // ViewPropertyAnimator.
        view.animate().alpha(1f).setDuration(300L).setListener(null);
    }

    /**
     * Fades the view out over 300 ms, then takes it out of the layout (GONE).
     */
    public static void fadeOut(View view) {
        // The view becomes GONE when the fade ends, but its alpha stays 0, so a later call to show
        // leaves it transparent until fadeIn resets it.
        view.animate().alpha(0f).setDuration(300L).withEndAction(() -> view.setVisibility(View.GONE));
    }
}
