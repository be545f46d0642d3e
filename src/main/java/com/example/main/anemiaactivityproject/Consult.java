/*
 * Screen offering a paid dietitian consultation and a pro unlock through Play Billing, plus links
 * for emailing an order, support and a website. onCreate starts the billing connection and reads
 * three preference files: "unlock" for the pro flag, "mailpref" for a mail id, and "orderprefs"
 * for the stored order id and note. Once billing connects, loadAllSKUs queries both products and
 * replaces the unlock and consult click listeners so they launch purchase flows. Results arrive in
 * onPurchasesUpdated, which records either the unlock or the order note by the current check1
 * value, then restarts the activity and consumes the purchases.
 */
package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.main.anemiaactivityproject.consult_form_payment.Email_order_Details;
import com.example.main.anemiaactivityproject.contactus.Choose_Bussiness_support;

import java.util.ArrayList;
import java.util.List;

public class Consult extends Activity implements PurchasesUpdatedListener {
	ImageView visitwebsite,sendmail,unlock,consult,emailorder,back,about; 
	TextView orderid,info;
	BillingClient mBillingClient;
	/**
	 * Mirrors the "pro" preference. True means locked, and a successful purchase while locked sets
	 * it false.
	 */
	Boolean check1;
	String appname;
	int mailid;
	SharedPreferences mailpref,sp,sp1;
	String orderId,Info;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult);
		// The billing callbacks use the unlock and consult views, which are assigned further down
		// in this method.
		setupBillingClient();
        visitwebsite=findViewById(R.id.visitwebsite);
        sendmail=findViewById(R.id.sendmail);
		unlock=findViewById(R.id.unlock);
		emailorder=findViewById(R.id.contact2);
		consult=findViewById(R.id.contact);
		sp1 = getSharedPreferences("unlock",MODE_PRIVATE);
		// The default is true, so a device with no stored value counts as locked.
		check1=sp1.getBoolean("pro",true);
		appname=getResources().getString(R.string.app_name);
		mailpref = getSharedPreferences("mailpref",MODE_PRIVATE);
		mailid=mailpref.getInt("mailid",0);
		sp = getSharedPreferences("orderprefs",MODE_PRIVATE);
		orderId=sp.getString("dietitian","");
		Info=sp.getString("info","");
		orderid=findViewById(R.id.orderid);
		info=findViewById(R.id.info);
		orderid.setText(orderId);
		info.setText(Info);
		// The order id and its note appear only when a non-empty order id is stored.
		if(orderId.equals("")){
			orderid.setVisibility(View.GONE);
			info.setVisibility(View.GONE);
		}
		else {
			orderid.setVisibility(View.VISIBLE);
			info.setVisibility(View.VISIBLE);
		}
		about=findViewById(R.id.imgabout);
		back=findViewById(R.id.imgback);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),Aboutus.class));
			}
		});
		// Does nothing until loadAllSKUs succeeds and installs a listener that launches the
		// consultation purchase.
		consult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		emailorder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Stores 1 under "mailid" in "mailpref" before opening the order email screen.
				mailid=1;
				mailpref = getSharedPreferences("mailpref",MODE_PRIVATE);
				SharedPreferences.Editor editor = mailpref.edit();
				editor.putInt("mailid",mailid);
				editor.apply();
				startActivity(new Intent(Consult.this,Email_order_Details.class));
			}
		});

		unlock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before products load, a locked tap only logs. Once unlocked, the tap opens
				// ProFeatures.
				if(check1){
					Log.d("a","a");
				}else {
				startActivity(new Intent(Consult.this,ProFeatures.class));}
			}
		});
		sendmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),Choose_Bussiness_support.class));
			}
		});
visitwebsite.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("https://www.healthsite.example");
		Intent i= new Intent(Intent.ACTION_VIEW,
				uri);
		startActivity(i);
	}
});
	}

	@Override
	protected void onStart() {
		super.onStart();
		if(!check1){
			unlock.setImageResource(R.drawable.go_to_pro_feature);}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Request code 1 clears the stored order id and note, then reloads both fields, which
		// leaves them empty.
		if(requestCode==1){
			SharedPreferences.Editor editor = sp.edit();

			editor.putString("dietitian","");
			editor.putString("info","");
			editor.apply();
			orderId=sp.getString("dietitian","");
			Info=sp.getString("info","");
		}
	}
	private void setupBillingClient() {
		mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
		mBillingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(final BillingResult billingResult) {
				// Products load only on an OK setup. Otherwise unlock and consult keep the
				// listeners set in onCreate.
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
	public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
		if(result.getResponseCode()==BillingClient.BillingResponseCode.OK){
			// check1 decides which purchase this was. While locked it is treated as the unlock;
			// otherwise the order note is written.
			if(check1){
				SharedPreferences.Editor editor =sp1.edit();
				editor.putBoolean("pro",false);
				editor.apply();
				check1=false;
			}
			else{
				SharedPreferences.Editor editor =sp.edit();
				editor.putString("dietitian",orderId);
				editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				editor.apply();
				// orderId was read from the same key in onCreate, so this write stores back the
				// value already held.
				orderId=sp.getString("dietitian"," ");
				Info=sp.getString("info"," ");
				orderid.setVisibility(View.VISIBLE);
				info.setVisibility(View.VISIBLE);
			}
			// Restarting with the same Intent reruns onCreate, so the views pick up the
			// preferences just written.
			finish();
			startActivity(getIntent());
			if (purchases != null) {
				for (Purchase purchase : purchases) {
					handlePurchase(purchase);
				}
			}
		}
		else if(result.getResponseCode()==BillingClient.BillingResponseCode.USER_CANCELED){
			Log.d("a","a");
		}
		else if (result.getResponseCode()==BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
			if(check1){
				SharedPreferences.Editor editor =sp1.edit();
				editor.putBoolean("pro",false);
				editor.apply();
				check1=false;
			}
			else{
				SharedPreferences.Editor editor =sp.edit();
				editor.putString("dietitian",orderId);
				editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				editor.apply();
				orderId=sp.getString("dietitian"," ");
				Info=sp.getString("info"," ");
				orderid.setVisibility(View.VISIBLE);
				info.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Only PURCHASED items are consumed, so pending ones are skipped. The consume result rewrites
	 * the same preferences as onPurchasesUpdated.
	 */
	void handlePurchase(Purchase purchase) {
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			ConsumeParams consumeParams =
					ConsumeParams.newBuilder()
							.setPurchaseToken(purchase.getPurchaseToken())
							.build();

			ConsumeResponseListener listener = new ConsumeResponseListener() {
				@Override
				public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						if(check1){
							SharedPreferences.Editor editor =sp1.edit();
							editor.putBoolean("pro",false);
							editor.apply();
						}
						else{
							SharedPreferences.Editor editor =sp.edit();
							editor.putString("dietitian",orderId);
							editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
							editor.apply();
							orderId=sp.getString("dietitian"," ");
							Info=sp.getString("info"," ");
							orderid.setVisibility(View.VISIBLE);
							info.setVisibility(View.VISIBLE);
						}
					}
				}
			};

			mBillingClient.consumeAsync(consumeParams, listener);
		}
	}

	public void loadAllSKUs() {
		List<String> skuList = new ArrayList<String>();
		// The listeners below pick products by list position: index 0 for consult and index 1 for
		// unlock.
		skuList.add("dietitian.consultation");
		skuList.add("unlock.pro");
		SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
		params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
		mBillingClient.querySkuDetailsAsync(params.build(),new SkuDetailsResponseListener() {
			@Override
			public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
						&& skuDetailsList != null) {
					unlock.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(check1) {
								try {
									BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
									mBillingClient.launchBillingFlow(Consult.this, flowParams);
								} catch(IllegalStateException e){
									e.printStackTrace();
									Toast.makeText(Consult.this,"Please add your google account",Toast.LENGTH_SHORT).show();
								}
							}
							else{
								startActivity(new Intent(Consult.this,ProFeatures.class));
							}
						}
					});

						consult.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								try {
									BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
									mBillingClient.launchBillingFlow(Consult.this, flowParams);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					}
				}});
	}
}
