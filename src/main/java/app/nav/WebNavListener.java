/*
 * Handles drawer menu selections in WebViewActivity the same way as the main screen's drawer, plus
 * a share item that sends a plain-text store link through a chooser. Each known item id starts an
 * internal screen, a store page, a share sheet or a mail composer. The drawer is closed afterwards
 * for any selection.
 */
package app.nav;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import app.util.strings.StringUtils;

import com.brariria.csnotesaio.About;
import com.brariria.csnotesaio.PrivacyPolicy;
import com.brariria.csnotesaio.R;
import com.brariria.csnotesaio.WebViewActivity;
import com.google.android.material.navigation.NavigationView;

public class WebNavListener implements NavigationView.OnNavigationItemSelectedListener {
    public final WebViewActivity activity;

    public WebNavListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        // Shared by the about, privacy policy and share cases; each of them fills it before
        // starting it.
        Intent intent = null;
        switch (itemId) {
            case R.id.about:
                intent = new Intent(this.activity.getApplicationContext(), About.class);
                this.activity.startActivity(intent);
                break;

            case R.id.moreapps:
                // Without a store app the market scheme has no handler, and the catch opens the
                // web developer page instead.
                try {
                    this.activity.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://search?q=pub:Example+Publisher")));
                } catch (ActivityNotFoundException e) {
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id=Example+Publisher")));
                }
                break;

            case R.id.rate:
                try {
                    // The market URI is built from this app's package name, so rating targets its
                    // own listing.
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName()));
                    this.activity.startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse(StringUtils.newBuilder("https://play.google.com/store/apps/details?id=")
                            .append(this.activity.getPackageName()).toString());
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;

            case R.id.privacypolicy:
                intent = new Intent(this.activity.getApplicationContext(), PrivacyPolicy.class);
                this.activity.startActivity(intent);
                break;

            case R.id.share:
                // ACTION_SEND with a text/plain type lets any app that accepts plain text receive
                // the subject and message.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Open it in Google Play Store to Download the Application)");
                intent.putExtra(Intent.EXTRA_TEXT, "Download this offline app for Computer Science basic to advanced Notes, Try Once \n https://play.google.com/store/apps/details?id=com.example.notesapp");
                this.activity.startActivity(Intent.createChooser(intent, "Share with"));
                break;

            case R.id.feedback:
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                // Pinning the package steers the intent to that app when it is installed.
                emailIntent.setPackage("com.google.android.gm");
                // Without Gmail, the chooser offers any mail app.
                if (emailIntent.resolveActivity(this.activity.getPackageManager()) == null) {
                    emailIntent.setPackage(null);
                }
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "CS Notes Feedback");
                // Unlike the main drawer's feedback message, this body has no name prompt.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "\nWrite Message Here\n");
                // The chooser lets the user pick which mail app sends it.
                this.activity.startActivity(Intent.createChooser(emailIntent, "Email via..."));
                break;
        }

        // Runs for every selection, including ids that match no case. Returning true marks the
        // item as handled and shows it as selected.
        this.activity.drawerLayout2.closeDrawer(GravityCompat.START);
        return true;
    }
}
