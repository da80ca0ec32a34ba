/*
 * Only stores its parts; unlike Kakao's template, it builds no JSON message from them.
 */
package com.kakao.message.template;

/**
 * Stand-in for the Kakao SDK's text message: its text, link and button title.
 */
public class TextTemplate {
    final String text;
    final LinkObject link;
    final String buttonTitle;

    TextTemplate(String text, LinkObject link, String buttonTitle) {
        this.text = text;
        this.link = link;
        this.buttonTitle = buttonTitle;
    }

    public static Builder newBuilder(String text, LinkObject link) {
        return new Builder(text, link);
    }

    public static class Builder {
        private final String mText;
        private final LinkObject mLink;
        private String mButtonTitle;

        Builder(String text, LinkObject link) {
            mText = text;
            mLink = link;
        }

        public Builder setButtonTitle(String title) {
            mButtonTitle = title;
            return this;
        }

        public TextTemplate build() {
            return new TextTemplate(mText, mLink, mButtonTitle);
        }
    }
}
