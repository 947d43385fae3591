package com.aliyun.aliyunface.api;

import android.content.Context;

/**
 * Stand-in for the face-verification service's factory.
 */
public final class ZIMFacadeBuilder {

    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
