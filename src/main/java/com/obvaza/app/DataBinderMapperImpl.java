/*
 * Turns inflated layout resources into data-binding objects for this module, and answers the
 * data-binding library's lookups of binding-variable names and layout tags. A layout resource id
 * is first converted to a local number from 1 to 72 by INTERNAL_LAYOUT_ID_LOOKUP. The single-view
 * getDataBinder then switches on that number, checks the root view's tag string and constructs the
 * matching binding class; ids it does not know give null, and the mappers from collectDependencies
 * cover those. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names a binding-variable id through InnerBrLookup.
 * All three tables are filled in static initializers and no method here writes to them.
 */
package com.obvaza.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvaza.app.databinding.ActivityHomeBindingImpl;
import com.obvaza.app.databinding.ActivityLockScreenBindingImpl;
import com.obvaza.app.databinding.ActivityMainBindingImpl;
import com.obvaza.app.databinding.ActivityPreapprovedLoanBindingImpl;
import com.obvaza.app.databinding.ActivityTutuorialPermissionBindingImpl;
import com.obvaza.app.databinding.AlertCheckVersionBindingImpl;
import com.obvaza.app.databinding.AlertDialogInternetBindingImpl;
import com.obvaza.app.databinding.AlertHelperMatiBindingImpl;
import com.obvaza.app.databinding.AlertHelperSecurityBindingImpl;
import com.obvaza.app.databinding.AlertMaintenanceBindingImpl;
import com.obvaza.app.databinding.BottomSheetPreApprovedLoanBindingImpl;
import com.obvaza.app.databinding.ErrorCardFragmentBindingImpl;
import com.obvaza.app.databinding.FragmentAcceptTermsCreditBindingImpl;
import com.obvaza.app.databinding.FragmentAddCardBindingImpl;
import com.obvaza.app.databinding.FragmentAddressBindingImpl;
import com.obvaza.app.databinding.FragmentBlackListBindingImpl;
import com.obvaza.app.databinding.FragmentContactUsBindingImpl;
import com.obvaza.app.databinding.FragmentCreditCreateBindingImpl;
import com.obvaza.app.databinding.FragmentCreditDetailBindingImpl;
import com.obvaza.app.databinding.FragmentCreditHistoryBindingImpl;
import com.obvaza.app.databinding.FragmentCreditRequestBindingImpl;
import com.obvaza.app.databinding.FragmentCreditUnacceptedBindingImpl;
import com.obvaza.app.databinding.FragmentErrorMessagesBindingImpl;
import com.obvaza.app.databinding.FragmentFaqBindingImpl;
import com.obvaza.app.databinding.FragmentHomeBindingImpl;
import com.obvaza.app.databinding.FragmentLegalBindingImpl;
import com.obvaza.app.databinding.FragmentLoanContractBindingImpl;
import com.obvaza.app.databinding.FragmentLockScreenBindingImpl;
import com.obvaza.app.databinding.FragmentMobileConfigurationBindingImpl;
import com.obvaza.app.databinding.FragmentNPSBindingImpl;
import com.obvaza.app.databinding.FragmentNotificationsBindingImpl;
import com.obvaza.app.databinding.FragmentNuovoDownloadBindingImpl;
import com.obvaza.app.databinding.FragmentNuovoEnrollErrorBindingImpl;
import com.obvaza.app.databinding.FragmentPaymentTicketBindingImpl;
import com.obvaza.app.databinding.FragmentPersonalDataBindingImpl;
import com.obvaza.app.databinding.FragmentPersonalDataHomeBindingImpl;
import com.obvaza.app.databinding.FragmentPreapprovedLoanTermsBindingImpl;
import com.obvaza.app.databinding.FragmentQuestionFaqDetailsBindingImpl;
import com.obvaza.app.databinding.FragmentQuestionsBindingImpl;
import com.obvaza.app.databinding.FragmentQuestionsFaqBindingImpl;
import com.obvaza.app.databinding.FragmentSignInBindingImpl;
import com.obvaza.app.databinding.FragmentSmsCodeBindingImpl;
import com.obvaza.app.databinding.FragmentSmsPinCodeBindingImpl;
import com.obvaza.app.databinding.FragmentSmsPinCodeFirmaContratoBindingImpl;
import com.obvaza.app.databinding.FragmentStartMatiBindingImpl;
import com.obvaza.app.databinding.FragmentStatusErrorBindingImpl;
import com.obvaza.app.databinding.FragmentStatusSuccessBindingImpl;
import com.obvaza.app.databinding.FragmentSupportBindingImpl;
import com.obvaza.app.databinding.FragmentSurveyBindingImpl;
import com.obvaza.app.databinding.FragmentSurveyFormsBindingImpl;
import com.obvaza.app.databinding.FragmentTermsAndConditionsBindingImpl;
import com.obvaza.app.databinding.FragmentUpdatePhoneBindingImpl;
import com.obvaza.app.databinding.FragmentVerificationStatusBindingImpl;
import com.obvaza.app.databinding.ItemBigGridBindingImpl;
import com.obvaza.app.databinding.ItemCreditHistoryBindingImpl;
import com.obvaza.app.databinding.ItemHeaderHistoryCreditBindingImpl;
import com.obvaza.app.databinding.ItemMediumGridBindingImpl;
import com.obvaza.app.databinding.ItemMessageNotificationBindingImpl;
import com.obvaza.app.databinding.ItemNpsBindingImpl;
import com.obvaza.app.databinding.ItemPaymentDateBindingImpl;
import com.obvaza.app.databinding.ItemPaymentReferenceBindingImpl;
import com.obvaza.app.databinding.ItemSilderHomeBindingImpl;
import com.obvaza.app.databinding.ItemSmallGridBindingImpl;
import com.obvaza.app.databinding.ItemTutorialBindingImpl;
import com.obvaza.app.databinding.LayoutIdentityConfigurationWaitingBindingImpl;
import com.obvaza.app.databinding.LayoutPhoneBindingImpl;
import com.obvaza.app.databinding.ProfileFragmentBindingImpl;
import com.obvaza.app.databinding.RecipePlaceholderDetailsCreditBindingImpl;
import com.obvaza.app.databinding.RecipePlaceholderProfileUserBindingImpl;
import com.obvaza.app.databinding.ViewCreditActiveBindingImpl;
import com.obvaza.app.databinding.ViewCreditStatusBindingImpl;
import com.obvaza.app.databinding.ViewNoCreditActiveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four things must stay in step for each layout: a local constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case whose tag literal equals the layout's key in
 * InnerLayoutIdLookup, and that key's value being the same resource id. If the lookup entry is
 * missing, getDataBinder returns null for the layout. If the switch case is missing, the method
 * also falls through to null. If the tag literal and the key differ, the view's tag is rejected
 * with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 and run without gaps to 72, in the same order as the lookup
   * puts and the switch cases. Zero is left unused on purpose: SparseIntArray.get returns 0 for a
   * missing key, so a zero result in getDataBinder means the layout is not one of these 72. Giving
   * any layout the number 0 would make it look unknown and silently return null.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPREAPPROVEDLOAN = 4;

  private static final int LAYOUT_ACTIVITYTUTUORIALPERMISSION = 5;

  private static final int LAYOUT_ALERTCHECKVERSION = 6;

  private static final int LAYOUT_ALERTDIALOGINTERNET = 7;

  private static final int LAYOUT_ALERTHELPERMATI = 8;

  private static final int LAYOUT_ALERTHELPERSECURITY = 9;

  private static final int LAYOUT_ALERTMAINTENANCE = 10;

  private static final int LAYOUT_BOTTOMSHEETPREAPPROVEDLOAN = 11;

  private static final int LAYOUT_ERRORCARDFRAGMENT = 12;

  private static final int LAYOUT_FRAGMENTACCEPTTERMSCREDIT = 13;

  private static final int LAYOUT_FRAGMENTADDCARD = 14;

  private static final int LAYOUT_FRAGMENTADDRESS = 15;

  private static final int LAYOUT_FRAGMENTBLACKLIST = 16;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 17;

  private static final int LAYOUT_FRAGMENTCREDITCREATE = 18;

  private static final int LAYOUT_FRAGMENTCREDITDETAIL = 19;

  private static final int LAYOUT_FRAGMENTCREDITHISTORY = 20;

  private static final int LAYOUT_FRAGMENTCREDITREQUEST = 21;

  private static final int LAYOUT_FRAGMENTCREDITUNACCEPTED = 22;

  private static final int LAYOUT_FRAGMENTERRORMESSAGES = 23;

  private static final int LAYOUT_FRAGMENTFAQ = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTLEGAL = 26;

  private static final int LAYOUT_FRAGMENTLOANCONTRACT = 27;

  private static final int LAYOUT_FRAGMENTLOCKSCREEN = 28;

  private static final int LAYOUT_FRAGMENTMOBILECONFIGURATION = 29;

  private static final int LAYOUT_FRAGMENTNPS = 30;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 31;

  private static final int LAYOUT_FRAGMENTNUOVODOWNLOAD = 32;

  private static final int LAYOUT_FRAGMENTNUOVOENROLLERROR = 33;

  private static final int LAYOUT_FRAGMENTPAYMENTTICKET = 34;

  private static final int LAYOUT_FRAGMENTPERSONALDATA = 35;

  private static final int LAYOUT_FRAGMENTPERSONALDATAHOME = 36;

  private static final int LAYOUT_FRAGMENTPREAPPROVEDLOANTERMS = 37;

  private static final int LAYOUT_FRAGMENTQUESTIONFAQDETAILS = 38;

  private static final int LAYOUT_FRAGMENTQUESTIONS = 39;

  private static final int LAYOUT_FRAGMENTQUESTIONSFAQ = 40;

  private static final int LAYOUT_FRAGMENTSIGNIN = 41;

  private static final int LAYOUT_FRAGMENTSMSCODE = 42;

  private static final int LAYOUT_FRAGMENTSMSPINCODE = 43;

  private static final int LAYOUT_FRAGMENTSMSPINCODEFIRMACONTRATO = 44;

  private static final int LAYOUT_FRAGMENTSTARTMATI = 45;

  private static final int LAYOUT_FRAGMENTSTATUSERROR = 46;

  private static final int LAYOUT_FRAGMENTSTATUSSUCCESS = 47;

  private static final int LAYOUT_FRAGMENTSUPPORT = 48;

  private static final int LAYOUT_FRAGMENTSURVEY = 49;

  private static final int LAYOUT_FRAGMENTSURVEYFORMS = 50;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 51;

  private static final int LAYOUT_FRAGMENTUPDATEPHONE = 52;

  private static final int LAYOUT_FRAGMENTVERIFICATIONSTATUS = 53;

  private static final int LAYOUT_ITEMBIGGRID = 54;

  private static final int LAYOUT_ITEMCREDITHISTORY = 55;

  private static final int LAYOUT_ITEMHEADERHISTORYCREDIT = 56;

  private static final int LAYOUT_ITEMMEDIUMGRID = 57;

  private static final int LAYOUT_ITEMMESSAGENOTIFICATION = 58;

  private static final int LAYOUT_ITEMNPS = 59;

  private static final int LAYOUT_ITEMPAYMENTDATE = 60;

  private static final int LAYOUT_ITEMPAYMENTREFERENCE = 61;

  private static final int LAYOUT_ITEMSILDERHOME = 62;

  private static final int LAYOUT_ITEMSMALLGRID = 63;

  private static final int LAYOUT_ITEMTUTORIAL = 64;

  private static final int LAYOUT_LAYOUTIDENTITYCONFIGURATIONWAITING = 65;

  private static final int LAYOUT_LAYOUTPHONE = 66;

  private static final int LAYOUT_PROFILEFRAGMENT = 67;

  private static final int LAYOUT_RECIPEPLACEHOLDERDETAILSCREDIT = 68;

  private static final int LAYOUT_RECIPEPLACEHOLDERPROFILEUSER = 69;

  private static final int LAYOUT_VIEWCREDITACTIVE = 70;

  private static final int LAYOUT_VIEWCREDITSTATUS = 71;

  /**
   * This is the highest local number. It equals the capacity passed to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys, one slot per layout constant.
   */
  private static final int LAYOUT_VIEWNOCREDITACTIVE = 72;

  /**
   * Keyed by the R.layout resource id and valued by the local number above. A SparseIntArray keeps
   * int keys sorted and finds them by binary search, so no boxing is needed. Reading an absent key
   * gives 0, and getDataBinder relies on that. Although the field is public, the only code shown
   * that writes to it is the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // These puts run once, when the class is initialized, so they finish before any getDataBinder
    // call can read the table. SparseIntArray.put replaces an existing key. If two layouts ever
    // shared one resource id, the later line would win and the earlier layout would map to the
    // wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.activity_lock_screen, LAYOUT_ACTIVITYLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.activity_preapproved_loan, LAYOUT_ACTIVITYPREAPPROVEDLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.activity_tutuorial_permission, LAYOUT_ACTIVITYTUTUORIALPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.alert_check_version, LAYOUT_ALERTCHECKVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.alert_dialog_internet, LAYOUT_ALERTDIALOGINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.alert_helper_mati, LAYOUT_ALERTHELPERMATI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.alert_helper_security, LAYOUT_ALERTHELPERSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.alert_maintenance, LAYOUT_ALERTMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.bottom_sheet_pre_approved_loan, LAYOUT_BOTTOMSHEETPREAPPROVEDLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.error_card_fragment, LAYOUT_ERRORCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_accept_terms_credit, LAYOUT_FRAGMENTACCEPTTERMSCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_black_list, LAYOUT_FRAGMENTBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_credit_create, LAYOUT_FRAGMENTCREDITCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_credit_detail, LAYOUT_FRAGMENTCREDITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_credit_history, LAYOUT_FRAGMENTCREDITHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_credit_request, LAYOUT_FRAGMENTCREDITREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_credit_unaccepted, LAYOUT_FRAGMENTCREDITUNACCEPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_error_messages, LAYOUT_FRAGMENTERRORMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_legal, LAYOUT_FRAGMENTLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_loan_contract, LAYOUT_FRAGMENTLOANCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_lock_screen, LAYOUT_FRAGMENTLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_mobile_configuration, LAYOUT_FRAGMENTMOBILECONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_n_p_s, LAYOUT_FRAGMENTNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_nuovo_download, LAYOUT_FRAGMENTNUOVODOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_nuovo_enroll_error, LAYOUT_FRAGMENTNUOVOENROLLERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_payment_ticket, LAYOUT_FRAGMENTPAYMENTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_personal_data, LAYOUT_FRAGMENTPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_personal_data_home, LAYOUT_FRAGMENTPERSONALDATAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_preapproved_loan_terms, LAYOUT_FRAGMENTPREAPPROVEDLOANTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_question_faq_details, LAYOUT_FRAGMENTQUESTIONFAQDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_questions, LAYOUT_FRAGMENTQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_questions_faq, LAYOUT_FRAGMENTQUESTIONSFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_sms_code, LAYOUT_FRAGMENTSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_sms_pin_code, LAYOUT_FRAGMENTSMSPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_sms_pin_code_firma_contrato, LAYOUT_FRAGMENTSMSPINCODEFIRMACONTRATO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_start_mati, LAYOUT_FRAGMENTSTARTMATI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_status_error, LAYOUT_FRAGMENTSTATUSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_status_success, LAYOUT_FRAGMENTSTATUSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_survey, LAYOUT_FRAGMENTSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_survey_forms, LAYOUT_FRAGMENTSURVEYFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_update_phone, LAYOUT_FRAGMENTUPDATEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.fragment_verification_status, LAYOUT_FRAGMENTVERIFICATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.item_big_grid, LAYOUT_ITEMBIGGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.item_credit_history, LAYOUT_ITEMCREDITHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.item_header_history_credit, LAYOUT_ITEMHEADERHISTORYCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.item_medium_grid, LAYOUT_ITEMMEDIUMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.item_message_notification, LAYOUT_ITEMMESSAGENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.item_nps, LAYOUT_ITEMNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.item_payment_date, LAYOUT_ITEMPAYMENTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.item_payment_reference, LAYOUT_ITEMPAYMENTREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.item_silder_home, LAYOUT_ITEMSILDERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.item_small_grid, LAYOUT_ITEMSMALLGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.item_tutorial, LAYOUT_ITEMTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.layout_identity_configuration_waiting, LAYOUT_LAYOUTIDENTITYCONFIGURATIONWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.layout_phone, LAYOUT_LAYOUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.recipe_placeholder_details_credit, LAYOUT_RECIPEPLACEHOLDERDETAILSCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.recipe_placeholder_profile_user, LAYOUT_RECIPEPLACEHOLDERPROFILEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.view_credit_active, LAYOUT_VIEWCREDITACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.view_credit_status, LAYOUT_VIEWCREDITSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvaza.app.R.layout.view_no_credit_active, LAYOUT_VIEWNOCREDITACTIVE);
  }

  /**
   * Returns the mappers consulted for layouts and binding ids this class does not cover. The list
   * holds three entries: the base adapters mapper, then the obvaza.data mapper, then the
   * obvaza.domain mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the three mappers added below. Layouts and binding ids from
    // the base adapters and from the obvaza.data and obvaza.domain modules are resolved by those
    // mappers, not by this one. A new instance of each is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new obvaza.data.DataBinderMapperImpl());
    result.add(new obvaza.domain.DataBinderMapperImpl());
    // Each call builds and returns a new ArrayList holding new mapper instances. A caller that
    // changes the returned list does not affect what later calls return.
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The resource id is mapped to a local number. An
   * unknown id returns null. A known id needs the view to carry a non-null tag equal to
   * "layout/<name>_0" for that layout, otherwise an exception is thrown. Worked example: layoutId
   * R.layout.fragment_home maps to 25, so case LAYOUT_FRAGMENTHOME runs; the tag
   * "layout/fragment_home_0" matches, and a new FragmentHomeBindingImpl is returned. Passing the
   * id of one layout with a view inflated from another reaches the wrong case and throws there.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get without a default returns 0 when layoutId has no entry, which happens for
    // any resource id not listed in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values name a local layout. A value of 0 skips the tag check and the switch
    // entirely and reaches the final return of null, which marks the layout as not handled by this
    // mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be local, so views of layouts not in the
      // table are never required to carry a tag here.
      final Object tag = view.getTag();
      // A local layout whose root view carries no tag cannot be matched to a binding class. The
      // method fails at once with a RuntimeException instead of returning null, which would look
      // like an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests its tag by calling equals on its own string literal, so a tag that is not
      // a String simply fails the test and is reported by that case's IllegalArgumentException.
      // Every case either returns or throws, so none falls through into the next. There is no
      // default branch: a positive number without a case would leave the switch and reach the null
      // return below.
      switch(localizedLayoutId) {
        // Each case handles one layout. Its tag literal has the form "layout/" + resource name +
        // "_0", and the binding constructor receives the component and the root view exactly as
        // passed in.
        case  LAYOUT_ACTIVITYHOME: {
          // The comparison is exact and case-sensitive, including the "layout/" prefix and the
          // "_0" suffix. A tag differing in any character, such as a different suffix digit, goes
          // to the throw below rather than to the constructor.
          if ("layout/activity_home_0".equals(tag)) {
            // Nothing is cached here: two calls with the same view construct two separate binding
            // objects.
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          // The message names the layout this case expected and shows the tag actually received.
          // That makes it visible when the layoutId and the inflated view disagree.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREEN: {
          if ("layout/activity_lock_screen_0".equals(tag)) {
            return new ActivityLockScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREAPPROVEDLOAN: {
          if ("layout/activity_preapproved_loan_0".equals(tag)) {
            return new ActivityPreapprovedLoanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_preapproved_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTUORIALPERMISSION: {
          if ("layout/activity_tutuorial_permission_0".equals(tag)) {
            return new ActivityTutuorialPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutuorial_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTCHECKVERSION: {
          if ("layout/alert_check_version_0".equals(tag)) {
            return new AlertCheckVersionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alert_check_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGINTERNET: {
          if ("layout/alert_dialog_internet_0".equals(tag)) {
            return new AlertDialogInternetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTHELPERMATI: {
          if ("layout/alert_helper_mati_0".equals(tag)) {
            return new AlertHelperMatiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alert_helper_mati is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTHELPERSECURITY: {
          if ("layout/alert_helper_security_0".equals(tag)) {
            return new AlertHelperSecurityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alert_helper_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTMAINTENANCE: {
          if ("layout/alert_maintenance_0".equals(tag)) {
            return new AlertMaintenanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alert_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPREAPPROVEDLOAN: {
          if ("layout/bottom_sheet_pre_approved_loan_0".equals(tag)) {
            return new BottomSheetPreApprovedLoanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_pre_approved_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORCARDFRAGMENT: {
          if ("layout/error_card_fragment_0".equals(tag)) {
            return new ErrorCardFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for error_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCEPTTERMSCREDIT: {
          if ("layout/fragment_accept_terms_credit_0".equals(tag)) {
            return new FragmentAcceptTermsCreditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accept_terms_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCARD: {
          if ("layout/fragment_add_card_0".equals(tag)) {
            return new FragmentAddCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLACKLIST: {
          if ("layout/fragment_black_list_0".equals(tag)) {
            return new FragmentBlackListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCREATE: {
          if ("layout/fragment_credit_create_0".equals(tag)) {
            return new FragmentCreditCreateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITDETAIL: {
          if ("layout/fragment_credit_detail_0".equals(tag)) {
            return new FragmentCreditDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITHISTORY: {
          if ("layout/fragment_credit_history_0".equals(tag)) {
            return new FragmentCreditHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITREQUEST: {
          if ("layout/fragment_credit_request_0".equals(tag)) {
            return new FragmentCreditRequestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITUNACCEPTED: {
          if ("layout/fragment_credit_unaccepted_0".equals(tag)) {
            return new FragmentCreditUnacceptedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_unaccepted is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERRORMESSAGES: {
          if ("layout/fragment_error_messages_0".equals(tag)) {
            return new FragmentErrorMessagesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEGAL: {
          if ("layout/fragment_legal_0".equals(tag)) {
            return new FragmentLegalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOANCONTRACT: {
          if ("layout/fragment_loan_contract_0".equals(tag)) {
            return new FragmentLoanContractBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loan_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKSCREEN: {
          if ("layout/fragment_lock_screen_0".equals(tag)) {
            return new FragmentLockScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILECONFIGURATION: {
          if ("layout/fragment_mobile_configuration_0".equals(tag)) {
            return new FragmentMobileConfigurationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_configuration is invalid. Received: " + tag);
        }
        // This case's resource name is fragment_n_p_s, while the binding class is
        // FragmentNPSBindingImpl and the constant is LAYOUT_FRAGMENTNPS. The tag literal follows
        // the resource name, so it must keep the underscores.
        case  LAYOUT_FRAGMENTNPS: {
          if ("layout/fragment_n_p_s_0".equals(tag)) {
            return new FragmentNPSBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_n_p_s is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUOVODOWNLOAD: {
          if ("layout/fragment_nuovo_download_0".equals(tag)) {
            return new FragmentNuovoDownloadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nuovo_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUOVOENROLLERROR: {
          if ("layout/fragment_nuovo_enroll_error_0".equals(tag)) {
            return new FragmentNuovoEnrollErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nuovo_enroll_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTTICKET: {
          if ("layout/fragment_payment_ticket_0".equals(tag)) {
            return new FragmentPaymentTicketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALDATA: {
          if ("layout/fragment_personal_data_0".equals(tag)) {
            return new FragmentPersonalDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALDATAHOME: {
          if ("layout/fragment_personal_data_home_0".equals(tag)) {
            return new FragmentPersonalDataHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_data_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREAPPROVEDLOANTERMS: {
          if ("layout/fragment_preapproved_loan_terms_0".equals(tag)) {
            return new FragmentPreapprovedLoanTermsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preapproved_loan_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONFAQDETAILS: {
          if ("layout/fragment_question_faq_details_0".equals(tag)) {
            return new FragmentQuestionFaqDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_faq_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONS: {
          if ("layout/fragment_questions_0".equals(tag)) {
            return new FragmentQuestionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONSFAQ: {
          if ("layout/fragment_questions_faq_0".equals(tag)) {
            return new FragmentQuestionsFaqBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questions_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSCODE: {
          if ("layout/fragment_sms_code_0".equals(tag)) {
            return new FragmentSmsCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSPINCODE: {
          if ("layout/fragment_sms_pin_code_0".equals(tag)) {
            return new FragmentSmsPinCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSPINCODEFIRMACONTRATO: {
          if ("layout/fragment_sms_pin_code_firma_contrato_0".equals(tag)) {
            return new FragmentSmsPinCodeFirmaContratoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_pin_code_firma_contrato is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTMATI: {
          if ("layout/fragment_start_mati_0".equals(tag)) {
            return new FragmentStartMatiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_mati is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATUSERROR: {
          if ("layout/fragment_status_error_0".equals(tag)) {
            return new FragmentStatusErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_status_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATUSSUCCESS: {
          if ("layout/fragment_status_success_0".equals(tag)) {
            return new FragmentStatusSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_status_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURVEY: {
          if ("layout/fragment_survey_0".equals(tag)) {
            return new FragmentSurveyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURVEYFORMS: {
          if ("layout/fragment_survey_forms_0".equals(tag)) {
            return new FragmentSurveyFormsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_survey_forms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSANDCONDITIONS: {
          if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
            return new FragmentTermsAndConditionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPHONE: {
          if ("layout/fragment_update_phone_0".equals(tag)) {
            return new FragmentUpdatePhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATIONSTATUS: {
          if ("layout/fragment_verification_status_0".equals(tag)) {
            return new FragmentVerificationStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGGRID: {
          if ("layout/item_big_grid_0".equals(tag)) {
            return new ItemBigGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_big_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREDITHISTORY: {
          if ("layout/item_credit_history_0".equals(tag)) {
            return new ItemCreditHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_credit_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERHISTORYCREDIT: {
          if ("layout/item_header_history_credit_0".equals(tag)) {
            return new ItemHeaderHistoryCreditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header_history_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIUMGRID: {
          if ("layout/item_medium_grid_0".equals(tag)) {
            return new ItemMediumGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_medium_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGENOTIFICATION: {
          if ("layout/item_message_notification_0".equals(tag)) {
            return new ItemMessageNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_notification is invalid. Received: " + tag);
        }
        // This item_nps layout is a separate entry from fragment_n_p_s above, with its own local
        // number, tag and binding class.
        case  LAYOUT_ITEMNPS: {
          if ("layout/item_nps_0".equals(tag)) {
            return new ItemNpsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_nps is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTDATE: {
          if ("layout/item_payment_date_0".equals(tag)) {
            return new ItemPaymentDateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTREFERENCE: {
          if ("layout/item_payment_reference_0".equals(tag)) {
            return new ItemPaymentReferenceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_reference is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSILDERHOME: {
          if ("layout/item_silder_home_0".equals(tag)) {
            return new ItemSilderHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_silder_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLGRID: {
          if ("layout/item_small_grid_0".equals(tag)) {
            return new ItemSmallGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_small_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIAL: {
          if ("layout/item_tutorial_0".equals(tag)) {
            return new ItemTutorialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIDENTITYCONFIGURATIONWAITING: {
          if ("layout/layout_identity_configuration_waiting_0".equals(tag)) {
            return new LayoutIdentityConfigurationWaitingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_identity_configuration_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHONE: {
          if ("layout/layout_phone_0".equals(tag)) {
            return new LayoutPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECIPEPLACEHOLDERDETAILSCREDIT: {
          if ("layout/recipe_placeholder_details_credit_0".equals(tag)) {
            return new RecipePlaceholderDetailsCreditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recipe_placeholder_details_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_RECIPEPLACEHOLDERPROFILEUSER: {
          if ("layout/recipe_placeholder_profile_user_0".equals(tag)) {
            return new RecipePlaceholderProfileUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recipe_placeholder_profile_user is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCREDITACTIVE: {
          if ("layout/view_credit_active_0".equals(tag)) {
            return new ViewCreditActiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_credit_active is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCREDITSTATUS: {
          if ("layout/view_credit_status_0".equals(tag)) {
            return new ViewCreditStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_credit_status is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOCREDITACTIVE: {
          if ("layout/view_no_credit_active_0".equals(tag)) {
            return new ViewNoCreditActiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_no_credit_active is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId has no positive local number, or when a positive number has no
    // matching case. In both situations the caller gets null instead of an exception.
    return null;
  }

  /**
   * Overload for a layout whose root is made of several views. An empty array returns null at
   * once. For a known layout, it reads the tag of views[0] and throws if that tag is null. In
   * every other case, whether or not a tag was found, it returns null, because no case here builds
   * a binding from several views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check comes before views[0] is indexed, which would throw
    // ArrayIndexOutOfBoundsException on an empty array. A null array is not checked and would
    // throw NullPointerException when views.length is read.
    if(views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method. A result of 0 means the layout is not
    // local, and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that gets past the empty-array check returns null here, whether the layout was
    // local or not and whatever tag the first view held.
    return null;
  }

  /**
   * Converts a root-view tag such as "layout/item_nps_0" back to its resource id through
   * InnerLayoutIdLookup, and returns 0 for a null or unknown tag. The id returned is the same
   * value INTERNAL_LAYOUT_ID_LOOKUP is keyed by. So feeding it to getDataBinder with a view
   * carrying the same tag reaches the case that accepts that tag: "layout/item_nps_0" gives
   * R.layout.item_nps, which maps to 59, LAYOUT_ITEMNPS.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and report it absent. Returning 0 early gives that same
    // answer without the lookup, and without initializing the nested table just for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer. The
    // 72-entry map is therefore built on the first call here, not when this class is initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a missing entry directly would throw
    // NullPointerException. Unknown tags therefore return 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a numeric id through InnerBrLookup. For example, 20
   * gives "viewModel" and 0 gives "_all". Ids outside 0 to 20 have no entry, SparseArray.get
   * returns null for them, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The id is used as the key as given, with no offset or range check. A negative or too-large
    // id returns null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of binding variables, keyed by numeric id. As a nested class, its table is
   * built on first access, which happens only through convertBrIdToString in the code shown.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 21 matches the ids 0 through 20 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 is "_all". It sorts apart from the other names, which take ids 1 to 20 in
      // alphabetical order: "address" is 1, "addressByZipCode" 2, "answer" 3, and so on up to
      // "viewModel" at 20. A name inserted into that order would change the id of every name after
      // it.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "addressByZipCode");
      sKeys.put(3, "answer");
      sKeys.put(4, "credit");
      sKeys.put(5, "creditDetails");
      sKeys.put(6, "creditLimit");
      sKeys.put(7, "creditResponse");
      sKeys.put(8, "description");
      sKeys.put(9, "isForCreditProcess");
      sKeys.put(10, "isRejected");
      sKeys.put(11, "isSuccessIdentity");
      sKeys.put(12, "isTerms");
      sKeys.put(13, "isWaitingIdentity");
      sKeys.put(14, "messageData");
      sKeys.put(15, "personalData");
      sKeys.put(16, "reference");
      sKeys.put(17, "smsPinViewModel");
      sKeys.put(18, "smsViewModel");
      sKeys.put(19, "survey");
      sKeys.put(20, "viewModel");
    }
  }

  /**
   * Holds the reverse of the tag tests in getDataBinder, mapping each root tag string to its
   * resource id. It is built on first access, which happens only through getLayoutId in the code
   * shown.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the 72 entries below. HashMap rounds the requested capacity up to a power of two,
     * 128, whose resize threshold of 96 stays above 72, so filling it causes no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Each key must equal, character for character, the literal tested in the matching
      // getDataBinder case. Each value must be the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps
      // to that layout's local number. If either drifts, getLayoutId can return an id whose case
      // then rejects the very tag that produced it.
      sKeys.put("layout/activity_home_0", com.obvaza.app.R.layout.activity_home);
      sKeys.put("layout/activity_lock_screen_0", com.obvaza.app.R.layout.activity_lock_screen);
      sKeys.put("layout/activity_main_0", com.obvaza.app.R.layout.activity_main);
      sKeys.put("layout/activity_preapproved_loan_0", com.obvaza.app.R.layout.activity_preapproved_loan);
      sKeys.put("layout/activity_tutuorial_permission_0", com.obvaza.app.R.layout.activity_tutuorial_permission);
      sKeys.put("layout/alert_check_version_0", com.obvaza.app.R.layout.alert_check_version);
      sKeys.put("layout/alert_dialog_internet_0", com.obvaza.app.R.layout.alert_dialog_internet);
      sKeys.put("layout/alert_helper_mati_0", com.obvaza.app.R.layout.alert_helper_mati);
      sKeys.put("layout/alert_helper_security_0", com.obvaza.app.R.layout.alert_helper_security);
      sKeys.put("layout/alert_maintenance_0", com.obvaza.app.R.layout.alert_maintenance);
      sKeys.put("layout/bottom_sheet_pre_approved_loan_0", com.obvaza.app.R.layout.bottom_sheet_pre_approved_loan);
      sKeys.put("layout/error_card_fragment_0", com.obvaza.app.R.layout.error_card_fragment);
      sKeys.put("layout/fragment_accept_terms_credit_0", com.obvaza.app.R.layout.fragment_accept_terms_credit);
      sKeys.put("layout/fragment_add_card_0", com.obvaza.app.R.layout.fragment_add_card);
      sKeys.put("layout/fragment_address_0", com.obvaza.app.R.layout.fragment_address);
      sKeys.put("layout/fragment_black_list_0", com.obvaza.app.R.layout.fragment_black_list);
      sKeys.put("layout/fragment_contact_us_0", com.obvaza.app.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_credit_create_0", com.obvaza.app.R.layout.fragment_credit_create);
      sKeys.put("layout/fragment_credit_detail_0", com.obvaza.app.R.layout.fragment_credit_detail);
      sKeys.put("layout/fragment_credit_history_0", com.obvaza.app.R.layout.fragment_credit_history);
      sKeys.put("layout/fragment_credit_request_0", com.obvaza.app.R.layout.fragment_credit_request);
      sKeys.put("layout/fragment_credit_unaccepted_0", com.obvaza.app.R.layout.fragment_credit_unaccepted);
      sKeys.put("layout/fragment_error_messages_0", com.obvaza.app.R.layout.fragment_error_messages);
      sKeys.put("layout/fragment_faq_0", com.obvaza.app.R.layout.fragment_faq);
      sKeys.put("layout/fragment_home_0", com.obvaza.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_legal_0", com.obvaza.app.R.layout.fragment_legal);
      sKeys.put("layout/fragment_loan_contract_0", com.obvaza.app.R.layout.fragment_loan_contract);
      sKeys.put("layout/fragment_lock_screen_0", com.obvaza.app.R.layout.fragment_lock_screen);
      sKeys.put("layout/fragment_mobile_configuration_0", com.obvaza.app.R.layout.fragment_mobile_configuration);
      sKeys.put("layout/fragment_n_p_s_0", com.obvaza.app.R.layout.fragment_n_p_s);
      sKeys.put("layout/fragment_notifications_0", com.obvaza.app.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_nuovo_download_0", com.obvaza.app.R.layout.fragment_nuovo_download);
      sKeys.put("layout/fragment_nuovo_enroll_error_0", com.obvaza.app.R.layout.fragment_nuovo_enroll_error);
      sKeys.put("layout/fragment_payment_ticket_0", com.obvaza.app.R.layout.fragment_payment_ticket);
      sKeys.put("layout/fragment_personal_data_0", com.obvaza.app.R.layout.fragment_personal_data);
      sKeys.put("layout/fragment_personal_data_home_0", com.obvaza.app.R.layout.fragment_personal_data_home);
      sKeys.put("layout/fragment_preapproved_loan_terms_0", com.obvaza.app.R.layout.fragment_preapproved_loan_terms);
      sKeys.put("layout/fragment_question_faq_details_0", com.obvaza.app.R.layout.fragment_question_faq_details);
      sKeys.put("layout/fragment_questions_0", com.obvaza.app.R.layout.fragment_questions);
      sKeys.put("layout/fragment_questions_faq_0", com.obvaza.app.R.layout.fragment_questions_faq);
      sKeys.put("layout/fragment_sign_in_0", com.obvaza.app.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sms_code_0", com.obvaza.app.R.layout.fragment_sms_code);
      sKeys.put("layout/fragment_sms_pin_code_0", com.obvaza.app.R.layout.fragment_sms_pin_code);
      sKeys.put("layout/fragment_sms_pin_code_firma_contrato_0", com.obvaza.app.R.layout.fragment_sms_pin_code_firma_contrato);
      sKeys.put("layout/fragment_start_mati_0", com.obvaza.app.R.layout.fragment_start_mati);
      sKeys.put("layout/fragment_status_error_0", com.obvaza.app.R.layout.fragment_status_error);
      sKeys.put("layout/fragment_status_success_0", com.obvaza.app.R.layout.fragment_status_success);
      sKeys.put("layout/fragment_support_0", com.obvaza.app.R.layout.fragment_support);
      sKeys.put("layout/fragment_survey_0", com.obvaza.app.R.layout.fragment_survey);
      sKeys.put("layout/fragment_survey_forms_0", com.obvaza.app.R.layout.fragment_survey_forms);
      sKeys.put("layout/fragment_terms_and_conditions_0", com.obvaza.app.R.layout.fragment_terms_and_conditions);
      sKeys.put("layout/fragment_update_phone_0", com.obvaza.app.R.layout.fragment_update_phone);
      sKeys.put("layout/fragment_verification_status_0", com.obvaza.app.R.layout.fragment_verification_status);
      sKeys.put("layout/item_big_grid_0", com.obvaza.app.R.layout.item_big_grid);
      sKeys.put("layout/item_credit_history_0", com.obvaza.app.R.layout.item_credit_history);
      sKeys.put("layout/item_header_history_credit_0", com.obvaza.app.R.layout.item_header_history_credit);
      sKeys.put("layout/item_medium_grid_0", com.obvaza.app.R.layout.item_medium_grid);
      sKeys.put("layout/item_message_notification_0", com.obvaza.app.R.layout.item_message_notification);
      sKeys.put("layout/item_nps_0", com.obvaza.app.R.layout.item_nps);
      sKeys.put("layout/item_payment_date_0", com.obvaza.app.R.layout.item_payment_date);
      sKeys.put("layout/item_payment_reference_0", com.obvaza.app.R.layout.item_payment_reference);
      sKeys.put("layout/item_silder_home_0", com.obvaza.app.R.layout.item_silder_home);
      sKeys.put("layout/item_small_grid_0", com.obvaza.app.R.layout.item_small_grid);
      sKeys.put("layout/item_tutorial_0", com.obvaza.app.R.layout.item_tutorial);
      sKeys.put("layout/layout_identity_configuration_waiting_0", com.obvaza.app.R.layout.layout_identity_configuration_waiting);
      sKeys.put("layout/layout_phone_0", com.obvaza.app.R.layout.layout_phone);
      sKeys.put("layout/profile_fragment_0", com.obvaza.app.R.layout.profile_fragment);
      sKeys.put("layout/recipe_placeholder_details_credit_0", com.obvaza.app.R.layout.recipe_placeholder_details_credit);
      sKeys.put("layout/recipe_placeholder_profile_user_0", com.obvaza.app.R.layout.recipe_placeholder_profile_user);
      sKeys.put("layout/view_credit_active_0", com.obvaza.app.R.layout.view_credit_active);
      sKeys.put("layout/view_credit_status_0", com.obvaza.app.R.layout.view_credit_status);
      // This is the last of the 72 entries. It pairs with local number 72,
      // LAYOUT_VIEWNOCREDITACTIVE, and with the final case of the switch.
      sKeys.put("layout/view_no_credit_active_0", com.obvaza.app.R.layout.view_no_credit_active);
    }
  }
}
