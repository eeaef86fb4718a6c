/*
 * Resolves data-binding objects for this app's 66 layouts. getDataBinder turns a layout resource
 * id into a dense internal id from 1 to 66 through INTERNAL_LAYOUT_ID_LOOKUP. It then passes that
 * id to one of two switch methods, picked in blocks of 50, and each case checks the root view's
 * tag before building the matching binding implementation. getLayoutId runs the other way, from a
 * tag string back to a resource id, using InnerLayoutIdLookup, while convertBrIdToString turns a
 * small binding-property number into its name through InnerBrLookup. collectDependencies returns
 * three further mapper instances for the caller to consult as well. The layout constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and the tag map all list the same layouts and must
 * stay in step.
 */
package com.dalnevik.amos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.databinding.ActivityBleBindingImpl;
import com.dalnevik.amos.databinding.ActivityMainBindingImpl;
import com.dalnevik.amos.databinding.ActivityPageBindingImpl;
import com.dalnevik.amos.databinding.ActivityPdfBindingImpl;
import com.dalnevik.amos.databinding.ActivityQrCodeBindingImpl;
import com.dalnevik.amos.databinding.ActivityWebBindingImpl;
import com.dalnevik.amos.databinding.DialogBleLoadingBindingImpl;
import com.dalnevik.amos.databinding.DialogCancelAccountBindingImpl;
import com.dalnevik.amos.databinding.DialogDeviceMoreBindingImpl;
import com.dalnevik.amos.databinding.DialogInputBindingImpl;
import com.dalnevik.amos.databinding.DialogPermissionBindingImpl;
import com.dalnevik.amos.databinding.DialogPrivacyBindingImpl;
import com.dalnevik.amos.databinding.FragmentAboutBindingImpl;
import com.dalnevik.amos.databinding.FragmentAddStaffBindingImpl;
import com.dalnevik.amos.databinding.FragmentAreaBindingImpl;
import com.dalnevik.amos.databinding.FragmentAuthRecordBindingImpl;
import com.dalnevik.amos.databinding.FragmentAuthorizeBindingImpl;
import com.dalnevik.amos.databinding.FragmentBindBindingImpl;
import com.dalnevik.amos.databinding.FragmentBleSearchBindingImpl;
import com.dalnevik.amos.databinding.FragmentConfirmPaymentBindingImpl;
import com.dalnevik.amos.databinding.FragmentDeviceAlarmBindingImpl;
import com.dalnevik.amos.databinding.FragmentDeviceDetailsBindingImpl;
import com.dalnevik.amos.databinding.FragmentDeviceListBindingImpl;
import com.dalnevik.amos.databinding.FragmentGaodeMapBindingImpl;
import com.dalnevik.amos.databinding.FragmentGoogleMapBindingImpl;
import com.dalnevik.amos.databinding.FragmentGroupBindingImpl;
import com.dalnevik.amos.databinding.FragmentGroupDetailsBindingImpl;
import com.dalnevik.amos.databinding.FragmentGroupSettingBindingImpl;
import com.dalnevik.amos.databinding.FragmentHelpFeedbackBindingImpl;
import com.dalnevik.amos.databinding.FragmentHomeBindingImpl;
import com.dalnevik.amos.databinding.FragmentLanguageSettingBindingImpl;
import com.dalnevik.amos.databinding.FragmentLoginBindingImpl;
import com.dalnevik.amos.databinding.FragmentMeBindingImpl;
import com.dalnevik.amos.databinding.FragmentPasswordBindingImpl;
import com.dalnevik.amos.databinding.FragmentRenewalRecordBindingImpl;
import com.dalnevik.amos.databinding.FragmentSelectDeviceBindingImpl;
import com.dalnevik.amos.databinding.FragmentSettingBindingImpl;
import com.dalnevik.amos.databinding.FragmentSignUpBindingImpl;
import com.dalnevik.amos.databinding.FragmentTimerSetBindingImpl;
import com.dalnevik.amos.databinding.FragmentUserInfoBindingImpl;
import com.dalnevik.amos.databinding.FragmentVersionUpgradeBindingImpl;
import com.dalnevik.amos.databinding.FragmentWifiInfoBindingImpl;
import com.dalnevik.amos.databinding.ItemAlarmFilterBindingImpl;
import com.dalnevik.amos.databinding.ItemAreaBindingImpl;
import com.dalnevik.amos.databinding.ItemAuthRecordBindingImpl;
import com.dalnevik.amos.databinding.ItemAuthTimeBindingImpl;
import com.dalnevik.amos.databinding.ItemBleSearchBindingImpl;
import com.dalnevik.amos.databinding.ItemDeviceAlarmBindingImpl;
import com.dalnevik.amos.databinding.ItemDeviceBindingImpl;
import com.dalnevik.amos.databinding.ItemDeviceFilterBindingImpl;
import com.dalnevik.amos.databinding.ItemDeviceMoreBindingImpl;
import com.dalnevik.amos.databinding.ItemDeviceOperationBindingImpl;
import com.dalnevik.amos.databinding.ItemGroupBindingImpl;
import com.dalnevik.amos.databinding.ItemGroupTwoBindingImpl;
import com.dalnevik.amos.databinding.ItemImageBindingImpl;
import com.dalnevik.amos.databinding.ItemMeBindingImpl;
import com.dalnevik.amos.databinding.ItemMessageBindingImpl;
import com.dalnevik.amos.databinding.ItemPdfBindingImpl;
import com.dalnevik.amos.databinding.ItemPermissionBindingImpl;
import com.dalnevik.amos.databinding.ItemRenewalRecordBindingImpl;
import com.dalnevik.amos.databinding.ItemStaffBindingImpl;
import com.dalnevik.amos.databinding.ItemTimerBindingImpl;
import com.dalnevik.amos.databinding.LayoutHeaderGroupBindingImpl;
import com.dalnevik.amos.databinding.LayoutHomeHeaderBindingImpl;
import com.dalnevik.amos.databinding.PopupAddDeviceBindingImpl;
import com.dalnevik.amos.databinding.PopupDeviceFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps to 66, one per layout, ordered by layout name.
   * Zero is not used as an id, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as an unknown layout. A new layout needs four things: a constant here,
   * an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that matches its block, and
   * a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBLE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPAGE = 3;

  private static final int LAYOUT_ACTIVITYPDF = 4;

  private static final int LAYOUT_ACTIVITYQRCODE = 5;

  private static final int LAYOUT_ACTIVITYWEB = 6;

  private static final int LAYOUT_DIALOGBLELOADING = 7;

  private static final int LAYOUT_DIALOGCANCELACCOUNT = 8;

  private static final int LAYOUT_DIALOGDEVICEMORE = 9;

  private static final int LAYOUT_DIALOGINPUT = 10;

  private static final int LAYOUT_DIALOGPERMISSION = 11;

  private static final int LAYOUT_DIALOGPRIVACY = 12;

  private static final int LAYOUT_FRAGMENTABOUT = 13;

  private static final int LAYOUT_FRAGMENTADDSTAFF = 14;

  private static final int LAYOUT_FRAGMENTAREA = 15;

  private static final int LAYOUT_FRAGMENTAUTHRECORD = 16;

  private static final int LAYOUT_FRAGMENTAUTHORIZE = 17;

  private static final int LAYOUT_FRAGMENTBIND = 18;

  private static final int LAYOUT_FRAGMENTBLESEARCH = 19;

  private static final int LAYOUT_FRAGMENTCONFIRMPAYMENT = 20;

  private static final int LAYOUT_FRAGMENTDEVICEALARM = 21;

  private static final int LAYOUT_FRAGMENTDEVICEDETAILS = 22;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 23;

  private static final int LAYOUT_FRAGMENTGAODEMAP = 24;

  private static final int LAYOUT_FRAGMENTGOOGLEMAP = 25;

  private static final int LAYOUT_FRAGMENTGROUP = 26;

  private static final int LAYOUT_FRAGMENTGROUPDETAILS = 27;

  private static final int LAYOUT_FRAGMENTGROUPSETTING = 28;

  private static final int LAYOUT_FRAGMENTHELPFEEDBACK = 29;

  private static final int LAYOUT_FRAGMENTHOME = 30;

  private static final int LAYOUT_FRAGMENTLANGUAGESETTING = 31;

  private static final int LAYOUT_FRAGMENTLOGIN = 32;

  private static final int LAYOUT_FRAGMENTME = 33;

  private static final int LAYOUT_FRAGMENTPASSWORD = 34;

  private static final int LAYOUT_FRAGMENTRENEWALRECORD = 35;

  private static final int LAYOUT_FRAGMENTSELECTDEVICE = 36;

  private static final int LAYOUT_FRAGMENTSETTING = 37;

  private static final int LAYOUT_FRAGMENTSIGNUP = 38;

  private static final int LAYOUT_FRAGMENTTIMERSET = 39;

  private static final int LAYOUT_FRAGMENTUSERINFO = 40;

  private static final int LAYOUT_FRAGMENTVERSIONUPGRADE = 41;

  private static final int LAYOUT_FRAGMENTWIFIINFO = 42;

  private static final int LAYOUT_ITEMALARMFILTER = 43;

  private static final int LAYOUT_ITEMAREA = 44;

  private static final int LAYOUT_ITEMAUTHRECORD = 45;

  private static final int LAYOUT_ITEMAUTHTIME = 46;

  private static final int LAYOUT_ITEMBLESEARCH = 47;

  private static final int LAYOUT_ITEMDEVICE = 48;

  private static final int LAYOUT_ITEMDEVICEALARM = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMDEVICEFILTER = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMDEVICEMORE = 51;

  private static final int LAYOUT_ITEMDEVICEOPERATION = 52;

  private static final int LAYOUT_ITEMGROUP = 53;

  private static final int LAYOUT_ITEMGROUPTWO = 54;

  private static final int LAYOUT_ITEMIMAGE = 55;

  private static final int LAYOUT_ITEMME = 56;

  private static final int LAYOUT_ITEMMESSAGE = 57;

  private static final int LAYOUT_ITEMPDF = 58;

  private static final int LAYOUT_ITEMPERMISSION = 59;

  private static final int LAYOUT_ITEMRENEWALRECORD = 60;

  private static final int LAYOUT_ITEMSTAFF = 61;

  private static final int LAYOUT_ITEMTIMER = 62;

  private static final int LAYOUT_LAYOUTHEADERGROUP = 63;

  private static final int LAYOUT_LAYOUTHOMEHEADER = 64;

  private static final int LAYOUT_POPUPADDDEVICE = 65;

  /**
   * 66 is the highest id. An id above 100 would give methodIndex 2, and getDataBinder's switch has
   * no case for that, so such a layout would get a null binding instead of its implementation.
   */
  private static final int LAYOUT_POPUPDEVICEFILTER = 66;

  /**
   * Maps each R.layout resource id to its small internal id. The capacity of 66 matches the number
   * of entries put below. A layout missing here reads back as 0, which getDataBinder turns into a
   * null result.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // In each entry the key is the resource id a caller passes to getDataBinder, and the value is
    // the constant above that selects a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble, LAYOUT_ACTIVITYBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page, LAYOUT_ACTIVITYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ble_loading, LAYOUT_DIALOGBLELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_account, LAYOUT_DIALOGCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_more, LAYOUT_DIALOGDEVICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_staff, LAYOUT_FRAGMENTADDSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area, LAYOUT_FRAGMENTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_record, LAYOUT_FRAGMENTAUTHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authorize, LAYOUT_FRAGMENTAUTHORIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind, LAYOUT_FRAGMENTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_search, LAYOUT_FRAGMENTBLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_payment, LAYOUT_FRAGMENTCONFIRMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_alarm, LAYOUT_FRAGMENTDEVICEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_details, LAYOUT_FRAGMENTDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gaode_map, LAYOUT_FRAGMENTGAODEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_map, LAYOUT_FRAGMENTGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_details, LAYOUT_FRAGMENTGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_setting, LAYOUT_FRAGMENTGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_feedback, LAYOUT_FRAGMENTHELPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_setting, LAYOUT_FRAGMENTLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_renewal_record, LAYOUT_FRAGMENTRENEWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_device, LAYOUT_FRAGMENTSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timer_set, LAYOUT_FRAGMENTTIMERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_version_upgrade, LAYOUT_FRAGMENTVERSIONUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_info, LAYOUT_FRAGMENTWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_filter, LAYOUT_ITEMALARMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_area, LAYOUT_ITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth_record, LAYOUT_ITEMAUTHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth_time, LAYOUT_ITEMAUTHTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_search, LAYOUT_ITEMBLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_alarm, LAYOUT_ITEMDEVICEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_filter, LAYOUT_ITEMDEVICEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_more, LAYOUT_ITEMDEVICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_operation, LAYOUT_ITEMDEVICEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group, LAYOUT_ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_two, LAYOUT_ITEMGROUPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me, LAYOUT_ITEMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf, LAYOUT_ITEMPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission, LAYOUT_ITEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_renewal_record, LAYOUT_ITEMRENEWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff, LAYOUT_ITEMSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timer, LAYOUT_ITEMTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_group, LAYOUT_LAYOUTHEADERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_header, LAYOUT_LAYOUTHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_add_device, LAYOUT_POPUPADDDEVICE);
    // Last of the 66 entries, giving internal id 66, which internalGetViewDataBinding1 handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_device_filter, LAYOUT_POPUPDEVICEFILTER);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the view's tag with the one
   * string that layout accepts. On a match it returns a new binding built from the component and
   * the view; otherwise it throws IllegalArgumentException naming the layout and echoing the
   * received tag. The tag is non-null here because getDataBinder checks it first.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case stands for one layout. The switch falls through entirely only for ids outside this
    // method's block of 1 to 50.
    switch(internalId) {
      // Internal id 1, the first layout. Its tag string must be the same as the one stored for
      // activity_ble in InnerLayoutIdLookup.
      case  LAYOUT_ACTIVITYBLE: {
        // The constant string sits on the left of equals, so a tag of another type, or a String
        // with other content, is simply unequal and leads to the throw below rather than to a
        // ClassCastException or NullPointerException.
        if ("layout/activity_ble_0".equals(tag)) {
          // A new binding object is constructed on each call; nothing in this class caches or
          // reuses bindings.
          return new ActivityBleBindingImpl(component, view);
        }
        // Throwing here rather than returning null means a root view whose tag does not match the
        // requested layout is never handed a binding built for another layout.
        throw new IllegalArgumentException("The tag for activity_ble is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAGE: {
        if ("layout/activity_page_0".equals(tag)) {
          return new ActivityPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDF: {
        if ("layout/activity_pdf_0".equals(tag)) {
          return new ActivityPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qr_code_0".equals(tag)) {
          return new ActivityQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLELOADING: {
        if ("layout/dialog_ble_loading_0".equals(tag)) {
          return new DialogBleLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ble_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCANCELACCOUNT: {
        if ("layout/dialog_cancel_account_0".equals(tag)) {
          return new DialogCancelAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICEMORE: {
        if ("layout/dialog_device_more_0".equals(tag)) {
          return new DialogDeviceMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUT: {
        if ("layout/dialog_input_0".equals(tag)) {
          return new DialogInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACY: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new DialogPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDSTAFF: {
        if ("layout/fragment_add_staff_0".equals(tag)) {
          return new FragmentAddStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAREA: {
        if ("layout/fragment_area_0".equals(tag)) {
          return new FragmentAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHRECORD: {
        if ("layout/fragment_auth_record_0".equals(tag)) {
          return new FragmentAuthRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHORIZE: {
        if ("layout/fragment_authorize_0".equals(tag)) {
          return new FragmentAuthorizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authorize is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIND: {
        if ("layout/fragment_bind_0".equals(tag)) {
          return new FragmentBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLESEARCH: {
        if ("layout/fragment_ble_search_0".equals(tag)) {
          return new FragmentBleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMPAYMENT: {
        if ("layout/fragment_confirm_payment_0".equals(tag)) {
          return new FragmentConfirmPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEALARM: {
        if ("layout/fragment_device_alarm_0".equals(tag)) {
          return new FragmentDeviceAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEDETAILS: {
        if ("layout/fragment_device_details_0".equals(tag)) {
          return new FragmentDeviceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICELIST: {
        if ("layout/fragment_device_list_0".equals(tag)) {
          return new FragmentDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAODEMAP: {
        if ("layout/fragment_gaode_map_0".equals(tag)) {
          return new FragmentGaodeMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gaode_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOOGLEMAP: {
        if ("layout/fragment_google_map_0".equals(tag)) {
          return new FragmentGoogleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_google_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUP: {
        if ("layout/fragment_group_0".equals(tag)) {
          return new FragmentGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPDETAILS: {
        if ("layout/fragment_group_details_0".equals(tag)) {
          return new FragmentGroupDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPSETTING: {
        if ("layout/fragment_group_setting_0".equals(tag)) {
          return new FragmentGroupSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPFEEDBACK: {
        if ("layout/fragment_help_feedback_0".equals(tag)) {
          return new FragmentHelpFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGESETTING: {
        if ("layout/fragment_language_setting_0".equals(tag)) {
          return new FragmentLanguageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORD: {
        if ("layout/fragment_password_0".equals(tag)) {
          return new FragmentPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRENEWALRECORD: {
        if ("layout/fragment_renewal_record_0".equals(tag)) {
          return new FragmentRenewalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_renewal_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTDEVICE: {
        if ("layout/fragment_select_device_0".equals(tag)) {
          return new FragmentSelectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMERSET: {
        if ("layout/fragment_timer_set_0".equals(tag)) {
          return new FragmentTimerSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timer_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERSIONUPGRADE: {
        if ("layout/fragment_version_upgrade_0".equals(tag)) {
          return new FragmentVersionUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_version_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFIINFO: {
        if ("layout/fragment_wifi_info_0".equals(tag)) {
          return new FragmentWifiInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALARMFILTER: {
        if ("layout/item_alarm_filter_0".equals(tag)) {
          return new ItemAlarmFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alarm_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAREA: {
        if ("layout/item_area_0".equals(tag)) {
          return new ItemAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHRECORD: {
        if ("layout/item_auth_record_0".equals(tag)) {
          return new ItemAuthRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auth_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHTIME: {
        if ("layout/item_auth_time_0".equals(tag)) {
          return new ItemAuthTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auth_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLESEARCH: {
        if ("layout/item_ble_search_0".equals(tag)) {
          return new ItemBleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEALARM: {
        if ("layout/item_device_alarm_0".equals(tag)) {
          return new ItemDeviceAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_alarm is invalid. Received: " + tag);
      }
      // Internal id 50, the last one in this method. Id 51 onward belongs to
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMDEVICEFILTER: {
        if ("layout/item_device_filter_0".equals(tag)) {
          return new ItemDeviceFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_filter is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that matches no case above. getDataBinder sends only ids 1 to 50
    // here, and each of them has a case, so with the current tables this line is not hit.
    return null;
  }

  /**
   * Handles internal ids 51 to 66 with the same tag check and construct-or-throw steps as
   * internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases run from 51 to 66. An id from the first block would match nothing here and fall
    // through to the null return.
    switch(internalId) {
      // Internal id 51, which reaches this method because (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMDEVICEMORE: {
        if ("layout/item_device_more_0".equals(tag)) {
          return new ItemDeviceMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEOPERATION: {
        if ("layout/item_device_operation_0".equals(tag)) {
          return new ItemDeviceOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUP: {
        if ("layout/item_group_0".equals(tag)) {
          return new ItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPTWO: {
        if ("layout/item_group_two_0".equals(tag)) {
          return new ItemGroupTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMME: {
        if ("layout/item_me_0".equals(tag)) {
          return new ItemMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDF: {
        if ("layout/item_pdf_0".equals(tag)) {
          return new ItemPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERMISSION: {
        if ("layout/item_permission_0".equals(tag)) {
          return new ItemPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRENEWALRECORD: {
        if ("layout/item_renewal_record_0".equals(tag)) {
          return new ItemRenewalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_renewal_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAFF: {
        if ("layout/item_staff_0".equals(tag)) {
          return new ItemStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMER: {
        if ("layout/item_timer_0".equals(tag)) {
          return new ItemTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERGROUP: {
        if ("layout/layout_header_group_0".equals(tag)) {
          return new LayoutHeaderGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEHEADER: {
        if ("layout/layout_home_header_0".equals(tag)) {
          return new LayoutHomeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPADDDEVICE: {
        if ("layout/popup_add_device_0".equals(tag)) {
          return new PopupAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_add_device is invalid. Received: " + tag);
      }
      // Internal id 66, the highest in the table and the last case of the second block.
      case  LAYOUT_POPUPDEVICEFILTER: {
        if ("layout/popup_device_filter_0".equals(tag)) {
          return new PopupDeviceFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_device_filter is invalid. Received: " + tag);
      }
    }
    // As in the first method, this is reached only for ids with no case here; ids 51 to 66 all
    // have one.
    return null;
  }

  /**
   * Entry point for a single root view. It looks up the internal id, requires a tag on the view,
   * then dispatches by block. It returns null when layoutId is not one of this app's 66 layouts.
   * It throws when the layout is known but the view carries no tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key it does not hold, so an unknown resource id becomes 0
    // here without an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are known layouts; 0 skips straight to the null return below.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this app's, so views of
      // unknown layouts never need to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched against any case, so the
        // call fails with a RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division picks the block. Internal id 30 gives (30 - 1) / 50 = 0, the first
      // method. Id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 66 gives 65 / 50 = 1, the
      // second method.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null for an unknown layout id. It would also be reached if methodIndex were above 1, which
    // ids 1 to 66 cannot produce.
    return null;
  }

  /**
   * Overload for a layout whose content is a set of root views. It reads only the first view. For
   * every input it either returns null or throws, and no binding is built on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view overload; 0 means the layout is not one of this app's
    // 66.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same failure as the single-view overload when a known layout's root view has no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts that pass the tag check and unknown layouts both end here with null.
    return null;
  }

  /**
   * Reverse lookup for the tag strings checked in the switch methods. It turns a tag such as
   * layout/item_pdf_0 into its R.layout resource id, or returns 0 when the tag is null or not in
   * the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value used for any tag the map does not hold.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer. That means the 66-entry
    // map is built on the first call here, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; unboxing the null Integer of a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property number into its name using InnerBrLookup. Numbers 0 to 19 are known;
   * any other number, negatives included, yields null, because SparseArray.get returns null for
   * missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, InnerBrLookup's array is filled on the first call that touches the
    // nested class.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call holding three other mapper instances: one from the
   * base-adapters library and one each from the framework and commons packages. Each call
   * constructs new mapper objects rather than handing back earlier ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 equals the number of mappers added below, so the list never needs to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.vallato.framework.DataBinderMapperImpl());
    result.add(new com.dalnevik.commons.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the small property numbers. Because this is a static nested class, its table is
   * built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 20 matches the entries 0 to 19 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Number 0 maps to _all. Numbers 1 to 19 follow the property names in alphabetical order, so
      // a new name inserted alphabetically shifts every later number.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "alarm");
      sKeys.put(3, "area");
      sKeys.put(4, "ble");
      sKeys.put(5, "click");
      sKeys.put(6, "cn");
      sKeys.put(7, "device");
      sKeys.put(8, "filter");
      sKeys.put(9, "group");
      sKeys.put(10, "liquidLevel");
      sKeys.put(11, "mobile");
      sKeys.put(12, "operation");
      sKeys.put(13, "renewal");
      sKeys.put(14, "show");
      sKeys.put(15, "sign");
      sKeys.put(16, "timer");
      sKeys.put(17, "type");
      sKeys.put(18, "version");
      // 19 is the highest number; convertBrIdToString returns null for 20 and above.
      sKeys.put(19, "visibility");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout resource id, the reverse of the pairing the
   * switch methods check. Each tag here must equal the string in its layout's case; otherwise
   * getLayoutId would name a layout whose binding getDataBinder then refuses.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 66 up to a table of 128 buckets, with a resize threshold of 128
     * × 0.75 = 96. All 66 tags therefore fit without the map resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Tags follow the form layout/<name>_0. The same strings appear in the equals checks of the
      // switch methods, and each value is the same resource id used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_ble_0", com.dalnevik.amos.R.layout.activity_ble);
      sKeys.put("layout/activity_main_0", com.dalnevik.amos.R.layout.activity_main);
      sKeys.put("layout/activity_page_0", com.dalnevik.amos.R.layout.activity_page);
      sKeys.put("layout/activity_pdf_0", com.dalnevik.amos.R.layout.activity_pdf);
      sKeys.put("layout/activity_qr_code_0", com.dalnevik.amos.R.layout.activity_qr_code);
      sKeys.put("layout/activity_web_0", com.dalnevik.amos.R.layout.activity_web);
      sKeys.put("layout/dialog_ble_loading_0", com.dalnevik.amos.R.layout.dialog_ble_loading);
      sKeys.put("layout/dialog_cancel_account_0", com.dalnevik.amos.R.layout.dialog_cancel_account);
      sKeys.put("layout/dialog_device_more_0", com.dalnevik.amos.R.layout.dialog_device_more);
      sKeys.put("layout/dialog_input_0", com.dalnevik.amos.R.layout.dialog_input);
      sKeys.put("layout/dialog_permission_0", com.dalnevik.amos.R.layout.dialog_permission);
      sKeys.put("layout/dialog_privacy_0", com.dalnevik.amos.R.layout.dialog_privacy);
      sKeys.put("layout/fragment_about_0", com.dalnevik.amos.R.layout.fragment_about);
      sKeys.put("layout/fragment_add_staff_0", com.dalnevik.amos.R.layout.fragment_add_staff);
      sKeys.put("layout/fragment_area_0", com.dalnevik.amos.R.layout.fragment_area);
      sKeys.put("layout/fragment_auth_record_0", com.dalnevik.amos.R.layout.fragment_auth_record);
      sKeys.put("layout/fragment_authorize_0", com.dalnevik.amos.R.layout.fragment_authorize);
      sKeys.put("layout/fragment_bind_0", com.dalnevik.amos.R.layout.fragment_bind);
      sKeys.put("layout/fragment_ble_search_0", com.dalnevik.amos.R.layout.fragment_ble_search);
      sKeys.put("layout/fragment_confirm_payment_0", com.dalnevik.amos.R.layout.fragment_confirm_payment);
      sKeys.put("layout/fragment_device_alarm_0", com.dalnevik.amos.R.layout.fragment_device_alarm);
      sKeys.put("layout/fragment_device_details_0", com.dalnevik.amos.R.layout.fragment_device_details);
      sKeys.put("layout/fragment_device_list_0", com.dalnevik.amos.R.layout.fragment_device_list);
      sKeys.put("layout/fragment_gaode_map_0", com.dalnevik.amos.R.layout.fragment_gaode_map);
      sKeys.put("layout/fragment_google_map_0", com.dalnevik.amos.R.layout.fragment_google_map);
      sKeys.put("layout/fragment_group_0", com.dalnevik.amos.R.layout.fragment_group);
      sKeys.put("layout/fragment_group_details_0", com.dalnevik.amos.R.layout.fragment_group_details);
      sKeys.put("layout/fragment_group_setting_0", com.dalnevik.amos.R.layout.fragment_group_setting);
      sKeys.put("layout/fragment_help_feedback_0", com.dalnevik.amos.R.layout.fragment_help_feedback);
      sKeys.put("layout/fragment_home_0", com.dalnevik.amos.R.layout.fragment_home);
      sKeys.put("layout/fragment_language_setting_0", com.dalnevik.amos.R.layout.fragment_language_setting);
      sKeys.put("layout/fragment_login_0", com.dalnevik.amos.R.layout.fragment_login);
      sKeys.put("layout/fragment_me_0", com.dalnevik.amos.R.layout.fragment_me);
      sKeys.put("layout/fragment_password_0", com.dalnevik.amos.R.layout.fragment_password);
      sKeys.put("layout/fragment_renewal_record_0", com.dalnevik.amos.R.layout.fragment_renewal_record);
      sKeys.put("layout/fragment_select_device_0", com.dalnevik.amos.R.layout.fragment_select_device);
      sKeys.put("layout/fragment_setting_0", com.dalnevik.amos.R.layout.fragment_setting);
      sKeys.put("layout/fragment_sign_up_0", com.dalnevik.amos.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_timer_set_0", com.dalnevik.amos.R.layout.fragment_timer_set);
      sKeys.put("layout/fragment_user_info_0", com.dalnevik.amos.R.layout.fragment_user_info);
      sKeys.put("layout/fragment_version_upgrade_0", com.dalnevik.amos.R.layout.fragment_version_upgrade);
      sKeys.put("layout/fragment_wifi_info_0", com.dalnevik.amos.R.layout.fragment_wifi_info);
      sKeys.put("layout/item_alarm_filter_0", com.dalnevik.amos.R.layout.item_alarm_filter);
      sKeys.put("layout/item_area_0", com.dalnevik.amos.R.layout.item_area);
      sKeys.put("layout/item_auth_record_0", com.dalnevik.amos.R.layout.item_auth_record);
      sKeys.put("layout/item_auth_time_0", com.dalnevik.amos.R.layout.item_auth_time);
      sKeys.put("layout/item_ble_search_0", com.dalnevik.amos.R.layout.item_ble_search);
      sKeys.put("layout/item_device_0", com.dalnevik.amos.R.layout.item_device);
      sKeys.put("layout/item_device_alarm_0", com.dalnevik.amos.R.layout.item_device_alarm);
      sKeys.put("layout/item_device_filter_0", com.dalnevik.amos.R.layout.item_device_filter);
      sKeys.put("layout/item_device_more_0", com.dalnevik.amos.R.layout.item_device_more);
      sKeys.put("layout/item_device_operation_0", com.dalnevik.amos.R.layout.item_device_operation);
      sKeys.put("layout/item_group_0", com.dalnevik.amos.R.layout.item_group);
      sKeys.put("layout/item_group_two_0", com.dalnevik.amos.R.layout.item_group_two);
      sKeys.put("layout/item_image_0", com.dalnevik.amos.R.layout.item_image);
      sKeys.put("layout/item_me_0", com.dalnevik.amos.R.layout.item_me);
      sKeys.put("layout/item_message_0", com.dalnevik.amos.R.layout.item_message);
      sKeys.put("layout/item_pdf_0", com.dalnevik.amos.R.layout.item_pdf);
      sKeys.put("layout/item_permission_0", com.dalnevik.amos.R.layout.item_permission);
      sKeys.put("layout/item_renewal_record_0", com.dalnevik.amos.R.layout.item_renewal_record);
      sKeys.put("layout/item_staff_0", com.dalnevik.amos.R.layout.item_staff);
      sKeys.put("layout/item_timer_0", com.dalnevik.amos.R.layout.item_timer);
      sKeys.put("layout/layout_header_group_0", com.dalnevik.amos.R.layout.layout_header_group);
      sKeys.put("layout/layout_home_header_0", com.dalnevik.amos.R.layout.layout_home_header);
      sKeys.put("layout/popup_add_device_0", com.dalnevik.amos.R.layout.popup_add_device);
      // Last of the 66 entries; its tag pairs with internal id 66 in internalGetViewDataBinding1.
      sKeys.put("layout/popup_device_filter_0", com.dalnevik.amos.R.layout.popup_device_filter);
    }
  }
}
