package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.Observers;
import com.netease.nimlib.sdk.nos.model.NosTransferInfo;
import com.netease.nimlib.sdk.nos.model.NosTransferProgress;

/**
 * Stand-in for the NetEase IM SDK's NosServiceObserve (com.netease.nimlib.sdk.nos.NosServiceObserve): the observers of file transfers.
 */
public class NosServiceObserve {
    final Observers<NosTransferInfo> transferStatus = new Observers<>();
    final Observers<NosTransferProgress> transferProgress = new Observers<>();

    public void observeNosTransferStatus(Observer<NosTransferInfo> observer, boolean register) {
        transferStatus.observe(observer, register);
    }

    public void observeNosTransferProgress(Observer<NosTransferProgress> observer, boolean register) {
        transferProgress.observe(observer, register);
    }
}
