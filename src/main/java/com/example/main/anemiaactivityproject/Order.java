/*
 * Shows a contact and ordering screen whose buttons open other screens, open a web page or start
 * an in-app purchase. onCreate first starts the billing connection, then wires default click
 * actions, and shows the saved order id and info from the "orderprefs" store only when the id is
 * non-empty. Once billing connects, loadAllSKUs queries product details and rebinds the order and
 * unlock buttons so they launch purchase flows. A successful purchase arrives in
 * onPurchasesUpdated, which clears the saved order fields, restarts the screen and passes each
 * purchase to handlePurchase to be consumed.
 */
package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.main.anemiaactivityproject.consult_form_payment.Email_order_Details;
import com.example.main.anemiaactivityproject.contactus.Choose_Bussiness_support;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the billing client's purchase listener in setupBillingClient, so every purchase
 * result for this screen comes back to onPurchasesUpdated on this instance.
 */
public class Order extends Activity implements PurchasesUpdatedListener {
    Button consult;
    ImageView about,back,visitwebsite,sendmail,unlock,order;
    ImageView emailorder;
    /**
     * sp is the "orderprefs" store holding the "diet.chart" and "info1" strings; mailpref is the
     * "mailpref" store holding the integer "mailid".
     */
    SharedPreferences sp,mailpref;
    /**
     * Read from mailpref in onCreate, defaulting to 0 when nothing is stored; the email-order
     * button sets it to 2.
     */
    int mailid;
    String appname;
    /**
     * Copies of the strings stored under "diet.chart" and "info1"; the methods that clear the
     * store reread these fields so they become empty strings.
     */
    String orderId,Info;
    TextView orderid,info;
    /**
     * Created in setupBillingClient; loadAllSKUs uses it to query products and launch purchases,
     * and handlePurchase uses it to consume them.
     */
    BillingClient mBillingClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // setupBillingClient only starts an asynchronous connection. The purchase listeners that
        // loadAllSKUs installs later replace the default order and unlock actions wired below.
        setupBillingClient();
        visitwebsite=findViewById(R.id.visitwebsite);
        sendmail=findViewById(R.id.sendmail);
        unlock=findViewById(R.id.unlock);
        consult=findViewById(R.id.consult);
        order=findViewById(R.id.contact3);
        emailorder=findViewById(R.id.order);
        mailpref=getSharedPreferences("mailpref",MODE_PRIVATE);
        mailid=mailpref.getInt("mailid",0);
        appname=getResources().getString(R.string.app_name);
        about=findViewById(R.id.imgabout);
        back=findViewById(R.id.imgback);
        back.setOnClickListener(view -> {
            onBackPressed();
        });
        about.setOnClickListener(view -> {
            Intent intent=new Intent(getApplicationContext(), Aboutus.class);
            startActivity(intent);
        });
        sp=getSharedPreferences("orderprefs",MODE_PRIVATE);
        // The same string "diet.chart" is also the first product id requested in loadAllSKUs. An
        // empty default means no order is saved.
        orderId=sp.getString("diet.chart","");
        Info=sp.getString("info1","");
        orderid=findViewById(R.id.orderid);
        info=findViewById(R.id.info);
        orderid.setText(orderId);
        info.setText(Info);
        // With an empty id both text views are hidden. After a purchase clears the keys and the
        // screen restarts, onCreate takes this branch.
        if (orderId.equals(""))
        {
            orderid.setVisibility(View.GONE);
            info.setVisibility(View.GONE);

        }
        else {
            orderid.setVisibility(View.VISIBLE);
            info.setVisibility(View.VISIBLE);
        }
        emailorder.setOnClickListener(view -> {
            // The field and the stored "mailid" both become 2 before Email_order_Details opens;
            // apply writes the value asynchronously.
            mailid=2;
            mailpref=getSharedPreferences("mailpref",MODE_PRIVATE);
            SharedPreferences.Editor editor=mailpref.edit();
            editor.putInt("mailid",mailid);
            editor.apply();
            Intent intent =new Intent(this,Email_order_Details.class);
            startActivity(intent);
        });
        // This default action only logs. Once product details load, loadAllSKUs replaces it with a
        // purchase launcher, so taps made before billing connects start no purchase.
        order.setOnClickListener(view -> {
            try {
                {
                    Log.d("a", "a");
                }
            }catch (IllegalStateException e){
                e.printStackTrace();
                Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
            }
        });
        // This default opens ProFeatures. After product details load, this listener is replaced by
        // one that launches a purchase for the second returned product.
        unlock.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProFeatures.class);
            startActivity(intent);

        });
        sendmail.setOnClickListener(view -> {
            Intent intent=new Intent(getApplicationContext(), Choose_Bussiness_support.class);
            startActivity(intent);
        });
        visitwebsite.setOnClickListener(view -> {
            Uri uri=Uri.parse("https://www.healthapp.example");
            Intent intent=new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        });
        consult.setOnClickListener(view -> {
                Intent intent = new Intent(this, Consult.class);
                startActivity(intent);
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Request code 1 clears both stored order fields and rereads them as empty strings.
            // The text views keep their current text until onCreate reads the store again.
            if (requestCode==1){
                SharedPreferences.Editor editor=sp.edit();
                editor.putString("diet.chart","");
                editor.putString("info1","");
                editor.apply();
                orderId=sp.getString("diet.chart","");
                Info=sp.getString("info1","");
            }
        }

    private void setupBillingClient() {
        // setListener(this) routes purchase results to onPurchasesUpdated; enablePendingPurchases
        // lets pending purchases be reported, and handlePurchase skips them.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Product details are queried only after a successful connection. If the
                // connection fails or drops, the buttons keep their default actions.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                     loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }



    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
       ) {
                // Clearing the store before the restart means the new onCreate reads an empty id
                // and hides both text views.
                SharedPreferences.Editor editor=sp.edit();
                editor.putString("diet.chart","");
                editor.putString("info1","");
                editor.apply();
                orderId=sp.getString("diet.chart","");
                Info=sp.getString("info1","");
                orderid.setVisibility(View.VISIBLE);
                info.setVisibility(View.VISIBLE);
                // finish followed by startActivity(getIntent()) rebuilds the screen with the same
                // intent, so onCreate rereads the store and opens a new billing connection. finish
                // only schedules the close, so the purchase loop below still runs.
                finish();
                startActivity(getIntent());

            // The purchase list can be null even on an OK result, so it is checked before looping.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            {
                Log.d("a", "a");
            }
        } else if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            {
                Log.d("a", "a");
            }
        }
    }

    void handlePurchase(Purchase purchase) {
        // Only completed purchases are consumed; pending ones are left as they are.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Consuming by purchase token marks the item as used, so the same product can be
            // bought again.
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String outToken) {
                    // A successful consume clears the stored order fields again, the same way
                    // onPurchasesUpdated does.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        SharedPreferences.Editor editor=sp.edit();
                        editor.putString("diet.chart","");
                        editor.putString("info1","");
                        editor.apply();
                        orderId=sp.getString("diet.chart","");
                        Info=sp.getString("info1","");
                        orderid.setVisibility(View.VISIBLE);
                        info.setVisibility(View.VISIBLE);

                    }
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

     public void loadAllSKUs() {
        List<String> skuList = new ArrayList<>();
        // Both products are requested in a single query. The order button uses entry 0 of the
        // returned details and the unlock button uses entry 1.
        skuList.add("diet.chart");
        skuList.add("unlock.pro");



        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    // The buttons are rebound only when the query succeeds and returns a non-null
                    // list; otherwise they keep their defaults.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && skuDetailsList != null) {
                        order.setOnClickListener(view -> {
                            try {
                                // If the list is empty, get(0) throws IndexOutOfBoundsException.
                                // The catch prints it and the tap does nothing.
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                mBillingClient.launchBillingFlow(this, flowParams);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });
                    unlock.setOnClickListener(view -> {
                        try {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(1))
                                    .build();
                            mBillingClient.launchBillingFlow(this, flowParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    });

                    }
                });
    }

}
