/* Stand-in for Mantle's SizedBookElement (other mod): a page element with a size. */
package slimeknights.mantle.client.screen.book.element;

public abstract class SizedBookElement extends BookElement {
    public int width, height;

    public SizedBookElement(int x, int y, int width, int height) {
        super(x, y);
        this.width = width;
        this.height = height;
    }
}
