/*
 * Carries the NormalMemberInfo chosen by the user to event receivers, stored as given and returned
 * as the same reference.
 */
package com.zenvarix.app.workreport.event;

import com.zenvarix.app.workreport.model.NormalMemberInfo;

public final class MemberSelectedEvent {
    private NormalMemberInfo normalMemberInfo;

    public MemberSelectedEvent(NormalMemberInfo normalMemberInfo) {
        this.normalMemberInfo = normalMemberInfo;
    }

    public final NormalMemberInfo getNormalMemberInfo() {
        return normalMemberInfo;
    }
}
