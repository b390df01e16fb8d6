// Stand-in for the Qiyu customer-service SDK: the product card sent with a consult; only its title is kept (no chat screen shows the rest).
package com.qiyukf.unicorn.api;

public class ProductDetail {
    private String title;

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
                return this;
        }

        public Builder setNote(String note) {
                return this;
        }

        public Builder setPicture(String picture) {
                return this;
        }

        public Builder setUrl(String url) {
                return this;
        }

        public Builder setShow(int show) {
                return this;
        }

        public ProductDetail create() {
            return detail;
        }
    }
}
