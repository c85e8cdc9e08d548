package app.callback;

/**
 * The product sale figures screen as its presenter sees it: the list arrives as JSON text.
 */
public interface ProductSaleInfoView {
    void setProductList(String datas);
}
