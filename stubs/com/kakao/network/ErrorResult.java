package com.kakao.network;

/**
 * Stand-in for the Kakao SDK's error answer: the reason a request failed.
 */
public class ErrorResult {
    private final String mMessage;

    public ErrorResult(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return "ErrorResult: " + mMessage;
    }
}
