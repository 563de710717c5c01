package com.baidu.aip.asrwakeup3.core.ui;

/**
 * The params JSON of an asr.partial event, as BaiDuOcrSpeechActivity reads it.
 */
public class AsrPartialJsonData {

    private String result_type;
    private String best_result;

    public String getResult_type() {
        return result_type;
    }

    public String getBest_result() {
        return best_result;
    }
}
