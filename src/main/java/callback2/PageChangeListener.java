package callback2;

public interface PageChangeListener {

    /**
     * 页面改变
     *
     * @param pageIndex    当前页面位置
     * @param totalPageNum 总页数
     */
    void onPageChanged(int pageIndex, int totalPageNum);

}
