/*
 * Checks FavoriteDataManager: the first test writes addresses through the getInstance object and
 * reads them back through a newly constructed manager, and the second pages them through the
 * ScopeHandler from buildHandler. A new manager sees the entries, so the list is not held only by
 * the object that added them.
 */
package com.brirenix.headportrait.model.provider2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirenix.headportrait.model.bean.ImageBean;
import com.ralmeza.common.request.ScopeHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDataManagerTest {

    @Test
    public void keepsEachAddressOnceNewestFirstAndAFreshManagerReadsThem() {
        FavoriteDataManager favourites = FavoriteDataManager.getInstance();
        favourites.addFavorite("http://a/1.png");
        favourites.addFavorite("http://a/2.png");
        // Re-adding 1.png leaves it where it was and the empty address adds nothing, so exactly
        // two entries remain, with the newer 2.png at index 0.
        favourites.addFavorite("http://a/1.png");
        favourites.addFavorite("");

        FavoriteDataManager later = new FavoriteDataManager();
        assertEquals("http://a/2.png", later.getFavoriteUrl(0));
        assertEquals("http://a/1.png", later.getFavoriteUrl(1));
        assertNull(later.getFavoriteUrl(2));
        // hasFavorite pairs an address with a position: 1.png sits at index 1, so it matches there
        // and not at index 0.
        assertTrue(later.isFavorite("http://a/1.png") && later.hasFavorite("http://a/1.png", 1));
        assertFalse(later.isFavorite("http://a/3.png") || later.hasFavorite("http://a/1.png", 0));
    }

    @Test
    public void theHandlerGivesPagesAndNothingPastTheLast() {
        FavoriteDataManager favourites = FavoriteDataManager.getInstance();
        for (int i = 1; i <= 3; i++) {
            favourites.addFavorite("http://a/" + i + ".png");
        }
        // The assertions follow the handle calls with no idling, so this handler answers within
        // each call.
        ScopeHandler handler = favourites.buildHandler(null);
        List<List<?>> pages = new ArrayList<List<?>>();
        for (int page = 0; page < 3; page++) {
            // Pages of 2 over three favourites, newest first (3, 2, 1): page 0 holds 3.png and
            // 2.png, page 1 holds 1.png alone, and page 2 lies past the end but still calls back
            // with an empty list, which is why three pages arrive.
            handler.handle(page, 2, this, (list, extras) -> pages.add(list), null);
        }
        assertEquals(3, pages.size());
        assertEquals("http://a/3.png", ((ImageBean) pages.get(0).get(0)).getFromURL());
        assertEquals(2, pages.get(0).size());
        // The favourite address shows up both as getFromURL and as getThumbURL of the ImageBean
        // built for it.
        assertEquals("http://a/1.png", ((ImageBean) pages.get(1).get(0)).getThumbURL());
        assertEquals(1, pages.get(1).size());
        assertTrue(pages.get(2).isEmpty());
    }
}
