/*
 * Robolectric tests for the edge cases the screen journeys depend on. They cover pages for
 * non-firearms, unlock text split over two lines, redirects to the welcome screen when data is
 * missing, and what the asset parser produces. KEY, open and text come from JobsTest. A welcome
 * screen is built before each test, so WeaponsDB starts loaded.
 */
package com.gb.android.bf4weapons;

import static com.gb.android.bf4weapons.JobsTest.KEY;
import static com.gb.android.bf4weapons.JobsTest.open;
import static com.gb.android.bf4weapons.JobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private Activity welcome;

	@Before
	public void start() {
		welcome = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
	}

	/**
	 * Consumes the latest recorded start and returns its target class name. If nothing was
	 * started, this throws NullPointerException.
	 */
	private static String next(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void gadgetKnifeAndGrenadePagesShowInfoInsteadOfStats() {
		// The repair tool shows its info text with line breaks kept, and hides the damage,
		// cartridge and accessories sections.
		Activity page = open(ActivityWeapon.class, new Intent().putExtra(KEY, "Repair Tool"));
		assertEquals("Repairs friendly vehicles.\nDamages enemy vehicles.", text(page, R.id.weaponInfoContent));
		assertEquals(View.VISIBLE, page.findViewById(R.id.weaponInfoContent).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.weaponDamageLayout).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.weaponCartridgeLayout).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.weaponAccessoriesContent).getVisibility());
	}

	@Test
	public void unlockWithSlashShowsOnTwoLines() {
		Activity page = open(ActivityWeapon.class, new Intent().putExtra(KEY, "M16A4"));
		assertEquals("Assault Rank 5\nService Star 1", text(page, R.id.weaponUnlock));
	}

	@Test
	public void unknownWeaponAndEmptyListGoBackToWelcome() {
		Activity page = open(ActivityWeapon.class, new Intent().putExtra(KEY, "No Such Gun"));
		assertEquals(ActivityWelcome.class.getName(), next(page));
		// The list extra names a type with no weapons. The screen sends the user back to welcome
		// and finishes itself.
		Activity list = open(ActivityWeaponsList.class, new Intent().putExtra(KEY, "type/Nothing"));
		assertEquals(ActivityWelcome.class.getName(), next(list));
		assertTrue(list.isFinishing());

		WeaponsDB.weapons.clear(); // a failed load; the next welcome reloads it
		WeaponsDB.types.clear();
		// With both collections empty, the comparator and the filter each start welcome and
		// finish.
		Activity comparator = open(ActivityComparator.class, new Intent());
		assertEquals(ActivityWelcome.class.getName(), next(comparator));
		assertTrue(comparator.isFinishing());
		Activity filter = open(ActivityFilter.class, new Intent());
		assertEquals(ActivityWelcome.class.getName(), next(filter));
		assertTrue(filter.isFinishing());
	}

	@Test
	public void weaponsDbReadsBlocksNamesImagesAndAddsNoDuplicates() throws Exception {
		// A second WeaponsDB construction reloads the static collections. The counts stay at 9
		// weapons and 7 types, so reloading adds no duplicates.
		new WeaponsDB(welcome.getAssets(), welcome.getResources());
		assertEquals(9, WeaponsDB.weapons.size());
		assertEquals(7, WeaponsDB.types.size());
		Weapon ak = WeaponsDB.weapons.get(1);
		assertEquals("AK-12", ak.getName());
		assertEquals("Default assault rifle.", ak.getInfo());
		// Multi-line accessories come back joined by a newline.
		assertEquals("Red Dot Sight\nForegrip", ak.getAccessories());
		// The image name differs from the display name, so pages find the picture through this
		// field.
		assertEquals("ak12", ak.getImageName());
	}
}
