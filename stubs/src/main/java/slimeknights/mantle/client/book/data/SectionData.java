/* Stand-in for Mantle's SectionData (other mod): a named run of pages, locked until its advancements are done. */
package slimeknights.mantle.client.book.data;

import java.util.ArrayList;
import java.util.List;

import slimeknights.mantle.client.screen.book.BookScreen;

public class SectionData {
    public final BookData parent;
    public String name;
    public Object source;
    public final ArrayList<PageData> pages = new ArrayList<>();
    /** Advancement ids that unlock the section. */
    public final List<String> requirements = new ArrayList<>();

    public SectionData(BookData parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public int getPageCount() {
        return pages.size();
    }

    public String getTitle() {
        String title = parent.strings.get(name);
        return title == null ? name : title;
    }

    public boolean isUnlocked(BookScreen.AdvancementCache advancements) {
        return advancements == null || advancements.done.containsAll(requirements);
    }
}
