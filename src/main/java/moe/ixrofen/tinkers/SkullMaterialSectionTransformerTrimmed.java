/*
 * Book section transformer that keeps its parent's behavior but builds every skull material page
 * with the trimmed skull content.
 */
package moe.ixrofen.tinkers;

import slimeknights.tconstruct.library.book.content.ContentMaterial;
import slimeknights.tconstruct.library.book.sectiontransformer.materials.SkullMaterialSectionTransformer;
import slimeknights.tconstruct.library.materials.definition.IMaterial;

/**
 * {@link slimeknights.tconstruct.library.book.sectiontransformer.materials.SkullMaterialSectionTransformer}
 * that builds its pages with {@link ContentMaterialSkullTrimmed}.
 */
public class SkullMaterialSectionTransformerTrimmed
    extends SkullMaterialSectionTransformer {

  public SkullMaterialSectionTransformerTrimmed(String sectionName, boolean detailed) {
    super(sectionName, detailed);
  }

  /**
   * Passes on the inherited detailed flag, so pages keep their parent's level of detail.
   */
  @Override
  protected ContentMaterial getPageContent(IMaterial material) {
    return new ContentMaterialSkullTrimmed(material, detailed);
  }
}
