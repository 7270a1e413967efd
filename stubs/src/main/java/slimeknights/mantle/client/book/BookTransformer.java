/* Stand-in for Mantle's BookTransformer (other mod): a step that changes a book as it loads, and the padding step. */
package slimeknights.mantle.client.book;

import java.util.Iterator;

import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.book.data.PageData;
import slimeknights.mantle.client.book.data.SectionData;
import slimeknights.mantle.client.book.data.content.ContentPadding;

public abstract class BookTransformer {
    public abstract void transform(BookData book);

    /**
     * A padding page fills one side of a spread so that what follows starts on the next spread; one
     * that would stand on the other side is not needed and is dropped.
     */
    public static BookTransformer paddingTransformer() {
        return new BookTransformer() {
            @Override
            public void transform(BookData book) {
                int number = 0;
                for (SectionData section : book.sections) {
                    for (Iterator<PageData> pages = section.pages.iterator(); pages.hasNext(); ) {
                        PageData page = pages.next();
                        if (page.content instanceof ContentPadding
                                && ((ContentPadding) page.content).isRight() != (number % 2 == 1)) {
                            pages.remove();
                        } else {
                            number++;
                        }
                    }
                }
            }
        };
    }
}
