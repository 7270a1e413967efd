/*
 * Wraps the tiered material book section so that each material page is a ContentMaterialTrimmed,
 * while every other step is left to the parent transformer.
 */
package moe.ixrofen.tinkers;

import slimeknights.tconstruct.library.book.content.ContentMaterial;
import slimeknights.tconstruct.library.book.sectiontransformer.materials.TieredMaterialSectionTransformer;
import slimeknights.tconstruct.library.materials.definition.IMaterial;

/**
 * The tiered material transformer, but its material pages are built as
 * {@link ContentMaterialTrimmed}.
 */
public class TieredMaterialSectionTransformerTrimmed extends TieredMaterialSectionTransformer {
    public TieredMaterialSectionTransformerTrimmed(String sectionName, int tier, boolean detailed) {
        super(sectionName, tier, detailed);
    }

    @Override
    protected ContentMaterial getPageContent(IMaterial material) {
        // Each page receives the detailed flag that the parent holds from construction.
        return new ContentMaterialTrimmed(material, this.detailed);
    }
}
