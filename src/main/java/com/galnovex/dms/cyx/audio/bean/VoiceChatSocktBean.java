package com.galnovex.dms.cyx.audio.bean;

import java.util.List;

/**
 * Message of the voice WebSocket: the tags recognised in the speech, each a field name and value.
 */
public class VoiceChatSocktBean {

    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean {

        private String tag_name;
        private String value;

        public String getTag_name() {
            return tag_name;
        }

        public String getValue() {
            return value;
        }
    }
}
