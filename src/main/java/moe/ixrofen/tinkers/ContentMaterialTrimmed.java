/*
 * Builds the standard material page, drops its trailing empty flavor element, then runs StatFit
 * over the result.
 */
package moe.ixrofen.tinkers;

import java.util.ArrayList;

import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.screen.book.element.BookElement;
import slimeknights.tconstruct.library.book.content.ContentMaterial;
import slimeknights.tconstruct.library.materials.definition.IMaterial;

/**
 * {@link slimeknights.tconstruct.library.book.content.ContentMaterial} with the trailing
 * {@link FlavorTrim#trimEmptyFlavor empty flavor element} trimmed, and the page elements
 * fitted via {@link StatFit}.
 */
public class ContentMaterialTrimmed extends ContentMaterial {

  public ContentMaterialTrimmed(IMaterial material, boolean detailed) {
    super(material, detailed);
  }

  @Override
  public void build(BookData book, ArrayList<BookElement> list, boolean right) {
    super.build(book, list, right);
    // The trim must run first so that StatFit never sees the empty flavor element.
    FlavorTrim.trimEmptyFlavor(list);
    StatFit.fit(list);
  }
}
