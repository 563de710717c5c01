/*
 * Holds a chat plugin's name, code, URL, third URL and a second plugin URL field as strings, with
 * each getter returning an empty string in place of null.
 */
package com.galnovex.cyximextendlib.core.bean.im;

public class ChatPluginBean {

    private String pluginName;

    private String pluginCode;

    private String pluginUrl;

    private String thirdUrl;

    private String pluginUrlBack;

    /**
     * Leaves all fields null for filling through setters.
     */
    public ChatPluginBean() {
    }

    /**
     * Sets four of the five fields. pluginUrlBack stays null here, so getPluginUrlBack returns an
     * empty string until setPluginUrlBack is called.
     */
    public ChatPluginBean(String pluginName, String pluginCode, String pluginUrl, String thirdUrl) {
        this.pluginName = pluginName;
        this.pluginCode = pluginCode;
        this.pluginUrl = pluginUrl;
        this.thirdUrl = thirdUrl;
    }

    public String getPluginCode() {
        return pluginCode == null ? "" : pluginCode;
    }

    public void setPluginCode(String pluginCode) {
        this.pluginCode = pluginCode;
    }

    public String getPluginName() {
        return pluginName == null ? "" : pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getPluginUrl() {
        return pluginUrl == null ? "" : pluginUrl;
    }

    public void setPluginUrl(String pluginUrl) {
        this.pluginUrl = pluginUrl;
    }

    public String getPluginUrlBack() {
        return pluginUrlBack == null ? "" : pluginUrlBack;
    }

    public void setPluginUrlBack(String pluginUrlBack) {
        this.pluginUrlBack = pluginUrlBack;
    }

    public String getThirdUrl() {
        return thirdUrl == null ? "" : thirdUrl;
    }

    public void setThirdUrl(String thirdUrl) {
        this.thirdUrl = thirdUrl;
    }
}
