/*
 * Shows a diet-consultation offer screen with ads, a rating prompt and Play billing. onCreate
 * reads flags and counters from several SharedPreferences files, wires the buttons, starts the
 * billing connection, and loads an interstitial plus placeholder ads only while the "stop_add"
 * flag is true. Back presses go through onBackPressed, which shows the rating dialog when rate is
 * 3 and otherwise shows the interstitial or finishes. The ad callbacks and the rating flows both
 * end by finishing the activity. Purchase callbacks use the field k to choose which preference
 * entry to update, and then consume the purchase.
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
 * Implements PurchasesUpdatedListener because both billing clients are built with
 * setListener(this), so every purchase result arrives in onPurchasesUpdated.
 */
public class Activity7 extends Activity implements PurchasesUpdatedListener {
    private AdView mAdView1,mAdView2;
    FrameLayout frameLayout;
    /**
     * Both are read with a default of true and stay true until a purchase callback writes false
     * for "stop_add" or "pro"; check decides whether ads are loaded in onCreate.
     */
    Boolean check1, check;
    ImageView imgd1;
    /**
     * rate mirrors "key" and rate1 mirrors "key1" in "My Pref". rate 3 makes back open the rating
     * dialog, the dialog stores 4 or 0, and rate1 becomes 3 after a successful in-app review.
     */
    int rate,rate1;
    String appname;
    String applink = "https://play.google.com/store/apps/details?id=com.anemia.care.diet_nutrition";
    /**
     * sp and sp2 both open the same "alex" file, and pref is reassigned to "My Pref" each time a
     * rating value is written.
     */
    SharedPreferences sp,sp1,sharedPreferences,pref,pref1,sp2;

    LinearLayout linearads1, linearads3;
    InterstitialAd mInterstitialAd;

    ImageView promo;
    Button btn, btn1, btn3, btn4;
    MemoryCache memoryCache = new MemoryCache();
    TextView Next_Activity, back_Activity;

    int flag;
    /**
     * Selects the branch in the purchase callbacks: 1 unlocks pro, 2 stops ads, 3 stores dietitian
     * order info, 4 clears the diet-chart entries. At 0 none of the branches match.
     */
    int k = 0;

    String orderId, Info;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_7);

        // Started before the views are wired; the connection and product query finish
        // asynchronously after onCreate returns.
        setupBillingClient();

        promo = findViewById(R.id.promo);
        sharedPreferences = getSharedPreferences("delay", Context.MODE_PRIVATE);
        flag = sharedPreferences.getInt("ads", 1);

        sp = getSharedPreferences("alex", Context.MODE_PRIVATE);
        orderId = sp.getString("dietitian", "");
        Info = sp.getString("info", "");

        // Reads from the same "alex" file as above, so orderId and Info end up holding the
        // "diet.chart" and "info1" values, not the "dietitian" and "info" values.
        sp2 = getSharedPreferences("alex", Context.MODE_PRIVATE);
        orderId = sp2.getString("diet.chart","");
        Info = sp2.getString("info1","");




        appname = getResources().getString(R.string.app_name);
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        // Read here and again in onStart, so onBackPressed sees the stored values even if the
        // activity was only restarted.
        rate=pref.getInt("key",0);
        rate1=pref.getInt("key1",0);
        pref1 = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true, so on a fresh install ads are loaded until a purchase writes false.
        check = pref1.getBoolean("stop_add", true);
        sp1 = getSharedPreferences("unlock", Context.MODE_PRIVATE);
        check1 = sp1.getBoolean("pro", true);

        promo.setOnClickListener(view -> {
            Intent i = new Intent(getApplicationContext(), Aboutus.class);
            startActivity(i);

        });

        back_Activity = findViewById(R.id.back_Activity);
        // Finishing after startActivity keeps this screen off the back stack; both navigation
        // labels are hidden just below anyway.
        back_Activity.setOnClickListener(view -> {
            Intent i = new Intent(this, Activity5.class);
            startActivity(i);
            finish();

        });

        Next_Activity = findViewById(R.id.Next_Activity);
        Next_Activity.setOnClickListener(view -> {
            Intent i = new Intent(this, Activity6.class);
            startActivity(i);
            finish();

        });

        Next_Activity.setVisibility(View.GONE);
        back_Activity.setVisibility(View.GONE);

        ImageView back = findViewById(R.id.back);
        // The on-screen back arrow reuses onBackPressed, so it also triggers the rating dialog or
        // the interstitial instead of closing directly.
        back.setOnClickListener(v -> onBackPressed());


        // Requests garbage collection and empties this activity's own MemoryCache before the large
        // imgd1 drawable is loaded.
        System.gc();
        Runtime.getRuntime().gc();
        clearCache();

        imgd1 = findViewById(R.id.imgd1);
        imgd1.setImageResource(R.drawable.imgd1);



        btn = findViewById(R.id.btn);
        btn1 = findViewById(R.id.btn1);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);

        // Stores consultation choice 1 before opening Contact_Dietician_page. apply() updates the
        // in-memory preferences at once, so the next screen in the same process can read the value
        // immediately.
        btn.setOnClickListener(v -> {
            SharedPreferences orderConsultPref=getSharedPreferences("orderConsultPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor orderConsultEditor=orderConsultPref.edit();
            orderConsultEditor.putInt("orderConsultNo",1);
            orderConsultEditor.apply();

            startActivity(new Intent(this, Contact_Dietician_page.class));
        });
        // Same flow as btn but records choice 2; btn3 records 1 again. loadAllSKUs1 replaces these
        // listeners if it runs successfully.
        btn1.setOnClickListener(v -> {
            SharedPreferences orderConsultPref=getSharedPreferences("orderConsultPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor orderConsultEditor=orderConsultPref.edit();
            orderConsultEditor.putInt("orderConsultNo",2);
            orderConsultEditor.apply();
            startActivity(new Intent(this, Contact_Dietician_page.class));
        });

        btn3.setOnClickListener(v ->{
            SharedPreferences orderConsultPref=getSharedPreferences("orderConsultPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor orderConsultEditor=orderConsultPref.edit();
            orderConsultEditor.putInt("orderConsultNo",1);
            orderConsultEditor.apply();
            startActivity(new Intent(this, Contact_Dietician_page.class));
        });

       btn4.setOnClickListener(v -> {
           Intent i=new Intent(this,ProFeatures.class);
           startActivity(i);
       });
        // Both ad containers start hidden. linearads3 is passed to AdMethod.ShowAds, which
        // receives it together with the placeholder frame.
        linearads1 = findViewById(R.id.linearads1);
        linearads1.setVisibility(View.GONE);

        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        // Ads are requested only while "stop_add" is still true, so after an ad-removal purchase
        // and the relaunch neither the interstitial nor the placeholder ad loads.
        if (check) {
            loadAd();
            frameLayout = findViewById(R.id.fl_adplaceholder);
            AdMethod.ShowAds(this, frameLayout,linearads3);
        }
    }

    /**
     * Builds a non-cancelable custom dialog, so the user must leave through one of its buttons.
     * Every path either finishes the activity directly or starts the in-app review, which finishes
     * it when complete.
     */
    public  void rateus() {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(Activity7.this).create();
            dialog.show();
            // The custom layout is set after show(), so it replaces the dialog's content once the
            // dialog window exists.
            dialog.setContentView(R.layout.rate_us);
            dialog.setCancelable(false);
            final Button bawesome = dialog.findViewById(R.id.bawesome);
            final Button breason = dialog.findViewById(R.id.breason);
            final Button blater = dialog.findViewById(R.id.blater);
            LinearLayout StarLinear=dialog.findViewById(R.id.StarLinear);



            // If no in-app review has succeeded yet (rate1 is 0), the Play review flow is tried
            // first. Otherwise rate is stored as 4 so the dialog does not reappear, and the store
            // listing is opened.
            StarLinear.setOnClickListener(v -> {
                if(rate1==0){
                    showRateApp();
                    dialog.dismiss();
                }
                else {
                dialog.dismiss();
                finish();
                rate = 4;
                pref=getSharedPreferences("My Pref",MODE_PRIVATE);
                SharedPreferences.Editor editor= pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                Uri uri = Uri.parse(applink);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));}
            });

            bawesome.setOnClickListener(v -> {
                if(rate1==0){
                    showRateApp();
                    dialog.dismiss();
                }
                else {
                    dialog.dismiss();
                    finish();
                    rate = 4;
                    pref=getSharedPreferences("My Pref",MODE_PRIVATE);
                    SharedPreferences.Editor editor= pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    Uri uri = Uri.parse(applink);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }

            });

            // Stores 4 like the positive path but opens nothing, so the rating dialog is not shown
            // again on later back presses.
            breason.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
                rate = 4;
                pref=getSharedPreferences("My Pref",MODE_PRIVATE);
                SharedPreferences.Editor editor= pref.edit();
                editor.putInt("key", rate);
                editor.apply();

            });
            // Stores 0 and closes the screen. Because onBackPressed only prompts at 3, this also
            // stops the prompt until something else sets the key back to 3.
            blater.setOnClickListener(v -> {
                finish();
                rate = 0;
                pref=getSharedPreferences("My Pref",MODE_PRIVATE);
                SharedPreferences.Editor editor= pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                dialog.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs two asynchronous steps, requesting a ReviewInfo and then launching the flow with it.
     * Only the launch completion persists rate1 (3 on success, 0 otherwise) and finishes the
     * activity. If the request fails, rate1 is reset in memory only and the screen stays open.
     */
    public void showRateApp(){
        ReviewManager manager = ReviewManagerFactory.create(Activity7.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(Activity7.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    if (task1.isSuccessful()) {
                        rate1=3;
                    }
                    else rate1=0;
                    pref=getSharedPreferences("My Pref",MODE_PRIVATE);
                    SharedPreferences.Editor editor= pref.edit();
                    editor.putInt("key1",rate1);
                    editor.apply();
                    finish();
                });
            }
            else {
                rate1=0;
            }
        });
    }

    /**
     * super is not called, so the activity always closes through rateus or showInterstitial. For
     * example, with rate 3 the dialog appears; with 0 or 4 the ad is shown or the screen finishes.
     */
    public void onBackPressed() {
        if (rate == 3){
            rateus();
        }
        else showInterstitial();
    }

    private void showInterstitial() {
        // Show the ad if it's ready, otherwise close the screen.
        if (mInterstitialAd != null) {
            // The activity is not finished here; the FullScreenContentCallback set in loadAd
            // finishes it when the ad is dismissed or fails to show.
            mInterstitialAd.show(this);
        } else {
            finish();
        }
    }

    /**
     * Loads asynchronously. mInterstitialAd stays null until onAdLoaded, so a back press before
     * then simply finishes the screen.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                finish();
                                // Cleared after use because an interstitial object is shown once,
                                // so a later back press falls through to finish().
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

    protected void onDestroy() {
        super.onDestroy();
        // Resource id 0 clears the ImageView's drawable, so the image loaded in onCreate is no
        // longer referenced by the view.
        imgd1.setImageResource(0);
    }

    @Override
    protected void onStart() {
        // Re-reads both rating values each time the screen becomes visible, which picks up changes
        // written by the rating flows or by other screens.
        super.onStart();
        pref=getSharedPreferences("My Pref",MODE_PRIVATE);
        rate=pref.getInt("key",0);
        rate1=pref.getInt("key1",0);
    }

//Start of Google Play InApp Billing
    BillingClient mBillingClient;

    private void setupBillingClient() {
    // setListener(this) routes purchase results to onPurchasesUpdated. Product details are queried
    // only after setup reports OK; if the service disconnects, nothing is done here.
    mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult)
        {
            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                loadAllSKUs();
            }
        }
            @Override
        public void onBillingServiceDisconnected()
        {}
    });
}
    /**
     * Only purchases in the PURCHASED state are consumed; pending ones are skipped. Consuming
     * makes the in-app product purchasable again. The consume listener repeats the k-based
     * preference update from onPurchasesUpdated once consumption succeeds.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    if(k==2) {
                        if (check)  {
                            // This local editor named sp shadows the sp field only inside this
                            // block; the k==3 branch below uses the "alex" field.
                            SharedPreferences.Editor sp = pref1.edit();
                            sp.putBoolean("stop_add", false);
                            sp.apply();
                        }
                    }
                    else if(k==1) {
                        if (check1) {
                            SharedPreferences.Editor sp = sp1.edit();
                            sp.putBoolean("pro", false);
                            sp.apply();
                        }
                    }
                    else if(k==3){
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("dietitian", orderId);
                        editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        editor.apply();

                        // Read back right after apply(); because apply updates memory
                        // synchronously, this returns the values just written, not the defaults.
                        orderId = sp.getString("dietitian", " ");
                        Info = sp.getString("info", " ");

                    }
                    else if(k==4){
                        // Writes empty strings to both diet-chart keys and then reloads them, so
                        // orderId and Info become empty.
                        SharedPreferences.Editor editor = sp2.edit();
                        editor.putString("diet.chart", "");
                        editor.putString("info1","");
                        editor.apply();

                        orderId = sp2.getString("diet.chart","");
                        Info = sp2.getString("info1","");
                    }
                }
            };
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Asks for details of the "stop.ads" and "unlock.pro" in-app products once the connection from
     * setupBillingClient is ready.
     */
    public void loadAllSKUs() {
            List<String> skuList =new ArrayList<>();
            skuList.add("stop.ads");
            skuList.add("unlock.pro");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                        }
                    });
    }

    /**
     * Builds a second client that overwrites mBillingClient. After connecting, it queries the
     * consultation and diet-chart products instead of the ad and pro products.
     */
    private void setupBillingClient1() {
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    loadAllSKUs1();
                }
            }

            @Override
            public void onBillingServiceDisconnected()
            {}
        });
    }

    public void loadAllSKUs1() {
        List<String> skuList =new ArrayList<>();
        skuList.add("dietitian.consultation");
        skuList.add("diet.chart");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        // On success, replaces the listeners set in onCreate on btn, btn3 and btn1 so that each
        // launches a billing flow instead of opening the contact page. btn and btn3 use the detail
        // at index 1 and btn1 the detail at index 0. If fewer details come back, get() throws, and
        // the exception is only printed.
        mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            btn.setOnClickListener(view -> {
                                try {
                                    BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                                    mBillingClient.launchBillingFlow(Activity7.this,purchaseParams).getResponseCode();
                                }
                                catch(Exception e)
                                {
                                    e.printStackTrace();
                                }
                            });

                            btn3.setOnClickListener(view -> {
                                try {
                                    BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                                    mBillingClient.launchBillingFlow(Activity7.this,purchaseParams).getResponseCode();
                                }
                                catch(Exception e)
                                {
                                    e.printStackTrace();
                                }
                            });

                            btn1.setOnClickListener(view -> {
                                try {
                                    BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                                    mBillingClient.launchBillingFlow(Activity7.this,purchaseParams).getResponseCode();
                                }
                                catch(Exception e)
                                {
                                    e.printStackTrace();
                                }
                            });

                        }
                    });
    }

    /**
     * On OK, applies the k branch, relaunches the screen and consumes each returned purchase.
     * USER_CANCELED is only logged. ITEM_ALREADY_OWNED applies the same branch without relaunching
     * or consuming. Any other response code is ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if(k==2) {
                if (check){
                    SharedPreferences.Editor sp = pref1.edit();
                    sp.putBoolean("stop_add", false);
                    sp.apply();
                }
            }
            else if(k==1) {
                if (check1) {
                    SharedPreferences.Editor sp = sp1.edit();
                    sp.putBoolean("pro", false);
                    sp.apply();
                }
            }
            else if(k==3){
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("dietitian", orderId);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();

                orderId = sp.getString("dietitian", " ");
                Info = sp.getString("info", " ");
            }
            else if(k==4){
                SharedPreferences.Editor editor = sp2.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1","");
                editor.apply();

                orderId = sp2.getString("diet.chart","");
                Info = sp2.getString("info1","");
            }
            // Finishing and restarting with the same intent runs onCreate again, so flags such as
            // "stop_add" are re-read. For example, after an ad-removal purchase check becomes
            // false and no ads load.
            finish();
            startActivity(getIntent());
            // purchases can be null even with an OK result, so the loop is guarded.
            if(purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
            Log.d("a","a");
        }else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if(k==2) {
                if (check){
                    SharedPreferences.Editor sp = pref1.edit();
                    sp.putBoolean("stop_add", false);
                    sp.apply();
                }
            }
            else if(k==1) {
                if (check1) {
                    SharedPreferences.Editor sp = sp1.edit();
                    sp.putBoolean("pro", false);
                    sp.apply();
                }
            }
            else if(k==3){
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("dietitian", orderId);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();

                orderId = sp.getString("dietitian", " ");
                Info = sp.getString("info", " ");
            }
            else if(k==4){
                SharedPreferences.Editor editor = sp2.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1","");
                editor.apply();

                orderId = sp2.getString("diet.chart","");
                Info = sp2.getString("info1","");
            }
        }

    }
}
