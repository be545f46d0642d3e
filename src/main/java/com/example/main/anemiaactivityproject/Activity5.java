/*
 * Shows a screen of consultation and pro-feature buttons, sends back presses to a rate-us dialog
 * or an interstitial ad, and connects to Google Play Billing. onCreate reads several
 * SharedPreferences files into fields, hides the navigation links and banner containers, and loads
 * ads only while the "stop_add" flag is still true. Rating state in "My Pref" ("key" and "key1")
 * is reloaded in onStart and decides what onBackPressed does. Purchase callbacks branch on the
 * field k to choose which stored flag or order text to update, and the next onCreate picks up
 * those stored values.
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

public class Activity5 extends Activity implements PurchasesUpdatedListener {
    /**
     * Read from the "delay" file's "ads" entry, defaulting to 1 on a fresh install.
     */
    int flag;

    FrameLayout frameLayout;
    String orderId;
    TextView back_Activity;
    TextView Next_Activity;
    String appname;
    String applink = "https://play.google.com/store/apps/details?id=com.anemia.care.diet_nutrition";

    Button btn1, btn;
    /**
     * check mirrors "stop_add" and check1 mirrors "pro"; both default to true, and the purchase
     * branches only write false while the matching field is still true.
     */
    Boolean check, check1;

    // in app purchase
    BillingClient mBillingClient;
    private AdView mAdView1, mAdView2;

    LinearLayout linearads1, linearads3;
    SharedPreferences sharedPreferences, pref1, sp1, pref, sp, sp2;
    /**
     * rate and rate1 mirror "key" and "key1" in "My Pref". k picks the purchase branch: 1 clears
     * "pro", 2 clears "stop_add", 3 stores the order text and 4 blanks the diet chart keys. Its
     * starting value of 0 matches none of them.
     */
    int rate, rate1, k = 0;
    Button btn4;

    Button btn3;
    String Info;
        InterstitialAd mInterstitialAd;
    ImageView promo;

    MemoryCache memoryCache = new MemoryCache();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_5);
        // Connecting is asynchronous, so the SKU query in the setup callback runs after onCreate
        // has returned.
        setupBillingClient();
        sharedPreferences = getSharedPreferences("delay", MODE_PRIVATE);
        flag = sharedPreferences.getInt("ads", 1);

        promo = findViewById(R.id.promo);
        sp = getSharedPreferences("ashish",MODE_PRIVATE);
        orderId = sp.getString("dietitian","");
        Info = sp.getString("info","");
        pref1 = getSharedPreferences("payment",MODE_PRIVATE);
        check = pref1.getBoolean("stop_add",true);

        sp1 = getSharedPreferences("unlock",MODE_PRIVATE);
        check1 = sp1.getBoolean("pro",true);

        appname = getResources().getString(R.string.app_name);
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);
        // sp and sp2 open the same "ashish" file, so these reads replace the values taken at the
        // top of onCreate. orderId and Info end up holding "diet.chart" and "info1", not
        // "dietitian" and "info".
        sp2 = getSharedPreferences("ashish",MODE_PRIVATE);
        orderId = sp2.getString("diet.chart","");
        Info = sp2.getString("info1","");

  // back image code
        ImageView back =findViewById(R.id.back);
        // The back image goes through onBackPressed, so it gets the same rate-us or interstitial
        // handling as the system back key.
        back.setOnClickListener(v->{
            onBackPressed();
        });

  // promo image onclick event
        promo.setOnClickListener(v->{
            Intent myintent = new Intent(getApplicationContext(),Aboutus.class);
            startActivity(myintent);
        });
        // Activity Back and Next

        back_Activity =  findViewById(R.id.back_Activity);
        back_Activity.setOnClickListener(v -> {
                Intent intent = new Intent(Activity5.this,Activity4.class);
                startActivity(intent);
                finish();
        });

        Next_Activity =  findViewById(R.id.Next_Activity);
        Next_Activity.setOnClickListener(v -> {
                Intent intent = new Intent(Activity5.this , Activity7.class);
                startActivity(intent);
                finish();
        });
     // Both links are hidden right after their listeners are set, so those listeners only fire if
     // something makes the views visible again.
     Next_Activity.setVisibility(View.GONE);
     back_Activity.setVisibility(View.GONE);
   //    avoid out of memory exception in activity and  garbage collection
        System.gc();
        Runtime.getRuntime().gc();
        // Empties memoryCache, the only cache this activity holds.
        clearCache();

        btn = findViewById(R.id.btn);
        btn1 = findViewById(R.id.btn1);

        btn3 = findViewById(R.id.btn3);

// 4th button
        btn4 = findViewById(R.id.btn4);


        //  Contact Dietician Btn
          btn.setOnClickListener(v->{
              // The stored number is the only thing that sets this button apart from the others.
              // btn and btn3 both write 1 and btn1 writes 2. apply() updates the in-memory value
              // at once, so the page opened next sees it.
              SharedPreferences sharedPreferences = getSharedPreferences("orderConsultPref",MODE_PRIVATE);
              SharedPreferences.Editor editor = sharedPreferences.edit();
              editor.putInt("orderConsultNo",1);
              editor.apply();

              Intent i = new Intent(Activity5.this,Contact_Dietician_page.class);
              startActivity(i);
          });

        btn1.setOnClickListener(v -> {
            SharedPreferences sharedPreferences = getSharedPreferences("orderConsultPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("orderConsultNo",2);
            editor.apply();

            Intent i = new Intent(Activity5.this,Contact_Dietician_page.class);
            startActivity(i);
        });

        btn3.setOnClickListener(v -> {
            SharedPreferences sharedPreferences = getSharedPreferences("orderConsultPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("orderConsultNo",1);
            editor.apply();

            Intent i = new Intent(Activity5.this,Contact_Dietician_page.class);
            startActivity(i);
        });

        // Pro Features button

        btn4.setOnClickListener(v -> {
            // Opens ProFeatures on top of this activity without finishing it.
            startActivity(new Intent(this,ProFeatures.class));
        });

        // hide the banner ad containers
        linearads1 = findViewById(R.id.linearads1);
        linearads1.setVisibility(View.GONE);

        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);


        // interstitial and native ads
        if (check) {
            loadAd();
            frameLayout = findViewById(R.id.fl_adplaceholder);
            AdMethod.ShowAds(this,frameLayout,linearads3);
        }
    }

    /**
     * Builds a non-cancelable dialog, so it closes only through one of its buttons or the star
     * row. Each choice writes a new "key" value so that the dialog is not offered again on the
     * next back press.
     */
    public void rateus() {

        try {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            // show() runs before setContentView and the findViewById calls, so the buttons are
            // looked up in the layout of the dialog being shown.
            alertDialog.show();
            alertDialog
                    .setContentView(R.layout.rate_us);
            alertDialog.setCancelable(false);
            Button bawesome = alertDialog
                    .findViewById(R.id.bawesome);
            Button breason = alertDialog
                    .findViewById(R.id.breason);
            Button blater = alertDialog
                    .findViewById(R.id.blater);
            LinearLayout rateusLinear = alertDialog.findViewById(R.id.StarLinear);
            // The star row behaves exactly like bawesome. While rate1 is 0 (no review flow has
            // completed), it starts the in-app review. Otherwise it stores "key" = 4 and opens the
            // store page.
            rateusLinear.setOnClickListener(v->{
                if (rate1 == 0) {
                    showRateApp();
                    alertDialog.dismiss();
                } else {
                    alertDialog.dismiss();
                    // finish() only marks the activity to close once this click returns, so the
                    // startActivity below still runs.
                    finish();
                    rate = 4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();


                    Uri uri = Uri.parse(applink);
                    Intent rateapp = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(rateapp);
                }

            });

            bawesome.setOnClickListener(v -> {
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
                    Intent rateapp = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(rateapp);
                }

            });

            // Stores 4 without opening the store page. Like the 0 written by blater, it differs
            // from 3, so the next back press takes the interstitial path.
            breason.setOnClickListener(v -> {
                alertDialog.dismiss();
                finish();
                rate = 4;
                pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
            });

            // Writes "key" = 0, which also keeps the next back press off the dialog path.
            blater.setOnClickListener(v->{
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
     * Asks the review manager for a ReviewInfo, then launches the review flow with it. When the
     * flow completes, rate1 becomes 3 on success or 0 otherwise, is saved as "key1", and the
     * activity finishes. If the request itself fails, rate1 is set to 0 only in memory, nothing is
     * saved, and the activity stays open.
     */
    public void showRateApp() {
        ReviewManager manager;
        manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                manager.launchReviewFlow(Activity5.this, task.getResult()).addOnCompleteListener(task1->{
                    if (task1.isSuccessful()) {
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
     * rate comes from "key" as reloaded in onStart. Only the value 3 opens the rating dialog. Any
     * other value goes to showInterstitial, which ends the activity either at once or after the
     * ad.
     */
    @Override
    public void onBackPressed() {
        if (rate == 3) {
            rateus();
        } else{
            showInterstitial();
        }

    }

    /**
     * When no ad has loaded (including when check was false and loadAd never ran), the activity
     * simply finishes. Otherwise finishing happens in the ad's dismiss or failure callback.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Activity5.this);
        } else {
            finish();
        }
    }

   /**
    * Loads the ad in the background using the unit id from the string resources. Until onAdLoaded
    * runs, mInterstitialAd stays null, and back presses just finish the activity.
    */
   private void loadAd() {
       AdRequest adRequest = new AdRequest.Builder().build();

       InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest,
               new InterstitialAdLoadCallback() {
                   @Override
                   public void onAdLoaded(InterstitialAd interstitialAd) {
                       // The mInterstitialAd reference will be null until
                       // an ad is loaded.
                       mInterstitialAd = interstitialAd;

                       // Both closing and failing to show end the activity and drop the reference,
                       // because a shown interstitial cannot be shown again.
                       mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                               @Override
                               public void onAdDismissedFullScreenContent() {
                                       // Called when fullscreen content is dismissed.
                                       Activity5.this.finish();
                                       mInterstitialAd = null;
                                       Log.d("TAG", "The ad was dismissed.");
                               }

                               @Override
                               public void onAdFailedToShowFullScreenContent(AdError adError) {
                                       // Called when fullscreen content failed to show.
                                       Activity5.this.finish();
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
     * Called from onCreate after the garbage-collection requests.
     */
    public void clearCache() {
        memoryCache.clear();
    }


    /**
     * Reloads the rating values each time the activity becomes visible. Values written by the
     * dialog or the review flow therefore apply the next time the activity starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);

    }



  // inapp purcahase methods

    private void setupBillingClient() {
        // This activity registers itself as the listener, so every purchase result arrives in
        // onPurchasesUpdated. enablePendingPurchases is required by the billing library before
        // build().
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        // On a successful setup the SKU details are queried. A disconnect is not retried here, so
        // later billing calls depend on the first connection still being alive.
        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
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
     * Only purchases in the PURCHASED state are consumed; pending ones are skipped. Consuming the
     * item lets it be bought again, and on success the same k branch as in onPurchasesUpdated is
     * applied.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Handle the success of the consume operation.
                    if (k==2){
                        if (check){
                            SharedPreferences.Editor editor = pref1.edit();
                            editor.putBoolean("stop_add",false);
                            editor.apply();
                        }
                    }else if (k==1){
                        if (check1) {
                            SharedPreferences.Editor editor = sp1.edit();
                            editor.putBoolean("pro",false);
                            editor.apply();
                        }
                    }
                    else if(k==3){
                        // Saves whatever orderId holds at that moment. After onCreate, that is the
                        // "diet.chart" value, so an empty "diet.chart" entry gives "dietitian" =
                        // "" as well.
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("dietitian",orderId);
                        editor.putString("info","you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                        editor.apply();
                        // apply() has already updated the in-memory preferences, so these reads
                        // return the values just written, not the " " fallback.
                        orderId = sp.getString("dietitian"," ");
                        Info = sp.getString("info"," ");

                    }
                    else if(k==4){
                       // Blanks both diet chart entries, so the read-back gives orderId = "" and
                       // Info = "".
                       SharedPreferences.Editor editor = sp2.edit();
                       editor.putString("diet.chart","");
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
     * Queries Play for the two ad-removal and pro item ids. Only the response code is read, and
     * the returned details are not kept, so no purchase flow starts from this query.
     */
    public void loadAllSKUs() {

            List<String> skuList = new ArrayList<>();
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, list)-> {
               billingResult.getResponseCode();
            });
    }


 /**
  * Builds a new client, replacing mBillingClient, with the same settings as setupBillingClient. It
  * differs only in following a successful setup with loadAllSKUs1.
  */
 private void setupBillingClient1() {
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    loadAllSKUs1();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }


    /**
     * After an OK response with a non-null list, this replaces the button listeners set in
     * onCreate. btn and btn3 launch billing for list.get(1) and btn1 for list.get(0). The indexes
     * refer to the order of the returned list, and a list with fewer than two entries throws
     * IndexOutOfBoundsException, which is caught and printed when the button is tapped.
     */
    public void loadAllSKUs1() {
            final List<String> skuList = new ArrayList<>();
            skuList.add("dietitian.consultation");
            skuList.add("diet.chart");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            mBillingClient.querySkuDetailsAsync(params.build(),
                    (billingResult, list) -> {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                if (list != null) {
                                    btn.setOnClickListener(v -> {
                                        try {
                                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(list.get(1))
                                                    .build();
                                            mBillingClient.launchBillingFlow(Activity5.this, billingFlowParams);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                                    btn3.setOnClickListener(v -> {
                                        try {
                                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(list.get(1))
                                                    .build();
                                            mBillingClient.launchBillingFlow(Activity5.this, billingFlowParams);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                                    btn1.setOnClickListener(v -> {
                                        try {
                                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(list.get(0))
                                                    .build();
                                            mBillingClient.launchBillingFlow(Activity5.this, billingFlowParams);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                                }
                            }
                    });
    }

    /**
     * Handles results of billing flows started from this activity. OK applies the k branch,
     * restarts the activity and consumes the purchases. USER_CANCELED only logs.
     * ITEM_ALREADY_OWNED applies the k branch without restarting or consuming. Any other code is
     * ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
              
              if (billingResult.getResponseCode() ==
                      BillingClient.BillingResponseCode.OK) {
                  // With k = 2 and ads still enabled, writing "stop_add" = false means the
                  // restarted onCreate reads check as false and skips loadAd and the native ads.
                  if (k==2){
                      if (check){
                          SharedPreferences.Editor editor = pref1.edit();
                          editor.putBoolean("stop_add",false);
                          editor.apply();
                      }
                  }else if (k==1){
                      if (check1) {
                          SharedPreferences.Editor editor = sp1.edit();
                          editor.putBoolean("pro",false);
                          editor.apply();
                      }
                  }
                  else if(k==3){
                      SharedPreferences.Editor editor = sp.edit();
                      editor.putString("dietitian",orderId);
                      editor.putString("info","you need to email this order number to our support team." +
                              "Please press following Button to send us your order number :-");
                      editor.apply();
                      orderId = sp.getString("dietitian"," ");
                      Info = sp.getString("info"," ");

                  }
                  else if(k==4){
                      SharedPreferences.Editor editor = sp2.edit();
                      editor.putString("diet.chart","");
                      editor.putString("info1","");
                      editor.apply();
                      orderId = sp2.getString("diet.chart","");
                      Info = sp2.getString("info1","");
                  }
                  // Relaunching the same intent recreates the screen, so onCreate rereads the
                  // flags that were just applied.
                  finish();
                  startActivity(getIntent());

                  // Each purchase is then consumed. The consume listener repeats the same k-branch
                  // write, which sets the same values again.
                  if (list != null) {
                      for (Purchase purchase : list) {
                          handlePurchase(purchase);
                      }
                  }
              } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                  Log.d("a", "a");
              } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                  // Already owned is treated like a success for the stored flags, but the screen
                  // is not restarted, so the ads state changes only on the next launch.
                  if (k==2){
                      if (check){
                          SharedPreferences.Editor editor = pref1.edit();
                          editor.putBoolean("stop_add",false);
                          editor.apply();
                      }
                  }else if (k==1){
                      if (check1) {
                          SharedPreferences.Editor editor = sp1.edit();
                          editor.putBoolean("pro",false);
                          editor.apply();
                      }
                  }
                  else if(k==3){
                      SharedPreferences.Editor editor = sp.edit();
                      editor.putString("dietitian",orderId);
                      editor.putString("info","you need to email this order number to our support team." +
                              "Please press following Button to send us your order number :-");
                      editor.apply();
                      orderId = sp.getString("dietitian"," ");
                      Info = sp.getString("info"," ");

                  }
                       else if(k==4){
                           // Blanks the same two diet chart entries as the other k = 4 branches.
                           SharedPreferences.Editor editor = sp2.edit();
                           editor.putString("diet.chart","");
                           editor.putString("info1","");
                           editor.apply();
                           orderId = sp2.getString("diet.chart","");
                           Info =sp2.getString("info1","");
                       }
              }

    }
}
