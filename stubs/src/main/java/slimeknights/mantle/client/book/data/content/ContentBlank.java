/* Stand-in for Mantle's ContentBlank (other mod): an empty page. */
package slimeknights.mantle.client.book.data.content;

import java.util.ArrayList;

import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.screen.book.element.BookElement;

public class ContentBlank extends PageContent {
    @Override
    public void build(BookData book, ArrayList<BookElement> list, boolean rightSide) {
    }
}
