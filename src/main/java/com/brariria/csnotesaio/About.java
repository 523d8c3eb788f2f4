/*
 * Shows an about screen with the installed version name and a fixed HTML description. The class
 * extends MainActivity, so super.onCreate first runs that class's whole setup: main layout,
 * drawer, launch counting and the rating dialog, ad initialization and note buttons. Only after
 * that does setContentView swap in the about layout and fill its two text views.
 */
package com.brariria.csnotesaio;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.widget.TextView;

public class About extends MainActivity {

    public TextView versionTextView, aboutUsTextView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        versionTextView = findViewById(R.id.textViewVersion);
        aboutUsTextView = findViewById(R.id.textViewAboutUs);
        // Fallback that is kept only if the package lookup throws; otherwise the manifest
        // versionName replaces it.
        String version = "1.0";

        try {
            // Flags 0 ask for no optional package details, since only versionName is read.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // setJustificationMode exists only from API 26, so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            aboutUsTextView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        // The version is appended after the closing paragraph tag, so it renders below the bold
        // label rather than beside it.
        versionTextView.setText(Html.fromHtml("<h3><strong>CS Notes All in One</strong></h3><p><strong>Version:</strong></p>\n" + version));
        // Fixed HTML text: Html.fromHtml turns each &nbsp; into a non-breaking space, and the
        // empty first paragraph leaves a gap above the text.
        aboutUsTextView.setText(Html.fromHtml("<p>&nbsp;</p>\n" +
                "<p style=\"text-align: justify;\">This app is developed keeping in mind the target students preparing for competitive exams. Students appearing in screening tests of various jobs should be&nbsp;well-equipped&nbsp;to get through these tests.&nbsp;So,&nbsp;I have developed this package to meet essential needs of students to get through these exams. It will help you&nbsp;prepare&nbsp;exams of&nbsp;<span class=\"hiddenSpellError\">PPSC</span>,&nbsp;<span class=\"hiddenSpellError\">FPSC</span>,&nbsp;<span class=\"hiddenSpellError\">NTS</span>,&nbsp;<span class=\"hiddenSpellError\">OTS</span>,&nbsp;<span class=\"hiddenSpellError\">UTS</span>,&nbsp;<span class=\"hiddenSpellError\">PTS</span>,&nbsp;<span class=\"hiddenSpellError\">SPSC</span>, IES, ISS,&nbsp;<span class=\"hiddenSpellError\">UPSC</span>,&nbsp;<span class=\"hiddenSpellError\">GAT</span>&nbsp;etc. I hope you will love it. We are continuously improving our products to improve user experience. The content is prepared keenly but may contain mistakes. Help us improving this app by notifying mistakes you found. We will encourage for your feedback, whether supportive or critical.</p>\n" +
                "<p style=\"text-align: justify;\"><strong>Developer: </strong>Alex Morgan</p>\n" +
                "<p style=\"text-align: justify;\"><strong>Email: </strong>developer@mail.example</p>"));

    }
}
