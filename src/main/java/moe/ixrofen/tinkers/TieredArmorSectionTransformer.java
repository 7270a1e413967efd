/*
 * Fills a book section with armor material pages. A material is listed only when its tier equals
 * the configured tier and it has plate or mail stats. Each listed material gets a
 * ContentArmorMaterial page.
 */
package moe.ixrofen.tinkers;

import com.illusivesoulworks.constructsarmory.api.ArmorMaterialStatsIdentifiers;

import slimeknights.tconstruct.library.book.content.ContentMaterial;
import slimeknights.tconstruct.library.book.sectiontransformer.materials.AbstractMaterialSectionTransformer;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.stats.IMaterialStats;

public class TieredArmorSectionTransformer extends AbstractMaterialSectionTransformer {
    /**
     * The exact tier a material must have; no range of tiers is accepted.
     */
    private final int materialTier;

    public TieredArmorSectionTransformer(String sectionName, int materialTier, boolean detailed) {
        super(sectionName, detailed);
        this.materialTier = materialTier;
    }

    /**
     * Tier is checked first, so the registry lookup only runs for matching tiers. A single PLATE
     * or MAIL stats entry is enough; a material with no stats, or only other stats, returns false.
     */
    @Override
    protected boolean isValidMaterial(IMaterial material) {
        if (material.getTier() != this.materialTier) {
            return false;
        }
        for (IMaterialStats stats : MaterialRegistry.getInstance().getAllStats(material.getIdentifier())) {
            if (stats.getIdentifier().equals(ArmorMaterialStatsIdentifiers.PLATE) || stats.getIdentifier().equals(ArmorMaterialStatsIdentifiers.MAIL)) {
                return true;
            }
        }
        return false;
    }

    /**
     * detailed is the flag given to the constructor and stored by the superclass.
     */
    @Override
    protected ContentMaterial getPageContent(IMaterial material) {
        return new ContentArmorMaterial(material, this.detailed);
    }
}
