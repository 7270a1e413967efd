/* Stand-in for Mantle's BookLoader (other mod): the page types pages may name. */
package slimeknights.mantle.client.book;

import java.util.HashMap;
import java.util.Map;

import slimeknights.mantle.client.book.data.content.PageContent;

public final class BookLoader {
    public static final Map<String, Class<? extends PageContent>> PAGE_TYPES = new HashMap<>();

    private BookLoader() {}

    public static void registerPageType(String name, Class<? extends PageContent> type) {
        PAGE_TYPES.put(name, type);
    }
}
