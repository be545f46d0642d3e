/*
 * Displays a screen of seven fixed images and four buttons, gates ads on a stored purchase flag,
 * and sends the back press either to a rating dialog or to a full-screen ad before closing.
 * onCreate reads several SharedPreferences files into fields, and onStart reloads the rating
 * counters each time the screen becomes visible. A BillingClient is connected at creation;
 * purchase results come back through onPurchasesUpdated and handlePurchase. Both branch on the
 * field k to decide which stored flag or string to rewrite. The rating dialog, the review flow and
 * the ad callbacks all end by calling finish, so each one closes the screen.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
 * Implements PurchasesUpdatedListener so that the BillingClient built in setupBillingClient, which
 * registers this activity as its listener, delivers purchase results to onPurchasesUpdated.
 */
public class Activity3 extends Activity implements PurchasesUpdatedListener {

    String applink = "https://play.google.com/store/apps/details?id=com.anemia.care.diet_nutrition";
    ImageView imgt1, imgt2, imgt3, imgt4, imgt5, imgt6, imgt7;
    InterstitialAd mInterstitialAd;
    /**
     * rate mirrors "My Pref"/"key" and decides the back-press path (3 opens the rating dialog);
     * rate1 mirrors "My Pref"/"key1" and is 3 after a successful review flow; flag is read from
     * "delay"/"ads" with default 1.
     */
    int rate, rate1, flag;
    SharedPreferences pref, pref1, sharedPreferences;
    private AdView mAdView1, mAdView2;
    FrameLayout frameLayout;
    LinearLayout linearads1, linearads3;
    MemoryCache memoryCache = new MemoryCache();
    TextView back_Activity, Next_Activity;
    String appname;
    AlertDialog dialog1, dialog2;
    SharedPreferences pref2;
    /**
     * Counts answers to the contact dialog; it is read from and written back to "MyPref1"/"key1",
     * so the count survives restarts.
     */
    int con = 0;
    /**
     * Selects which stored value a purchase result rewrites: 1 clears "pro", 2 clears "stop_add",
     * 3 writes the dietitian order text, 4 blanks the diet chart keys; the starting value 0
     * matches none of these branches.
     */
    int k = 0;
    BillingClient mBillingClient;
    String orderId;
    ImageView promo;
    /**
     * check comes from "payment"/"stop_add" and check1 from "unlock"/"pro"; both default to true
     * when the key is absent, and the purchase handlers set them to false.
     */
    Boolean check, check1;
    SharedPreferences sp, sp1, sp2;
    String Info;
    Button btn, btn1, btn3, btn4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3);
        // Started before the views are bound; the connection result arrives later on a callback,
        // so nothing below waits for billing.
        setupBillingClient();

        pref2 = getSharedPreferences("MyPref1", Context.MODE_PRIVATE);
        con = pref2.getInt("key1", 0);
        sharedPreferences = getSharedPreferences("delay", MODE_PRIVATE);
         flag = sharedPreferences.getInt("ads", 1);
        promo= findViewById(R.id.promo);
        sp= getSharedPreferences("ashish",Context.MODE_PRIVATE);
        // orderId and Info read here are replaced a few lines below by reads of other keys in the
        // same "ashish" file.
        orderId = sp.getString("dietitian", "");
        Info=sp.getString("info","");
        appname = getResources().getString(R.string.app_name);
        pref = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);

        pref1 = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // A first install has no key, so check is true and ads are shown until a k == 2 purchase
        // writes false.
        check = pref1.getBoolean("stop_add", true);
        sp1 = getSharedPreferences("unlock",Context.MODE_PRIVATE);
        check1 = (sp1.getBoolean("pro",true));

        sp2= getSharedPreferences("ashish",Context.MODE_PRIVATE);
        // After this pair of reads, orderId and Info hold the diet chart values, or empty strings
        // when the keys are absent.
        orderId = sp2.getString("diet.chart", "");
        Info=sp2.getString("info1","");


        ImageView back = findViewById(R.id.back);
        // The back icon calls onBackPressed, so it follows the same rating-dialog or interstitial
        // path as the system back button.
        back.setOnClickListener(v -> {
            onBackPressed();
        });

        promo.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), Aboutus.class)));

        back_Activity = findViewById(R.id.back_Activity);
        back_Activity.setOnClickListener(v -> {
            startActivity(new Intent(Activity3.this, Activity2.class));
            finish();
        });

        Next_Activity = findViewById(R.id.Next_Activity);
        Next_Activity.setOnClickListener(v -> {
            startActivity(new Intent(Activity3.this, Activity4.class));
            finish();

        });

        // Both navigation links get click handlers but start hidden, so they do nothing until
        // something makes them visible.
        Next_Activity.setVisibility(View.GONE);
        back_Activity.setVisibility(View.GONE);


        // The two gc calls only request a collection; clearCache empties the MemoryCache instance
        // created with this activity.
        System.gc();
        Runtime.getRuntime().gc();
        clearCache();


        imgt1 = findViewById(R.id.imgt1);
        imgt2 = findViewById(R.id.imgt2);
        imgt3 = findViewById(R.id.imgt3);
        imgt4 = findViewById(R.id.imgt4);
        imgt5 = findViewById(R.id.imgt5);
        imgt6 = findViewById(R.id.imgt6);
        imgt7 = findViewById(R.id.imgt7);
        imgt1.setImageResource(R.drawable.imgt1);
        imgt2.setImageResource(R.drawable.aplastic);
        imgt3.setImageResource(R.drawable.imgt3);
        imgt4.setImageResource(R.drawable.imgt4);
        imgt5.setImageResource(R.drawable.imgt5);
        imgt6.setImageResource(R.drawable.imgt6);
        imgt7.setImageResource(R.drawable.imgt7);

        appname = getResources().getString(R.string.app_name);
        btn=findViewById(R.id.btn);
        btn1=findViewById(R.id.btn1);
        btn3=findViewById(R.id.btn3);
        btn4=findViewById(R.id.btn4);

        // Stores orderConsultNo before opening the contact page. btn and btn3 store 1, btn1 stores
        // 2. apply updates the in-memory preferences at once, so the next screen sees the value
        // even before the disk write finishes.
        btn.setOnClickListener(v -> {
            SharedPreferences settings = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("orderConsultNo", 1);
            editor.apply();
            startActivity(new Intent(Activity3.this, Contact_Dietician_page.class));
        });
        btn1.setOnClickListener(v -> {
            SharedPreferences settings = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("orderConsultNo", 2);
            editor.apply();
            startActivity(new Intent(Activity3.this, Contact_Dietician_page.class));


        });
        btn3.setOnClickListener(v -> {
            SharedPreferences settings = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("orderConsultNo", 1);
            editor.apply();
            startActivity(new Intent(Activity3.this, Contact_Dietician_page.class));

        });

        // Opens the pro features screen without touching any preference.
        btn4.setOnClickListener(v -> startActivity(new Intent(Activity3.this, ProFeatures.class)));

        linearads1 = findViewById(R.id.linearads1);
        linearads3 = findViewById(R.id.linearads3);
        // Both ad containers start hidden; linearads3 is then handed to AdMethod.ShowAds only when
        // ads are enabled.
        linearads1.setVisibility(View.GONE);
        linearads3.setVisibility(View.GONE);



       // When check is false, no interstitial is loaded, mInterstitialAd stays null, and a back
       // press finishes the screen directly.
       if(check){
           loadAd();
           frameLayout = findViewById(R.id.fl_adplaceholder);
           AdMethod.ShowAds(Activity3.this, frameLayout, linearads3);}

    }

    /**
     * Shows a non-cancelable rate_us dialog, so one of its four views must be tapped to close it.
     * The star row and the awesome button start the in-app review when rate1 is 0; otherwise they
     * store rate 4 and open the store page. The reason button stores 4 and closes. The later
     * button stores 0.
     */
    public void rateus() {
        try {

            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setContentView(R.layout.rate_us);
            dialog.setCancelable(false);
            Button awesome = dialog.findViewById(R.id.bawesome);
            Button reason = dialog.findViewById(R.id.breason);
            Button later = dialog.findViewById(R.id.blater);
            LinearLayout StarLinear = dialog.findViewById(R.id.StarLinear);

            StarLinear.setOnClickListener(v -> {

                // Example: if no review flow has succeeded, rate1 is 0 and the in-app review
                // starts; once showRateApp has stored 3, the same tap opens the store page
                // instead.
                if (rate1 == 0) {
                    showRateApp();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();

                    // finish only marks the activity to close, so the startActivity below still
                    // runs and opens the store page on top.
                    finish();
                    // Storing 4 moves rate off 3, so later back presses go to the interstitial
                    // path instead of reopening this dialog.
                    rate = 4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putInt("key", rate);
                    edit.apply();
                    Uri uri = Uri.parse(applink);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));

                }

            });

            awesome.setOnClickListener(v -> {

                if (rate1 == 0) {
                    showRateApp();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();

                    finish();
                    rate = 4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putInt("key", rate);
                    edit.apply();
                    Uri uri = Uri.parse(applink);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            });

            reason.setOnClickListener(v -> {
                dialog.dismiss();

                finish();
                rate = 4;
                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.putInt("key", rate);
                edit.apply();
            });


            later.setOnClickListener(v -> {
                finish();
                // Storing 0 also sends later back presses to the interstitial path, unless
                // something stores 3 again.
                rate = 0;
                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.putInt("key", rate);
                edit.apply();
                dialog.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the review manager for a ReviewInfo and, if that succeeds, launches the review flow. It
     * stores rate1 as 3 when the flow task succeeds and 0 when it fails, then closes the screen.
     * The flow result cannot tell whether a review was written, so 3 only means the flow
     * completed.
     */
    public void showRateApp() {

        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task1.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown.

                    if (task.isSuccessful()) {
                        rate1 = 3;
                    } else {
                        rate1 = 0;
                    }

                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putInt("key1", rate1);
                    edit.apply();
                    finish();

                });
            } else {

                // On a failed request, rate1 is reset only in memory; nothing is saved and the
                // screen stays open.
                rate1 = 0;

            }
        });

    }




    /**
     * Shows a contact dialog with a transparent window. Both of its buttons add one to con and
     * save it to "MyPref1"/"key1", for example 2 becomes 3. The yes button also opens Order.
     */
    private void contact_dialog() {
        dialog1 = new AlertDialog.Builder(this).create();
        dialog1.show();
        dialog1.setContentView(R.layout.contact_dialog);
        dialog1.setCancelable(false);
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setTitle("");


        TextView confirm = dialog1.findViewById(R.id.later);

        Button move = dialog1.findViewById(R.id.yes);

        move.setOnClickListener(view -> {

            dialog1.dismiss();
            // The Order screen is started before the counter is saved, but apply keeps the new
            // value in memory at once.
            startActivity(new Intent(getApplicationContext(), Order.class));
            con = con + 1;
            pref2 = getSharedPreferences("MyPref1", MODE_PRIVATE);
            SharedPreferences.Editor edit = pref2.edit();
            edit.putInt("key1", con);
            edit.apply();
            Log.e("con", "Conn Value" + con);
        });

        confirm.setOnClickListener(v -> {

            dialog1.dismiss();
            con = con + 1;
            pref2 = getSharedPreferences("MyPref1", MODE_PRIVATE);
            SharedPreferences.Editor edit = pref2.edit();
            edit.putInt("key1", con);
            edit.apply();
            Log.e("con", "Conn Value" + con);
        });

    }






    @Override
    public void onBackPressed() {
        // Only a stored rate of exactly 3 opens the rating dialog; any other value, including the
        // 0 default, takes the ad path.
        if (rate == 3) {
            rateus();
        } else {
            showInterstitial();
        }


    }


    /**
     * The screen closes either right away, when no ad is loaded, or later from the ad's dismiss or
     * failure callback.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Activity3.this);
        } else {
            finish();
        }
    }
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous, so a back press before onAdLoaded finds a null ad and finishes
        // without showing one.
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                finish();
                                // Clearing the reference after closing keeps a shown ad from being
                                // shown again if a further back press arrives.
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
     * Empties the MemoryCache field; onCreate calls it once during setup.
     */
    public void clearCache() {
        memoryCache.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resource id 0 clears each image, dropping the drawables set in onCreate when the
        // activity is destroyed.
        imgt1.setImageResource(0);
        imgt2.setImageResource(0);
        imgt3.setImageResource(0);
        imgt4.setImageResource(0);
        imgt5.setImageResource(0);
        imgt6.setImageResource(0);
        imgt7.setImageResource(0);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every start so values written by the rating dialog or the review flow take
        // effect when the user returns.
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);
    }


    private void setupBillingClient() {
        // setListener(this) routes purchase results to onPurchasesUpdated; enablePendingPurchases
        // is a builder requirement of this billing API.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // SKUs are queried only after a successful connection; a later disconnect is
                    // ignored and no reconnection is attempted.
                    loadAllSKUs();
                }

            }


            @Override
            public void onBillingServiceDisconnected() {

            }
        });

    }

    /**
     * Handles only purchases in the PURCHASED state, and consumes each one so the same in-app
     * product can be bought again. After a successful consume, it applies the same k-based
     * preference writes as onPurchasesUpdated. Pending or other states are left alone.
     */
    void handlePurchase(Purchase purchases) {

        if (purchases.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchases.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


                    // check guards the write so "stop_add" is only flipped when ads are still
                    // enabled; the same pattern uses check1 for "pro".
                    if (k==2) {
                        // Handle the success of the consume operation.
                        if(check){

                            SharedPreferences.Editor edit = pref1.edit();
                            edit.putBoolean("stop_add",false);
                            edit.apply();
                        }

                    }
                    else if (k == 1) {
                        if (check1) {
                            SharedPreferences.Editor editor = sp1.edit();
                            editor.putBoolean("pro", false);
                            editor.apply();
                        }
                    }
                    else if (k == 3) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("dietitian", orderId);
                        // Saves the order id together with a fixed instruction text for the user
                        // to email it to support.
                        editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        editor.apply();
                        // The re-read returns the value just written, because apply updates memory
                        // immediately; the " " default applies only if the key were missing.
                        orderId = sp.getString("dietitian", " ");
                        Info = sp.getString("info", " ");
                    }
                    else if (k == 4) {
                        SharedPreferences.Editor editor = sp2.edit();
                        // Blanks both diet chart keys, so the following re-reads put empty strings
                        // into orderId and Info.
                        editor.putString("diet.chart","");
                        editor.putString("info1", "");
                        editor.apply();
                        orderId = sp2.getString("diet.chart", "");
                        Info = sp2.getString("info1", "");
                    }

                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);


        }


    }

    /**
     * Queries product details for the "stop.ads" and "unlock.pro" in-app ids.
     */
    public void loadAllSKUs() {
        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        skuList.add("unlock.pro");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            billingResult.getResponseCode();
        });
    }


    /**
     * Builds a second client the same way as setupBillingClient, but loads the consultation and
     * diet chart SKUs once connected, and replaces mBillingClient.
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
     * Queries the consultation and diet chart SKUs. On success it rebinds btn and btn3 to launch
     * billing for list entry 1, and btn1 for entry 0, replacing the listeners set in onCreate.
     */
    public void loadAllSKUs1() {
        List<String> skuList = new ArrayList<>();
        skuList.add("dietitian.consultation");
        skuList.add("diet.chart");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                btn.setOnClickListener(v -> {
                    try {
                        // If the list has fewer than two entries, get(1) throws
                        // IndexOutOfBoundsException; the catch prints it and no purchase flow
                        // starts.
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                        mBillingClient.launchBillingFlow(Activity3.this, flowParams);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
                btn3.setOnClickListener(v -> {
                    try {
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                        mBillingClient.launchBillingFlow(Activity3.this, flowParams);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                btn1.setOnClickListener(v -> {
                    try{
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                        mBillingClient.launchBillingFlow(Activity3.this, flowParams);

                    }catch(Exception e){
                        e.printStackTrace();
                    }

                });
            }

        });
    }


    /**
     * On OK, writes the preference selected by k, restarts the screen and consumes each returned
     * purchase. On USER_CANCELED, it only logs. On ITEM_ALREADY_OWNED, it writes the same
     * preferences without restarting or consuming. Any other response code is ignored.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            if (k == 2) {
                if(check){

                    SharedPreferences.Editor edit = pref1.edit();
                    edit.putBoolean("stop_add",false);
                    edit.apply();
                }

            } else if (k == 1) {
                if (check1) {
                    SharedPreferences.Editor editor = sp1.edit();
                    editor.putBoolean("pro", false);
                    editor.apply();
                }
            }
            else if (k == 3) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("dietitian", orderId);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                orderId = sp.getString("dietitian", " ");
                Info = sp.getString("info", " ");
            }
            else if (k == 4) {
                SharedPreferences.Editor editor = sp2.edit();
                editor.putString("diet.chart","");
                editor.putString("info1", "");
                editor.apply();
                orderId = sp2.getString("diet.chart", "");
                Info = sp2.getString("info1", "");
            }
            // Restarting with the same intent reruns onCreate, which rereads the flags; for
            // example, "stop_add" false makes check false and the restarted screen shows no ads.
            finish();
            startActivity(getIntent());
            // The purchase list may be null on an OK result, so consumption is skipped in that
            // case.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }


        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("a", "a");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (k == 2) {
                if (check) {

                    SharedPreferences.Editor edit = pref1.edit();
                    edit.putBoolean("stop_add", false);
                    edit.apply();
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


            }
            else if (k == 4) {
                SharedPreferences.Editor editor = sp2.edit();
                editor.putString("diet.chart","");
                editor.putString("info1", "");
                editor.apply();
                orderId = sp2.getString("diet.chart", "");
                Info = sp2.getString("info1", "");
            }

        }
    }





}
