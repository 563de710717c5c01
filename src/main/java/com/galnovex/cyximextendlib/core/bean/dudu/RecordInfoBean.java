/*
 * Pairs a list of dialogue lines, each a speaker and its text, with a SongInfo from the StarrySky
 * player library. Both are set and read through plain accessors.
 */
package com.galnovex.cyximextendlib.core.bean.dudu;

import com.lzx.starrysky.provider.SongInfo;

import java.util.ArrayList;
import java.util.List;

public class RecordInfoBean {

      List<ResultVo> dialogueList;
     SongInfo songInfo;

    public SongInfo getSongInfo() {
        return songInfo;
    }

    public void setSongInfo(SongInfo songInfo) {
        this.songInfo = songInfo;
    }

    /**
     * When no list has been set, this returns a new empty list on each call, so entries added to
     * it are not kept; call setDialogueList to store a list.
     */
    public List<ResultVo> getDialogueList() {
        if (dialogueList == null) {
            return new ArrayList<>();
        } else {
            return dialogueList;
        }
    }

    public void setDialogueList(List<ResultVo> dialogueList) {
        this.dialogueList = dialogueList;
    }

    public static class ResultVo {

        String speaker;
        String text;

        public String getSpeaker() {
            return speaker == null ? "" : speaker;
        }

        public void setSpeaker(String speaker) {
            this.speaker = speaker;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
