/*
 * Gives the grid popup a reference to the owning FilterPopupView through GridCallback.
 */
package com.zenvarix.uicomp.widget.filterview;

final class PopupSelectionHandler implements GridPopupView.GridCallback {

    final FilterPopupView popupView;

    PopupSelectionHandler(FilterPopupView popupView) {
        this.popupView = popupView;
    }
}
