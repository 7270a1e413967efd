/*
 * Stand-in for Mantle's BookData (other mod): a book's transformers, sections and strings.
 * load() builds the sections by running the transformers in list order.
 */
package slimeknights.mantle.client.book.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import slimeknights.mantle.client.book.BookTransformer;

public class BookData {
    private final ArrayList<BookTransformer> transformers = new ArrayList<>();
    public final ArrayList<SectionData> sections = new ArrayList<>();
    /** Translated strings, by "section" or "section.page" key. */
    public final Map<String, String> strings = new HashMap<>();

    public void addTransformer(BookTransformer transformer) {
        transformers.add(transformer);
    }

    public void load() {
        sections.clear();
        for (BookTransformer transformer : transformers) {
            transformer.transform(this);
        }
    }
}
