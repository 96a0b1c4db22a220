/*
 * Plain JUnit tests for DBManager, with no Android runner: favourites kept in a file, plus lookups
 * of sections and categories that do not exist. Each test gets its favourites file inside a fresh
 * TemporaryFolder, so no test starts with one on disk.
 */
package org.vv.brainTwister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.vv.business.DBManager;
import org.vv.vo.Item;

import java.io.File;
import java.util.Arrays;

/** The rules and error paths the catalog, brain-teaser and favourite screens rest on. */
public class DBManagerTest {
    /**
     * JUnit creates a new empty directory before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void favouritesStartEmptyAndKeepOrderAndMarkup() {
        DBManager db = new DBManager();
        File file = new File(folder.getRoot(), "favorite.xml");
        // A file that does not exist reads as an empty list, and removing from it neither throws
        // nor creates an entry.
        assertTrue(db.getContentsInFavorite(file).isEmpty());
        db.removeFavorite(file, new Item("a", "b"));
        assertTrue(db.getContentsInFavorite(file).isEmpty());

        // Markup characters (<, &, quotes) must round-trip through the file unchanged.
        Item first = new Item("<b>1 & 2</b>?", "\"3\"");
        Item second = new Item("什么路最窄？", "冤家路窄");
        db.addFavorite(file, first);
        db.addFavorite(file, second);
        assertEquals(Arrays.asList(first, second), db.getContentsInFavorite(file));
        // Removal matches by value: a newly built equal Item removes the stored one.
        db.removeFavorite(file, new Item("什么路最窄？", "冤家路窄"));
        assertEquals(Arrays.asList(first), db.getContentsInFavorite(file));
    }

    @Test
    public void unknownSectionsAndCategoriesAreEmpty() {
        DBManager db = new DBManager();
        assertTrue(db.getTypes("没有").isEmpty());
        // A name containing quotes and an always-true comparison still yields no types.
        assertTrue(db.getTypes("' or '1'='1").isEmpty());
        assertTrue(db.getItems("99").isEmpty());
        assertTrue(db.getTextItems("99").isEmpty());
        assertTrue(db.read("99").isEmpty());
        // Category "1" is non-empty, so the empty results above come from the unknown ids, not
        // from reading failing altogether.
        assertFalse(db.getItems("1").isEmpty());
    }
}
