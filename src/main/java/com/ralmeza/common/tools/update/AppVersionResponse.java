package com.ralmeza.common.tools.update;

/**
 * The update server's reply: {errorCode, data}.
 */
public class AppVersionResponse {
    public static int CODE_SUCCESS = 0;

    public int errorCode;
    public AppVersion data;
}
