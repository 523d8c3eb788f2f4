/*
 * Handles drawer menu selections in MainActivity. Each known item id opens an internal screen, a
 * store page or a mail composer, and the drawer is closed afterwards whatever was picked. Store
 * links try the market scheme first and fall back to a web address when no app can handle it.
 * Feedback prefers the Gmail app but falls back to any mail app through a chooser.
 */
package app.nav;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import app.util.strings.StringUtils;

import com.brariria.csnotesaio.About;
import com.brariria.csnotesaio.MainActivity;
import com.brariria.csnotesaio.PrivacyPolicy;
import com.brariria.csnotesaio.R;
import com.google.android.material.navigation.NavigationView;

public class MainNavListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MainNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        // Only the about and privacy policy cases reuse this; the other cases build their own
        // intents.
        Intent intent = null;
        switch (itemId) {
            case R.id.about:
                intent = new Intent(this.activity.getApplicationContext(), About.class);
                this.activity.startActivity(intent);
                break;

            case R.id.moreapps:
                try {
                    // Starting an intent that no app can handle throws ActivityNotFoundException,
                    // and that exception triggers the web fallback below.
                    this.activity.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://search?q=pub:Example+Publisher")));
                } catch (ActivityNotFoundException e) {
                    this.activity.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/developer?id=Example+Publisher")));
                }
                break;

            case R.id.rate:
                try {
                    // getPackageName gives this app's own id, so the store opens this app's
                    // listing for rating.
                    Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException unused) {
                    String url = StringUtils.newBuilder("https://play.google.com/store/apps/details?id=")
                            .append(this.activity.getPackageName()).toString();
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                break;

            case R.id.feedback:
                Intent intent2 = new Intent(Intent.ACTION_SENDTO);
                // A bare mailto data URI with ACTION_SENDTO limits the handlers to mail apps.
                intent2.setData(Uri.parse("mailto:"));
                intent2.setPackage("com.google.android.gm");
                // Without Gmail, the chooser offers any mail app.
                if (intent2.resolveActivity(this.activity.getPackageManager()) == null) {
                    intent2.setPackage(null);
                }
                intent2.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                intent2.putExtra(Intent.EXTRA_SUBJECT, "CS Notes Feedback");
                intent2.putExtra(Intent.EXTRA_TEXT, "Your Name:\n\nWrite Message Here\n");
                // Wrapping the intent in a chooser lets the user pick the sending app.
                this.activity.startActivity(Intent.createChooser(intent2, "Email via..."));
                break;

            case R.id.privacypolicy:
                intent = new Intent(this.activity.getApplicationContext(), PrivacyPolicy.class);
                this.activity.startActivity(intent);
                break;
        }

        // Runs for every item, including ids that match no case. Returning true marks the item as
        // handled, so it is shown as selected.
        this.activity.drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
