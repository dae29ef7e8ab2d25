/*
 * Only the nested DataBean carries data: four strings for a share's title, text, image and link.
 * Each has a setter, so callers can fill one by hand as well as from JSON.
 */
package com.example.nyapp.classes;

/**
 * 分享的内容
 */
public class Share {

    public static class DataBean {
        /**
         * All four start null, and nothing here checks or defaults them.
         */
        private String SharedTitle;
        private String SharedContent;
        private String SharedImage;
        private String SharedUrl;

        public String getSharedTitle() {
            return SharedTitle;
        }

        public void setSharedTitle(String sharedTitle) {
            SharedTitle = sharedTitle;
        }

        public String getSharedContent() {
            return SharedContent;
        }

        public void setSharedContent(String sharedContent) {
            SharedContent = sharedContent;
        }

        public String getSharedImage() {
            return SharedImage;
        }

        public void setSharedImage(String sharedImage) {
            SharedImage = sharedImage;
        }

        public String getSharedUrl() {
            return SharedUrl;
        }

        public void setSharedUrl(String sharedUrl) {
            SharedUrl = sharedUrl;
        }
    }
}
