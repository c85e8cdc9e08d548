/*
 * When run, reaches through the click handler's two enclosing instances to the form layout's
 * content container, refreshing it first and then restoring its normal background.
 */
package com.zenvarix.app.workreport.layout;

public final class LayRefreshRunnable implements Runnable {
    public final FormPanel.Item.ItemClickHandler holder;

    public LayRefreshRunnable(FormPanel.Item.ItemClickHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.this$1.this$0.formLayout.contentContainer.refresh();
        holder.this$1.this$0.formLayout.contentContainer.setNormalBackground();
    }
}
