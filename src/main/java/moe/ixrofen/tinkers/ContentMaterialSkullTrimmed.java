/*
 * Builds the skull material page and then trims it. The trailing empty flavor element is dropped,
 * and the parent's display items are cut down to the first, second-last and last. These are then
 * re-stacked under the title.
 */
package moe.ixrofen.tinkers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.screen.book.element.BookElement;
import slimeknights.tconstruct.library.book.content.ContentMaterialSkull;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialId;

/**
 * {@link slimeknights.tconstruct.library.book.content.ContentMaterialSkull} with the trailing
 * empty flavor element dropped and the display items trimmed to the first, second-last and last
 * of those the parent adds.
 */
public class ContentMaterialSkullTrimmed extends ContentMaterialSkull {

  public ContentMaterialSkullTrimmed(IMaterial material, boolean detailed) {
    super(material, detailed);
  }

  @Override
  public void build(BookData book, ArrayList<BookElement> list, boolean right) {
    // Trimming runs after the parent build so that the flavor element is the list's last entry.
    super.build(book, list, right);
    FlavorTrim.trimEmptyFlavor(list);
  }

  @Override
  protected void addDisplayItems(ArrayList<BookElement> list, int x, MaterialId materialId) {
    int before = list.size();
    super.addDisplayItems(list, x, materialId);
    // subList is a view, so the items are copied before that range is cleared from the page.
    List<BookElement> items = new ArrayList<>(list.subList(before, list.size()));
    list.subList(before, list.size()).clear();
    List<BookElement> kept = new ArrayList<>();
    int n = items.size();
    if (n > 0) {
      // The set removes repeated indices. n=1 keeps {0}, n=2 keeps {0,1} and n=5 keeps {0,3,4}, in
      // that order.
      LinkedHashSet<Integer> picks = new LinkedHashSet<>();
      picks.add(0);
      if (n > 1) {
        picks.add(n - 2);
      }
      picks.add(n - 1);
      for (int i : picks) {
        kept.add(items.get(i));
      }
    }
    // Kept items are placed at the given x, 16 px apart, starting 5 px above the title height.
    int y = this.getTitleHeight() - 5;
    for (BookElement element : kept) {
      element.x = x;
      element.y = y;
      y += 16;
      list.add(element);
    }
  }
}
