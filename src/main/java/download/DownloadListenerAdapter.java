package download;

import bf.i_2;

// 只关心完成和异常回调，其余回调留空
public abstract class DownloadListenerAdapter extends i_2 {

    /**
     * These four callbacks are final no-ops, so subclasses can only react through the remaining
     * callbacks.
     */
    @Override
    protected final void e() {
    }

    @Override
    protected final void j() {
    }

    @Override
    protected final void g(int soFarBytes, int totalBytes) {
    }

    @Override
    protected final void f() {
    }

}
