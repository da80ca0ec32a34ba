/*
 * Holds only web addresses; Kakao's link also takes Android and iOS launch parameters.
 */
package com.kakao.message.template;

/**
 * Stand-in for the Kakao SDK's link of a message: the web addresses it opens.
 */
public class LinkObject {
    final String webUrl;
    final String mobileWebUrl;

    LinkObject(String webUrl, String mobileWebUrl) {
        this.webUrl = webUrl;
        this.mobileWebUrl = mobileWebUrl;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String mWebUrl;
        private String mMobileWebUrl;

        public Builder setWebUrl(String url) {
            mWebUrl = url;
            return this;
        }

        public Builder setMobileWebUrl(String url) {
            mMobileWebUrl = url;
            return this;
        }

        public LinkObject build() {
            return new LinkObject(mWebUrl, mMobileWebUrl);
        }
    }
}
