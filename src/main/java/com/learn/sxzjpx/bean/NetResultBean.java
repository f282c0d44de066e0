/*
 * Payloads for NetXutils.post callbacks. Result holds the request code and the raw JSON of a
 * status-1 reply. ResultError holds the request code, the server's status or 101, and a message.
 */
package com.learn.sxzjpx.bean;

public class NetResultBean {
    public static class Result {
        public int requestCode;
        public String resultString;

        public Result(int requestCode, String resultString) {
            this.requestCode = requestCode;
            this.resultString = resultString;
        }
    }

    public static class ResultError {
        public int requestCode;
        public int errorCode;//101：无网络
        public String resultMessage;

        public ResultError(int requestCode, int errorCode, String resultMessage) {
            this.requestCode = requestCode;
            this.errorCode = errorCode;
            this.resultMessage = resultMessage;
        }
    }
}
