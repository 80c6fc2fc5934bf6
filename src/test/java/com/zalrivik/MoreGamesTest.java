/*
 * Checks the MoreGames screen under Robolectric: each test first arranges the fake device
 * (qualifiers, installed packages, resolvable intents), then open() builds the activity, and the
 * test reads rows through the list's adapter or taps one and inspects the intent it started.
 */
package com.zalrivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {

	/**
	 * Set by open(); every helper below reads them, so open() must run first.
	 */
	private MoreGames activity;
	private ListView lv;

	private void open() {
		activity = Robolectric.buildActivity(MoreGames.class).setup().get();
		lv = (ListView) activity.findViewById(R.id.lv);
	}

	private View row(int position) {
		// A null convert view makes the adapter build a fresh row on each call, so no views are
		// reused between reads.
		return lv.getAdapter().getView(position, null, lv);
	}

	private String title(int position) {
		return ((TextView) row(position).findViewById(R.id.title)).getText().toString();
	}

	private void tap(String title) {
		// Scans from row 0 until the title matches; the title must be on the list, since the loop
		// has no upper bound.
		int position = 0;
		while (!title(position).equals(title))
			position++;
		// The position is passed as both the position and the id.
		lv.performItemClick(row(position), position, position);
	}

	private Set<String> titles() {
		// A set, so order is ignored and repeated titles count once; the sizes asserted below are
		// counts of distinct titles.
		Set<String> titles = new HashSet<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			titles.add(title(i));
		return titles;
	}

	@Test
	public void defaultDeviceShowsTheEnglishCatalogueWithIconTitleAndSubtitle() {
		open();
		assertEquals(new HashSet<String>(Arrays.asList("Run Tsolias, Run!", "Educational Hangman",
				"Physics Experiments", "Capitals Quiz", "Flags Quiz", "Ghost Radar",
				"Educational Word Search", "Sharp mind")), titles());
		View row = row(0);
		assertFalse(((TextView) row.findViewById(R.id.subtitle)).getText().toString().isEmpty());
		assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
	}

	@Test
	@Config(qualifiers = "el")
	public void greekDeviceShowsTheGreekCatalogue() {
		open();
		Set<String> titles = titles();
		// Fifteen distinct Greek titles, against eight English ones under the default qualifiers.
		assertEquals(15, titles.size());
		assertTrue(titles.contains("Εύρηκα!"));
	}

	@Test
	public void installedGameIsLeftOff() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.educ8s.physics";
		// Installed before open() so the screen sees the package when it builds the list.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		open();
		Set<String> titles = titles();
		// The default list of eight titles, less the installed physics game, leaves seven.
		assertEquals(7, titles.size());
		assertFalse(titles.contains("Physics Experiments"));
	}

	@Test
	public void tappingARowOpensThatGamesStorePage() {
		open();
		tap("Ghost Radar");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.funandroidapps.ghostradar", intent.getDataString());
	}

	@Test
	public void tapWithNoStoreAppOpensTheStorePageOnTheWeb() {
		String page = "https://play.google.com/store/apps/details?id=com.funandroidapps.ghostradar";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web page is registered as resolvable, so with activity checks on, the store
		// intent is expected to find no handler and the screen is expected to start the web
		// address instead.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		open();
		tap("Ghost Radar");
		assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void backClosesTheScreen() {
		open();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
