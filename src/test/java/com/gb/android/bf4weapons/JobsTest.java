/*
 * Robolectric tests that drive the app's screens the way a user joins them. Each test builds an
 * activity and acts on its views, then either checks the intent it fired or opens the next screen
 * with that intent through follow. The helpers open activities and drain the main looper, read
 * adapter items and TextView text, and pick spinner entries; RulesTest reuses KEY, open and text.
 * A welcome screen is built before each test, which the first test shows leaves WeaponsDB loaded
 * with the asset data the expected names and numbers come from.
 */
package com.gb.android.bf4weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** One test a job, through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Must match the extra key the app's screens read. The weapon page looks up its weapon by this
	 * extra's value.
	 */
	static final String KEY = "com.example.codweaponstest.MESSAGE";
	private Activity welcome;

	@Before
	public void start() {
		// setup runs create, start and resume, so the welcome screen's work is done before any
		// test body runs.
		welcome = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Runs work posted to the main looper during setup, so views filled by posted tasks are
		// ready before the assertions.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** Opens the screen that {@code from} started last, with the intent it sent. */
	static Activity follow(Activity from) throws Exception {
		// Consumes the recorded start. If nothing was started it returns null, and the next line
		// then throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		// The target class is loaded by name from the intent's component, so one helper can follow
		// to any screen.
		return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	static List<String> items(Adapter adapter) {
		List<String> items = new ArrayList<String>();
		// Each item is compared through toString, so the helper works for adapters of any item
		// type.
		for (int i = 0; i < adapter.getCount(); i++)
			items.add(adapter.getItem(i).toString());
		return items;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		// Draining the looper lets any selection callback that setSelection schedules run before
		// the caller inspects the screen.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void launcherOpensWelcomeWhoseButtonsOpenFilterAndComparator() {
		// Resolving the launcher intent within this package proves the manifest makes the welcome
		// screen the entry point.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(welcome.getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		assertEquals(ActivityWelcome.class.getName(), info.activityInfo.name);
		assertEquals(9, WeaponsDB.weapons.size());
		assertNotNull(((ImageView) welcome.findViewById(R.id.welcomeImage)).getDrawable());

		// Each click records a start, and getNextStartedActivity consumes it, so the second check
		// sees only the comparator start.
		welcome.findViewById(R.id.welcomeWeaponsButton).performClick();
		assertEquals(ActivityFilter.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		welcome.findViewById(R.id.welcomeComparatorButton).performClick();
		assertEquals(ActivityComparator.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void browseByType() throws Exception {
		Activity filter = open(ActivityFilter.class, new Intent());
		ListView list = filter.findViewById(R.id.filterListView);
		assertEquals(Arrays.asList("Carbine", "Assault Rifle", "Knife", "LMG", "Sniper Rifle",
				"Hand Grenade", "Gadget"), items(list.getAdapter()));

		// Position 1 is Assault Rifle. The next screen is titled with it and lists only its
		// weapons, in alphabetical order.
		shadowOf(list).performItemClick(1);
		Activity weapons = follow(filter);
		assertEquals("Assault Rifle", weapons.getTitle().toString());
		ListView names = weapons.findViewById(R.id.weaponsListView);
		assertEquals(Arrays.asList("AK-12", "M16A4"), items(names.getAdapter()));

		shadowOf(names).performItemClick(1);
		assertEquals("M16A4", text(follow(weapons), R.id.weaponName));
	}

	@Test
	public void browseByClass() throws Exception {
		Activity filter = open(ActivityFilter.class, new Intent());
		// Spinner position 1 switches the list from weapon types to soldier classes.
		select((Spinner) filter.findViewById(R.id.filterSpinner), 1);
		ListView list = filter.findViewById(R.id.filterListView);
		assertEquals(Arrays.asList("Assault", "Engineer", "Support", "Recon"), items(list.getAdapter()));

		// Position 3 is Recon. Its list mixes guns with the bayonet and grenade, sorted by name.
		shadowOf(list).performItemClick(3);
		Activity weapons = follow(filter);
		assertEquals("Recon", weapons.getTitle().toString());
		assertEquals(Arrays.asList("ACE 21 CQB", "Bayonet", "M40A5", "M67 Frag", "SRR-61"),
				items(((ListView) weapons.findViewById(R.id.weaponsListView)).getAdapter()));
	}

	@Test
	public void weaponPageShowsStats() {
		Activity page = open(ActivityWeapon.class, new Intent().putExtra(KEY, "ACE 21 CQB"));
		assertEquals("Carbine", page.getTitle().toString());
		assertEquals("ACE 21 CQB", text(page, R.id.weaponName));
		// Classes are joined with commas and no spaces.
		assertEquals("Assault,Engineer,Support,Recon", text(page, R.id.weaponClass));
		assertEquals(View.GONE, page.findViewById(R.id.weaponUnlock).getVisibility());
		assertNotNull(((ImageView) page.findViewById(R.id.weaponImage)).getDrawable());
		assertEquals("45", text(page, R.id.weaponAccuracyNumber));
		TextProgressBar bar = page.findViewById(R.id.weaponAccuracyProg);
		// The accuracy bar shows 45 as progress and 55 as secondary progress on a 0–100 scale, and
		// the label repeats the 45.
		assertEquals(45, bar.getProgress());
		assertEquals(55, bar.getSecondaryProgress());
		assertEquals(100, bar.getMax());
		assertEquals("750 RPM", text(page, R.id.weaponRofValue));
		assertEquals("30", text(page, R.id.weaponCartridgeValue));
		// The info block stays hidden for a firearm; RulesTest checks the reverse for the gadget.
		assertEquals(View.GONE, page.findViewById(R.id.weaponInfoContent).getVisibility());
	}

	@Test
	public void compareFromWeaponPage() throws Exception {
		Activity page = open(ActivityWeapon.class, new Intent().putExtra(KEY, "M40A5"));
		// RoboMenu supplies a real Menu for the activity to fill without any action bar being
		// shown.
		Menu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		assertEquals("Compare", menu.getItem(0).getTitle().toString());
		page.onOptionsItemSelected(menu.getItem(0));

		Activity comparator = follow(page);
		Spinner first = comparator.findViewById(R.id.comparatorSpinner1);
		// The comparator receives the weapon from the page and preselects it in the first spinner.
		assertEquals("M40A5", first.getSelectedItem());
		assertEquals("Sniper Rifle", text(comparator, R.id.comparatorWeapon1Type));
	}

	@Test
	public void compareTwoWeaponsColoursHigherGreenLowerRedEqualWhite() {
		Activity comparator = open(ActivityComparator.class, new Intent());
		// Six names in alphabetical order: of the nine weapons, the bayonet, grenade and repair
		// tool are absent from the comparator.
		assertEquals(Arrays.asList("ACE 21 CQB", "AK-12", "M16A4", "M249", "M40A5", "SRR-61"),
				items(((Spinner) comparator.findViewById(R.id.comparatorSpinner1)).getAdapter()));
		Spinner second = comparator.findViewById(R.id.comparatorSpinner2);

		select(second, 4); // M40A5: damage 80 against ACE 21 CQB's 25
		assertEquals("80", text(comparator, R.id.comparatorWeapon2DamageValue));
		// The first spinner stays at position 0, ACE 21 CQB. Its 25 is the lower damage, so it
		// turns red, and the 80 turns green.
		assertEquals(Color.RED, colour(comparator, R.id.comparatorWeapon1DamageValue));
		assertEquals(Color.GREEN, colour(comparator, R.id.comparatorWeapon2DamageValue));

		select(second, 1); // AK-12: equal damage 25, lower mobility 45 against 60
		assertEquals(Color.WHITE, colour(comparator, R.id.comparatorWeapon1DamageValue));
		assertEquals(Color.WHITE, colour(comparator, R.id.comparatorWeapon2DamageValue));
		assertEquals(Color.GREEN, colour(comparator, R.id.comparatorWeapon1MobilityValue));
		assertEquals(Color.RED, colour(comparator, R.id.comparatorWeapon2MobilityValue));
		assertEquals(Color.WHITE, colour(comparator, R.id.comparatorWeapon1CartridgeValue));
	}

	static int colour(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void interstitialLoadsBeforeTargetAndShowsPastIt() throws Exception {
		// The manager logs its target under tag "test". Reading it keeps the test valid whatever
		// target is chosen.
		int target = Integer.parseInt(lastLog("interstitial_target-"));
		// The ad is a private static field, read by reflection so the test checks the object the
		// manager actually uses.
		Field field = MyInterstitialManager.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		InterstitialAd ad = (InterstitialAd) field.get(null);

		// Opens target+1 pages and expects the ad loaded only once the count reaches target-1. For
		// example, with target 5, views 1–3 leave it unloaded and views 4–6 find it loaded.
		for (int view = 1; view <= target + 1; view++) {
			open(ActivityWeapon.class, new Intent().putExtra(KEY, "AK-12"));
			assertEquals(view >= target - 1, ad.isLoaded());
		}
		// Advancing 500 ms lets delayed work run. With this InterstitialAd only show clears the
		// loaded flag, so unloaded here means the ad was shown.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertFalse(ad.isLoaded());

		open(ActivityWeapon.class, new Intent().putExtra(KEY, "AK-12"));
		// The page after the showing logs a count of 1, so the counter has started again.
		assertEquals("1", lastLog("interstitial_current-"));
	}

	static String lastLog(String prefix) {
		// The last matching message wins, so a value logged repeatedly gives its newest value. No
		// match fails the test.
		String value = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test"))
			if (item.msg.startsWith(prefix))
				value = item.msg.substring(prefix.length());
		assertTrue(value != null);
		return value;
	}
}
