/* Stand-in for Mantle's BookElement (other mod): something drawn on a page at x, y. */
package slimeknights.mantle.client.screen.book.element;

public abstract class BookElement {
    public int x, y;

    public BookElement(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
