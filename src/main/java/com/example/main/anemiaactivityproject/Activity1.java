/*
 * Shows a diet and consultation screen and routes the user to consultation booking, pro features
 * or the next screen. It loads interstitial and native ads only while the "stop_add" preference is
 * true. It also runs a rate-us dialog or an in-app review when Back is pressed. It connects a Play
 * Billing client whose results arrive in onPurchasesUpdated and handlePurchase. The field k picks
 * which entitlement those callbacks write: 1 unlocks pro, 2 stops ads, 3 stores a consultation
 * order, and 4 resets the diet chart keys. The restarted activity then reads those
 * SharedPreferences flags again in onCreate.
 */
package com.example.main.anemiaactivityproject;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.SkuType;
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
 * Receives purchase results directly, because the billing clients built below register this
 * activity as their PurchasesUpdatedListener.
 */
public class Activity1 extends Activity implements PurchasesUpdatedListener {

    String appname;
    String orderId;
    String Info;
    private AdView mAdView1, mAdView2;
    /**
     * pref is "My Pref" (rating state), pref1 is "payment" (ad flag), sp1 is "unlock" (pro flag),
     * and sp and sp2 both point to the same "userprefs" file.
     */
    SharedPreferences pref, pref1, sp1, sp, sp2;
    SharedPreferences sharedPreferences;
    String applink = "https://play.google.com/store/apps/details?id=com.anemia.care.diet_nutrition";
    /**
     * Stays null until loadAd's callback supplies an ad and is reset to null once the ad is
     * dismissed or fails to show, so showInterstitial falls back to finish().
     */
    InterstitialAd mInterstitialAd;
    /**
     * Both flags default to true, so ads stay on and pro stays locked until a purchase branch
     * writes false.
     */
    Boolean check, check1;

    FrameLayout frameLayout;
    Button btn, btn1, btn3, btn4;
    LinearLayout linearads1, linearads3;
    ImageView img1, img2, img3;

    BillingClient mBillingClient;
    /**
     * Selects the entitlement branch in the purchase callbacks. It starts at 0, where none of the
     * 1 to 4 branches match, so only the restart and consume steps run.
     */
    int k = 0;
    MemoryCache memoryCache = new MemoryCache();

    /**
     * Back-press mode read from "key": 3 opens the rate dialog, and any other value shows the
     * interstitial. The dialog writes 4 or 0.
     */
    int rate;
    /**
     * In-app review state from "key1": 0 means the review flow has not succeeded yet, and 3 means
     * it has.
     */
    int rate1;
    ImageView promo;
    TextView Next_Activity;

    /**
     * Read from the "delay" file with a default of 1.
     */
    int flag;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_1);

       // Billing starts before the views are bound, but its connection callback arrives later and
       // asynchronously.
       setupBillingClient();

        promo = findViewById(R.id.promo);

        Next_Activity = findViewById(R.id.Next_Activity);
        // Hidden on start, so the Activity2 route is only reachable if something makes this view
        // visible again.
        Next_Activity.setVisibility(View.GONE);

        appname = this
                .getResources()
                .getString(R.string.app_name);

        sharedPreferences = getSharedPreferences("delay", MODE_PRIVATE);
        flag = sharedPreferences.getInt("ads", 1);

        pref1 = getSharedPreferences("payment", MODE_PRIVATE);
        // Controls the ad block at the end of onCreate. After a successful ad-removal purchase,
        // the restart reads false and skips loading ads.
        check = pref1.getBoolean("stop_add", true);

        sp1 = getSharedPreferences("unlock", MODE_PRIVATE);
        check1 = sp1.getBoolean("pro", true);

        sp = getSharedPreferences("userprefs", MODE_PRIVATE);
        orderId = sp.getString("dietitian", "");
        Info = sp.getString("info", "");

        // sp2 reads the same "userprefs" file, so these diet-chart values overwrite the orderId
        // and Info just read from the dietitian keys.
        sp2 = getSharedPreferences("userprefs", MODE_PRIVATE);
        orderId = sp2.getString("diet.chart", "");
        Info = sp2.getString("info1", "");

        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        // Also reloaded in onStart, which runs after onCreate and again each time the screen
        // returns to view.
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);

        Next_Activity.setOnClickListener(v -> {

            Intent i = new Intent(Activity1.this, Activity2.class);
            startActivity(i);
            // Finishes this screen so Back from Activity2 does not come back here.
            finish();

        });

        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(v -> onBackPressed());

        promo.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), Aboutus.class));
        });


        // Requests garbage collection and empties the in-memory cache before the three large
        // images are set.
        System.gc();
        Runtime.getRuntime().gc();
        clearCache();

        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img1.setImageResource(R.drawable.img1);
        img2.setImageResource(R.drawable.img2);
        img3.setImageResource(R.drawable.img3);


        btn = findViewById(R.id.btn);
        btn1 = findViewById(R.id.btn1);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);

        // Stores order type 1 in "orderConsultPref" before opening the consultation page. btn3
        // stores the same value and btn1 stores 2, so btn and btn3 lead to the same order type.
        btn.setOnClickListener(view -> {

            SharedPreferences ordertype = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor ordertypeedit = ordertype.edit();
            ordertypeedit.putInt("orderConsultNo", 1);
            ordertypeedit.apply();

            Intent ts = new Intent(Activity1.this, Contact_Dietician_page.class);
            startActivity(ts);
        });

        btn1.setOnClickListener(view -> {

            SharedPreferences ordertype = getSharedPreferences("orderConsultPref", MODE_PRIVATE);

            SharedPreferences.Editor ordertypeedit = ordertype.edit();
            ordertypeedit.putInt("orderConsultNo", 2);
            ordertypeedit.apply();

            Intent ts = new Intent(Activity1.this, Contact_Dietician_page.class);
            startActivity(ts);
        });

        btn3.setOnClickListener(view -> {

            SharedPreferences ordertype = getSharedPreferences("orderConsultPref", MODE_PRIVATE);

            SharedPreferences.Editor ordertypeedit = ordertype.edit();
            ordertypeedit.putInt("orderConsultNo", 1);
            ordertypeedit.apply();

            Intent ts = new Intent(Activity1.this, Contact_Dietician_page.class);
            startActivity(ts);
        });

        // Opens the pro features screen without writing any order preference.
        btn4.setOnClickListener(view -> {

            startActivity(new Intent(Activity1.this, ProFeatures.class));

        });

        linearads1 = findViewById(R.id.linearads1);
        linearads3 = findViewById(R.id.linearads3);

        // Both ad containers start hidden, and only linearads3 is handed to AdMethod.ShowAds.
        linearads1.setVisibility(View.GONE);
        linearads3.setVisibility(View.GONE);

        // Ads load only while "stop_add" is still true. With the default true, ads load on a fresh
        // install.
        if (check) {
            loadAd();

            frameLayout = findViewById(R.id.fl_adplaceholder);
            AdMethod.ShowAds(Activity1.this, frameLayout, linearads3);
        }

    }

    /**
     * Builds the non-cancelable rate dialog from the rate_us layout. Each button decides what gets
     * stored in "key" and "key1" and whether the activity finishes.
     */
    public void rateus() {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(Activity1.this).create();

            // The dialog is shown before setContentView so that the custom layout replaces the
            // AlertDialog's own content.
            dialog.show();
            dialog.setContentView(R.layout.rate_us);
            dialog.setCancelable(false);
            Button btnbrate, btnbfeed, btnblater;

            btnbrate = dialog.findViewById(R.id.bawesome);
            btnbfeed = dialog.findViewById(R.id.breason);
            btnblater = dialog.findViewById(R.id.blater);
            LinearLayout StarLinear = dialog.findViewById(R.id.StarLinear);

            // If no in-app review has succeeded yet (rate1 == 0), this launches the review flow.
            // Otherwise it closes the screen, stores 4 in "key" and opens the store listing in a
            // viewer.
            StarLinear.setOnClickListener(v -> {
                if (rate1 == 0) {
                    showRateApp();
                    dialog.dismiss();

                } else {
                    dialog.dismiss();

                    // finish() only schedules the close, so the preference write and the store
                    // intent below still run.
                    finish();
                    rate = 4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();

                    Uri uri = Uri.parse(applink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
            });

            // Same logic as the star row, so tapping the stars or the rate button gives the same
            // result.
            btnbrate.setOnClickListener(v -> {
                if (rate1 == 0) {
                    showRateApp();
                    dialog.dismiss();

                } else {
                    dialog.dismiss();

                    finish();
                    rate = 4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();

                    Uri uri = Uri.parse(applink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
            });

            // The feedback choice stores 4, the same value as rating, but opens nothing.
            btnbfeed.setOnClickListener(v -> {

                dialog.dismiss();
                finish();
                rate = 4;
                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();

            });

            // "Later" stores 0. After the next onStart, Back will show the interstitial instead of
            // this dialog.
            btnblater.setOnClickListener(v -> {

                finish();
                rate = 0;

                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();

                dialog.dismiss();

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the two-step Play review API: requestReviewFlow supplies a ReviewInfo, which
     * launchReviewFlow then uses.
     */
    public void showRateApp() {

        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {

            // We can get the ReviewInfo object
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(Activity1.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {

                    if (task1.isSuccessful()) {
                        // The outcome is stored in "key1" so the next rate dialog opens the store
                        // link instead of asking for another in-app review.
                        rate1 = 3;

                    } else {
                        rate1 = 0;

                    }

                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key1", rate1);
                    editor.apply();

                    // The activity closes whether the flow succeeded or not.
                    finish();


                });
            } else {
                // There was some problem, continue regardless of the result.
                rate1 = 0;


            }
        });
    }

    /**
     * Replaces the default Back behavior. Either branch ends with finish(), but only after the
     * dialog, the ad or the review completes.
     */
    @Override
    public void onBackPressed() {

        if (rate == 3) {
            rateus();
           }
        else {
            showInterstitial();
        }

    }

    /**
     * When an ad is ready, the close happens later, in the ad's dismiss or fail callback set in
     * loadAd.
     */
    private void showInterstitial() {
        // Show the ad if it's ready, otherwise just close.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Activity1.this);
        } else {
            finish();
        }
    }

    /**
     * Loads the interstitial asynchronously. If Back is pressed before loading ends,
     * mInterstitialAd is still null and the screen just closes.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                getString(R.string.interstitial_full_screen),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                                              // The callbacks finish the activity only after the
                                              // ad has closed or failed to show, so the ad is not
                                              // cut off by the close.
                                              mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                finish();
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

    /**
     * Called from onCreate only, before the images load.
     */
    public void clearCache() {
        memoryCache.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the image resources so the three drawables are released with the destroyed
        // activity.
        img1.setImageResource(0);
        img2.setImageResource(0);
        img3.setImageResource(0);

    }


    /**
     * Reloading here picks up values that the rate dialog or review flow wrote while this instance
     * was alive.
     */
    @Override
    protected void onStart() {
        super.onStart();

        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);
    }

    /**
     * Connects asynchronously. On an OK result it queries the ad-removal and pro products. A lost
     * connection is not retried.
     */
    private void setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(this) // context
                .enablePendingPurchases()// enable purchases
                .setListener(this) // PurchasesUpdatedListener
                .build();

        mBillingClient.startConnection(new BillingClientStateListener() {


            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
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
     * Consumes only purchases in the PURCHASED state, so pending purchases are left alone. After a
     * successful consume it writes the same k-selected entitlement as onPurchasesUpdated.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // k == 2 turns ads off, k == 1 unlocks pro, k == 3 saves the order id with a
                    // support note, and k == 4 clears the diet chart keys. Each flag write happens
                    // only while its flag is still true.
                    if (k == 2) {
                        if (check) {
                            SharedPreferences.Editor editor = pref1.edit();
                            editor.putBoolean("stop_add", false);
                            editor.apply();

                        }
                    } else if (k == 1) {
                        if (check1) {
                            SharedPreferences.Editor editor2 = sp1.edit();
                            editor2.putBoolean("pro", false);
                            editor2.apply();
                        }
                    } else if (k == 3) {
                        SharedPreferences.Editor editor1 = sp.edit();
                        editor1.putString("dietitian", orderId);
                        editor1.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        editor1.apply();

                        // The re-read uses " " as its default, unlike the "" used in onCreate.
                        // Because the keys were just written, the defaults matter only if the
                        // write has not landed yet.
                        orderId = sp.getString("dietitian", " ");
                        Info = sp.getString("info", " ");

                    } else if (k == 4) {
                        SharedPreferences.Editor editor1 = sp2.edit();
                        editor1.putString("diet.chart", "");
                        editor1.putString("info1", "");
                        editor1.apply();

                        orderId = sp2.getString("diet.chart", "");
                        Info = sp2.getString("info1", "");
                    }

                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }

    }


    /**
     * Queries "stop.ads" and "unlock.pro" as one-time in-app products. The callback checks for
     * success and a non-null list but binds no listeners.
     */
    public void loadAllSKUs() {
        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        skuList.add("unlock.pro");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                            skuDetailsList != null) {

                    }

                });
    }


    /**
     * Builds a second client that replaces mBillingClient. On connection it queries the
     * consultation products instead.
     */
    private void setupBillingClient1() {
        mBillingClient = BillingClient.newBuilder(this) // context
                .enablePendingPurchases()// enable purchases
                .setListener(this) // PurchasesUpdatedListener
                .build();

        mBillingClient.startConnection(new BillingClientStateListener() {


            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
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
     * On success, replaces the listeners set in onCreate: btn and btn3 buy skuDetailsList.get(1),
     * and btn1 buys get(0). If fewer details come back than an index needs, the
     * IndexOutOfBoundsException is caught and printed.
     */
    public void loadAllSKUs1() {
        List<String> skuList = new ArrayList<>();
        skuList.add("dietitian.consultation");
        skuList.add("diet.chart");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                            skuDetailsList != null) {


                        btn.setOnClickListener(view -> {
                            try {

                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(1))
                                        .build();
                                // Inside the lambda, this still refers to Activity1, which
                                // launchBillingFlow needs as its host activity.
                                mBillingClient.launchBillingFlow(this, flowParams);



                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });

                        btn3.setOnClickListener(view -> {
                            try {

                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(1))
                                        .build();
                                mBillingClient.launchBillingFlow(this, flowParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });

                        btn1.setOnClickListener(view -> {
                            try {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                mBillingClient.launchBillingFlow(this, flowParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                });
    }

    /**
     * Called by the billing client after a purchase flow ends. OK writes the k entitlement,
     * restarts the screen and consumes the purchases. USER_CANCELED only logs. ITEM_ALREADY_OWNED
     * writes the same entitlement without restarting or consuming.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            if (k == 2) {
                if (check) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();

                }
            } else if (k == 1) {
                if (check1) {
                    SharedPreferences.Editor editor2 = sp1.edit();
                    editor2.putBoolean("pro", false);
                    editor2.apply();
                }
            } else if (k == 3) {
                SharedPreferences.Editor editor1 = sp.edit();
                editor1.putString("dietitian", orderId);
                editor1.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor1.apply();

                orderId = sp.getString("dietitian", " ");
                Info = sp.getString("info", " ");

            } else if (k == 4) {
                SharedPreferences.Editor editor1 = sp2.edit();
                editor1.putString("diet.chart", "");
                editor1.putString("info1", "");
                editor1.apply();

                orderId = sp2.getString("diet.chart", "");
                Info = sp2.getString("info1", "");

            }

            // Restarting with the same intent runs onCreate again, so the new flags take effect,
            // for example ads are skipped once "stop_add" is false.
            finish();
            startActivity(getIntent());

            // The purchase list may be null even on OK, so consumption runs only when the list is
            // present. Each item goes through handlePurchase and its state check.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("A", "A");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // An owned item restores the flag locally, for example after a reinstall. Because
            // nothing is consumed here, that item stays owned.
            if (k == 2) {
                if (check) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();

                }
            } else if (k == 1) {
                if (check1) {
                    SharedPreferences.Editor editor2 = sp1.edit();
                    editor2.putBoolean("pro", false);
                    editor2.apply();
                }
            } else if (k == 3) {
                SharedPreferences.Editor editor1 = sp.edit();
                editor1.putString("dietitian", orderId);
                editor1.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor1.apply();

                orderId = sp.getString("dietitian", " ");
                Info = sp.getString("info", " ");

            } else if (k == 4) {
                SharedPreferences.Editor editor1 = sp2.edit();
                editor1.putString("diet.chart", "");
                editor1.putString("info1", "");
                editor1.apply();

                orderId = sp2.getString("diet.chart", "");
                Info = sp2.getString("info1", "");
            }
        }

    }
}
