package com.galnovex.cyximextendlib.core.bean.baidu;

import java.util.List;

/**
 * Answer of Baidu's speech recognition REST service; err_no 0 means result holds the text.
 */
public class VoiceRecogResultBean {
    private int err_no;
    private List<String> result;

    public int getErr_no() {
        return err_no;
    }

    public void setErr_no(int err_no) {
        this.err_no = err_no;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
