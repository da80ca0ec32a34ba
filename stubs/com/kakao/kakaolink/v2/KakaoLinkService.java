package com.kakao.kakaolink.v2;

import android.content.Context;

import com.kakao.message.template.TextTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

/**
 * Stand-in for the Kakao SDK's message sender. No messenger is reachable here, so every send
 * answers through onFailure.
 */
public class KakaoLinkService {
    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    public void sendDefault(Context context, TextTemplate template, ResponseCallback<KakaoLinkResponse> callback) {
        callback.onFailure(new ErrorResult("KakaoTalk is not available"));
    }
}
