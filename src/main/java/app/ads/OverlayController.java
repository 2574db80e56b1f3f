/*
 * Manages floating-app profiles and the billing flow for the pro upgrade. The static helpers
 * create floating apps in bulk, list the default app type ids and map a URL to an app type.
 * addFloatingApp stores a profile and marks it in OverlayManager as the latest added app. The
 * billing callbacks share static state: the connector, the purchase list, the host activity and
 * upgradeState. onBillingState marks pro from the first purchase and shows result dialogs, and in
 * state 2 without pro it launches a purchase. onBillingError revokes pro and reports failures
 * unless a purchase has just succeeded.
 */
package app.ads;

import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.ads.task.RewardListener;
import app.analytics.Analytics;
import app.analytics.Logger2;
import app.billing.ProMatcher;
import products.ProductEntry;
import products.ProductResult;
import app.billing.model.PurchasedProduct;
import app.collections.FixedList;
import app.collections.FixedLists;
import core.AppContext;
import app.dialogs.AlertBuilder;
import app.overlay.database.ProfileDao;
import app.overlay.iconpicker.WarningDialogListener;
import app.overlay.listeners.TextTaskRunnable;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import app.overlay.support.OverlayNames;
import app.overlay.support.Prefs;
import app.overlay.ui.OverlayPlacement;
import app.text.StringFormatter;
import app.util.AppUtils;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingFlowParams$Builder;
import com.android.billingclient.api.BillingFlowParams$ProductDetailsParams;
import com.android.billingclient.api.BillingFlowParams$ProductDetailsParams$Builder;
import com.android.billingclient.api.BillingFlowParams$SubscriptionUpdateParams;
import com.android.billingclient.api.BillingFlowParams$SubscriptionUpdateParams$Builder;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails$SubscriptionOfferDetails;
import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.activity.MainActivity;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.play_billing.k2_2;
import com.google.android.gms.internal.play_billing.m2_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import overlay.ui2.StateRunnable;
import overlay.util.OverlayUtils;

public final class OverlayController implements RewardListener, monetization.BillingController {
    /**
     * The class declares no instance fields, so these three instances share everything held in the
     * static fields below.
     */
    public static final OverlayController defaultInstance = new OverlayController();
    public static final OverlayController secondaryInstance = new OverlayController();
    public static final OverlayController tertiaryInstance = new OverlayController();

    /**
     * When true, the next onBillingError only clears it and reports nothing.
     */
    public static boolean successfulPurchase;
    /**
     * The last state given to onBillingState. State 1 shows the verify dialogs, and state 2
     * launches a purchase when no pro purchase is found. onBillingError reports a message only in
     * state 2 and then resets this to 0.
     */
    public static int upgradeState;
    /**
     * While this is null, onBillingState does nothing but log and store the state.
     */
    public static fq billingConnector;
    /**
     * Only the first element is checked for the pro product id.
     */
    public static ArrayList purchases;
    /**
     * Both billing callbacks post UI work to this activity, so it must be set before either of
     * them runs.
     */
    public static FragmentActivity activity;
    public static String pendingMessage;

    /**
     * For each type id in the list, saves a floating-app profile, builds an overlay config for it
     * and inserts it. Every element must be a Number, and a repeated id makes a separate profile
     * each time.
     */
    public static void addOverlays(ArrayList appsList) {
        lf.g_2.e("appsList", appsList);
        Iterator it = appsList.iterator();
        while (it.hasNext()) {
            int appType = ((Number) it.next()).intValue();
            OverlayAppSettings overlayAppSettings = new OverlayAppSettings();
            overlayAppSettings.type = 4;
            overlayAppSettings.eventType = appType;
            int profileId = defaultInstance.addFloatingApp(overlayAppSettings);
            // Types 22 and 105 also store their new profile id in Prefs, through
            // setTimerProfileValue and setYoutubeProfile.
            if (appType == 22) {
                Prefs.setTimerProfileValue(profileId);
            } else if (appType == 105) {
                Prefs.setYoutubeProfile(profileId);
            }
            OverlayConfig overlayConfig;
            // Types 105, 111, 108 and 109 are built as type 11 with the id as the second argument,
            // the same shape AddWebOverlayTask uses with 110. Every other id is passed first, with
            // -1 as the second argument.
            if (appType == 105 || appType == 111 || appType == 108 || appType == 109) {
                com.ixvinix.overlay.OverlaysApp overlaysApp = com.ixvinix.overlay.OverlaysApp.instance;
                overlayConfig = OverlayManager.getInstance(AppContext.get()).buildOverlayData(11, appType, null, false);
            } else {
                overlayConfig = OverlayManager.getInstance(AppContext.get()).buildOverlayData(appType, -1, null, false);
            }
            // Ties the config to the profile just created before it is inserted.
            overlayConfig.isFloatingApp = true;
            overlayConfig.profileId = profileId;
            // Every type except 20 is centred before insertion; type 20 keeps the position
            // buildOverlayData gave it.
            if (appType != 20) {
                OverlayPlacement.centerOverlay(overlayConfig);
            }
            OverlayUtils.insertOverlay(overlayConfig);
        }
    }

    /**
     * Only an exact string match counts, so a trailing slash or a different scheme falls through
     * to 11.
     */
    public static int urlToAppType(String str) {
        lf.g_2.e("url", str);
        return str.equals("https://m.youtube.com") ? 105 : str.equals("https://music.youtube.com") ? 111 : 11;
    }

    /**
     * Builds the default list of app type ids, leaving out ids whose hardware or SDK check fails.
     * The list is then reversed, so 14 comes first and 11 comes last.
     */
    public static ArrayList defaultAppIds() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(11);
        arrayList.add(30);
        arrayList.add(35);
        arrayList.add(32);
        arrayList.add(31);
        arrayList.add(108);
        arrayList.add(39);
        com.ixvinix.overlay.OverlaysApp overlaysApp = com.ixvinix.overlay.OverlaysApp.instance;
        // 109, 28 and 3 each need the location feature, 6 needs any camera, 13 needs a camera
        // flash and 15 needs telephony.
        if (AppContext.get().getPackageManager().hasSystemFeature("android.hardware.location")) {
            arrayList.add(109);
        }
        arrayList.add(34);
        arrayList.add(36);
        arrayList.add(23);
        arrayList.add(21);
        arrayList.add(22);
        arrayList.add(18);
        arrayList.add(19);
        arrayList.add(24);
        if (AppContext.get().getPackageManager().hasSystemFeature("android.hardware.location")) {
            arrayList.add(28);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // 17 is added only below API 29, and 27 only at API 28 or above.
        if (sdkInt < 29) {
            arrayList.add(17);
        }
        if (AppContext.get().getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            arrayList.add(6);
        }
        arrayList.add(25);
        arrayList.add(26);
        arrayList.add(20);
        arrayList.add(29);
        if (sdkInt >= 28) {
            arrayList.add(27);
        }
        arrayList.add(12);
        if (AppContext.get().getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            arrayList.add(13);
        }
        arrayList.add(2);
        arrayList.add(1);
        arrayList.add(37);
        arrayList.add(38);
        if (AppContext.get().getPackageManager().hasSystemFeature("android.hardware.location")) {
            arrayList.add(3);
        }
        if (AppContext.get().getPackageManager().hasSystemFeature("android.hardware.telephony")) {
            arrayList.add(15);
        }
        arrayList.add(14);
        Collections.reverse(arrayList);
        return arrayList;
    }

    @Override
    public final void onUserEarnedReward(ij reward) {
        Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this), "User earned reward");
        AdManager.adsEnabled = true;
    }

    /**
     * A return of -1 from insertProfile counts as a failed insert, so the title gets a space
     * appended through StringFormatter.join and the insert runs once more. Whatever the second
     * attempt returns, -1 included, is logged, recorded in OverlayManager and returned.
     */
    public final int addFloatingApp(OverlayAppSettings settings) {
        int profile = ProfileDao.insertProfile(settings);
        if (profile == -1) {
            settings.title = StringFormatter.join(settings.title, " ");
            profile = ProfileDao.insertProfile(settings);
        }
        StringBuilder logMessage = new StringBuilder("Added floating app ");
        logMessage.append(OverlayNames.getOverlayName(settings.eventType, false));

        Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this), logMessage.toString());
        OverlaysApp overlaysApp = OverlaysApp.instance;
        // These two fields mark in OverlayManager that a floating app was just added and which
        // profile id it has.
        OverlayManager.getInstance(AppContext.get()).floatingAppAdded = true;
        OverlayManager.getInstance(AppContext.get()).addedFloatingAppId = profile;
        return profile;
    }

    /**
     * If successfulPurchase is set, the error is absorbed and the flag is cleared. Otherwise pro
     * is revoked and the UI is refreshed through StateRunnable(4). If an upgrade was in progress,
     * in state 2, a message and an analytics event are then chosen from the response code.
     */
    public final void onBillingError(fq connector, ProductResult billingResult) {
        lf.g_2.e("billingConnector", connector);
        Logger2 logger = Logger2.INSTANCE;
        logger.info(AppUtils.getClassSimpleName(this), "Billing error " + billingResult.responseCode);
        if (successfulPurchase) {
            logger.info(AppUtils.getClassSimpleName(this), "Setting successfulPurchase false");
            successfulPurchase = false;
            return;
        }
        // Every error that is not absorbed clears skipUserLeaveHint and the pro flag, whatever
        // upgradeState holds.
        MainActivity.skipUserLeaveHint = false;
        Prefs.setProIapPurchased(false);
        FragmentActivity fragmentActivity = activity;
        lf.g_2.b(fragmentActivity);
        fragmentActivity.runOnUiThread(new StateRunnable(4));
        if (upgradeState == 2) {
            int responseCode = billingResult.responseCode;
            String message;
            // Code 3 gives "No Play store" and code 2 gives "No internet connection"; codes 1, 5,
            // 7 and all other codes give "Upgrade failed". Only the fallback logs the real
            // response code, while the named cases log -1 with their own label.
            if (responseCode == 1) {
                // billing cancelled
                message = "Upgrade failed";
                Analytics.INSTANCE.logSelectContent("upgrade flow", -1, "upgrade purchase fail user cancel");
            } else if (responseCode == 5) {
                message = "Upgrade failed";
                Analytics.INSTANCE.logSelectContent("upgrade flow", -1, "upgrade purchase fail my bad");
            } else if (responseCode == 7) {
                // already pro
                message = "Upgrade failed";
                Analytics.INSTANCE.logSelectContent("upgrade flow", -1, "upgrade purchase fail already pro");
            } else if (responseCode == 3) {
                message = "No Play store";
                Analytics.INSTANCE.logSelectContent("upgrade flow", -1, "upgrade purchase fail no play store");
            } else if (responseCode == 2) {
                message = "No internet connection";
                Analytics.INSTANCE.logSelectContent("upgrade flow", -1, "upgrade purchase fail internet");
            } else {
                message = "Upgrade failed";
                Analytics.INSTANCE.logSelectContent("upgrade flow", responseCode, "upgrade purchase fail error");
            }
            // An exception while posting the message is dropped, so upgradeState is still reset to
            // 0.
            try {
                FragmentActivity fragmentActivity2 = activity;
                lf.g_2.b(fragmentActivity2);
                fragmentActivity2.runOnUiThread(new TextTaskRunnable(message, 1));
            } catch (Exception e) {
            }
            // After the reset, a further error reports nothing until onBillingState sets state 2
            // again.
            upgradeState = 0;
        }
    }

    /**
     * Stores the new state first, so it is kept even when the connector is missing. With a
     * connector, pro status comes from the first purchase. With pro, the pref is set and state 1
     * shows a confirmation. Without pro, the pref is cleared, state 1 shows a not-purchased
     * dialog, state 2 launches the purchase flow and every other state stops.
     */
    public final void onBillingState(int state) {
        int hasOldPurchaseInfo = 0;
        upgradeState = state;
        Logger2 logger = Logger2.INSTANCE;
        StringBuilder stateMessage = new StringBuilder("State is ");
        stateMessage.append(upgradeState);
        logger.info(AppUtils.getClassSimpleName(this), stateMessage.toString());
        if (billingConnector != null) {
            ArrayList purchaseList = purchases;
            boolean proPurchased = false;
            // A null or empty purchase list counts as not purchased.
            if (purchaseList != null) {
                if (purchaseList.isEmpty()) {
                    proPurchased = false;
                } else {
                    ArrayList currentPurchases = purchases;
                    lf.g_2.b(currentPurchases);
                    // proPurchased is the result of lf.g_2.a on the first purchase's productId and
                    // "overlays_pro"; later purchases are not examined.
                    proPurchased = lf.g_2.a(((PurchasedProduct) currentPurchases.get(0)).productId, "overlays_pro");
                }
            }

            if (proPurchased) {
                Prefs.setProIapPurchased(true);
                FragmentActivity fragmentActivity = activity;
                lf.g_2.b(fragmentActivity);
                fragmentActivity.runOnUiThread(new StateRunnable(4));
                Analytics.INSTANCE.logSelectContent("upgrade flow", -1, "upgrade verify success");
                // The confirmation appears only in state 1; in any other state, pro is recorded
                // without a dialog.
                if (upgradeState == 1) {
                    FragmentActivity fragmentActivity2 = activity;
                    lf.g_2.b(fragmentActivity2);
                    AlertBuilder builder = new AlertBuilder(fragmentActivity2).setTitle("Pro verified!");
                    builder.params.message =
                            "Thank you for supporting Overlays. You can now start using all available features.";
                    AlertBuilder btnBuilder = builder
                            .setPositiveButton(android.R.string.ok, new WarningDialogListener(1));
                    btnBuilder.create().show();
                }
            } else {
                Prefs.setProIapPurchased(false);
                int currentState = upgradeState;
                // Any state other than 1 or 2 ends here, after the pref has been cleared.
                if (currentState != 2) {
                    if (currentState == 1) {
                        Analytics.INSTANCE.logSelectContent("upgrade flow", -1, "upgrade verify fail");
                        FragmentActivity fragmentActivity3 = activity;
                        // A missing or finishing activity skips the dialog and returns, since a
                        // dialog needs a live activity to show in.
                        if (fragmentActivity3 == null || fragmentActivity3.isFinishing()) {
                            return;
                        }
                        FragmentActivity fragmentActivity4 = activity;
                        lf.g_2.b(fragmentActivity4);
                        AlertBuilder builder = new AlertBuilder(fragmentActivity4).setTitle("Pro not purchased yet");
                        builder.params.message =
                                "It seems you have yet to buy Overlays Pro. If you did, please make sure the associated email is " +
                                        "logged in and set as selected account on your Play Store.";
                        AlertBuilder btnBuilder = builder.setPositiveButton(android.R.string.ok, new WarningDialogListener(1));
                        // Unlike the confirmation, this dialog also gets DialogDismissListener(0)
                        // as its dismiss listener.
                        btnBuilder.params.onDismissListener = new DialogDismissListener(0);
                        btnBuilder.create().show();
                        return;
                    }
                    return;
                }
                // From here on the state is 2 with no pro purchase. A purchase flow is built only
                // when connector.b returns true for "overlays_pro" and ProMatcher(0) finds a
                // product entry; otherwise nothing is launched.
                fq connector = billingConnector;
                lf.g_2.b(connector);
                FragmentActivity currentActivity = activity;
                if (connector.b("overlays_pro")) {
                    Optional productEntry = connector.d.stream()
                            .filter(new ProMatcher(0))
                            .findFirst();
                    if (productEntry.isPresent()) {
                        ProductDetails productDetails = ((ProductEntry) productEntry.get()).productDetails;
                        List offerDetails;
                        FixedList productParamsList;
                        // For subscriptions, the offer token is taken from the first subscription
                        // offer and overwrites any token from productDetails.a(), so that offer
                        // list must not be empty.
                        if (productDetails.d.equals("subs") && (offerDetails = productDetails.h) != null) {
                            BillingFlowParams$ProductDetailsParams$Builder paramsBuilder = new BillingFlowParams$ProductDetailsParams$Builder(0);
                            paramsBuilder.a = productDetails;
                            if (productDetails.a() != null) {
                                productDetails.a().getClass();
                                paramsBuilder.b = productDetails.a().d;
                            }
                            String offerToken = paramsBuilder.b = ((ProductDetails$SubscriptionOfferDetails) offerDetails.get(0)).b;
                            if (paramsBuilder.a == null)
                                throw new NullPointerException(
                                        "ProductDetails is required for constructing ProductDetailsParams."
                                );

                            if (offerToken == null)
                                throw new NullPointerException(
                                        "offerToken is required for constructing ProductDetailsParams."
                                );

                            productParamsList = FixedLists.of(new BillingFlowParams$ProductDetailsParams(paramsBuilder));
                        } else {
                            BillingFlowParams$ProductDetailsParams$Builder paramsBuilder = new BillingFlowParams$ProductDetailsParams$Builder(0);
                            paramsBuilder.a = productDetails;
                            // Outside the subscription branch, the token can come only from
                            // productDetails.a(); when that is null, b stays unset and the check
                            // below throws NullPointerException.
                            if (productDetails.a() != null) {
                                productDetails.a().getClass();
                                paramsBuilder.b = productDetails.a().d;
                            }

                            if (paramsBuilder.a == null) {
                                throw new NullPointerException(
                                        "ProductDetails is required for constructing ProductDetailsParams."
                                );
                            }
                            if (paramsBuilder.b == null) {
                                throw new NullPointerException(
                                        "offerToken is required for constructing ProductDetailsParams."
                                );
                            }
                            productParamsList = FixedLists.of(new BillingFlowParams$ProductDetailsParams(paramsBuilder));
                        }

                        // The update builder's a is set to true, which lets the old-purchase check
                        // further down pass without any old purchase data.
                        BillingFlowParams$Builder flowBuilder = new BillingFlowParams$Builder(0);
                        BillingFlowParams$SubscriptionUpdateParams$Builder updateBuilder = new BillingFlowParams$SubscriptionUpdateParams$Builder(0);
                        updateBuilder.a = true;
                        flowBuilder.b = updateBuilder;
                        // An empty product list throws. Every entry after the first must have the
                        // same product type as the first, unless it is play_pass_subs.
                        boolean noProducts = (flowBuilder.a = new ArrayList(productParamsList)).isEmpty();
                        if (noProducts)
                            throw new IllegalArgumentException("Details of the products must be provided.");

                        BillingFlowParams$ProductDetailsParams firstParams = (BillingFlowParams$ProductDetailsParams) flowBuilder.a.get(0);
                        for (int index = 0; index < flowBuilder.a.size(); index++) {
                            BillingFlowParams$ProductDetailsParams currentParams = (BillingFlowParams$ProductDetailsParams) flowBuilder.a.get(index);
                            if (currentParams == null)
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");

                            if (index != 0) {
                                ProductDetails currentDetails = currentParams.a;
                                if (!currentDetails.d.equals(firstParams.a.d)
                                        && !currentDetails.d.equals("play_pass_subs")) {
                                    throw new IllegalArgumentException(
                                            "All products should have same ProductType."
                                    );
                                }
                            }
                        }

                        // Every entry must share the first entry's packageName, unless the first
                        // entry or that entry is play_pass_subs.
                        String packageName = firstParams.a.b
                                .optString("packageName");
                        for (BillingFlowParams$ProductDetailsParams currentParams : (ArrayList<BillingFlowParams$ProductDetailsParams>) flowBuilder.a) {
                            if (!firstParams.a.d.equals("play_pass_subs") &&
                                    !currentParams.a.d.equals("play_pass_subs") &&
                                    !packageName.equals(currentParams.a.b.optString("packageName"))) {
                                throw new IllegalArgumentException("All products must have the same package name.");
                            }
                        }

                        BillingFlowParams flowParams = new BillingFlowParams(0);
                        // flowParams.a is true only when the list is non-empty and the first
                        // product carries a non-empty packageName.
                        flowParams.a = !noProducts
                                && !((BillingFlowParams$ProductDetailsParams) flowBuilder.a.get(0)).a.b
                                .optString("packageName")
                                .isEmpty();
                        BillingFlowParams$SubscriptionUpdateParams$Builder updateParamsBuilder = flowBuilder.b;
                        updateParamsBuilder.getClass();
                        // Both old-purchase values tested here are null, so hasOldPurchaseInfo
                        // stays 0 and noExternalTransactionId is true. Neither throw below fires,
                        // because the update builder's a is true.
                        if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
                            hasOldPurchaseInfo = 1;
                        }
                        boolean noExternalTransactionId = TextUtils.isEmpty(null);
                        if (hasOldPurchaseInfo != 0 && !noExternalTransactionId)
                            throw new IllegalArgumentException(
                                    "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
                            );

                        if (!updateParamsBuilder.a && hasOldPurchaseInfo == 0 && noExternalTransactionId)
                            throw new IllegalArgumentException(
                                    "Old SKU purchase information(token/id) or original external transaction id must be provided."
                            );

                        flowParams.b = new BillingFlowParams$SubscriptionUpdateParams(0);
                        flowParams.d = new ArrayList();
                        ArrayList productParams = flowBuilder.a;
                        m2_2 immutableParams;
                        if (productParams != null) {
                            immutableParams = m2_2.q(productParams);
                        } else {
                            k2_2 listFactory = m2_2.y;
                            immutableParams = com.google.android.gms.internal.play_billing.b_2.J;
                        }

                        // flowParams is complete here. The next line launches it through the
                        // connector's h field, cast to BillingClient, using the activity read
                        // before the product lookup.
                        flowParams.c = immutableParams;
                        ((BillingClient) connector.h).d(currentActivity, flowParams);
                    }
                }
            }
        } else {
            // Without a connector, upgradeState has still been updated, but pro status is not
            // checked and no dialog or purchase follows.
            Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this), "ProVerifier died, re-connect");
        }
    }
}
