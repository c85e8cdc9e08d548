/*
 * Forwards each visibility change of one SearchSelectView to ReportFormLayout's static handler,
 * together with the layout and view captured at construction, so the handler knows which pair
 * changed.
 */
package com.zenvarix.app.workreport.layout;

public final class SearchSelectBinder implements SearchSelectView.VisibilityChangeListener {
    public final ReportFormLayout owner;
    public final SearchSelectView view;

    public SearchSelectBinder(ReportFormLayout owner, SearchSelectView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        ReportFormLayout.onSearchSelectVisibilityChanged(owner, view, visibility);
    }
}
