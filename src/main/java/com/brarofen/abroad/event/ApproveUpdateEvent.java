package com.brarofen.abroad.event;

import com.brarofen.abroad.model.ApproveModel;

/**
 * Posted when an application's approval detail has loaded; its info and record tabs show it.
 */
public class ApproveUpdateEvent {
    public final ApproveModel approveModel;

    public ApproveUpdateEvent(ApproveModel approveModel) {
        this.approveModel = approveModel;
    }
}
