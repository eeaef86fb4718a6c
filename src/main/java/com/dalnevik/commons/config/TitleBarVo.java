package com.dalnevik.commons.config;

/**
 * Title bar look from config.json: drawable resource names, empty keeps the layout's own.
 */
public class TitleBarVo {
    /**
     * 返回图标
     */
    private String back;
    /**
     * 背景
     */
    private String background;

    public String getBack() {
        return back;
    }

    public String getBackground() {
        return background;
    }
}
