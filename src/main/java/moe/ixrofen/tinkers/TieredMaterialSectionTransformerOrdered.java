/*
 * Keeps all material selection from the parent, passing sectionName, tier and detailed straight to
 * it. Only the page built for each material changes.
 */
package moe.ixrofen.tinkers;

import slimeknights.tconstruct.library.book.content.ContentMaterial;
import slimeknights.tconstruct.library.book.sectiontransformer.materials.TieredMaterialSectionTransformer;
import slimeknights.tconstruct.library.materials.definition.IMaterial;

/**
 * Variant of {@link TieredMaterialSectionTransformer} that emits
 * {@link ContentMaterialOrderedTools} for each page.
 */
public class TieredMaterialSectionTransformerOrdered extends TieredMaterialSectionTransformer {
    public TieredMaterialSectionTransformerOrdered(String sectionName, int tier, boolean detailed) {
        super(sectionName, tier, detailed);
    }

    /**
     * Passes on the detailed flag stored by the superclass, so the same constructor argument
     * controls these pages.
     */
    @Override
    protected ContentMaterial getPageContent(IMaterial material) {
        return new ContentMaterialOrderedTools(material, this.detailed);
    }
}
