/*
 * Stand-in for Mantle's BookScreen (other mod): the open book, the player's advancements, and the page it shows.
 * As in Mantle, openPage(n) shows the page at index n - 1 of the book's numbering, which counts the pages of
 * unlocked sections only (by advancementCache); it keeps that page in `shown`, beside the number.
 */
package slimeknights.mantle.client.screen.book;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.screen.Screen;
import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.book.data.PageData;
import slimeknights.mantle.client.book.data.SectionData;

public class BookScreen extends Screen {
    public static final int PAGE_WIDTH = 180;
    public static final int PAGE_HEIGHT = 172;
    public static final int PAGE_HEIGHT_UNSCALED = 200;

    public final BookData book;
    public AdvancementCache advancementCache = new AdvancementCache();
    /** The page shown, as passed to openPage. */
    public int page;
    /** The page that number points at; null when it points past the end. */
    public PageData shown;

    public BookScreen(BookData book) {
        this.book = book;
    }

    public void openPage(int page, boolean returner) {
        this.page = page;
        shown = null;
        int index = page - 1;
        for (SectionData section : book.sections) {
            if (!section.isUnlocked(advancementCache)) {
                continue;
            }
            if (index >= 0 && index < section.getPageCount()) {
                shown = section.pages.get(index);
                return;
            }
            index -= section.getPageCount();
        }
    }

    public static class AdvancementCache {
        /** Ids of the advancements the player has done. */
        public final Set<String> done = new HashSet<>();
    }
}
