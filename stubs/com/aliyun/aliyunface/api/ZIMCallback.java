package com.aliyun.aliyunface.api;

/**
 * Stand-in for the face-verification service's callback.
 */
public interface ZIMCallback {

    boolean response(ZIMResponse response);
}
