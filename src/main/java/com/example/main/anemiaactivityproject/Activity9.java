/*
 * Shows a screen of eight herb images with buttons that lead to a dietitian contact form or a
 * pro-features screen, alongside interstitial and placeholder ads, a rate-us flow and Google Play
 * Billing. onCreate reads several SharedPreferences flags into fields. The ad flag decides whether
 * ads load. The rating counters, read again in onStart, decide what the back button does: open the
 * rate dialog, show a loaded interstitial, or just finish. Billing results arrive in
 * onPurchasesUpdated, which writes preference flags chosen by the field k and then hands each
 * purchase to handlePurchase. handlePurchase consumes the purchase and writes the same flags again
 * once consumption succeeds.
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
 * Implements PurchasesUpdatedListener so the BillingClient built in setupBillingClient can deliver
 * purchase outcomes straight to onPurchasesUpdated.
 */
public class Activity9 extends Activity implements  PurchasesUpdatedListener{

    FrameLayout frameLayout;
    ImageView image1,image2,image3,image4,image5,image6,image7,image8;
    /**
     * flag comes from the "delay" preferences with default 1. rate and rate1 mirror the "key" and
     * "key1" entries of "My Pref" and drive the back-button and rating logic.
     */
    int flag, rate, rate1;
    /**
     * check mirrors "stop_add" in "payment" and check1 mirrors "pro" in "unlock". Both read as
     * true when nothing is stored, and check gates ad loading in onCreate.
     */
    Boolean check,check1;
    String Info,appname;
    SharedPreferences sharedPreferences, pref, pref1,pref2, sp2;
    InterstitialAd mInterstitialAd;
    /**
     * Store page opened through ACTION_VIEW when the user agrees to rate after the in-app review
     * has already completed once.
     */
    String applink="https://play.google.com/store/apps/details?id=com.anemia.care.diet_nutrition";
    LinearLayout linearads1,linearads3;
    Button btn,btn1,btn3,btn4;
    SharedPreferences sp,sp1;
    /**
     * Holds whichever order value was read last; the billing branches for k equal to 3 or 4 also
     * reassign it.
     */
    String orderId;
    AlertDialog dialog1;
    BillingClient mBillingClient;
    /**
     * Number of times the contact dialog was answered, persisted as "key1" in "MyPref1" so the
     * count carries across sessions.
     */
    int con=0;
    private AdView mAdView1, mAdView2;
    ImageView promo;
    TextView  back_Activity;
    MemoryCache memoryCache = new MemoryCache();
    /**
     * Selects which preference the billing callbacks write: 1 targets "pro", 2 targets "stop_add",
     * 3 stores the dietitian order and 4 empties the diet-chart entries. Any other value,
     * including the initial 0, writes nothing.
     */
    int k=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_9);

        // The billing connection is asynchronous, so the product query in loadAllSKUs runs later
        // from its setup callback, not during onCreate.
        setupBillingClient();

        promo=findViewById(R.id.promo);

        back_Activity = findViewById(R.id.back_Activity);
        // Hidden at start, so its listener that returns to Activity8 only fires if something makes
        // the view visible again.
        back_Activity.setVisibility(View.GONE);

        sharedPreferences = getSharedPreferences("delay", Context.MODE_PRIVATE);
        flag = sharedPreferences.getInt("ads", 1);

        sp2 = getSharedPreferences("order_store", MODE_PRIVATE);
        // These two fields are reassigned a few lines below from the same "order_store" file under
        // the "dietitian" and "info" keys, so the later reads are the values the fields keep.
        orderId = sp2.getString("diet.chart", "");
        Info = sp2.getString("info1", "");

        pref2 = getSharedPreferences("MyPref1", MODE_PRIVATE);
        // con starts from the stored count so increments from contact_dialog continue from the
        // last saved value.
        con = pref2.getInt("key1", 0);


        pref1 = getSharedPreferences("payment", MODE_PRIVATE);
        // A missing key reads as true, so ads load until a billing branch writes false here.
        check = pref1.getBoolean("stop_add", true);

        sp1 = getSharedPreferences("unlock", MODE_PRIVATE);
        check1 = sp1.getBoolean("pro", true);

        appname = getResources().getString(R.string.app_name);

        sp = getSharedPreferences("order_store", MODE_PRIVATE);
        orderId = sp.getString("dietitian", "");
        Info = sp.getString("info", "");

        pref = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        // A rate of 3 makes back open the rating dialog. onStart reads both values again after
        // onCreate and on every return to this screen, so those reads are the ones that stay
        // current.
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);


        back_Activity.setOnClickListener(view -> {
            startActivity(new Intent(Activity9.this, Activity8.class));
            finish();
        });


        ImageView back = findViewById(R.id.back);
        // Routes the on-screen back arrow through the same onBackPressed logic as the system back
        // key, so both can show the rating dialog or an interstitial.
        back.setOnClickListener(v -> onBackPressed());


        promo.setOnClickListener(v -> {
            Intent intent=new Intent(getApplicationContext(),Aboutus.class);
            startActivity(intent);
        });

        // Requests garbage collection and empties the memory cache before eight drawables are
        // loaded into the image views below.
        System.gc();
        Runtime.getRuntime().gc();
        clearCache();


        image1=findViewById(R.id.image1);
        image2=findViewById(R.id.image2);
        image3=findViewById(R.id.image3);
        image4=findViewById(R.id.image4);
        image5=findViewById(R.id.image5);
        image6=findViewById(R.id.image6);
        image7=findViewById(R.id.image7);
        image8=findViewById(R.id.image8);

        // These resources are released again in onDestroy by setting resource 0 on each view.
        image1.setImageResource(R.drawable.aloevera);
        image2.setImageResource(R.drawable.amla);
        image3.setImageResource(R.drawable.ironweed);
        image4.setImageResource(R.drawable.dongquai);
        image5.setImageResource(R.drawable.burdock);
        image6.setImageResource(R.drawable.dandelion);
        image7.setImageResource(R.drawable.yellow_dock);
        image8.setImageResource(R.drawable.comfrey);

        btn = findViewById(R.id.btn);
        btn1 = findViewById(R.id.btn1);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);

        // Stores consult option 1 in "orderConsultPref" before opening the contact page. If
        // loadAllSKUs1 later completes with a product list, this listener is replaced by one that
        // launches a purchase.
        btn.setOnClickListener(view -> {
            SharedPreferences sp = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor spEditor = sp.edit();
            spEditor.putInt("orderConsultNo", 1);
            spEditor.apply();
            startActivity(new Intent(Activity9.this, Contact_Dietician_page.class));
        });

        // Same as btn except that it stores option 2.
        btn1.setOnClickListener(view -> {
            SharedPreferences sp = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor spEditor = sp.edit();
            spEditor.putInt("orderConsultNo", 2);
            spEditor.apply();
            startActivity(new Intent(Activity9.this, Contact_Dietician_page.class));
        });

        // Stores the same option 1 as btn, so these two buttons leave identical values in
        // "orderConsultPref".
        btn3.setOnClickListener(view -> {
            SharedPreferences sp = getSharedPreferences("orderConsultPref", MODE_PRIVATE);
            SharedPreferences.Editor spEditor = sp.edit();
            spEditor.putInt("orderConsultNo", 1);
            spEditor.apply();
            startActivity(new Intent(Activity9.this, Contact_Dietician_page.class));
        });

        // Opens ProFeatures directly, with no billing step.
        btn4.setOnClickListener(view -> startActivity(new Intent(Activity9.this, ProFeatures.class)));

        linearads1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and stay hidden when check is false.
        linearads1.setVisibility(View.GONE);
        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);

        // Ads load only while "stop_add" is true. loadAd prepares the interstitial used on back,
        // and AdMethod.ShowAds receives the placeholder frame and the linearads3 container.
        if (check) {
            loadAd();
            frameLayout = findViewById(R.id.fl_adplaceholder);
            AdMethod.ShowAds(Activity9.this, frameLayout, linearads3);
        }
    }
    /**
     * Shows a non-cancelable rating dialog from the rate_us layout. Each of its controls dismisses
     * it and decides whether the activity finishes and which rate value is stored.
     */
    public void rateus() {
        try {
            //create dialog
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

            alertDialog.show();
            alertDialog.setContentView(R.layout.rate_us);
            alertDialog.setCancelable(false);

            Button bawesome = alertDialog.findViewById(R.id.bawesome);
            Button breason = alertDialog.findViewById(R.id.breason);
            Button blater = alertDialog.findViewById(R.id.blater);

            LinearLayout linearRate = alertDialog.findViewById(R.id.StarLinear);

            // The star row and the awesome button behave the same. When rate1 is 0, the in-app
            // review is requested and the activity stays open until the review completes.
            // Otherwise the activity finishes, rate becomes 4 and the store page opens.
            linearRate.setOnClickListener(view -> {
                if (rate1 == 0) {
                    showRateApp();
                    alertDialog.dismiss();
                } else {
                    alertDialog.dismiss();
                    finish();
                    // Any value other than 3 skips the dialog on back, so 4 stops the prompt from
                    // reappearing.
                    rate = 4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    Uri uri = Uri.parse(applink);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }

            });


            bawesome.setOnClickListener(view -> {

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
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }

            });

            // Stores 4 like the accept path but opens nothing.
            breason.setOnClickListener(view -> {
                alertDialog.dismiss();
                finish();
                rate = 4;
                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
            });

            // Stores 0 rather than 3, so back will not reopen this dialog until something stores 3
            // again.
            blater.setOnClickListener(view -> {
                finish();
                rate = 0;
                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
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
     * Requests review info, then launches the review flow. Only a completed launch stores rate1 (3
     * on success, 0 otherwise) and finishes the activity. If the request itself fails, rate1
     * returns to 0 in memory only and the activity stays open.
     */
    public void showRateApp() {

        ReviewManager manager = ReviewManagerFactory.create(Activity9.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task1.getResult();
                Task<Void> flow = manager.launchReviewFlow(Activity9.this, reviewInfo);
                flow.addOnCompleteListener(task3 -> {
                    if (task3.isSuccessful()) {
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
     * Builds a non-cancelable dialog with a transparent window. Yes and later both add one to con
     * and persist it, and yes also opens Order; a stored count of 2 becomes 3 after either button.
     */
    private void contact_dialog() {

        dialog1 = new AlertDialog.Builder(Activity9.this).create();

        dialog1.show();
        dialog1.setContentView(R.layout.contact_dialog);
        dialog1.setCancelable(false);
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setTitle("");
        TextView later = dialog1.findViewById(R.id.later);
        Button yes = dialog1.findViewById(R.id.yes);
        yes.setOnClickListener(view -> {
            dialog1.dismiss();
            startActivity(new Intent(getApplicationContext(), Order.class));
            con = con + 1;
            pref2 = getSharedPreferences("MyPref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref2.edit();
            editor.putInt("key1", con);
            editor.apply();
            Log.e("con", "Conn Value" + con);
        });
        later.setOnClickListener(view -> {
            dialog1.dismiss();
            con = con + 1;
            pref2 = getSharedPreferences("MyPref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref2.edit();
            editor.putInt("key1", con);
            editor.apply();
            Log.e("con", "Conn Value" + con);
        });
    }


    /**
     * With rate at 3 the rating dialog opens instead of leaving. Otherwise showInterstitial
     * decides how the activity closes. super.onBackPressed is not called, so closing depends on
     * the finish calls in those paths.
     */
    @Override
    public void onBackPressed() {
        if (rate == 3) {
            rateus();
        } else {
            showInterstitial();
        }
    }


    /**
     * With no loaded ad (ads disabled, still loading, or already shown and cleared), the activity
     * finishes at once. When an ad shows, finishing is left to its dismiss or failure callback.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {

            mInterstitialAd.show(Activity9.this);

        } else {

            finish();

        }

    }

    /**
     * The loaded ad is kept in mInterstitialAd. Its callbacks finish the activity and clear the
     * reference, so a later back press goes straight to finish.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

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
                                finish();
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when fullscreen content failed to show.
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

    public void clearCache() {
        memoryCache.clear();
    }

    /**
     * Setting resource 0 drops each view's reference to the herb drawables loaded in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        image1.setImageResource(0);
        image2.setImageResource(0);
        image3.setImageResource(0);
        image4.setImageResource(0);
        image5.setImageResource(0);
        image6.setImageResource(0);
        image7.setImageResource(0);
        image8.setImageResource(0);
    }

    /**
     * Reloads both rating counters each time the activity becomes visible, picking up values
     * written by the dialog or the review flow.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);
    }


    /**
     * Builds the client with this activity as the purchase listener. Only an OK setup triggers the
     * product query; a disconnect is ignored, so no reconnection is attempted here.
     */
    private void setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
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
     * Consumes only purchases in the PURCHASED state, so pending ones are skipped. After an OK
     * consume response, the listener writes the same k-selected preferences as onPurchasesUpdated.
     */
    void handlePurchase(Purchase purchases) {
        if (purchases.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchases.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    {
                        // Writes "stop_add" false only while check is still true, so the next
                        // onCreate skips ad loading.
                        if (k==2) {
                            if(check) {
                                SharedPreferences.Editor spEditor = pref1.edit();
                                spEditor.putBoolean("stop_add", false);
                                spEditor.apply();
                            }
                        }
                        else if(k==1) {
                            if(check1) {
                                SharedPreferences.Editor spEditor = sp1.edit();
                                spEditor.putBoolean("pro", false);
                                spEditor.apply();
                            }
                        }
                        else if (k==3) {
                            // Saves the current orderId under "dietitian" with the info text, then
                            // reads both back into the fields with a single-space default.
                            SharedPreferences.Editor spEditor = sp.edit();
                            spEditor.putString("dietitian", orderId);
                            spEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                            spEditor.apply();
                            orderId = sp.getString("dietitian", " ");
                            Info = sp.getString("info", " ");
                        }
                        else if (k==4) {
                            // Empties both diet-chart entries and reloads the now-empty strings
                            // into orderId and Info.
                            SharedPreferences.Editor spEditor = sp2.edit();
                            spEditor.putString("diet.chart", "");
                            spEditor.putString("info1", "");
                            spEditor.apply();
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
     * Queries details for two in-app products once billing setup succeeds; the callback only
     * evaluates the response code.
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
     * Same setup as setupBillingClient, but it builds a new client that replaces mBillingClient
     * and triggers loadAllSKUs1 instead.
     */
    private void setupBillingClient1() {
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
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
     * On an OK response with a list, btn and btn3 launch the flow for element 1 and btn1 for
     * element 0. Which product each index names depends on the order of the returned list. A list
     * shorter than two makes get throw, which the try block catches and prints.
     */
    public void loadAllSKUs1() {
        List<String> skuList = new ArrayList<>();
        skuList.add("dietitian.consultation");
        skuList.add("diet.chart");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && skuDetailsList != null) {
                        btn.setOnClickListener(v -> {
                            try {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(1))
                                        .build();
                                mBillingClient.launchBillingFlow(Activity9.this, flowParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });

                        btn3.setOnClickListener(v -> {
                            try {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(1))
                                        .build();
                                mBillingClient.launchBillingFlow(Activity9.this, flowParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });

                        btn1.setOnClickListener(v -> {
                            try {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                mBillingClient.launchBillingFlow(Activity9.this, flowParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });
                    }
                });
    }

    /**
     * On OK, writes the k-selected flags, then finishes and restarts its own intent so a fresh
     * onCreate rereads the preferences. After that, each purchase in the list is consumed through
     * the current mBillingClient.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            if (k==2) {
                if(check) {
                    SharedPreferences.Editor spEditor = pref1.edit();
                    spEditor.putBoolean("stop_add", false);
                    spEditor.apply();
                }
            }
            else if(k==1) {
                if(check1) {
                    SharedPreferences.Editor spEditor = sp1.edit();
                    spEditor.putBoolean("pro", false);
                    spEditor.apply();
                }
            }
            else if (k==3) {
                SharedPreferences.Editor spEditor = sp.edit();
                spEditor.putString("dietitian", orderId);
                spEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                spEditor.apply();
                orderId = sp.getString("dietitian", " ");
                Info = sp.getString("info", " ");
            }
            else if (k==4) {
                SharedPreferences.Editor spEditor = sp2.edit();
                spEditor.putString("diet.chart", "");
                spEditor.putString("info1", "");
                spEditor.apply();
                orderId = sp2.getString("diet.chart", "");
                Info = sp2.getString("info1", "");
            }
            finish();
            startActivity(getIntent());
            if (list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled purchase only logs and changes no state.
            String s = "a";
            Log.d(s, s);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (k==2) {
                if(check) {
                    SharedPreferences.Editor spEditor = pref1.edit();
                    spEditor.putBoolean("stop_add", false);
                    spEditor.apply();
                }
            }
            else if(k==1) {
                if(check1) {
                    SharedPreferences.Editor spEditor = sp1.edit();
                    spEditor.putBoolean("pro", false);
                    spEditor.apply();
                }
            }
            else if (k==3) {
                SharedPreferences.Editor spEditor = sp.edit();
                spEditor.putString("dietitian", orderId);
                spEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                spEditor.apply();
                orderId = sp.getString("dietitian", " ");
                Info = sp.getString("info", " ");
            }

            else if (k==4) {
                SharedPreferences.Editor spEditor = sp2.edit();
                spEditor.putString("diet.chart", "");
                spEditor.putString("info1", "");
                spEditor.apply();
                orderId = sp2.getString("diet.chart", "");
                Info = sp2.getString("info1", "");
            }

        }
    }

}
