/* Stand-in for Mantle's PageContent (other mod): builds a page's elements; the title is an underlined line on top. */
package slimeknights.mantle.client.book.data.content;

import java.util.ArrayList;

import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.book.data.PageData;
import slimeknights.mantle.client.book.data.element.TextData;
import slimeknights.mantle.client.screen.book.BookScreen;
import slimeknights.mantle.client.screen.book.element.BookElement;
import slimeknights.mantle.client.screen.book.element.TextElement;

public abstract class PageContent {
    public static final int TITLE_HEIGHT = 16;

    public PageData parent;

    public abstract void build(BookData book, ArrayList<BookElement> list, boolean rightSide);

    public void addTitle(ArrayList<BookElement> list, String title, boolean useTitle, int color) {
        TextData data = new TextData(title);
        data.underlined = true;
        data.color = color;
        list.add(new TextElement(0, 0, BookScreen.PAGE_WIDTH, 9, data));
    }

    public int getTitleHeight() {
        return TITLE_HEIGHT;
    }
}
