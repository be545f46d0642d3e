/*
 * Fills one shared layout with one of six topic pages, chosen by the integer "key" extra of the
 * launching Intent. onCreate first looks up thirteen numbered rows, each with a container, an
 * image, a heading text and a body text, plus a page heading and an extra body text. It then wires
 * the back and about buttons. Finally a switch on the key writes string resources into the rows,
 * swaps in drawables, and hides the rows, images and headings that page does not use. A key
 * outside 1 to 6 leaves the inflated layout unchanged.
 */
package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Comman_pro extends Activity {
	/**
	 * Row containers 1 to 13, indexed to match the images and texts below. Each case hides the
	 * rows past its last used one. Only case 6 sets linear13 visible explicitly.
	 */
	LinearLayout linear1,linear2,linear3,linear4,linear5,linear6,linear7,linear8,linear9,linear10,linear11,linear12,linear13;
	/**
	 * textN is the heading of row N and textCN is its body. textC has no row number and is set and
	 * made visible only in case 6.
	 */
	TextView text1,text2,text3,text4,text5,text6,text7,text8,text9,text10,text11,text12,text13,textC,textC1,textC2,textC3,textC4,textC5,textC6,textC7,textC8,textC9,textC10,textC11,textC12,textC13;
	/**
	 * Each case either replaces a row's drawable or hides the image with GONE. Any image it leaves
	 * alone keeps whatever the layout defines.
	 */
	ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10,img11,img12,img13;
	TextView headingText;
	/**
	 * Page number read from the Intent; cases 1 to 6 are handled, and any other value falls
	 * through the switch untouched.
	 */
	int key;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated first, or every findViewById call below returns null.
		setContentView(R.layout.activity_comman_pro);

		linear1=findViewById(R.id.Linear1);
		linear2=findViewById(R.id.Linear2);
		linear3=findViewById(R.id.Linear3);
		linear4=findViewById(R.id.Linear4);
		linear5=findViewById(R.id.Linear5);
		linear6=findViewById(R.id.Linear6);
		linear7=findViewById(R.id.Linear7);
		linear8=findViewById(R.id.Linear8);
		linear9=findViewById(R.id.Linear9);
		linear10=findViewById(R.id.Linear10);
		linear11=findViewById(R.id.Linear11);
		linear12=findViewById(R.id.Linear12);
		linear13=findViewById(R.id.Linear13);

		img1=findViewById(R.id.image1);
		img2=findViewById(R.id.image2);
		img3=findViewById(R.id.image3);
		img4=findViewById(R.id.image4);
		img5=findViewById(R.id.image5);
		img6=findViewById(R.id.image6);
		img7=findViewById(R.id.image7);
		img8=findViewById(R.id.image8);
		img9=findViewById(R.id.image9);
		img10=findViewById(R.id.image10);
		img11=findViewById(R.id.image11);
		img12=findViewById(R.id.image12);
		img13=findViewById(R.id.image13);


		headingText=findViewById(R.id.HeadingText);

		text1=findViewById(R.id.Text1);
		text2=findViewById(R.id.Text2);
		text3=findViewById(R.id.Text3);
		text4=findViewById(R.id.Text4);
		text5=findViewById(R.id.Text5);
		text6=findViewById(R.id.Text6);
		text7=findViewById(R.id.Text7);
		text8=findViewById(R.id.Text8);
		text9=findViewById(R.id.Text9);
		text10=findViewById(R.id.Text10);
		text11=findViewById(R.id.Text11);
		text12=findViewById(R.id.Text12);
		text13=findViewById(R.id.Text13);

		textC=findViewById(R.id.TextContent);
		textC1=findViewById(R.id.TextContent1);
		textC2=findViewById(R.id.TextContent2);
		textC3=findViewById(R.id.TextContent3);
		textC4=findViewById(R.id.TextContent4);
		textC5=findViewById(R.id.TextContent5);
		textC6=findViewById(R.id.TextContent6);
		textC7=findViewById(R.id.TextContent7);
		textC8=findViewById(R.id.TextContent8);
		textC9=findViewById(R.id.TextContent9);
		textC10=findViewById(R.id.TextContent10);
		textC11=findViewById(R.id.TextContent11);
		textC12=findViewById(R.id.TextContent12);
		textC13=findViewById(R.id.TextContent13);



		// Delegates to onBackPressed, so the button behaves like the system back key.
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Opens the about screen on top of this one; the page stays on the back stack.
		findViewById(R.id.imgabout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Comman_pro.this,Aboutus.class));
			}
		});

		// The "key" extra selects which topic page fills the shared layout
		Bundle extras = getIntent().getExtras();
		// Bundle.getInt returns 0 when "key" is absent, and 0 matches no case, so the page keeps
		// its inflated defaults.
		key= extras.getInt("key");
		switch (key){
			// Page 1 uses headed rows 1 to 8 with images only on rows 4 and 8, and hides rows 9 to
			// 12.
			case 1 :
				headingText.setText(getResources().getString(R.string.diet30));

				text1.setText(getString(R.string.diet31_h1));
				text2.setText(getString(R.string.diet31_h2));
				text3.setText(getString(R.string.diet31_h3));
				text4.setText(getString(R.string.diet31_h4));
				text5.setText(getString(R.string.diet31_h5));
				text6.setText(getString(R.string.diet31_h6));
				text7.setText(getString(R.string.diet31_h7));
				text8.setText(getString(R.string.diet31_h8));

				textC1.setText(getString(R.string.diet31_C1));
				textC2.setText(getString(R.string.diet31_C2));
				textC3.setText(getString(R.string.diet31_C3));
				textC4.setText(getString(R.string.diet31_C4));
				textC5.setText(getString(R.string.diet31_C5));
				textC6.setText(getString(R.string.diet31_C6));
				textC7.setText(getString(R.string.diet31_C7));
				textC8.setText(getString(R.string.diet31_C8));


				// GONE, unlike INVISIBLE, frees the image's space, so rows 1 to 3 and 5 to 7
				// collapse to text only.
				img1.setVisibility(View.GONE);
				img2.setVisibility(View.GONE);
				img3.setVisibility(View.GONE);
				img5.setVisibility(View.GONE);
				img6.setVisibility(View.GONE);
				img7.setVisibility(View.GONE);

				// Rows 4 and 8 are the only rows of this page that keep an image, and these calls
				// replace what the layout shows there.
				img4.setImageResource(R.drawable.pregnancy2);
				img8.setImageResource(R.drawable.old_man);

				// Rows 9 to 12 are removed, while row 13 is left as the layout defines it.
				linear9.setVisibility(View.GONE);
				linear10.setVisibility(View.GONE);
				linear11.setVisibility(View.GONE);
				linear12.setVisibility(View.GONE);

				break;
			// Page 2 shows bodies without headings on rows 1 to 8, with new images on rows 2 to 8
			// and none on row 1.
			case 2 :
				headingText.setText(getResources().getString(R.string.diet40));
				textC1.setText(getString(R.string.diet41_C1));
				textC2.setText(getString(R.string.diet41_C2));
				textC3.setText(getString(R.string.diet41_C3));
				textC4.setText(getString(R.string.diet41_C4));
				textC5.setText(getString(R.string.diet41_C5));
				textC6.setText(getString(R.string.diet41_C6));
				textC7.setText(getString(R.string.diet41_C7));
				textC8.setText(getString(R.string.diet41_C8));

				img2.setImageResource(R.drawable.tamarind);
				img3.setImageResource(R.drawable.red_meat);
				img4.setImageResource(R.drawable.red_grapes);
				img5.setImageResource(R.drawable.prunes);
				img6.setImageResource(R.drawable.chenopodium);
				img7.setImageResource(R.drawable.rose_jam);
				img8.setImageResource(R.drawable.chocolate1);
				img1.setVisibility(View.GONE);

				// Hiding all eight headings means only the textCN bodies and images carry content
				// on this page.
				text1.setVisibility(View.GONE);
				text2.setVisibility(View.GONE);
				text3.setVisibility(View.GONE);
				text4.setVisibility(View.GONE);
				text5.setVisibility(View.GONE);
				text6.setVisibility(View.GONE);
				text7.setVisibility(View.GONE);
				text8.setVisibility(View.GONE);


				linear9.setVisibility(View.GONE);
				linear10.setVisibility(View.GONE);
				linear11.setVisibility(View.GONE);
				linear12.setVisibility(View.GONE);

				break;

			// Page 3 is the shortest: four body-only rows, images on rows 2 to 4, and rows 5 to 12
			// hidden.
			case 3:

				headingText.setText(getResources().getString(R.string.diet50));
				textC1.setText(getString(R.string.diet51_C1));
				textC2.setText(getString(R.string.diet51_C2));
				textC3.setText(getString(R.string.diet51_C3));
				textC4.setText(getString(R.string.diet51_C4));

				img2.setImageResource(R.drawable.red_wine);
				img3.setImageResource(R.drawable.black_tea);
				img4.setImageResource(R.drawable.rice);
				img1.setVisibility(View.GONE);

				text1.setVisibility(View.GONE);
				text2.setVisibility(View.GONE);
				text3.setVisibility(View.GONE);
				text4.setVisibility(View.GONE);


				// Eight containers are hidden here, compared with four on pages 1 and 2, because
				// only rows 1 to 4 hold content.
				linear5.setVisibility(View.GONE);
				linear6.setVisibility(View.GONE);
				linear7.setVisibility(View.GONE);
				linear8.setVisibility(View.GONE);
				linear9.setVisibility(View.GONE);
				linear10.setVisibility(View.GONE);
				linear11.setVisibility(View.GONE);
				linear12.setVisibility(View.GONE);

				break;

			// Page 4 has six body-only rows, images on rows 2 to 6, and rows 7 to 12 hidden.
			case 4:

				headingText.setText(getResources().getString(R.string.diet60));
				textC1.setText(getString(R.string.diet61_C1));
				textC2.setText(getString(R.string.diet61_C2));
				textC3.setText(getString(R.string.diet61_C3));
				textC4.setText(getString(R.string.diet61_C4));
				textC5.setText(getString(R.string.diet61_C5));
				textC6.setText(getString(R.string.diet61_C6));


				img2.setImageResource(R.drawable.warm_water);
				img3.setImageResource(R.drawable.dark_green_vegetables);
				img4.setImageResource(R.drawable.orange_img);
				img5.setImageResource(R.drawable.junk_food);
				img6.setImageResource(R.drawable.carbonated_beverages);
				img1.setVisibility(View.GONE);

				text1.setVisibility(View.GONE);
				text2.setVisibility(View.GONE);
				text3.setVisibility(View.GONE);
				text4.setVisibility(View.GONE);
				text5.setVisibility(View.GONE);
				text6.setVisibility(View.GONE);

				linear7.setVisibility(View.GONE);
				linear8.setVisibility(View.GONE);
				linear9.setVisibility(View.GONE);
				linear10.setVisibility(View.GONE);
				linear11.setVisibility(View.GONE);
				linear12.setVisibility(View.GONE);

				break;

			// Page 5 fills rows 1 to 11. Row 1 keeps its body but loses its heading and image,
			// rows 2 to 11 get headings, and only rows 2 to 6, 8 and 10 keep images.
			case 5 :

				headingText.setText(getResources().getString(R.string.diet70));

				text2.setText(getString(R.string.diet71_h2));
				text3.setText(getString(R.string.diet71_h3));
				text4.setText(getString(R.string.diet71_h4));
				text5.setText(getString(R.string.diet71_h5));
				text6.setText(getString(R.string.diet71_h6));
				text7.setText(getString(R.string.diet71_h7));
				text8.setText(getString(R.string.diet71_h8));
				text9.setText(getString(R.string.diet71_h9));
				text10.setText(getString(R.string.diet71_h10));
				text11.setText(getString(R.string.diet71_h11));

				textC1.setText(getString(R.string.diet71_C1));
				textC2.setText(getString(R.string.diet71_C2));
				textC3.setText(getString(R.string.diet71_C3));
				textC4.setText(getString(R.string.diet71_C4));
				textC5.setText(getString(R.string.diet71_C5));
				textC6.setText(getString(R.string.diet71_C6));
				textC7.setText(getString(R.string.diet71_C7));
				textC8.setText(getString(R.string.diet71_C8));
				textC9.setText(getString(R.string.diet71_C9));
				textC10.setText(getString(R.string.diet71_C10));
				textC11.setText(getString(R.string.diet71_C11));

				img2.setImageResource(R.drawable.black_sesam_with_jaggery);
				img3.setImageResource(R.drawable.moringa_leaves);
				img4.setImageResource(R.drawable.gulkand);
				img5.setImageResource(R.drawable.soaled_nuts_fig);
				img6.setImageResource(R.drawable.beets_amla_juice);
				img8.setImageResource(R.drawable.sweet_potato_beetroot_salad);
				img10.setImageResource(R.drawable.jamun_vinegar);
				// Rows 1, 7, 9 and 11 lose their images, so only the seven rows given drawables
				// above show one.
				img1.setVisibility(View.GONE);
				img7.setVisibility(View.GONE);
				img9.setVisibility(View.GONE);
				img11.setVisibility(View.GONE);

				text1.setVisibility(View.GONE);
				// Only row 12 is hidden, so row 13 keeps the layout's own state on this page.
				linear12.setVisibility(View.GONE);


				break;
			// Page 6 is the only one using all 13 rows plus the unnumbered textC body. No row is
			// hidden, only row 9's image.
			case 6 :
				headingText.setText(getResources().getString(R.string.diet80));
				// No other case touches textC or linear13, so this page sets them VISIBLE
				// explicitly before filling them.
				textC.setVisibility(View.VISIBLE);
				linear13.setVisibility(View.VISIBLE);
				text1.setText(getString(R.string.diet81_h1));
				text2.setText(getString(R.string.diet81_h2));
				text3.setText(getString(R.string.diet81_h3));
				text4.setText(getString(R.string.diet81_h4));
				text5.setText(getString(R.string.diet81_h5));
				text6.setText(getString(R.string.diet81_h6));
				text7.setText(getString(R.string.diet81_h7));
				text8.setText(getString(R.string.diet81_h8));
				text9.setText(getString(R.string.diet81_h9));
				text10.setText(getString(R.string.diet81_h10));
				text11.setText(getString(R.string.diet81_h11));
				text12.setText(getString(R.string.diet81_h12));
				text13.setText(getString(R.string.diet81_h13));
				textC.setText(getString(R.string.diet81_C));
				textC1.setText(getString(R.string.diet81_C1));
				textC2.setText(getString(R.string.diet81_C2));
				textC3.setText(getString(R.string.diet81_C3));
				textC4.setText(getString(R.string.diet81_C4));
				textC5.setText(getString(R.string.diet81_C5));
				textC6.setText(getString(R.string.diet81_C6));
				textC7.setText(getString(R.string.diet81_C7));
				textC8.setText(getString(R.string.diet81_C8));
				textC9.setText(getString(R.string.diet81_C9));
				textC10.setText(getString(R.string.diet81_C10));
				textC11.setText(getString(R.string.diet81_C11));
				textC12.setText(getString(R.string.diet81_C12));
				textC13.setText(getString(R.string.diet81_C13));
				// Every row except 9 gets a drawable; row 9's image is hidden just below instead.
				img1.setImageResource(R.drawable.ujjayi_pranayama);
				img2.setImageResource(R.drawable.suryabhendana);
				img3.setImageResource(R.drawable.anulom_vilom);
				img4.setImageResource(R.drawable.kapalbhati);
				img5.setImageResource(R.drawable.trikonasana);
				img6.setImageResource(R.drawable.sarvangasana);
				img7.setImageResource(R.drawable.paschimottanasana);
				img8.setImageResource(R.drawable.viparita_karni_asana);
				img10.setImageResource(R.drawable.stick_pose);
				img11.setImageResource(R.drawable.corpse_pose);
				img12.setImageResource(R.drawable.camel_pose);
				img13.setImageResource(R.drawable.wheel_pose);
				img9.setVisibility(View.GONE);
				break;
		}


	}
}
