/* Stand-in for TC's tiered material section (other mod): the tool materials of one tier. */
package slimeknights.tconstruct.library.book.sectiontransformer.materials;

import slimeknights.tconstruct.library.book.content.ContentMaterial;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.stats.IMaterialStats;

public class TieredMaterialSectionTransformer extends AbstractMaterialSectionTransformer {
    private final int materialTier;

    public TieredMaterialSectionTransformer(String sectionName, int materialTier, boolean detailed) {
        super(sectionName, detailed);
        this.materialTier = materialTier;
    }

    @Override
    protected boolean isValidMaterial(IMaterial material) {
        if (material.getTier() != materialTier) {
            return false;
        }
        for (IMaterialStats stats : MaterialRegistry.getInstance().getAllStats(material.getIdentifier())) {
            if (stats.getIdentifier().equals(ContentMaterial.HEAD)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected ContentMaterial getPageContent(IMaterial material) {
        return new ContentMaterial(material, detailed);
    }
}
