/*
 * Holds a template type code and a caseUrl string. The type is a raw int that is not checked
 * against the listed codes, and caseUrl reads "" when null.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * One poster template; templateType 20311001 brand, 20311002 activity, 20311003 festival.
 */
public class PosterBean {
    private int templateType;
    private String caseUrl;

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getCaseUrl() {
        return caseUrl == null ? "" : caseUrl;
    }

    public void setCaseUrl(String caseUrl) {
        this.caseUrl = caseUrl;
    }
}
