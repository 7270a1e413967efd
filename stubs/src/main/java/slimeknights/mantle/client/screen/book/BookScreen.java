/* Stand-in for Mantle's BookScreen (other mod): the open book, the player's advancements, and the page it shows. */
package slimeknights.mantle.client.screen.book;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.screen.Screen;
import slimeknights.mantle.client.book.data.BookData;

public class BookScreen extends Screen {
    public static final int PAGE_WIDTH = 180;
    public static final int PAGE_HEIGHT = 172;
    public static final int PAGE_HEIGHT_UNSCALED = 200;

    public final BookData book;
    public AdvancementCache advancementCache = new AdvancementCache();
    /** The page shown, as passed to openPage. */
    public int page;

    public BookScreen(BookData book) {
        this.book = book;
    }

    public void openPage(int page, boolean returner) {
        this.page = page;
    }

    public static class AdvancementCache {
        /** Ids of the advancements the player has done. */
        public final Set<String> done = new HashSet<>();
    }
}
