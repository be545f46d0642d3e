/*
 * Runs one screen of the app: eight fixed images, buttons that lead to a consultation form or a
 * pro-features page, optional ads, a rate-us dialog and Google Play Billing hooks. onCreate reads
 * flags from several SharedPreferences files, wires the buttons and, when the ad flag is true,
 * loads an interstitial and shows the placeholder ads. Back navigation goes through onBackPressed.
 * It opens the rating dialog when the stored rate value is 3 and otherwise tries the interstitial.
 * The billing callbacks branch on the field k and write flags back to the same preference files
 * that onCreate reads, so a restarted screen picks up the new values.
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

 public class Activity2 extends Activity implements PurchasesUpdatedListener {

    /**
     * Billing connection built in setupBillingClient or setupBillingClient1; each call replaces
     * the client held here.
     */
    BillingClient mBillingClient;
    /**
     * Info and orderId end up holding the diet-chart values: onCreate reads the dietitian keys
     * into them first, then overwrites both with the diet-chart keys.
     */
    String Info;
    String orderId;
    /**
     * Store page opened by the rating dialog once an in-app review result has been recorded (rate1
     * non-zero).
     */
    String applink = "https://play.google.com/store/apps/details?id=com.anemia.care.diet_nutrition";
    /**
     * sp and sp2 both open the "orderprefs" file; sp1 opens "unlock".
     */
    SharedPreferences sp;
    SharedPreferences sp1;
    SharedPreferences sp2;
    /**
     * check mirrors "stop_add" in "payment" and check1 mirrors "pro" in "unlock". Both default to
     * true and are read only once, in onCreate.
     */
    Boolean check;
    Boolean check1;
    ImageView promo,imgc1,imgc2,imgc3,imgc4,imgc5,imgc6,imgc7,imgc8;
    String appname;
    /**
     * rate mirrors "key" in "My Pref": the value 3 makes back open the rating dialog, which stores
     * 4 or 0. rate1 mirrors "key1": 3 after a successful review flow, 0 otherwise.
     */
    int rate;
    int rate1;
    int flag;
    SharedPreferences pref;
    SharedPreferences pref1;
    TextView Next_Activity, back_Activity;
    Button btn,btn1,btn3,btn4;
    /**
     * Chooses which preference update the purchase callbacks make: 1 pro, 2 ad removal, 3
     * dietitian order, 4 diet chart. It starts at 0, and for 0 the callbacks write nothing.
     */
    int k = 0;
    SharedPreferences sharedPreferences;
    private AdView mAdView1,mAdView2;
    LinearLayout linearads1,linearads3;
    FrameLayout frameLayout;
    /**
     * Emptied by clearCache during onCreate.
     */
    MemoryCache memoryCache = new MemoryCache();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_2);
        // Billing connects before the views are looked up; its success path only queries product
        // details and touches no view.
        setupBillingClient();
        sharedPreferences = getSharedPreferences("delay", MODE_PRIVATE);
        flag = sharedPreferences.getInt("ads", 1);
        promo = findViewById(R.id.promo);
        appname = this.getResources().getString(R.string.app_name);
        // Both preference handles read the same "orderprefs" file, so the second pair of reads
        // decides orderId and Info, with empty strings when the keys are missing.
        sp = getSharedPreferences("orderprefs", MODE_PRIVATE);
        orderId = sp.getString("dietitian", "");
        Info = sp.getString("info", "");
        sp2 = getSharedPreferences("orderprefs", MODE_PRIVATE);
        orderId = sp2.getString("diet.chart", "");
        Info = sp2.getString("info1", "");
        // rate and rate1 are read again in onStart, so these first reads are refreshed whenever
        // the screen becomes visible.
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);
        pref1 = getSharedPreferences("payment", MODE_PRIVATE);
        // A missing key counts as true, so ads show until a purchase stores stop_add as false.
        check = pref1.getBoolean("stop_add", true);
        sp1 = getSharedPreferences("unlock", MODE_PRIVATE);
        check1 = sp1.getBoolean("pro", true);
        promo.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), Aboutus.class)));
        back_Activity = findViewById(R.id.back_Activity);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> onBackPressed());
        // This link goes straight to Activity1 and finishes, bypassing onBackPressed, so neither
        // the rating dialog nor the interstitial appears.
        back_Activity.setOnClickListener(view -> {
            startActivity(new Intent(Activity2.this, Activity1.class));
            finish();
        });
        Next_Activity = findViewById(R.id.Next_Activity);
            Next_Activity.setOnClickListener(view -> {
                startActivity(new Intent(Activity2.this, Activity3.class));
                finish();
            });
            // Both step links are hidden right after being wired, so their listeners only run if
            // something makes them visible again.
            Next_Activity.setVisibility(View.GONE);
        back_Activity.setVisibility(View.GONE);


        // Asks for garbage collection and empties the memory cache before the eight drawables
        // below are decoded.
        System.gc();
        Runtime.getRuntime().gc();
        clearCache();
        imgc1=findViewById(R.id.imgc1);
        imgc2=findViewById(R.id.imgc2);
        imgc3=findViewById(R.id.imgc3);
        imgc4=findViewById(R.id.imgc4);
        imgc5=findViewById(R.id.imgc5);
        imgc6=findViewById(R.id.imgc6);
        imgc7=findViewById(R.id.imgc7);
        imgc8=findViewById(R.id.imgc8);
        // These drawables are cleared again in onDestroy.
        imgc1.setImageResource(R.drawable.imgc1);
        imgc2.setImageResource(R.drawable.imgc2);
        imgc3.setImageResource(R.drawable.imgc3);
        imgc4.setImageResource(R.drawable.imgc4);
        imgc5.setImageResource(R.drawable.imgc5);
        imgc6.setImageResource(R.drawable.imgc6);
        imgc7.setImageResource(R.drawable.imgc7);
        imgc8.setImageResource(R.drawable.imgc8);
        btn=findViewById(R.id.btn);
        btn1=findViewById(R.id.btn1);
        btn3=findViewById(R.id.btn3);
        btn4=findViewById(R.id.btn4);
        // Each consultation button stores a choice number in "orderConsultPref" and then opens the
        // contact page: btn and btn3 store 1, btn1 stores 2. apply() updates the in-memory
        // preferences at once, so the next page can read the value.
        btn.setOnClickListener(view -> {
            Activity2.this.getSharedPreferences("orderConsultPref", MODE_PRIVATE).edit().putInt("orderConsultNo", 1).apply();
            startActivity(new Intent(Activity2.this, Contact_Dietician_page.class));
        });
        btn1.setOnClickListener(view -> {
            Activity2.this.getSharedPreferences("orderConsultPref", MODE_PRIVATE).edit().putInt("orderConsultNo", 2).apply();
            startActivity(new Intent(Activity2.this, Contact_Dietician_page.class));
        });
        btn3.setOnClickListener(view -> {
            Activity2.this.getSharedPreferences("orderConsultPref", MODE_PRIVATE).edit().putInt("orderConsultNo", 1).apply();
            startActivity(new Intent(Activity2.this, Contact_Dietician_page.class));
        });
        // loadAllSKUs1 never rebinds this button, so it always opens ProFeatures.
        btn4.setOnClickListener(view -> {
            Intent i=new Intent(Activity2.this, ProFeatures.class);
            startActivity(i);
        });
        // Both ad containers start hidden; only linearads3 is handed to AdMethod below.
        linearads1=findViewById(R.id.linearads1);
        linearads3=findViewById(R.id.linearads3);
        linearads1.setVisibility(View.GONE);
        linearads3.setVisibility(View.GONE);
        // With ads off, mInterstitialAd stays null and back simply finishes the screen.
        if(check) {
            loadAd();
            frameLayout = findViewById(R.id.fl_adplaceholder);
            AdMethod.ShowAds(this, frameLayout, linearads3);

        }



    }
    /**
     * Non-null only from a successful load until the ad is dismissed or fails to show;
     * showInterstitial treats null as "finish now".
     */
    InterstitialAd mInterstitialAd;

    /**
     * Shows a non-cancelable rating dialog, so the user has to press a button. The star row and
     * the awesome button behave alike: if rate1 is 0 they start the in-app review, otherwise they
     * store rate 4, finish and open the store page. The reason button stores 4 and finishes, and
     * later stores 0 and finishes. Any exception thrown while building the dialog is printed and
     * the screen stays open.
     */
    public void rateus() {

        try {

            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            // The layout is set after show() so it replaces the content the dialog installs when
            // it is first shown.
            alertDialog.show();
            alertDialog.setContentView(R.layout.rate_us);
            alertDialog.setCancelable(false);
            Button awesome = alertDialog.findViewById(R.id.bawesome);
            Button reason = alertDialog.findViewById(R.id.breason);
            Button later = alertDialog.findViewById(R.id.blater);
            LinearLayout linearLayout= alertDialog.findViewById(R.id.StarLinear);
            linearLayout.setOnClickListener(view -> {
                if(rate1==0) {
                    showRateApp();
                    alertDialog.dismiss();
                }
                else {
                    alertDialog.dismiss();
                    finish();
                    // Storing 4 means later back presses skip this dialog, because onBackPressed
                    // opens it only when rate is 3.
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    rate = 4;
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    Uri uri = Uri.parse(applink);
                    Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(gotoPlayStore);
                }

            });
            awesome.setOnClickListener(v -> {

                if(rate1==0) {
                    showRateApp();
                    alertDialog.dismiss();
                }
                else {
                    alertDialog.dismiss();
                    finish();
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    rate = 4;
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    Uri uri = Uri.parse(applink);
                    Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(gotoPlayStore);
                }

            });

            reason.setOnClickListener(v -> {
                alertDialog.dismiss();
                finish();
                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                rate = 4;
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
            });

            later.setOnClickListener(v -> {

                finish();
                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                // Storing 0 also stops the dialog from reopening on back, since only 3 triggers
                // it.
                rate = 0;
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                alertDialog.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Requests review info from Play and, if that succeeds, launches the in-app review flow. When
     * the flow completes, key1 is saved as 3 on success or 0 on failure and the screen finishes.
     * If the request itself fails, rate1 is set to 0 in memory only and the activity stays open.
     */
    public void showRateApp() {

        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task1.getResult();
                Task<Void> flow = manager.launchReviewFlow(Activity2.this, reviewInfo);
                flow.addOnCompleteListener(task -> {
                    if(task.isSuccessful()) {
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

            } else {
                rate1 = 0;
            }
        });
    }

    /**
     * Back shows the rating dialog when rate is 3; otherwise it goes to the interstitial path,
     * which finishes the activity either at once or when the ad closes.
     */
    @Override
    public void onBackPressed() {
        if (rate == 3)
            rateus();
        else
            showInterstitial();
    }
    private void showInterstitial() {
        // Show the ad if it's ready, otherwise close the screen.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            finish();
        }
    }
    /**
     * Loads the interstitial asynchronously; back presses before onAdLoaded finish the screen at
     * once. A failed load leaves the field null. Dismissal and failure to show both finish the
     * screen and drop the ad, so the same ad is never shown twice.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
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
     * Empties memoryCache; called from onCreate before the images are set.
     */
    public void clearCache(){
        memoryCache.clear();
    }

    /**
     * Re-reads both rating values each time the screen becomes visible, picking up what the dialog
     * or the review flow stored during an earlier visit.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);
    }

    /**
     * Sets each image view to resource 0, so the views drop their drawables when the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        imgc1.setImageResource(0);
        imgc2.setImageResource(0);
        imgc3.setImageResource(0);
        imgc4.setImageResource(0);
        imgc5.setImageResource(0);
        imgc6.setImageResource(0);
        imgc7.setImageResource(0);
        imgc8.setImageResource(0);
    }

    /**
     * Builds a client with this activity as the purchase listener and connects. Only an OK setup
     * runs the product query, and a disconnect is ignored, so nothing reconnects.
     */
    private void setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(Activity2.this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();

                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Consumes an item only when its state is PURCHASED, so it can be bought again. After a
     * successful consume it repeats the k-based preference update from onPurchasesUpdated. Pending
     * purchases are neither consumed nor recorded.
     */
    void handlePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Handle the success of the consume operation.
                    if (k == 2) {
                        // The flag is written only while the value read in onCreate is still true.
                        if (check) {
                            SharedPreferences.Editor editor = pref1.edit();
                            editor.putBoolean("stop_add", false);
                            editor.apply();
                        }
                    }else if (k == 1) {
                        if (check1) {
                            SharedPreferences.Editor editor = sp1.edit();
                            editor.putBoolean("pro", false);
                            editor.apply();


                        }
                    }
                    else if (k==3) {
                        // For k 3, the current orderId is saved under the dietitian key together
                        // with a fixed instruction text, and both fields are then read back from
                        // the file.
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("dietitian", orderId);
                        editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        editor.apply();
                        orderId = sp.getString("dietitian", " ");
                        Info = sp.getString("info", " ");
                    }
                    else if (k == 4) {
                        // For k 4, the diet-chart entries are reset to empty strings.
                        SharedPreferences.Editor editor = sp2.edit();
                        editor.putString("diet.chart", "");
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
     * Queries details for the "stop.ads" and "unlock.pro" products. The callback only reads the
     * response code and keeps nothing, so no button is bound to these products.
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
     * Same connection steps as setupBillingClient, but an OK setup queries the consultation and
     * diet-chart products.
     */
    private void setupBillingClient1() {
        mBillingClient = BillingClient.newBuilder(Activity2.this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();

                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs1();
                }

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Once details arrive with an OK code, rebinds btn, btn3 and btn1 so that they launch a
     * purchase instead of opening the contact page. btn and btn3 buy the item at index 1 and btn1
     * the item at index 0. If fewer than two details come back, get(1) throws; the catch prints
     * the exception and the click does nothing.
     */
    public void loadAllSKUs1 () {

        List<String> skuList = new ArrayList<>();

        skuList.add("dietitian.consultation");
        skuList.add("diet.chart");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && skuDetailsList != null) {

                        btn.setOnClickListener(view -> {
                            try {

                                BillingFlowParams flowParams1 = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(1))
                                        .build();
                                mBillingClient.launchBillingFlow(Activity2.this, flowParams1);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        btn3.setOnClickListener(view -> {
                            try {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(1))
                                        .build();
                                mBillingClient.launchBillingFlow(Activity2.this, flowParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        btn1.setOnClickListener(view -> {
                            try {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                mBillingClient.launchBillingFlow(Activity2.this, flowParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });

                    }
                });
    }

    /**
     * On OK, applies the k-based preference update, restarts the screen with its own intent so
     * onCreate reads the new flags, then consumes each returned purchase. USER_CANCELED changes
     * nothing. ITEM_ALREADY_OWNED applies the same update without restarting or consuming. Other
     * codes are ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if(billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK) {
            // k 2 sets stop_add to false, so the next onCreate skips loading ads; the write
            // happens only while check is still true.
            if (k == 2) {
                if (check) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                }
            }
            else if (k == 1) {
                // k 1 sets the pro flag in "unlock" to false, under the same rule that it is
                // written only while still true.
                if (check1) {
                    SharedPreferences.Editor editor = sp1.edit();
                    editor.putBoolean("pro", false);
                    editor.apply();


                }
            }
            else if (k==3) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("dietitian", orderId);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                orderId = sp.getString("dietitian", " ");
                Info = sp.getString("info", " ");
            }
            else if (k == 4) {
                SharedPreferences.Editor editor = sp2.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                orderId = sp2.getString("diet.chart", "");
                Info = sp2.getString("info1", "");
            }

            // finish() followed by startActivity(getIntent()) replaces this instance with a fresh
            // one. This instance still receives the consume callbacks started below, so their
            // update can run a second time.
            finish();
            startActivity(getIntent());
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        }
        else
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
            // Nothing to do when the user cancels the purchase.
        }
        else if(billingResult.getResponseCode()==BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED )
        {
            // An item that is already owned is treated as bought, so the same flags are written
            // even though nothing is consumed here.
            if (k == 2) {
                if (check) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                }
            }
            else if (k == 1) {
                if (check1) {
                    SharedPreferences.Editor editor = sp1.edit();
                    editor.putBoolean("pro", false);
                    editor.apply();


                }
            }
            else if (k==3) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("dietitian", orderId);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                orderId = sp.getString("dietitian", " ");
                Info = sp.getString("info", " ");
            }
            else if (k == 4) {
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
