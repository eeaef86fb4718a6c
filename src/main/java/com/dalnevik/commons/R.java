package com.dalnevik.commons;

public final class R {

  private R() {
  }

  public static final class attr {

    private attr() {
    }

    public static final int back = 2130968646;
    public static final int backText = 2130968647;
    public static final int cleanDraw = 2130968791;
    public static final int title = 2130969743;
    /**
     * WheelView相关
     */
    public static final int wheelview_cyclic = 2130969823;
    public static final int wheelview_dividerColor = 2130969824;
    public static final int wheelview_gravity = 2130969825;
    public static final int wheelview_itemsVisible = 2130969826;
    public static final int wheelview_label = 2130969827;
    public static final int wheelview_labelTextColor = 2130969828;
    public static final int wheelview_labelTextSize = 2130969829;
    public static final int wheelview_lineSpacingMultiplier = 2130969830;
    public static final int wheelview_textColorCenter = 2130969831;
    public static final int wheelview_textColorOut = 2130969832;
    public static final int wheelview_textSize = 2130969833;
  }

  public static final class drawable {

    private drawable() {
    }

    public static final int edit_clean = 2131230987;
  }

  public static final class id {

    private id() {
    }

    public static final int center = 2131296425;

    public static final int fragment_view = 2131296560;
    public static final int frame_layout = 2131296561;
    public static final int left = 2131296638;
    public static final int load_view = 2131296657;
    public static final int progress_bar = 2131296796;
    public static final int recycler_view = 2131296833;
    public static final int right = 2131296840;
    public static final int select_linear = 2131296907;
    public static final int swipe_refresh = 2131296962;
    public static final int text_cancel = 2131296988;
    public static final int title_bar = 2131297008;

  }

  public static final class layout {

    private layout() {
    }

    public static final int activity_fragment = 2131492893;
    public static final int dialog_loading = 2131492919;
    public static final int fragment_recycler = 2131492945;
    public static final int fragment_recycler_title = 2131492946;
    public static final int popup_select = 2131493043;
  }

  public static final class string {

    private string() {
    }

    public static final int app_permission_tips = 2131820589;
    public static final int auth = 2131820593;
    public static final int ble_permission = 2131820623;
    public static final int camera_permission = 2131820640;
    public static final int code_fail_request = 2131820657;
    public static final int gps_tips = 2131820744;
    public static final int json_data_error = 2131820757;
    public static final int location_permission = 2131820767;
    public static final int network_empty = 2131820881;
    public static final int network_failed = 2131820882;
    public static final int network_time_out = 2131820884;
    public static final int network_unknown = 2131820886;
    public static final int permission = 2131820920;
    public static final int permission_cancel = 2131820921;
    public static final int permission_open = 2131820922;
    public static final int permission_setting = 2131820923;
    public static final int photo_permission = 2131820933;
    public static final int storage_permission = 2131821088;
  }

  public static final class style {

    private style() {
    }

    public static final int anim_bottom = 2131887192;

    public static final int radio_null = 2131887206;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] clean_edit = {R.attr.cleanDraw};
    public static final int clean_edit_cleanDraw = 0;

    public static final int[] pickerview = {
            R.attr.wheelview_cyclic, R.attr.wheelview_dividerColor, R.attr.wheelview_gravity, R.attr.wheelview_itemsVisible,
            R.attr.wheelview_label, R.attr.wheelview_labelTextColor, R.attr.wheelview_labelTextSize,
            R.attr.wheelview_lineSpacingMultiplier, R.attr.wheelview_textColorCenter,
            R.attr.wheelview_textColorOut, R.attr.wheelview_textSize};
    public static final int pickerview_wheelview_cyclic = 0;
    public static final int pickerview_wheelview_dividerColor = 1;
    public static final int pickerview_wheelview_gravity = 2;
    public static final int pickerview_wheelview_itemsVisible = 3;
    public static final int pickerview_wheelview_label = 4;
    public static final int pickerview_wheelview_labelTextColor = 5;
    public static final int pickerview_wheelview_labelTextSize = 6;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 7;
    public static final int pickerview_wheelview_textColorCenter = 8;
    public static final int pickerview_wheelview_textColorOut = 9;
    public static final int pickerview_wheelview_textSize = 10;

    public static final int[] title_bar = {R.attr.back, R.attr.backText, R.attr.title};
    public static final int title_bar_back = 0;
    public static final int title_bar_backText = 1;
    public static final int title_bar_title = 2;
  }
}
