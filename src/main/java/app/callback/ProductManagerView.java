package app.callback;

/**
 * The product manager screen as its presenter sees it: lists arrive as JSON text, and a saved
 * record closes the screen with its number.
 */
public interface ProductManagerView {
    void setProductList(String datas);

    void setOperationList(String datas);

    void finishWithManagerNo(String managerNo, int saleOutNum);
}
