package com.aliyun.aliyunface.api;

/**
 * Stand-in for the face-verification service's answer.
 */
public class ZIMResponse {

    public int code;
    public String msg;
}
