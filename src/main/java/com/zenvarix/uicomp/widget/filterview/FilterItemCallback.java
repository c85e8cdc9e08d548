/*
 * Applies a single-line dropdown choice to the block at FilterPopupView.currentPosition. It
 * updates that block's title text, title color, and the tags that refreshArrow and
 * updateUnfoldIcon read, then notifies the configured listener. It reads and writes the popup
 * view's lists and config directly. currentPosition must therefore already point at the block
 * whose dropdown is open; showDropdown sets it before showing.
 */
package com.zenvarix.uicomp.widget.filterview;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resource5.ColorResources;

final class FilterItemCallback implements SingleLinePopupView.SingleLineCallback {

    final FilterPopupView popupView;

    /**
     * A checked option marks the block as filtered, with the title in C7, unless that option is
     * listed in the block's selectedValues. An unchecked option restores the configured title and
     * color, and stores -1 as the block's selected position.
     */
    public final void onItemChecked(int position, boolean checked) {
        if (checked) {
            ((LinearLayout) popupView.blockViews.get(popupView.currentPosition)).setTag(FilterPopupView.COLOR_CHANGED_KEY, true);

            ((TextView) popupView.titleViews.get(popupView.currentPosition)).setTextColor(
                    ContextCompat.getColor(popupView.getContext(), ColorResources.C7));
            // A listed option counts as unfiltered, so the flag is reset. The title takes the
            // configured color only when the option is also the block's initial selection from
            // config.selections; otherwise it uses C_333333.
            if (popupView.config.selectedValues.get(popupView.currentPosition) != null
                    && popupView.config.selectedValues.get(popupView.currentPosition).contains(position)) {
                ((LinearLayout) popupView.blockViews.get(popupView.currentPosition)).setTag(FilterPopupView.COLOR_CHANGED_KEY, false);
                if (popupView.config.selections.get(popupView.currentPosition) != null && popupView.config.selections.get(popupView.currentPosition) == position) {
                    // colors may hold fewer entries than there are blocks; a block without an
                    // entry falls back to C_333333.
                    if (popupView.config.colors.size() > popupView.currentPosition) {
                        ((TextView) popupView.titleViews.get(popupView.currentPosition)).setTextColor(
                                ContextCompat.getColor(popupView.getContext(), popupView.config.colors.get(popupView.currentPosition)));
                    } else {
                        ((TextView) popupView.titleViews.get(popupView.currentPosition)).setTextColor(
                                ContextCompat.getColor(popupView.getContext(), ColorResources.C_333333));
                    }
                } else {
                    ((TextView) popupView.titleViews.get(popupView.currentPosition)).setTextColor(
                            ContextCompat.getColor(popupView.getContext(), ColorResources.C_333333));
                }
            }
            if (popupView.config.data.get(popupView.currentPosition) != null) {
                // The chosen option's text replaces the block title, and an empty or null option
                // clears it; position must be within this block's option list for get to succeed.
                String title = popupView.config.data.get(popupView.currentPosition).get(position);
                if (!TextUtils.isEmpty(title)) {
                    ((TextView) popupView.titleViews.get(popupView.currentPosition)).setText(title);
                } else {
                    ((TextView) popupView.titleViews.get(popupView.currentPosition)).setText("");
                }
            }
            ((LinearLayout) popupView.blockViews.get(popupView.currentPosition)).setTag(FilterPopupView.SELECTED_POS_KEY, position);
        } else {
            ((LinearLayout) popupView.blockViews.get(popupView.currentPosition)).setTag(FilterPopupView.COLOR_CHANGED_KEY, false);
            if (popupView.config.colors.size() > popupView.currentPosition) {
                ((TextView) popupView.titleViews.get(popupView.currentPosition)).setTextColor(
                        ContextCompat.getColor(popupView.getContext(), popupView.config.colors.get(popupView.currentPosition)));
            } else {
                ((TextView) popupView.titleViews.get(popupView.currentPosition)).setTextColor(
                        ContextCompat.getColor(popupView.getContext(), ColorResources.C_333333));
            }
            // Unchecking brings back the block's original title from config.titles, undoing the
            // option text set on checking.
            String title = popupView.config.titles.get(popupView.currentPosition);
            ((TextView) popupView.titleViews.get(popupView.currentPosition)).setText(title);
            ((LinearLayout) popupView.blockViews.get(popupView.currentPosition)).setTag(FilterPopupView.SELECTED_POS_KEY, -1);
        }

        // The listener hears of both checking and unchecking, but receives only the option index,
        // not the block index; it can read the block from currentPosition.
        if (popupView.config.listener != null) {
            popupView.config.listener.onOptionSelected(position);
        }
    }

    FilterItemCallback(FilterPopupView popupView) {
        this.popupView = popupView;
    }
}
