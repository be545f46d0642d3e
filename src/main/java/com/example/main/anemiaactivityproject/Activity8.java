/*
 * Shows a screen of thirteen food images with buttons that open a dietitian consultation form or a
 * pro-features screen, and adds optional ads, a rate-the-app prompt and Play in-app billing on
 * top. State is kept in several SharedPreferences files: onCreate reads the ad, pro, consultation
 * and rating values into fields, and onStart reloads the rating values. A back press goes either
 * to the rating dialog or to an interstitial ad, and each of these ends by finishing the activity.
 * A billing result reaches onPurchasesUpdated, which writes an entitlement flag chosen by
 * purchaseType, restarts the activity so the new flags are read, and consumes each purchase
 * through handlePurchase.
 */
package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.main.anemiaactivityproject.consult_form_payment.Contact_Dietician_page;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own PurchasesUpdatedListener, so the BillingClient built with
 * setListener(this) delivers every purchase result to onPurchasesUpdated in this class.
 */
public class Activity8 extends Activity implements PurchasesUpdatedListener {
    /**
     * dietChartPrefs and consultPrefs both open the "consult_prefs" file, while paymentPref holds
     * the "stop_add" flag that decides whether ads are shown.
     */
    SharedPreferences dietChartPrefs,consultPrefs,paymentPref;
    Button btn1, btn;
    SharedPreferences unlockPrefs,delayPrefs;
    /**
     * Both flags default to true when their key is absent, so ads show and pro stays locked until
     * a purchase branch writes false.
     */
    Boolean showAds, proLocked;
    ImageView image2, image3, image4, image5, image6, image7, image8, image9, image10, image14, image11, image12, image13;
    TextView back_Activity, Next_Activity;
    /**
     * Read from the "ads" key of the "delay" file, with 1 as the default when nothing has been
     * stored.
     */
    int adsMode;
    ImageView promo;
    /**
     * After onCreate these hold the "diet.chart" and "info1" values, because those reads come
     * after the "dietitian" and "info" reads. The purchase branches refresh them.
     */
    String orderId, Info;
    BillingClient mBillingClient;
    Button btn3,btn4;
    private AdView mAdView1, mAdView2;
    String  appname;
    FrameLayout frameLayout;
    InterstitialAd mInterstitialAd;
    SharedPreferences myPref;
    /**
     * rateStage is stored under "key" and reviewStage under "key1" in "My Pref". A rateStage of 3
     * makes back open the rating dialog. A reviewStage of 0 makes the dialog try the in-app review
     * first.
     */
    int rateStage , reviewStage;
    /**
     * Store page that the rating dialog opens once an in-app review has already completed.
     */
    String applink = "https://play.google.com/store/apps/details?id=com.anemia.care.diet_nutrition";
    /**
     * Both rows start hidden. linearads3 is handed to AdMethod.ShowAds only when ads are enabled.
     */
    LinearLayout linearads1, linearads3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_8);
        // The connection is asynchronous. SKU loading starts only from its setup callback, once
        // the response code is OK.
        setupBillingClient();
        promo = findViewById(R.id.promo);
        delayPrefs = getSharedPreferences("delay", MODE_PRIVATE);
        adsMode = delayPrefs.getInt("ads",1);
        consultPrefs = getSharedPreferences("consult_prefs", MODE_PRIVATE);
        orderId = consultPrefs.getString("dietitian", "");
        Info = consultPrefs.getString("info", "");
        appname = getResources().getString(R.string.app_name);

        // This points at the same file as consultPrefs. The reads below replace the orderId and
        // Info values loaded just above.
        dietChartPrefs = getSharedPreferences("consult_prefs", MODE_PRIVATE);
        orderId = dietChartPrefs.getString("diet.chart", "");
        Info = dietChartPrefs.getString("info1", "");
        myPref = getSharedPreferences("My Pref", MODE_PRIVATE);
        // These same keys are read again in onStart, so a value changed while the activity was
        // stopped is picked up before it is used.
        rateStage = myPref.getInt("key", 0);
        reviewStage = myPref.getInt("key1", 0);

        paymentPref = getSharedPreferences("payment", MODE_PRIVATE);
        // Ads stay on until a stop-ads grant writes false for "stop_add".
        showAds = paymentPref.getBoolean("stop_add", true);
        unlockPrefs = getSharedPreferences("unlock", MODE_PRIVATE);
        proLocked = unlockPrefs.getBoolean("pro", true);


        promo.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), Aboutus.class);
            startActivity(intent);
        });

        back_Activity = findViewById(R.id.back_Activity);
        back_Activity.setOnClickListener(v -> {
            Intent intent = new Intent(Activity8.this, Activity10.class);
            startActivity(intent);
            finish();
        });
        Next_Activity = findViewById(R.id.Next_Activity);
        // The listener is attached even though the view is hidden just below. If the view were
        // shown, it would open Activity9 and finish this screen.
        Next_Activity.setOnClickListener(v -> {
            Intent intent = new Intent(Activity8.this, Activity9.class);
            startActivity(intent);
            finish();
        });
        // Both navigation texts are hidden after being wired, so neither of their listeners can be
        // reached from the screen.
        Next_Activity.setVisibility(View.GONE);
        back_Activity.setVisibility(View.GONE);

        ImageView backImage = findViewById(R.id.back);
        // The back arrow goes through onBackPressed, so it gets the same choice between rating
        // dialog and interstitial as the system back key.
        backImage.setOnClickListener(view -> {
            onBackPressed();
        });

        System.gc();
        Runtime.getRuntime().gc();
        // memoryCache is a field initializer, so it is already built when onCreate runs and
        // clear() does not see null.
        clearCache();
        image2 = findViewById(R.id.image_wheatgrass);
        image3 = findViewById(R.id.image_pomengrate);
        image4 = findViewById(R.id.image_pumpkin);
        image5 = findViewById(R.id.image_vitaminc);
        image6 = findViewById(R.id.image_leafygreens);
        image7 = findViewById(R.id.image_gooseberries);
        image8 = findViewById(R.id.image_beetroot);
        image9 = findViewById(R.id.image_seasame);
        image10 = findViewById(R.id.image_milk);
        image11 = findViewById(R.id.image_raisins);
        image12 = findViewById(R.id.image_goatmilk);
        image13 = findViewById(R.id.image_papayaleaves);
        image14 = findViewById(R.id.image_dates);
        // The images are set in code rather than in the layout, and onDestroy releases them again.
        image2.setImageResource(R.drawable.wheatgrass);
        image3.setImageResource(R.drawable.pomengrate);
        image4.setImageResource(R.drawable.pumpkin);
        image5.setImageResource(R.drawable.vitamin_c);
        image6.setImageResource(R.drawable.leafy_greens);
        image7.setImageResource(R.drawable.gooseberries);
        image8.setImageResource(R.drawable.beetroot);
        image9.setImageResource(R.drawable.seasame_oil);
        image10.setImageResource(R.drawable.milk_products);
        image11.setImageResource(R.drawable.raisins);
        image12.setImageResource(R.drawable.goat_milk);
        image13.setImageResource(R.drawable.papaya_leaf);
        image14.setImageResource(R.drawable.dates);
        btn = findViewById(R.id.btn);
        btn1 = findViewById(R.id.btn1);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        // btn and btn3 store 1 and btn1 stores 2 under "orderConsultNo" before opening the form.
        // apply() updates the in-memory preferences at once, so the started screen can read the
        // value even before the disk write ends.
        btn.setOnClickListener(v -> {
            SharedPreferences orderConsultPref = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = orderConsultPref.edit();
            editor.putInt("orderConsultNo", 1);
            editor.apply();

            Intent intent = new Intent(Activity8.this,Contact_Dietician_page.class);
            startActivity(intent);
        });
        btn1.setOnClickListener(v -> {
            SharedPreferences orderConsultPref = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = orderConsultPref.edit();
            editor.putInt("orderConsultNo", 2);
            editor.apply();

            Intent intent = new Intent(Activity8.this,Contact_Dietician_page.class);
            startActivity(intent);
        });
        btn3.setOnClickListener(v -> {
            SharedPreferences orderConsultPref = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = orderConsultPref.edit();
            editor.putInt("orderConsultNo", 1);
            editor.apply();

            Intent intent = new Intent(Activity8.this,Contact_Dietician_page.class);
            startActivity(intent);
        });

        // ProFeatures is started without finish(), so pressing back there returns to this screen.
        btn4.setOnClickListener(view -> {
            Intent intent = new Intent(Activity8.this, ProFeatures.class);
            startActivity(intent);
        });
        linearads1 = findViewById(R.id.linearads1);
        linearads1.setVisibility(View.GONE);

        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);


        // With ads off, no interstitial is loaded and mInterstitialAd stays null. In that case
        // showInterstitial simply finishes the activity.
        if(showAds) {
            loadAd();
            frameLayout = findViewById(R.id.fl_adplaceholder);
            AdMethod.ShowAds(this, frameLayout, linearads3);
        }

    }

    /**
     * Builds the rating dialog. setContentView is called after show(), because AlertDialog
     * installs its own layout while showing, and a custom layout set earlier would be replaced.
     */
    public void rateus(){
        try {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setContentView(R.layout.rate_us);

            // The dialog cannot be cancelled, so it closes only through one of its clickable
            // views.
            dialog.setCancelable(false);
            Button bawesome = dialog.findViewById(R.id.bawesome);
            Button breason = dialog.findViewById(R.id.breason);
            Button blater = dialog.findViewById(R.id.blater);
            LinearLayout starlin = dialog.findViewById(R.id.StarLinear);

            // The star row and the awesome button behave the same way. With reviewStage 0 they try
            // the in-app review. Otherwise they store rateStage 4 and open the store page.
            starlin.setOnClickListener(v -> {
                if(reviewStage == 0) {
                    showRateApp();
                    dialog.dismiss();
                }else{
                    dialog.dismiss();
                    finish();

                    // Any stored value other than 3 sends later back presses to the interstitial
                    // path instead of this dialog.
                    rateStage = 4;
                    myPref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = myPref.edit();
                    editor.putInt("key", rateStage);
                    editor.apply();

                    Uri uri = Uri.parse(applink);
                    startActivity(new Intent(Intent.ACTION_VIEW,uri));
                }
            });

            bawesome.setOnClickListener(v -> {
                if(reviewStage == 0) {
                    showRateApp();
                    dialog.dismiss();
                }else{
                    dialog.dismiss();
                    finish();

                    rateStage = 4;
                    myPref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = myPref.edit();
                    editor.putInt("key", rateStage);
                    editor.apply();

                    Uri uri = Uri.parse(applink);
                    startActivity(new Intent(Intent.ACTION_VIEW,uri));
                }
            });

            // Closes the dialog and finishes the activity, storing 4 without opening anything.
            breason.setOnClickListener(v -> {
                dialog.dismiss();
                finish();

                rateStage = 4;
                myPref = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPref.edit();
                editor.putInt("key", rateStage);
                editor.apply();
            });

            // Stores 0 under "key". Like 4, this leaves back presses on the interstitial path,
            // because only 3 opens the dialog.
            blater.setOnClickListener(v -> {
                finish();
                rateStage = 0;
                myPref = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPref.edit();
                editor.putInt("key", rateStage);
                editor.apply();
                dialog.dismiss();
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks the Play review API for a ReviewInfo and then launches the review flow with it. When
     * the flow completes, reviewStage is stored under "key1": 3 on success, 0 otherwise. After
     * that the activity finishes.
     */
    public void showRateApp(){
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    if (task1.isSuccessful()){
                        reviewStage = 3;
                    }else{
                        // A failed flow stores 0, so the next rating dialog tries the in-app
                        // review again.
                        reviewStage = 0;
                    }
                    myPref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = myPref.edit();
                    editor.putInt("key1", reviewStage);
                    editor.apply();
                    finish();
                });
            } else {
                // The review flow request failed
                reviewStage = 0;
            }
        });
    }

    /**
     * super is not called, so the activity closes only through finish() in the dialog, in
     * showInterstitial or in the ad callbacks.
     */
    @Override
    public void onBackPressed() {

        if(rateStage == 3){
            rateus();
        }else{
            showInterstitial();
        }

    }
    /**
     * When an ad is loaded, finishing is deferred to the dismiss or failed-to-show callback.
     * Without a loaded ad, the activity finishes at once.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Activity8.this);
        } else {
            finish();
        }
    }

    /**
     * Only onAdLoaded is overridden. If the load fails, the field stays null and a back press
     * finishes the activity directly.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The content callback is attached before any show(), so closing the ad or failing
                // to show it always ends the activity.
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        finish();
                        // Clearing the field stops the same ad object from being shown a second
                        // time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        finish();
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
        });
    }

    public void clearCache() {
        memoryCache.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting resource id 0 leaves each ImageView with no drawable, which drops its reference
        // to the image.
        image2.setImageResource(0);
        image3.setImageResource(0);
        image4.setImageResource(0);
        image5.setImageResource(0);
        image6.setImageResource(0);
        image7.setImageResource(0);
        image8.setImageResource(0);
        image9.setImageResource(0);
        image10.setImageResource(0);
        image11.setImageResource(0);
        image12.setImageResource(0);
        image13.setImageResource(0);
        image14.setImageResource(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads both rating stages each time the activity becomes visible, so that onBackPressed
        // and rateus act on the stored values.
        myPref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStage = myPref.getInt("key", 0);
        reviewStage = myPref.getInt("key1", 0);
    }

    // Selects which purchase is granted when billing completes
    int purchaseType = 0;
    /**
     * Built when the activity object is constructed, before onCreate calls clearCache.
     */
    MemoryCache memoryCache = new MemoryCache();

    /**
     * Pending purchases are enabled as the billing library requires. A disconnect is ignored, so
     * no reconnect is attempted.
     */
    private void setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Only purchases in the PURCHASED state are consumed, and pending ones are left alone.
     * Consuming lets the same one-time product be bought again. When the consume succeeds, the
     * same entitlement as in onPurchasesUpdated is granted again.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Grant entitlement to the user.
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The flag is written only while the in-memory value is still true. A second
                    // grant in the same instance finds it true again, because showAds is not
                    // updated here.
                    if (purchaseType == 2) {//for stop Ads
                        if (showAds) {
                            SharedPreferences.Editor editor = paymentPref.edit();
                            editor.putBoolean("stop_add", false);
                            editor.apply();
                        }
                    } else if (purchaseType == 1) { //for unlock pro
                        if (proLocked) {
                            SharedPreferences.Editor editor = unlockPrefs.edit();
                            editor.putBoolean("pro", false);
                            editor.apply();
                        }

                    }else if (purchaseType==3){
                        SharedPreferences.Editor editor = consultPrefs.edit();
                        editor.putString("dietitian", orderId);
                        editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        editor.apply();

                        orderId = consultPrefs.getString("dietitian", " ");
                        Info = consultPrefs.getString("info", " ");
                    }
                    else if (purchaseType == 4) { //for Diet Chart
                        SharedPreferences.Editor editor = dietChartPrefs.edit();
                        editor.putString("diet.chart", "");
                        editor.putString("info1", "");
                        editor.apply();
                        orderId = dietChartPrefs.getString("diet.chart", "");
                        Info = dietChartPrefs.getString("info1", "");
                    }


                }
            };
            // The listener runs later on the billing callback, after onPurchasesUpdated has
            // already restarted the activity.
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Queries details for the stop-ads and unlock-pro products. The callback only reads the
     * response code, so nothing from the result is kept.
     */
    public void loadAllSKUs() {

        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        skuList.add("unlock.pro");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> billingResult.getResponseCode());
    }

    /**
     * Builds a second client that replaces mBillingClient. Once setup returns OK, it loads the
     * consultation and diet-chart products.
     */
    private void setupBillingClient1() {
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs1();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }


    /**
     * On an OK result with a non-null list, this replaces the form-opening listeners. btn and btn3
     * buy the details at index 1 and btn1 buys index 0. If fewer than two details come back,
     * get(1) throws, and the catch only prints it.
     */
    public void loadAllSKUs1() {

        List<String> skuList = new ArrayList<>();
        skuList.add("dietitian.consultation");
        skuList.add("diet.chart");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList1) -> {


                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                            skuDetailsList1 != null) {

                        btn.setOnClickListener(v -> {
                            try {
                                BillingFlowParams billingFlowParams =
                                        BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList1.get(1)).build();
                                mBillingClient.launchBillingFlow(Activity8.this, billingFlowParams).getResponseCode();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });
                        btn3.setOnClickListener(v -> {
                            try {
                                BillingFlowParams billingFlowParams =
                                        BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList1.get(1)).build();
                                mBillingClient.launchBillingFlow(Activity8.this, billingFlowParams).getResponseCode();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });
                        btn1.setOnClickListener(v -> {
                            try {
                                BillingFlowParams billingFlowParams =
                                        BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList1.get(0)).build();
                                mBillingClient.launchBillingFlow(Activity8.this, billingFlowParams).getResponseCode();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }


                });
    }

    /**
     * Returns true as soon as one purchase is PURCHASED, and false for null or when none is. For
     * example, the list [PENDING, PURCHASED] gives true, and [PENDING] gives false.
     */
    private boolean hasCompletedPurchase(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * On OK, grants by purchaseType only if a purchase has completed, then restarts the activity
     * and consumes the purchases. A cancel is only logged. Already-owned grants again without
     * consuming. Any other response code is ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            if (hasCompletedPurchase(purchases)) {
                if (purchaseType == 2) {//for stop Ads
                    if (showAds) {
                        SharedPreferences.Editor editor = paymentPref.edit();
                        editor.putBoolean("stop_add", false);
                        editor.apply();
                    }
                } else if (purchaseType == 1) { //for unlock pro
                    if (proLocked) {
                        SharedPreferences.Editor editor = unlockPrefs.edit();
                        editor.putBoolean("pro", false);
                        editor.apply();
                    }

                } else if (purchaseType == 3) {
                    SharedPreferences.Editor editor = consultPrefs.edit();
                    editor.putString("dietitian", orderId);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    orderId = consultPrefs.getString("dietitian", " ");
                    Info = consultPrefs.getString("info", " ");
                } else if (purchaseType == 4) { //for Diet Chart
                    SharedPreferences.Editor editor = dietChartPrefs.edit();
                    editor.putString("diet.chart", "");
                    editor.putString("info1", "");
                    editor.apply();
                    orderId = dietChartPrefs.getString("diet.chart", "");
                    Info = dietChartPrefs.getString("info1", "");

                }
            }


            // Finishing and restarting with the same intent makes a fresh instance whose onCreate
            // reads the flags just written, for example stop_add being false, which skips loading
            // ads.
            finish();
            Intent i = getIntent();
            startActivity(i);
            // The list can be null even on OK, so it is checked before consuming.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Log.d("a","a");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The item is already owned, so grant it again.
            if (purchaseType == 2) {//for stop Ads
                if (showAds) {
                    SharedPreferences.Editor editor = paymentPref.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                }
            } else if (purchaseType == 1) { //for unlock pro
                if (proLocked) {
                    SharedPreferences.Editor editor = unlockPrefs.edit();
                    editor.putBoolean("pro", false);
                    editor.apply();
                }

            } else if (purchaseType == 3) {
                SharedPreferences.Editor editor = consultPrefs.edit();
                editor.putString("dietitian", orderId);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                orderId = consultPrefs.getString("dietitian", " ");
                Info = consultPrefs.getString("info", " ");
            } else if (purchaseType == 4) { //for Diet Chart
                SharedPreferences.Editor editor = dietChartPrefs.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                orderId = dietChartPrefs.getString("diet.chart", "");
                Info = dietChartPrefs.getString("info1", "");
            }

        }
    }

}
