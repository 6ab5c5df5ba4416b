/*
 * Exercises Database on Realm under Robolectric. Before each test, four contents are stored; each
 * has its own media row and one of three categories. The tests then filter contents by category
 * id, by a list of ids and by type, look categories up by name, replace rows and remove all media.
 * AppHost nulls the Database singleton after each test, so getInstance is called afresh in every
 * @Before.
 */
package com.lordavio.moba.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordavio.moba.AppHost;
import com.lordavio.moba.data.db.Database;
import com.lordavio.moba.data.db.DbCategory;
import com.lordavio.moba.data.db.DbContent;
import com.lordavio.moba.data.db.DbMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest extends AppHost {

    private Database db;

    private static DbCategory category(long id, String name) {
        DbCategory category = new DbCategory();
        category.setId(id);
        category.setName(name);
        return category;
    }

    /**
     * The URL is built from the id, so media(5) points to ".../media-5.png", which
     * storesAndRemovesMedia checks.
     */
    private static DbMedia media(long id) {
        DbMedia media = new DbMedia();
        media.setId(id);
        media.setUrl("http://wp-api.example/wp-content/uploads/media-" + id + ".png");
        return media;
    }

    /**
     * Each content gets a media row with its own id, so storing four contents also stores four
     * media.
     */
    private static DbContent content(long id, DbCategory category, String type) {
        DbContent content = new DbContent();
        content.setId(id);
        content.setTitle("Article " + id);
        content.setCategory(category);
        content.setMedia(media(id));
        content.setType(type);
        return content;
    }

    private static List<Long> ids(List<DbContent> contents) {
        List<Long> ids = new ArrayList<>();
        for (DbContent content : contents) {
            ids.add(content.getId());
        }
        // Sorting makes the assertions independent of the order Realm returns results in.
        Collections.sort(ids);
        return ids;
    }

    @Before
    public void storeContents() {
        db = Database.getInstance();
        // These categories reach the database only through the contents that link them;
        // findsCategoriesByName counts three without inserting any categories itself.
        DbCategory tech = category(1, "Technology");
        DbCategory news = category(2, "Tech News");
        DbCategory science = category(3, "Science");
        db.insertContentList(Arrays.asList(content(1, tech, "post"), content(2, news, "post"),
                content(3, science, "page"), content(4, news, "page")));
    }

    @Test
    public void storesAndQueriesContent() {
        // Both 0 as the category and null as the type mean "no filter". Category 2 gives 2 and 4,
        // "page" gives 3 and 4, and both together give 2.
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), ids(db.getContentList(0, null)));
        assertEquals(Arrays.asList(2L, 4L), ids(db.getContentList(2, null)));
        assertEquals(Arrays.asList(3L, 4L), ids(db.getContentList(0, "page")));
        assertEquals(Arrays.asList(2L), ids(db.getContentList(2, "post")));

        // Re-sending id 2 with a new title and category replaces the row: insertItem answers id 2,
        // and the count stays at four.
        DbContent replaced = content(2, category(3, "Science"), "post");
        replaced.setTitle("Replaced");
        assertEquals(2, db.insertItem(replaced));
        assertEquals("Replaced", db.getContentItem(2).getTitle());
        assertEquals(4, db.getContentList(0, null).size());
        assertNull(db.getContentItem(99));
        // Category 3 was sent again with the same name inside the replaced content and still reads
        // "Science".
        assertEquals("Science", db.getCategoryItem(3).getName());
    }

    @Test
    public void categoryListIsOredAndTypeAndedOntoIt() {
        // Ids in the list match if any one matches: 1 or 3 gives contents 1 and 3. Adding "page"
        // keeps only 3. An empty list filters nothing, so "post" alone gives 1 and 2.
        assertEquals(Arrays.asList(1L, 3L), ids(db.getContentList(Arrays.asList(1L, 3L), null)));
        assertEquals(Arrays.asList(3L), ids(db.getContentList(Arrays.asList(1L, 3L), "page")));
        assertEquals(Arrays.asList(1L, 2L),
                ids(db.getContentList(Collections.<Long>emptyList(), "post")));
    }

    @Test
    public void findsCategoriesByName() {
        assertEquals(3, db.getCategoryList().size());
        // Name lookup is case-insensitive and matches part of a name: "news" and "NEWS" both find
        // "Tech News".
        assertEquals(2, db.getCategoryItemByName("news").getId());
        assertEquals(2, db.getCategoryList(Arrays.asList("science", "NEWS")).size());
        // An empty name list finds nothing, unlike the empty id list above, which filters nothing.
        assertTrue(db.getCategoryList(Collections.<String>emptyList()).isEmpty());
        db.insertCategoryList(Arrays.asList(category(4, "Games")));
        assertEquals("Games", db.getCategoryItem(4).getName());
    }

    @Test
    public void storesAndRemovesMedia() {
        // Four media rows, stored through the four contents in storeContents.
        assertEquals(4, db.getMediaList().size());
        db.insertMediaList(Arrays.asList(media(5), media(6)));
        // Id 5 is inserted twice, once in a list and once alone, yet the primary key leaves one
        // row, so the count is 6.
        db.insertItem(media(5));
        assertEquals(6, db.getMediaList().size());
        assertEquals("http://wp-api.example/wp-content/uploads/media-5.png",
                db.getMediaItem(5).getUrl());
        // After removeAllMedia the table is empty, and a lookup by id answers null.
        db.removeAllMedia();
        assertTrue(db.getMediaList().isEmpty());
        assertNull(db.getMediaItem(5));
    }
}
