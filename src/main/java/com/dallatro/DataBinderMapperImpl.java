/*
 * Converts between Android layout resource ids, root-view tag strings and numeric binding ids, so
 * a binding object can be built for an inflated view. getDataBinder first maps a resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. It then checks the root view's tag
 * against the one string expected for that layout and constructs the matching binding class.
 * getLayoutId goes the other way, from a tag string to a resource id through InnerLayoutIdLookup,
 * and convertBrIdToString turns a binding id into its name through InnerBrLookup. All three tables
 * are static and filled in static initializers, and the methods shown only read them afterwards.
 */
package com.dallatro;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatro.databinding.ActivityChatBindingImpl;
import com.dallatro.databinding.ActivityChatImagePreviewBindingImpl;
import com.dallatro.databinding.ActivityEditorBindingImpl;
import com.dallatro.databinding.ActivityEmailChangingBindingImpl;
import com.dallatro.databinding.ActivityEmailVerificationBindingImpl;
import com.dallatro.databinding.ActivityFacebookSignupBindingImpl;
import com.dallatro.databinding.ActivityFilterBindingImpl;
import com.dallatro.databinding.ActivityFriendsListBindingImpl;
import com.dallatro.databinding.ActivityImageChangingBindingImpl;
import com.dallatro.databinding.ActivityImagePreviewsecBindingImpl;
import com.dallatro.databinding.ActivityImageReceiveBindingImpl;
import com.dallatro.databinding.ActivityLoginSingupBindingImpl;
import com.dallatro.databinding.ActivityMainBindingImpl;
import com.dallatro.databinding.ActivityMakeFriendBindingImpl;
import com.dallatro.databinding.ActivityNameChangingBindingImpl;
import com.dallatro.databinding.ActivityNotificationBindingImpl;
import com.dallatro.databinding.ActivityPasswordChangingBindingImpl;
import com.dallatro.databinding.ActivityPreviewImageBindingImpl;
import com.dallatro.databinding.ActivitySendBindingImpl;
import com.dallatro.databinding.ActivitySendTextBindingImpl;
import com.dallatro.databinding.ActivitySettingsBindingImpl;
import com.dallatro.databinding.ActivitySignupBindingImpl;
import com.dallatro.databinding.ActivitySplashBindingImpl;
import com.dallatro.databinding.ActivityStaticPageBindingImpl;
import com.dallatro.databinding.ActivityTextRecieveBindingImpl;
import com.dallatro.databinding.ActivityUnknownfindBindingImpl;
import com.dallatro.databinding.ActivityVerificationBindingImpl;
import com.dallatro.databinding.ActivityVerifyMobilenoBindingImpl;
import com.dallatro.databinding.AlertdialogRechargeBindingImpl;
import com.dallatro.databinding.CamerafragmentActivityMainBindingImpl;
import com.dallatro.databinding.FragmentChatBindingImpl;
import com.dallatro.databinding.FragmentProfileBindingImpl;
import com.dallatro.databinding.FragmentSendExploreBindingImpl;
import com.dallatro.databinding.FragmentSendImageTextBindingImpl;
import com.dallatro.databinding.FragmentSettingsBindingImpl;
import com.dallatro.databinding.FreindRequestCellBindingImpl;
import com.dallatro.databinding.FriendListCellBindingImpl;
import com.dallatro.databinding.ReportDialogLayoutBindingImpl;
import com.dallatro.databinding.SetupNicknameLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance gives the same answers from the shared static tables;
 * it overrides the DataBinderMapper lookup methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 39 with no gaps, one per bound layout. The value 0 is never
   * assigned because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any
   * value above 0 as a known layout. Adding a layout needs four things: a new distinct positive
   * constant here, a put in the static block, a switch case, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYCHATIMAGEPREVIEW = 2;

  private static final int LAYOUT_ACTIVITYEDITOR = 3;

  private static final int LAYOUT_ACTIVITYEMAILCHANGING = 4;

  private static final int LAYOUT_ACTIVITYEMAILVERIFICATION = 5;

  private static final int LAYOUT_ACTIVITYFACEBOOKSIGNUP = 6;

  private static final int LAYOUT_ACTIVITYFILTER = 7;

  private static final int LAYOUT_ACTIVITYFRIENDSLIST = 8;

  private static final int LAYOUT_ACTIVITYIMAGECHANGING = 9;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEWSEC = 10;

  private static final int LAYOUT_ACTIVITYIMAGERECEIVE = 11;

  private static final int LAYOUT_ACTIVITYLOGINSINGUP = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMAKEFRIEND = 14;

  private static final int LAYOUT_ACTIVITYNAMECHANGING = 15;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 16;

  private static final int LAYOUT_ACTIVITYPASSWORDCHANGING = 17;

  private static final int LAYOUT_ACTIVITYPREVIEWIMAGE = 18;

  private static final int LAYOUT_ACTIVITYSEND = 19;

  private static final int LAYOUT_ACTIVITYSENDTEXT = 20;

  private static final int LAYOUT_ACTIVITYSETTINGS = 21;

  private static final int LAYOUT_ACTIVITYSIGNUP = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYSTATICPAGE = 24;

  private static final int LAYOUT_ACTIVITYTEXTRECIEVE = 25;

  private static final int LAYOUT_ACTIVITYUNKNOWNFIND = 26;

  private static final int LAYOUT_ACTIVITYVERIFICATION = 27;

  private static final int LAYOUT_ACTIVITYVERIFYMOBILENO = 28;

  private static final int LAYOUT_ALERTDIALOGRECHARGE = 29;

  private static final int LAYOUT_CAMERAFRAGMENTACTIVITYMAIN = 30;

  private static final int LAYOUT_FRAGMENTCHAT = 31;

  private static final int LAYOUT_FRAGMENTPROFILE = 32;

  private static final int LAYOUT_FRAGMENTSENDEXPLORE = 33;

  private static final int LAYOUT_FRAGMENTSENDIMAGETEXT = 34;

  private static final int LAYOUT_FRAGMENTSETTINGS = 35;

  private static final int LAYOUT_FREINDREQUESTCELL = 36;

  private static final int LAYOUT_FRIENDLISTCELL = 37;

  private static final int LAYOUT_REPORTDIALOGLAYOUT = 38;

  private static final int LAYOUT_SETUPNICKNAMELAYOUT = 39;

  /**
   * Maps R.layout resource ids, which are large ints, to the compact numbers 1 to 39 so
   * getDataBinder can switch on them. The initial capacity of 39 equals the number of puts in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs one R.layout id with its local constant. A layout left out of this block
    // makes getDataBinder return null for it instead of checking its tag or throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_image_preview, LAYOUT_ACTIVITYCHATIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor, LAYOUT_ACTIVITYEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_changing, LAYOUT_ACTIVITYEMAILCHANGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_verification, LAYOUT_ACTIVITYEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facebook_signup, LAYOUT_ACTIVITYFACEBOOKSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends_list, LAYOUT_ACTIVITYFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_changing, LAYOUT_ACTIVITYIMAGECHANGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_previewsec, LAYOUT_ACTIVITYIMAGEPREVIEWSEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_receive, LAYOUT_ACTIVITYIMAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_singup, LAYOUT_ACTIVITYLOGINSINGUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_friend, LAYOUT_ACTIVITYMAKEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name_changing, LAYOUT_ACTIVITYNAMECHANGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_changing, LAYOUT_ACTIVITYPASSWORDCHANGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_image, LAYOUT_ACTIVITYPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send, LAYOUT_ACTIVITYSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_text, LAYOUT_ACTIVITYSENDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_static_page, LAYOUT_ACTIVITYSTATICPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_recieve, LAYOUT_ACTIVITYTEXTRECIEVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unknownfind, LAYOUT_ACTIVITYUNKNOWNFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification, LAYOUT_ACTIVITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_mobileno, LAYOUT_ACTIVITYVERIFYMOBILENO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_recharge, LAYOUT_ALERTDIALOGRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camerafragment_activity_main, LAYOUT_CAMERAFRAGMENTACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_explore, LAYOUT_FRAGMENTSENDEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_image_text, LAYOUT_FRAGMENTSENDIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.freind_request_cell, LAYOUT_FREINDREQUESTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_list_cell, LAYOUT_FRIENDLISTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_dialog_layout, LAYOUT_REPORTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setup_nickname_layout, LAYOUT_SETUPNICKNAMELAYOUT);
  }

  /**
   * Builds the binding for a single root view. For layoutId = R.layout.activity_chat, the lookup
   * yields 1, the view's tag must equal "layout/activity_chat_0", and a new
   * ActivityChatBindingImpl wrapping that component and view is returned. A new binding object is
   * created on every successful call; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip straight to the null return at the end without reading the tag. A view
    // with no tag is therefore an error only for layouts this mapper knows.
    if(localizedLayoutId > 0) {
      // The tag is read only from the root view passed in; child views are not inspected here.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException. This is distinct from the
      // IllegalArgumentException thrown below when a tag is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with a single expected string of the form
      // layout/<name>_0, construct the matching BindingImpl on a match, and otherwise throw. No
      // case falls through to the next one, because each either returns or throws.
      switch(localizedLayoutId) {
        // Switch labels must be compile-time constants, which the static final int LAYOUT_ fields
        // satisfy.
        case  LAYOUT_ACTIVITYCHAT: {
          // The string literal is the receiver of equals. A tag of another type, such as an
          // Integer, simply fails the comparison and reaches the exception rather than causing a
          // ClassCastException.
          if("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          // The message concatenates the received tag, which calls its toString, so the log shows
          // what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATIMAGEPREVIEW: {
          if("layout/activity_chat_image_preview_0".equals(tag)) {
            return new ActivityChatImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITOR: {
          if("layout/activity_editor_0".equals(tag)) {
            return new ActivityEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILCHANGING: {
          if("layout/activity_email_changing_0".equals(tag)) {
            return new ActivityEmailChangingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_changing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILVERIFICATION: {
          if("layout/activity_email_verification_0".equals(tag)) {
            return new ActivityEmailVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEBOOKSIGNUP: {
          if("layout/activity_facebook_signup_0".equals(tag)) {
            return new ActivityFacebookSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_facebook_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDSLIST: {
          if("layout/activity_friends_list_0".equals(tag)) {
            return new ActivityFriendsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGECHANGING: {
          if("layout/activity_image_changing_0".equals(tag)) {
            return new ActivityImageChangingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_changing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEWSEC: {
          if("layout/activity_image_previewsec_0".equals(tag)) {
            return new ActivityImagePreviewsecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_previewsec is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGERECEIVE: {
          if("layout/activity_image_receive_0".equals(tag)) {
            return new ActivityImageReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSINGUP: {
          if("layout/activity_login_singup_0".equals(tag)) {
            return new ActivityLoginSingupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_singup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEFRIEND: {
          if("layout/activity_make_friend_0".equals(tag)) {
            return new ActivityMakeFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAMECHANGING: {
          if("layout/activity_name_changing_0".equals(tag)) {
            return new ActivityNameChangingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_name_changing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDCHANGING: {
          if("layout/activity_password_changing_0".equals(tag)) {
            return new ActivityPasswordChangingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_changing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWIMAGE: {
          if("layout/activity_preview_image_0".equals(tag)) {
            return new ActivityPreviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEND: {
          if("layout/activity_send_0".equals(tag)) {
            return new ActivitySendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDTEXT: {
          if("layout/activity_send_text_0".equals(tag)) {
            return new ActivitySendTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATICPAGE: {
          if("layout/activity_static_page_0".equals(tag)) {
            return new ActivityStaticPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_static_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTRECIEVE: {
          if("layout/activity_text_recieve_0".equals(tag)) {
            return new ActivityTextRecieveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_recieve is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNKNOWNFIND: {
          if("layout/activity_unknownfind_0".equals(tag)) {
            return new ActivityUnknownfindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unknownfind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATION: {
          if("layout/activity_verification_0".equals(tag)) {
            return new ActivityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYMOBILENO: {
          if("layout/activity_verify_mobileno_0".equals(tag)) {
            return new ActivityVerifyMobilenoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_mobileno is invalid. Received: " + tag);
        }
        // Layouts whose names do not start with activity_ follow the same tag rule: for example,
        // "layout/alertdialog_recharge_0" is the only tag accepted for this case.
        case  LAYOUT_ALERTDIALOGRECHARGE: {
          if("layout/alertdialog_recharge_0".equals(tag)) {
            return new AlertdialogRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alertdialog_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTACTIVITYMAIN: {
          if("layout/camerafragment_activity_main_0".equals(tag)) {
            return new CamerafragmentActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camerafragment_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDEXPLORE: {
          if("layout/fragment_send_explore_0".equals(tag)) {
            return new FragmentSendExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDIMAGETEXT: {
          if("layout/fragment_send_image_text_0".equals(tag)) {
            return new FragmentSendImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_image_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FREINDREQUESTCELL: {
          if("layout/freind_request_cell_0".equals(tag)) {
            return new FreindRequestCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freind_request_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_FRIENDLISTCELL: {
          if("layout/friend_list_cell_0".equals(tag)) {
            return new FriendListCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for friend_list_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTDIALOGLAYOUT: {
          if("layout/report_dialog_layout_0".equals(tag)) {
            return new ReportDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_dialog_layout is invalid. Received: " + tag);
        }
        // This is the last case. As in every case, its literal must stay identical to the matching
        // key in InnerLayoutIdLookup, so that getLayoutId and getDataBinder agree on the same tag.
        case  LAYOUT_SETUPNICKNAMELAYOUT: {
          if("layout/setup_nickname_layout_0".equals(tag)) {
            return new SetupNicknameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setup_nickname_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every number from
    // 1 to 39 has a case that returns or throws, so callers get null, not an exception, only for
    // layouts this mapper does not list.
    return null;
  }

  /**
   * Takes an array of root views. A null or empty array returns null immediately. For a known
   * layout, the first view must carry a tag or a RuntimeException is thrown. Every path that does
   * not throw returns null, because no binding is constructed in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] below cannot throw ArrayIndexOutOfBoundsException on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload; an unknown id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of later elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Maps a root-view tag string back to its layout resource id. For example,
   * "layout/activity_main_0" returns R.layout.activity_main, while an unlisted string such as
   * "layout/activity_main_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same answer of 0 as an unknown tag, and the map is not consulted.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // table is built the first time any tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null, which avoids a NullPointerException for tags
    // missing from the map. Here, 0 is the single not-found result.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a numeric binding id. For example, 3 gives "LoginData" and 8 gives
   * "loginData". Ids outside 0 to 10 give null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, the first access here runs InnerBrLookup's static initializer.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call. The list holds one newly created instance of the library's
   * baseAdapters DataBinderMapperImpl, which is the only dependency this mapper lists.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one, so
    // importing it would clash with the enclosing class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for binding ids. As a nested class, its table is filled only when sKeys is
   * first accessed, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The keys are the consecutive ints 0 to 10, so the array ends up holding 11 entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Names that differ only in the case of the first letter, such as LoginData and loginData,
      // are separate entries with separate ids. Removing either one changes what its id converts
      // to.
      sKeys.put(0, "_all");
      sKeys.put(1, "loginSignupDatum");
      sKeys.put(2, "GetTextDataModel");
      sKeys.put(3, "LoginData");
      sKeys.put(4, "GetPostDataModel");
      sKeys.put(5, "friendListModelDatum");
      sKeys.put(6, "FriendListModelDatum");
      sKeys.put(7, "getTextDataModel");
      sKeys.put(8, "loginData");
      sKeys.put(9, "LoginSignupDatum");
      sKeys.put(10, "getPostDataModel");
    }
  }

  /**
   * Reverses the tag checks in getDataBinder: each key is a tag string, each value is the resource
   * id of its layout, and getLayoutId takes its answers from here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 39 entries added below, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // The fully qualified com.dallatro.R names the same class that the unqualified R refers to
      // in this package. Every key must match the literal in the corresponding getDataBinder case
      // character for character, including the _0 suffix, or the two directions of lookup
      // disagree.
      sKeys.put("layout/activity_chat_0", com.dallatro.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_image_preview_0", com.dallatro.R.layout.activity_chat_image_preview);
      sKeys.put("layout/activity_editor_0", com.dallatro.R.layout.activity_editor);
      sKeys.put("layout/activity_email_changing_0", com.dallatro.R.layout.activity_email_changing);
      sKeys.put("layout/activity_email_verification_0", com.dallatro.R.layout.activity_email_verification);
      sKeys.put("layout/activity_facebook_signup_0", com.dallatro.R.layout.activity_facebook_signup);
      sKeys.put("layout/activity_filter_0", com.dallatro.R.layout.activity_filter);
      sKeys.put("layout/activity_friends_list_0", com.dallatro.R.layout.activity_friends_list);
      sKeys.put("layout/activity_image_changing_0", com.dallatro.R.layout.activity_image_changing);
      sKeys.put("layout/activity_image_previewsec_0", com.dallatro.R.layout.activity_image_previewsec);
      sKeys.put("layout/activity_image_receive_0", com.dallatro.R.layout.activity_image_receive);
      sKeys.put("layout/activity_login_singup_0", com.dallatro.R.layout.activity_login_singup);
      sKeys.put("layout/activity_main_0", com.dallatro.R.layout.activity_main);
      sKeys.put("layout/activity_make_friend_0", com.dallatro.R.layout.activity_make_friend);
      sKeys.put("layout/activity_name_changing_0", com.dallatro.R.layout.activity_name_changing);
      sKeys.put("layout/activity_notification_0", com.dallatro.R.layout.activity_notification);
      sKeys.put("layout/activity_password_changing_0", com.dallatro.R.layout.activity_password_changing);
      sKeys.put("layout/activity_preview_image_0", com.dallatro.R.layout.activity_preview_image);
      sKeys.put("layout/activity_send_0", com.dallatro.R.layout.activity_send);
      sKeys.put("layout/activity_send_text_0", com.dallatro.R.layout.activity_send_text);
      sKeys.put("layout/activity_settings_0", com.dallatro.R.layout.activity_settings);
      sKeys.put("layout/activity_signup_0", com.dallatro.R.layout.activity_signup);
      sKeys.put("layout/activity_splash_0", com.dallatro.R.layout.activity_splash);
      sKeys.put("layout/activity_static_page_0", com.dallatro.R.layout.activity_static_page);
      sKeys.put("layout/activity_text_recieve_0", com.dallatro.R.layout.activity_text_recieve);
      sKeys.put("layout/activity_unknownfind_0", com.dallatro.R.layout.activity_unknownfind);
      sKeys.put("layout/activity_verification_0", com.dallatro.R.layout.activity_verification);
      sKeys.put("layout/activity_verify_mobileno_0", com.dallatro.R.layout.activity_verify_mobileno);
      sKeys.put("layout/alertdialog_recharge_0", com.dallatro.R.layout.alertdialog_recharge);
      sKeys.put("layout/camerafragment_activity_main_0", com.dallatro.R.layout.camerafragment_activity_main);
      sKeys.put("layout/fragment_chat_0", com.dallatro.R.layout.fragment_chat);
      sKeys.put("layout/fragment_profile_0", com.dallatro.R.layout.fragment_profile);
      sKeys.put("layout/fragment_send_explore_0", com.dallatro.R.layout.fragment_send_explore);
      sKeys.put("layout/fragment_send_image_text_0", com.dallatro.R.layout.fragment_send_image_text);
      sKeys.put("layout/fragment_settings_0", com.dallatro.R.layout.fragment_settings);
      sKeys.put("layout/freind_request_cell_0", com.dallatro.R.layout.freind_request_cell);
      sKeys.put("layout/friend_list_cell_0", com.dallatro.R.layout.friend_list_cell);
      sKeys.put("layout/report_dialog_layout_0", com.dallatro.R.layout.report_dialog_layout);
      sKeys.put("layout/setup_nickname_layout_0", com.dallatro.R.layout.setup_nickname_layout);
    }
  }
}
