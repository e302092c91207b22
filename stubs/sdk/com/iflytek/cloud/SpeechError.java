// Stand-in for iFlytek's error (com.iflytek.cloud.SpeechError): a code and its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "SpeechError(" + errorCode + "): " + getMessage();
    }
}
