/*
 * Removes a page's last element when it is a single-entry text element with no real content.
 */
package moe.ixrofen.tinkers;

import java.util.ArrayList;

import slimeknights.mantle.client.book.data.element.TextData;
import slimeknights.mantle.client.screen.book.element.BookElement;
import slimeknights.mantle.client.screen.book.element.TextElement;

/**
 * Drops an empty flavor text element from the end of a book page.
 */
public final class FlavorTrim {

  private FlavorTrim() {
  }

  /**
   * Removes the last element of the page if it's a {@link TextElement} with a single text entry
   * that is {@code null}, blank, or just {@code ""}; anything else is left untouched.
   */
  public static void trimEmptyFlavor(ArrayList<BookElement> list) {
    if (list.isEmpty()) {
      return;
    }
    BookElement last = list.get(list.size() - 1);
    if (!(last instanceof TextElement)) {
      return;
    }
    TextData[] data = ((TextElement) last).text;
    // Multi-entry or missing text arrays are left alone, so only a lone flavor line can be
    // removed.
    if (data == null || data.length != 1) {
      return;
    }
    String text = data[0].text;
    if (text == null) {
      list.remove(list.size() - 1);
      return;
    }
    text = text.trim();
    // A text of two quote marks counts as empty, like a blank one.
    if (text.isEmpty() || text.equals("\"\"")) {
      list.remove(list.size() - 1);
    }
  }
}
