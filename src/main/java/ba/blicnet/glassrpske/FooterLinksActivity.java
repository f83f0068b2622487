/*
 * Shows a web page in the app under a title: extra "NASLOV" becomes the toolbar text, extra "LINK"
 * is the address the WebView loads, and the back button ends the screen.
 */
package ba.blicnet.glassrpske;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a footer link inside the app: the extra "NASLOV" on the bar and the page of "LINK".
 */
public class FooterLinksActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.statusBarColor));
        setContentView(R.layout.activity_footer_links);

        // Both extras are required here; getExtras returns null when the intent carries no extras
        // at all.
        Bundle bundle = getIntent().getExtras();
        TextView toolBarText = findViewById(R.id.toolBarText);
        toolBarText.setText(bundle.getString("NASLOV"));

        WebView wvFooterLink = findViewById(R.id.wvFooterLink);
        // With a plain WebViewClient, links tapped in the page load in this same view rather than
        // in another app.
        wvFooterLink.setWebViewClient(new WebViewClient());
        wvFooterLink.loadUrl(bundle.getString("LINK"));

        ImageButton btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
