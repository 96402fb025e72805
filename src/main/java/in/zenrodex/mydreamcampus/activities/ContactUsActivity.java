/*
 * Shows fixed contact details from the layout. onCreate applies one font to the title, the address
 * and nine line views. It registers this activity as the click listener for the close icon and for
 * line8_txt. onClick finishes on close, and for line8_txt it opens the phone dialer filled in with
 * that view's text.
 */
package in.zenrodex.mydreamcampus.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener {

    TextView toolbar_title, address_txt, line1_txt, line2_txt, line3_txt, line4_txt,
            line5_txt, line6_txt, line7_txt, line8_txt, line9_txt;
    /**
     * Loaded once from assets in onCreate and applied to each text view on this screen.
     */
    Typeface typeface;
    ImageView close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);


        //==================================================================
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
        //==================================================================
        
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");

        //=========================================================
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        //============================================================


        //========================================================
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);
        //==========================================================


        //========================================================
        address_txt = findViewById(R.id.address_txt);
        address_txt.setTypeface(typeface);
        //==========================================================
        //========================================================
        line1_txt = findViewById(R.id.line1_txt);
        line1_txt.setTypeface(typeface);
//==========================================================
        //========================================================
        line2_txt = findViewById(R.id.line2_txt);
        line2_txt.setTypeface(typeface);
//==========================================================
        //========================================================
        line3_txt = findViewById(R.id.line3_txt);
        line3_txt.setTypeface(typeface);
//==========================================================
        //========================================================
        line4_txt = findViewById(R.id.line4_txt);
        line4_txt.setTypeface(typeface);
//==========================================================
        //========================================================
        line5_txt = findViewById(R.id.line5_txt);
        line5_txt.setTypeface(typeface);
//==========================================================
        //========================================================
        line6_txt = findViewById(R.id.line6_txt);
        line6_txt.setTypeface(typeface);
//==========================================================
        //========================================================
        line7_txt = findViewById(R.id.line7_txt);
        line7_txt.setTypeface(typeface);
//==========================================================
        //========================================================
        line8_txt = findViewById(R.id.line8_txt);
        line8_txt.setTypeface(typeface);
        //=======================================
        line8_txt.setOnClickListener(this);
//==========================================================
        //========================================================
        line9_txt = findViewById(R.id.line9_txt);
        line9_txt.setTypeface(typeface);
//==========================================================


    }//ENS OF CREATEVIEW

    @Override
    public void onClick(View v) {
        if (v == close) {
            finish();
        }

        if (v == line8_txt) {
            // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the
            // call to the user.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // The text is trimmed, then percent-encoded so that spaces and symbols survive inside
            // the tel: URI; " 555 0100 " becomes tel:555%200100.
            callIntent.setData(Uri.parse("tel:" + Uri.encode(line8_txt.getText().toString().trim())));
            // FLAG_ACTIVITY_NEW_TASK lets the dialer open in a task of its own instead of being
            // stacked inside this app's task.
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);
        }
    }
}
