/*
 * Drives the MoreGames screen from JVM system properties: a language qualifier and a comma list of
 * package names are applied to the Robolectric environment first, then the screen is built, each
 * list row is printed, an optional row is tapped and back is pressed.
 */
package com.zalrivik;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the device's part (language, installed packages, a tap, back) around the real
 * MoreGames screen and prints what it shows. Run it as the README says; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreGamesStart {

	@Test
	public void start() {
		// This must come before the activity is built so its resources resolve for that qualifier;
		// with no property the English ones are used.
		RuntimeEnvironment.setQualifiers(System.getProperty("language", "en"));
		// An absent property splits to one empty name, and doubled commas give empty names too, so
		// those are skipped.
		for (String name : System.getProperty("installed", "").split(",")) {
			if (name.isEmpty()) continue;
			PackageInfo info = new PackageInfo();
			info.packageName = name;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		MoreGames activity = Robolectric.buildActivity(MoreGames.class).setup().get();
		ListView lv = (ListView) activity.findViewById(R.id.lv);
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			View row = lv.getAdapter().getView(i, null, lv);
			// The icon's resource id is recovered from the drawable so that its entry name can be
			// printed.
			int icon = shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
			System.out.println(i + " | " + ((TextView) row.findViewById(R.id.title)).getText()
					+ " | " + ((TextView) row.findViewById(R.id.subtitle)).getText()
					+ " | " + activity.getResources().getResourceEntryName(icon));
		}
		String tap = System.getProperty("tap");
		if (tap != null) {
			int position = Integer.parseInt(tap);
			lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			System.out.println("tapped " + position + ": " + intent.getAction() + " " + intent.getData());
		}
		activity.onBackPressed();
		System.out.println("after back, finishing: " + activity.isFinishing());
	}
}
