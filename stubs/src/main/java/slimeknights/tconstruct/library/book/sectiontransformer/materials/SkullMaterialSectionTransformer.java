/* Stand-in for TC's skull material section (other mod): the materials with skull stats. */
package slimeknights.tconstruct.library.book.sectiontransformer.materials;

import slimeknights.tconstruct.library.book.content.ContentMaterial;
import slimeknights.tconstruct.library.book.content.ContentMaterialSkull;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.IMaterial;

public class SkullMaterialSectionTransformer extends AbstractMaterialSectionTransformer {
    public SkullMaterialSectionTransformer(String sectionName, boolean detailed) {
        super(sectionName, detailed);
    }

    @Override
    protected boolean isValidMaterial(IMaterial material) {
        return MaterialRegistry.getInstance().getMaterialStats(material.getIdentifier(), ContentMaterial.SKULL).isPresent();
    }

    @Override
    protected ContentMaterial getPageContent(IMaterial material) {
        return new ContentMaterialSkull(material, detailed);
    }
}
