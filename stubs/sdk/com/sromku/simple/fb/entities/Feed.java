// Stand-in for Simple Facebook's feed post (no Facebook here): keeps its description, the text
// that the post carries.
package com.sromku.simple.fb.entities;

public class Feed {
    private String description;

    public String getDescription() {
        return description;
    }

    public static class Builder {
        private final Feed feed = new Feed();

        /**
         * Only setDescription keeps its argument; the real builder keeps every field for the post.
         */
        public Builder setMessage(String message) {
            return this;
        }

        public Builder setName(String name) {
            return this;
        }

        public Builder setCaption(String caption) {
            return this;
        }

        public Builder setDescription(String description) {
            feed.description = description;
            return this;
        }

        public Builder setLink(String link) {
            return this;
        }

        public Builder setPicture(String picture) {
            return this;
        }

        public Feed build() {
            return feed;
        }
    }
}
