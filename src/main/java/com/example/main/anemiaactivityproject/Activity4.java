/*
 * Shows a screen offering paid dietitian consultations and pro features, with an interstitial and
 * a native ad slot when the "payment" preference still allows ads. Back navigation is intercepted
 * to either ask for a rating or show the interstitial before closing. onCreate reads several
 * SharedPreferences files into fields, starts a Play Billing connection and wires the buttons. The
 * billing callbacks write back to those same files, and the field k chooses which file they
 * change. Rating state lives in "My Pref" under "key" (rate) and "key1" (rate1), and onStart
 * reloads both so onBackPressed sees the stored values.
 */
package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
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
 * Implements PurchasesUpdatedListener because the billing client is built with setListener(this),
 * so purchase results arrive in onPurchasesUpdated on this activity.
 */
public class Activity4 extends Activity implements PurchasesUpdatedListener
{
    TextView back_Activity,Next_Activity;
    /**
     * Store page opened from the rating dialog when the in-app review has already completed (rate1
     * not 0).
     */
    String applink = "https://play.google.com/store/apps/details?id=com.anemia.care.diet_nutrition";
    /**
     * Mirrors "key" in "My Pref". A value of 3 makes onBackPressed open the rating dialog; the
     * dialog buttons store 4 or 0.
     */
    int rate;
    SharedPreferences pref;
    /**
     * Mirrors "key1" in "My Pref": 0 means the in-app review flow has not completed, and 3 means
     * it has. The rating dialog uses it to choose between the in-app review and the store link.
     */
    int rate1;
    BillingClient mBillingClient;
    Button btn,btn1,btn3,btn4;
    ImageView promo;
    SharedPreferences sharedPreferences;
    int flag;
    String appname;
    /**
     * sp and sp2 open the same "orderinfo" file; they are used for different keys.
     */
    SharedPreferences sp,sp1,sp2;
    /**
     * Both are read twice in onCreate; the second read, from the "diet.chart" and "info1" keys, is
     * the one that stays.
     */
    String orderId,Info;
    /**
     * check comes from "stop_add" and check1 from "pro"; both default to true, and a recorded
     * purchase sets them to false.
     */
    Boolean check,check1;
    SharedPreferences pref1;
    LinearLayout linearads1;
    LinearLayout linearads3;
    FrameLayout frameLayout;
    /**
     * Stays null until an ad finishes loading, and is cleared again after the ad is dismissed or
     * fails to show.
     */
    InterstitialAd mInterstitialAd;
    private AdView mAdView1;
    private AdView mAdView2;
    MemoryCache memoryCache = new MemoryCache();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_4);
        // Billing setup is asynchronous, so its callbacks can arrive after the rest of onCreate
        // has run and the views are bound.
        setupBillingClient();
        promo = findViewById(R.id.promo);
        sharedPreferences=getSharedPreferences("delay",MODE_PRIVATE);
        flag=sharedPreferences.getInt("ads",1);
        appname = getResources().getString(R.string.app_name);
        sp = getSharedPreferences("orderinfo", Context.MODE_PRIVATE);
        orderId = sp.getString("dietitian", "");
        Info = sp.getString("info", "");
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);
        pref1 = getSharedPreferences("payment", MODE_PRIVATE);
        // With the default of true, ads are shown until a stop-ads purchase stores false.
        check = pref1.getBoolean("stop_add", true);
        sp1 = getSharedPreferences("unlock", Context.MODE_PRIVATE);
        check1 = sp1.getBoolean("pro", true);
        // Reads the same file as sp and overwrites the orderId and Info values read just above.
        sp2 = getSharedPreferences("orderinfo", Context.MODE_PRIVATE);
        orderId = sp2.getString("diet.chart", "");
        Info = sp2.getString("info1", "");
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the overridden onBackPressed, so the toolbar back image also goes through
                // the rating or interstitial logic.
                onBackPressed();

            }
        });
        promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Aboutus.class);
                startActivity(i);
            }
        });
        back_Activity = findViewById(R.id.back_Activity);
        back_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(Activity4.this, Activity3.class));
                finish();
            }
        });

        Next_Activity = findViewById(R.id.Next_Activity);
        Next_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(Activity4.this, Activity5.class));
                finish();
            }
        });
        // Both navigation links are hidden, so their listeners cannot be reached while the views
        // stay GONE.
        Next_Activity.setVisibility(View.GONE);
        back_Activity.setVisibility(View.GONE);

        // Asks the runtime for a garbage collection and then empties the in-memory cache when the
        // screen opens.
        System.gc();
        Runtime.getRuntime().gc();
        clearCache();


        btn = findViewById(R.id.btn);
        btn1 = findViewById(R.id.btn1);
       btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);

        // Stores consultation choice 1 under "orderConsultNo" before opening the contact page.
        // btn1 stores 2 and btn3 also stores 1.
        btn.setOnClickListener(v -> {
            SharedPreferences sharedPreference = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.putInt("orderConsultNo", 1);
            editor.apply();

            startActivity(new Intent(Activity4.this, Contact_Dietician_page.class));
        });



        btn1.setOnClickListener(v -> {
            SharedPreferences sharedPreference = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.putInt("orderConsultNo", 2);
            editor.apply();

            startActivity(new Intent(Activity4.this, Contact_Dietician_page.class));
        });



        btn3.setOnClickListener(v -> {
            SharedPreferences sharedPreference = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.putInt("orderConsultNo", 1);
            editor.apply();

            startActivity(new Intent(Activity4.this, Contact_Dietician_page.class));
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the pro features screen without finishing this one, so back returns here.
                startActivity(new Intent(Activity4.this,ProFeatures.class));

            }
        });


        // Both ad containers start hidden; only when check is true are the interstitial and the
        // native ad requested.
        linearads1=findViewById(R.id.linearads1);
        linearads1.setVisibility(View.GONE);

        linearads3=findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);

        // True while no stop-ads purchase has been recorded, which is the default on a fresh
        // install.
        if(check)
        {
            loadAd();
            frameLayout=findViewById(R.id.fl_adplaceholder);
            AdMethod.ShowAds(Activity4.this,frameLayout,linearads3);
        }





    }

    @Override
    public void onBackPressed() {
        // A stored rate of 3 shows the rating dialog instead of the ad. super.onBackPressed is
        // never called, so the screen closes only through finish() in the dialog, review or ad
        // callbacks.
        if (rate == 3)
        {
            rateus();

        }
        else
        {
            showInterstitial();
        }
    }

    // Show the ad if it's ready, otherwise close the screen.
    private void showInterstitial() {
        // If no ad is loaded (ads disabled, still loading, or the load failed), the screen closes
        // at once.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {

            finish();
        }
    }

    private void loadAd() {
        // Request a new interstitial ad.

            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad unit id comes from a string resource. No failure callback is overridden, so a
            // failed load leaves mInterstitialAd null and back then simply finishes.
            InterstitialAd.load(this,getString(R.string.interstitial_full_screen), adRequest,
                    new InterstitialAdLoadCallback() {


                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;

                            // Both dismissal and failure-to-show call finish(), so a back press
                            // that shows the ad ends with the screen closing.
                            mInterstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            finish();
                                            // Cleared so the same ad object is not shown a second
                                            // time.
                                            mInterstitialAd = null;
                                            Log.d("TAG", "The ad was dismissed.");
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            finish();
                                            mInterstitialAd = null;
                                            Log.d("TAG", "The ad failed to show.");
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });

                        }
                    });

    }

    /**
     * Selects what the purchase callbacks record: 1 unlocks pro, 2 stops ads, 3 stores the
     * consultation order text, and 4 clears the diet chart keys. At its initial value of 0 none of
     * those branches run.
     */
    int k = 0;






    /**
     * Empties the activity's MemoryCache; it is called once from onCreate.
     */
    public void clearCache() {
        memoryCache.clear();
    }

    public void rateus()
    {
        try
        {
            // The dialog is shown before setContentView so that the rate_us layout replaces the
            // default alert content after the dialog has built its window.
            final AlertDialog alertDialog = new AlertDialog.Builder(Activity4.this
            ).create();
            alertDialog.show();
            // Not cancelable, so the user has to pick one of the buttons; outside taps and back do
            // not dismiss it.
            alertDialog.setCancelable(false);
            Button blater, breason, bawesome;
            alertDialog.setContentView(R.layout.rate_us);
            bawesome = alertDialog.findViewById(R.id.bawesome);
            breason = alertDialog.findViewById(R.id.breason);
            blater = alertDialog.findViewById(R.id.blater);
            // The star row behaves the same as the "awesome" button.
            LinearLayout star = alertDialog.findViewById(R.id.StarLinear);

            star.setOnClickListener(view -> {
                Intent i;
                // With rate1 at 0, the in-app review is started and that flow finishes the screen.
                // Otherwise rate is stored as 4, so the dialog no longer opens on back, and the
                // store page is opened.
                if (rate1 == 0) {
                    showRateApp();
                    alertDialog.dismiss();
                } else {
                    alertDialog.dismiss();
                    finish();
                    rate = 4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    Uri uri = Uri.parse(applink);
                    i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                }

            });
            bawesome.setOnClickListener(view -> {

                Intent i;
                if (rate1 == 0) {
                    showRateApp();
                    alertDialog.dismiss();
                } else {
                    alertDialog.dismiss();
                    finish();

                    rate = 4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    Uri uri = Uri.parse(applink);
                    i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);

                }
            });
            // Stores 4 so the dialog stops appearing, but opens neither the review nor the store.
            breason.setOnClickListener(view -> {
                alertDialog.dismiss();
                finish();
                rate = 4;
                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
            });
            // Stores 0, so the dialog will not appear on later back presses unless "key" is set to
            // 3 again.
            blater.setOnClickListener(view -> {
                finish();
                rate = 0;
                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                alertDialog.dismiss();
            });
        }
        catch (Exception e)
        {
            // Any exception while building the dialog, such as a missing view, is only printed,
            // and the screen stays open.
            e.printStackTrace();
        }
    }


    /**
     * Runs in two asynchronous steps: request a ReviewInfo, then launch the review flow with it.
     * Only after the second step is the result stored in "key1" and the screen finished. If the
     * request fails, rate1 becomes 0 in memory only and the screen stays open.
     */
    public void showRateApp(){
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(Activity4.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    if (task1.isSuccessful()) {
                        // A successful task means the review flow ended; the Play review API does
                        // not report whether a review was actually submitted.
                        rate1 = 3;
                    } else {
                        rate1 = 0;
                    }
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key1", rate1);
                    editor.apply();
                    finish();

                });
            }
            else {
                rate1 = 0;
            }
        });
    }

    @Override
    protected void onStart() {
        // Reloads both rating values each time the screen becomes visible, so choices saved in
        // earlier sessions drive onBackPressed.
        super.onStart();
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);/* storing the value in rate */
        rate1 = pref.getInt("key1", 0);/* storing the value in rate1 */

    }


    private void setupBillingClient() {
        // enablePendingPurchases is required before build(), and setListener(this) routes every
        // purchase result to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Product details are queried only when the connection reports OK.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    loadAllSKUs();

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }




    /**
     * Only purchases in the PURCHASED state are consumed; pending ones are skipped. Consuming
     * makes the in-app item available to buy again.
     */
    void handlePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Consume the purchase so it can be bought again.
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // After a successful consume, the same preference updates as in
                    // onPurchasesUpdated are applied for the current k.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Handle the success of the consume operation.
                        if (k == 2) {
                            if (check) {
                                SharedPreferences.Editor editor = pref1.edit();
                                editor.putBoolean("stop_add", false);
                                editor.apply();
                            }
                        } else if (k == 1) {
                            if (check1) {
                                SharedPreferences.Editor editor = sp1.edit();
                                editor.putBoolean("pro", false);
                                editor.apply();
                            }
                        } else if (k == 3) {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("dietitian", orderId);
                            editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                            editor.apply();
                            // Reading right after apply() returns the new value, because apply
                            // updates the in-memory preference map before writing to disk.
                            orderId = sp.getString("dietitian", " ");
                            Info = sp.getString("info", " ");
                        } else if (k == 4) {
                            // For k of 4, both diet chart keys are set to empty strings, and the
                            // fields are reread from them.
                            SharedPreferences.Editor editor = sp2.edit();
                            editor.putString("diet.chart", "");
                            editor.putString("info1", "");
                            editor.apply();
                            orderId = sp2.getString("diet.chart", "");
                            Info = sp2.getString("info1", "");
                        }

                    }
                }

            };

            mBillingClient.consumeAsync(consumeParams, listener);

        }
    }



    /**
     * Requests details for two in-app product ids, "stop.ads" and "unlock.pro". The response
     * callback reads only the result code.
     */
    public void loadAllSKUs() {
        List<String> list = new ArrayList<>();
        list.add("stop.ads");
        list.add("unlock.pro");

        SkuDetailsParams.Builder params = SkuDetailsParams
                .newBuilder();

        params.setSkusList(list).setType(BillingClient.SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Process the result.

                        billingResult.getResponseCode();

                    }
                });
    }
    /**
     * Builds a new billing client, replacing mBillingClient, and on a successful connection loads
     * the consultation and diet chart products instead of the ads and pro products.
     */
    private void setupBillingClient1()
    {
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    // The BillingClient is ready. You can query purchases here.
                    loadAllSKUs1();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
    public void loadAllSKUs1()
    {
        List<String> list = new ArrayList<>();
        list.add("dietitian.consultation");
        list.add("diet.chart");
        SkuDetailsParams.Builder params = SkuDetailsParams
                .newBuilder();
        params.setSkusList(list).setType(BillingClient.SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if (billingResult.getResponseCode()==0&&skuDetailsList!=null) {
                            btn.setOnClickListener(view -> {
                                try {
                                    // btn and btn3 buy the product at index 1 and btn1 buys the
                                    // one at index 0. If fewer than two products came back, the
                                    // IndexOutOfBoundsException is caught and printed and no
                                    // purchase starts.
                                    BillingFlowParams billingFlowParams = BillingFlowParams
                                            .newBuilder()
                                            .setSkuDetails(skuDetailsList.get(1))
                                            .build();
                                    mBillingClient.launchBillingFlow(Activity4.this, billingFlowParams).getResponseCode();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                            btn3.setOnClickListener(view -> {
                                try {
                                    BillingFlowParams billingFlowParams = BillingFlowParams
                                            .newBuilder()
                                            .setSkuDetails(skuDetailsList.get(1))
                                            .build();
                                    mBillingClient.launchBillingFlow(Activity4.this, billingFlowParams).getResponseCode();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                            btn1.setOnClickListener(view -> {
                                try {
                                    BillingFlowParams billingFlowParams = BillingFlowParams
                                            .newBuilder()
                                            .setSkuDetails(skuDetailsList.get(0))
                                            .build();
                                    mBillingClient.launchBillingFlow(Activity4.this, billingFlowParams).getResponseCode();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Returns true if any purchase in the list is in the PURCHASED state. A null list, an empty
     * list, or one holding only pending purchases returns false.
     */
    private boolean hasPurchased(List<Purchase> list) {
        if (list == null) {
            return false;
        }
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // On OK the purchase is recorded for the current k, then the screen restarts, then each
        // purchase is consumed.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (hasPurchased(list)) {
                if (k == 2) {
                    if (check) {
                        SharedPreferences.Editor editor = pref1.edit();
                        editor.putBoolean("stop_add", false);
                        editor.apply();
                    }
                } else if (k == 1) {
                    if (check1) {
                        SharedPreferences.Editor editor = sp1.edit();
                        editor.putBoolean("pro", false);
                        editor.apply();
                    }
                } else if (k == 3) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("dietitian", orderId);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    orderId = sp.getString("dietitian", " ");
                    Info = sp.getString("info", " ");
                } else if (k == 4) {
                    SharedPreferences.Editor editor = sp2.edit();
                    editor.putString("diet.chart", "");
                    editor.putString("info1", "");
                    editor.apply();
                    orderId = sp2.getString("diet.chart", "");
                    Info = sp2.getString("info1", "");
                }
            }

            finish();
            // Restarting with the same intent runs onCreate again, so the preferences just written
            // are reread; for example, check becomes false and ads are no longer loaded.
            startActivity(getIntent());


            // Each purchase goes to handlePurchase, which consumes only the ones already in the
            // PURCHASED state.
            if (list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled purchase is only logged, and the screen stays as it was.
            Log.d("a", "a");

            // Handle an error caused by a user cancelling the purchase flow.
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An item already owned gets the same preference updates as a new purchase, but
            // without a restart or a consume.
            if (k == 2) {
                if (check) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                }
            } else if (k == 1) {
                if (check1) {
                    SharedPreferences.Editor editor = sp1.edit();
                    editor.putBoolean("pro", false);
                    editor.apply();
                }
            } else if (k == 3) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("dietitian", orderId);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                orderId = sp.getString("dietitian", " ");
                Info = sp.getString("info", " ");
            } else if (k == 4) {
                SharedPreferences.Editor editor = sp2.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                orderId = sp2.getString("diet.chart", "");
                Info = sp2.getString("info1", "");
            }
        }
    }
}
