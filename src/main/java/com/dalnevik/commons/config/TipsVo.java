package com.dalnevik.commons.config;

/**
 * String resource names of the tips dialog, resolved with getIdentifier.
 */
public class TipsVo {
    private String tips;
    private String confirm;
    private String cancel;

    public String getTips() {
        return tips;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getCancel() {
        return cancel;
    }
}
