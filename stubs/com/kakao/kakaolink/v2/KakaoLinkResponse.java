package com.kakao.kakaolink.v2;

/**
 * Stand-in for the Kakao SDK's answer to a sent message. No message is ever sent here.
 */
public class KakaoLinkResponse {
}
