/*
 * Holds app-wide UI settings (title bar, tips, loading animation and background, refresh colours,
 * empty layout, immersive mode) read from the assets file config.json. get() parses the file with
 * Gson the first time it is called and caches the result in the static instance. Later calls reuse
 * that object. Gson fills the private fields by reflection, matching them to JSON keys of the same
 * names.
 */
package com.dalnevik.commons.config;

import com.vallato.framework.app.FrameworkApplication;
import com.vallato.framework.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 全局框架配置
 */
public class ConfigVo {
    private static ConfigVo instance;
    /**
     * 标题栏
     */
    private TitleBarVo title;

    private TipsVo tips;

    /**
     * Loading动画
     */
    private String loadingDraw;

    /**
     * 背景
     */
    private String loadingBack;

    private List<String> refreshColors;

    private String emptyLayout;

    /**
     * 沉浸式
     */
    private boolean immerse;

    public static ConfigVo get() {
        // Parsing happens only while instance is null; if fromJson returns null, instance stays
        // null and the next call reads the file again.
        if(instance == null) {
            FrameworkApplication application = FrameworkApplication.Companion.get();
            String assetsText = FileUtils.INSTANCE.getAssetsFile(application, "config.json");
            instance = new Gson().fromJson(assetsText, new TypeToken<ConfigVo>() { }.getType());
        }
        return instance;
    }

    public TitleBarVo getTitle() {
        return title;
    }

    public void setTitle(TitleBarVo title) {
        this.title = title;
    }

    public TipsVo getTips() {
        return tips;
    }

    public void setTips(TipsVo tips) {
        this.tips = tips;
    }

    public String getLoadingDraw() {
        return loadingDraw;
    }

    public void setLoadingDraw(String loadingDraw) {
        this.loadingDraw = loadingDraw;
    }

    /**
     * Returns the cache without loading it, so the result is null until get() or setInstance has
     * filled it.
     */
    public static ConfigVo getInstance() {
        return instance;
    }

    /**
     * Replaces the cached configuration; passing null makes the next get() parse config.json
     * again.
     */
    public static void setInstance(ConfigVo instance) {
        ConfigVo.instance = instance;
    }

    public List<String> getRefreshColors() {
        return refreshColors;
    }

    public void setRefreshColors(List<String> refreshColors) {
        this.refreshColors = refreshColors;
    }

    public String getEmptyLayout() {
        return emptyLayout;
    }

    public boolean isImmerse() {
        return immerse;
    }

    public void setImmerse(boolean immerse) {
        this.immerse = immerse;
    }

    public String getLoadingBack() {
        return loadingBack;
    }

    public void setLoadingBack(String loadingBack) {
        this.loadingBack = loadingBack;
    }
}
