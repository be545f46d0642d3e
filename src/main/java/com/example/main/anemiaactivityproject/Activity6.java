/*
 * Presents a diet and consultation screen with six images and buttons that open a dietitian
 * consultation form or a pro features screen. Several preference files supply the rating state,
 * the ad and pro flags and the order text. When ads are not disabled, it loads an interstitial ad
 * and places a native ad. A back press shows a rating dialog or that interstitial, then closes the
 * screen. A Play Billing client connects at start, queries products and receives purchase results,
 * which write entitlement flags selected by k and consume the purchased items.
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
 * Implements PurchasesUpdatedListener so that the billing client built in setupBillingClient
 * delivers purchase results to onPurchasesUpdated.
 */
public class Activity6 extends Activity implements PurchasesUpdatedListener {
    ImageView imgp1,imgp2,imgp3, imgp4,imgp5,imgp6;
    /**
     * Mirrors "key" in the "My Pref" file: 3 makes a back press open the rating dialog, and the
     * dialog's buttons store 4 or 0 so the next back press goes to the interstitial instead.
     */
    int rate;
    SharedPreferences pref, pref1;
    String applink= "https://play.google.com/store/apps/details?id=com.anemia.care.diet_nutrition";
    Button btn, btn1;
    ImageView promo;
    TextView back_Activity, Next_Activity;


    SharedPreferences pref2;
    /**
     * Count of contact dialog answers, persisted under "key1" in "MyPref1"; each yes or later
     * press adds one.
     */
    int con = 0;
    AlertDialog dialog1;
    MemoryCache memoryCache = new MemoryCache();
    BillingClient mBillingClient;
    /**
     * Selects the entitlement a successful purchase records: 1 clears the pro flag, 2 clears the
     * stop_add flag, 3 stores dietitian order text, 4 blanks the diet chart entries; the initial 0
     * matches no branch, so nothing is written.
     */
    int k = 0;
    Button btn3, btn4;
    InterstitialAd mInterstitialAd;
    SharedPreferences sharedPreferences;
    int flag;
    String appname;
    /**
     * Mirrors "key1" in "My Pref": 0 means the in-app review flow has not completed successfully,
     * 3 means it has, and then the rating buttons open the store page instead.
     */
    int rate1;
    /**
     * Both default to true when nothing is stored; check decides whether ads load, and each is
     * also checked before its flag is cleared after a purchase.
     */
    Boolean check, check1;
    SharedPreferences sp, sp1, sp2;
    /**
     * Loaded twice in onCreate; the second read, from the diet chart keys, replaces the dietitian
     * values read first.
     */
    String orderId;
    String Info;
    LinearLayout linearads1, linearads3;
    FrameLayout frameLayout;
    private AdView mAdView1, mAdView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_6 );

        // Billing starts before the views are bound, but its callbacks arrive asynchronously,
        // after onCreate has finished wiring the buttons.
        setupBillingClient();

        promo = findViewById( R.id.promo );


        pref2 = getSharedPreferences( "MyPref1", MODE_PRIVATE );
        con= pref2.getInt( "key1", 0 );
        sharedPreferences = getSharedPreferences( "delay", MODE_PRIVATE );
        // Defaults to 1 when the "ads" key has never been written.
        flag = sharedPreferences.getInt( "ads", 1 );

        sp = getSharedPreferences( "order_info", MODE_PRIVATE );
        orderId = sp.getString( "dietitian", "" );
        Info = sp.getString( "info", "" );





        appname = getResources().getString( R.string.app_name );


        pref = getSharedPreferences( "My Pref", MODE_PRIVATE );
        rate = pref.getInt( "key", 0 );
        rate1 = pref.getInt( "key1", 0 );




        // sp2 opens the same "order_info" file as sp, so these reads replace orderId and Info from
        // the dietitian keys with the diet chart ones.
        sp2 = getSharedPreferences( "order_info", MODE_PRIVATE );
        orderId = sp2.getString( "diet.chart", "" );
        Info = sp2.getString( "info1", "" );


        pref1 = getSharedPreferences( "payment", MODE_PRIVATE );
        // True until a purchase writes stop_add as false, so ads show by default.
        check = pref1.getBoolean( "stop_add", true );


        sp1 = getSharedPreferences( "unlock", MODE_PRIVATE );
        // Same default-true rule for the pro flag; a recorded purchase writes false.
        check1= sp1.getBoolean( "pro", true );


        promo.setOnClickListener( view -> startActivity( new Intent( getApplicationContext(),Aboutus.class ) ) );

        ImageView back=findViewById( R.id.back );
        // Routes the back icon through onBackPressed so it follows the same rating or interstitial
        // logic as the system back key.
        back.setOnClickListener( view -> {

            onBackPressed();
        } );


        back_Activity = findViewById( R.id.back_Activity );
        // Opens Activity7 and closes this screen; these two text links are hidden further down, so
        // their listeners only run if that visibility changes.
        back_Activity.setOnClickListener( view -> {
            startActivity( new Intent( Activity6.this,Activity7.class ) );
            finish();

        } );

        Next_Activity = findViewById( R.id.Next_Activity );
        Next_Activity.setOnClickListener( view -> {
            startActivity( new Intent( Activity6.this,Activity10.class ) );
            finish();

        } );




        //for hide back and next buttons
        Next_Activity.setVisibility( View.GONE );
        back_Activity.setVisibility( View.GONE );


        // Both calls only hint to the VM to collect garbage; the in-memory cache is then emptied
        // before the six drawables below are decoded.
        System.gc();
        Runtime.getRuntime().gc();
        clearCache();


        imgp1 = findViewById(R.id.imgp1);
        imgp2 = findViewById(R.id.imgp2);
        imgp3 = findViewById(R.id.imgp3);
        imgp4 = findViewById(R.id.imgp4);
        imgp5 = findViewById(R.id.imgp5);
        imgp6 = findViewById(R.id.imgp6);


        // These drawables stay attached until onDestroy sets each view's resource to 0.
        imgp1.setImageResource( R.drawable.imgp1 );
        imgp2.setImageResource( R.drawable.imgp2 );
        imgp3.setImageResource( R.drawable.imgp3 );
        imgp4.setImageResource( R.drawable.imgp4 );
        imgp5.setImageResource( R.drawable.imgp5 );
        imgp6.setImageResource( R.drawable.imgp6 );




        btn = findViewById(R.id.btn);
        btn1 = findViewById(R.id.btn1);

        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);

        // Stores option 1 under orderConsultNo before opening the consultation form; btn3 writes
        // the same 1 and btn1 writes 2, and loadAllSKUs1 can later replace these listeners with
        // billing flows.
        btn.setOnClickListener(v -> {
            SharedPreferences.Editor editor = getSharedPreferences("orderConsultPref", MODE_PRIVATE).edit();
            editor.putInt("orderConsultNo", 1);
            editor.apply();
            startActivity(new Intent( Activity6.this, Contact_Dietician_page.class ));

        });
        btn1.setOnClickListener(v -> {
            SharedPreferences.Editor editor = getSharedPreferences("orderConsultPref", MODE_PRIVATE).edit();
            editor.putInt("orderConsultNo", 2);
            editor.apply();
            startActivity(new Intent( Activity6.this, Contact_Dietician_page.class ));

        });
        btn3.setOnClickListener(v -> {
            SharedPreferences.Editor editor = getSharedPreferences("orderConsultPref", MODE_PRIVATE).edit();
            editor.putInt("orderConsultNo", 1);
            editor.apply();
            startActivity(new Intent( Activity6.this, Contact_Dietician_page.class ));


        });
        // Opens the pro features screen without writing any preference.
        btn4.setOnClickListener( view -> startActivity( new Intent(Activity6.this,ProFeatures.class )));

        // Both ad containers start hidden; linearads3 is passed on to AdMethod.ShowAds along with
        // the placeholder frame.
        linearads1 = findViewById( R.id.linearads1 );
        linearads1.setVisibility( View.GONE );
        linearads3 = findViewById( R.id.linearads3 );
        linearads3.setVisibility( View.GONE );



        // Ads load only while stop_add is still true; otherwise mInterstitialAd stays null and a
        // back press finishes immediately.
        if (check) {

            loadAd();
            frameLayout = findViewById( R.id.fl_adplaceholder );
            AdMethod.ShowAds( this, frameLayout, linearads3 );

        }




    }
    /**
     * Builds a custom rating dialog that cannot be cancelled. The star row and the awesome button
     * start the in-app review while rate1 is 0; otherwise they store rate 4, close the screen and
     * open the store listing. The reason button stores 4 without opening the store, and later
     * stores 0. Both values differ from 3, so later back presses skip this dialog.
     */
    public void rateus() {

        try {
            final AlertDialog alertDialog = new AlertDialog.Builder( this ).create();
            // The dialog is shown before setContentView, so the layout replaces the dialog
            // window's content and the findViewById calls below resolve against it.
            alertDialog.show();
            alertDialog.setContentView( R.layout.rate_us );

            // Back key and outside taps cannot close it, so the user must press one of the
            // buttons.
            alertDialog.setCancelable( false );

            Button b_awesome = alertDialog.findViewById( R.id.bawesome );
            Button b_reason = alertDialog.findViewById( R.id.breason );
            Button b_later = alertDialog.findViewById( R.id.blater );
            LinearLayout star_linear = alertDialog.findViewById( R.id.StarLinear );

            star_linear.setOnClickListener( view -> {
                // rate1 of 0 means no successful review yet, so the in-app review is tried first;
                // showRateApp finishes the activity itself once the flow completes.
                if (rate1 == 0) {
                    showRateApp();
                    alertDialog.dismiss();
                } else {

                    alertDialog.dismiss();
                    // finish only schedules destruction, so the store intent below still starts
                    // from this activity.
                    finish();
                    rate = 4;
                    pref = getSharedPreferences( "My Pref", MODE_PRIVATE );
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt( "key", rate );
                    editor.apply();
                    Uri uri = Uri.parse( applink );
                    startActivity( new Intent( Intent.ACTION_VIEW, uri ) );


                }

            } );

            b_awesome.setOnClickListener( view -> {
                if (rate1 == 0) {
                    showRateApp();
                    alertDialog.dismiss();
                } else {
                    alertDialog.dismiss();
                    finish();
                    rate = 4;
                    pref = getSharedPreferences( "My Pref", MODE_PRIVATE );
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt( "key", rate );
                    editor.apply();
                    Uri uri = Uri.parse( applink );
                    startActivity( new Intent( Intent.ACTION_VIEW, uri ) );


                }

            } );

            // Stores 4 but, unlike the two buttons above, opens no store page.
            b_reason.setOnClickListener( view -> {

                alertDialog.dismiss();
                finish();
                rate = 4;
                pref = getSharedPreferences( "My Pref", MODE_PRIVATE );
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt( "key", rate );
                editor.apply();

            } );

            // Stores 0, so the rating dialog does not come back on the next back press unless rate
            // is set to 3 again.
            b_later.setOnClickListener( view -> {

                finish();
                rate = 0;
                pref = getSharedPreferences( "My Pref", MODE_PRIVATE );
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt( "key", rate );
                editor.apply();
                alertDialog.dismiss();


            } );
        } catch (Exception e) {
            e.printStackTrace();


        }

    }

    /**
     * Runs the in-app review in two asynchronous steps: request a ReviewInfo, then launch the flow
     * with it. When the launch completes, rate1 is stored as 3 on success or 0 on failure, and the
     * screen closes. If the request step fails, rate1 is set to 0 only in memory, nothing is
     * persisted and the activity stays open.
     */
    public void showRateApp() {
        ReviewManager manager = ReviewManagerFactory.create( this );
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener( task1 -> {
            if (task1.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task1.getResult();
                Task<Void> flow = manager.launchReviewFlow( this, reviewInfo );
                flow.addOnCompleteListener( task3 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                    if (task3.isSuccessful()) {
                        // Persisting 3 makes the star and awesome buttons open the store listing
                        // next time instead of retrying the review.
                        rate1 = 3;


                    } else {
                        rate1 = 0;

                    }
                    pref = getSharedPreferences( "My Pref", MODE_PRIVATE );
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt( "key1", rate1 );
                    editor.apply();
                    finish();

                } );

            } else {
                rate1 = 0;


            }

        } );

    }

    /**
     * Shows a non-cancelable dialog with a transparent window background. Yes opens the Order
     * screen, later only closes the dialog, and both add one to con and persist it, for example 0
     * becomes 1 under "key1" in "MyPref1".
     */
    private void contact_dialog() {

        dialog1 = new AlertDialog.Builder( this ).create();
        dialog1.show();
        dialog1.setContentView( R.layout.contact_dialog );
        dialog1.setCancelable( false );

        // Clears the default dialog frame so only the custom layout's own background is visible.
        dialog1.getWindow().setBackgroundDrawableResource( android.R.color.transparent );
        dialog1.setTitle( "" );


        TextView later = dialog1.findViewById( R.id.later );
        Button yes = dialog1.findViewById( R.id.yes );


        yes.setOnClickListener( view -> {
            dialog1.dismiss();

            startActivity( new Intent( getApplicationContext(),Order.class ) );

            con++;
            pref2 = getSharedPreferences( "MyPref1", MODE_PRIVATE );
            SharedPreferences.Editor editor = pref2.edit();
            editor.putInt( "key1", con );
            editor.apply();


            Log.e( "con", "Conn Value" + con);

        } );


        later.setOnClickListener( view -> {

            dialog1.dismiss();

            con++;
            pref2 = getSharedPreferences( "MyPref1", MODE_PRIVATE );
            SharedPreferences.Editor editor = pref2.edit();
            editor.putInt( "key1", con );
            editor.apply();


            Log.e( "con", "Conn Value" +con);

        } );


    }


    @Override
    public void onBackPressed() {
        // Only a stored rate of exactly 3 triggers the rating dialog; 0, 4 or any other value goes
        // to the interstitial path.
        if (rate == 3) {
            rateus();
        } else {
            showInterstitial();
        }
    }

    /**
     * Without a loaded ad (ads disabled, still loading, or load failed) the screen closes at once;
     * with one, closing happens in the ad's dismiss or failure callback.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show( this );


        } else {
            finish();

        }
    }

    /**
     * Loads asynchronously; no failure callback is overridden, so a failed load leaves
     * mInterstitialAd null and back presses simply finish.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load( this,getString( R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;


                        // This callback closes the activity once the ad goes away, so finishing
                        // depends on it after show has been called.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                finish();
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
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
     * Empties the activity's MemoryCache; onCreate calls it before decoding the images.
     */
    public void clearCache() {
        memoryCache.clear();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();


        // Resource 0 clears each view's drawable so the views drop their bitmap references when
        // the activity is destroyed.
        imgp1.setImageResource(0);
        imgp2.setImageResource(0);
        imgp3.setImageResource(0);
        imgp4.setImageResource(0);
        imgp5.setImageResource(0);
        imgp6.setImageResource(0);

    }

    /**
     * Re-reads both rating values each time the screen becomes visible, so values written while it
     * was stopped, such as by the store or review flow, are picked up.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pref = getSharedPreferences( "My Pref", MODE_PRIVATE );
        rate = pref.getInt( "key", 0 );
        rate1 = pref.getInt( "key1", 0 );

    }


    /**
     * Builds the client with pending purchases enabled and this activity as the purchase listener.
     * After a successful connection it queries the ad and pro products; a disconnect is ignored,
     * with no reconnect attempt.
     */
    private void setupBillingClient() {
        mBillingClient = BillingClient.newBuilder( this )
                .enablePendingPurchases().setListener( this )
                .build();
        mBillingClient.startConnection( new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();


                }


            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        } );

    }


    /**
     * Only purchases in the PURCHASED state are consumed, so pending ones are skipped. Consuming
     * lets the same product be bought again. When the consume succeeds, the same k-based
     * preference writes as in onPurchasesUpdated run again.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken( purchase.getPurchaseToken() )
                            .build();

            ConsumeResponseListener listener = (BillingResult billingResult, String purchaseToken) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Handle the success of the consume operation.

                    if (k == 2) {


                        // The flag is written only while it is still true, so an already cleared
                        // flag is not rewritten.
                        if (check) {
                            SharedPreferences.Editor editor = pref1.edit();
                            editor.putBoolean( "stop_add", false ); // Storing boolean - true/false
                            editor.apply();
                        }
                    } else if (k == 1) {


                        if (check1) {
                            SharedPreferences.Editor editor = sp1.edit();
                            editor.putBoolean( "pro", false ); // Storing boolean - true/false
                            editor.apply();
                        }
                    } else if (k == 3) {

                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString( "dietitian", orderId );
                        editor.putString( "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-" );
                        editor.apply();
                        // apply updates the in-memory preferences at once, so these reads return
                        // the values just written even before they reach disk.
                        orderId = sp.getString( "dietitian", " " );

                        Info = sp.getString( "info", " " );


                    } else if (k == 4) {

                        SharedPreferences.Editor editor = sp2.edit();
                        editor.putString( "diet.chart", "" );
                        editor.putString( "info1", "" );
                        editor.apply();
                        orderId = sp2.getString( "diet.chart", "" );

                        Info = sp2.getString( "info1", "" );


                    }

                }
            };


            mBillingClient.consumeAsync( consumeParams, listener );

        }
    }


    /**
     * Queries details for the stop-ads and pro products; the callback only reads the response code
     * and keeps no details, so the buttons keep the listeners set in onCreate.
     */
    public void loadAllSKUs() {

        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> billingResult.getResponseCode());

    }




    /**
     * Same connection setup as setupBillingClient, but it replaces mBillingClient and loads the
     * consultation products instead.
     */
    private void setupBillingClient1() {
        mBillingClient = BillingClient.newBuilder( this )
                .enablePendingPurchases().setListener( this )
                .build();
        mBillingClient.startConnection( new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs1();


                }


            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        } );

    }
    /**
     * On an OK result with a non-null list, replaces the listeners of btn, btn3 and btn1 so each
     * starts a purchase. btn and btn3 use list entry 1 and btn1 uses entry 0, in the order the
     * library returns them. If fewer entries come back, get throws and the catch only prints it.
     */
    public void loadAllSKUs1() {

        List<String> skuList = new ArrayList<>();
        skuList.add("dietitian.consultation");
        skuList.add("diet.chart");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            // Process the result.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null) {

                btn.setOnClickListener( view -> {
                    try {

                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get( 1 ))
                                .build();

                        mBillingClient.launchBillingFlow(
                                Activity6.this, billingFlowParams);



                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } );


                btn3.setOnClickListener( view -> {
                    try {

                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get( 1 ))
                                .build();

                        mBillingClient.launchBillingFlow(
                                Activity6.this, billingFlowParams);



                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } );

                btn1.setOnClickListener( view -> {
                    try {

                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get( 0 ))
                                .build();

                        mBillingClient.launchBillingFlow(
                                Activity6.this, billingFlowParams);



                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } );

            }

        });

    }




    /**
     * On OK, records the entitlement chosen by k, restarts the screen so onCreate reads the new
     * flags, then consumes each returned purchase. A cancelled purchase is only logged.
     * ITEM_ALREADY_OWNED records the entitlement without restarting or consuming, and other
     * response codes are ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // Handle the result.

        if (billingResult.getResponseCode()
                == BillingClient.BillingResponseCode.OK) {

            if (k == 2) {


                if (check) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean( "stop_add", false ); // Storing boolean - true/false
                    editor.apply();
                }
            } else if (k == 1) {


                if (check1) {
                    SharedPreferences.Editor editor = sp1.edit();
                    editor.putBoolean( "pro", false ); // Storing boolean - true/false
                    editor.apply();
                }
            } else if (k == 3) {

                SharedPreferences.Editor editor = sp.edit();
                editor.putString( "dietitian", orderId );
                editor.putString( "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-" );
                editor.apply();


                orderId = sp.getString( "dietitian", " " );


                Info = sp.getString( "info", " " );


            } else if (k == 4) {

                SharedPreferences.Editor editor = sp2.edit();
                editor.putString( "diet.chart", "" );
                editor.putString( "info1", "" );
                editor.apply();
                orderId = sp2.getString( "diet.chart", "" );

                Info = sp2.getString( "info1", "" );


            }
            // finish followed by starting the same intent recreates the screen; the consume loop
            // below still runs on this closing instance.
            finish();
            startActivity( getIntent() );


            // The purchase list can be null even on an OK result, so it is checked before
            // consuming.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase( purchase );


                }
            }



        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("A","a");
            // Handle an error caused by a user cancelling the purchase flow.
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {


            // An owned item gets the same preference writes as a new purchase, so a repeated
            // purchase attempt restores the flag.
            if (k == 2) {


                if (check) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean( "stop_add", false ); // Storing boolean - true/false
                    editor.apply();
                }
            } else if (k == 1) {


                if (check1) {
                    SharedPreferences.Editor editor = sp1.edit();
                    editor.putBoolean( "pro", false ); // Storing boolean - true/false
                    editor.apply();
                }
            } else if (k == 3) {

                SharedPreferences.Editor editor = sp.edit();
                editor.putString( "dietitian", orderId );
                editor.putString( "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-" );
                editor.apply();
                orderId = sp.getString( "dietitian", " " );
                Info = sp.getString( "info", " " );


            } else if (k == 4) {

                SharedPreferences.Editor editor = sp2.edit();
                editor.putString( "diet.chart", "" );
                editor.putString( "info1", "" );
                editor.apply();
                orderId = sp2.getString( "diet.chart", "" );
                Info = sp2.getString( "info1", "" );


            }
        }
    }
}
