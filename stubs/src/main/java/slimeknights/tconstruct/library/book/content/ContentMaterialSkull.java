/* Stand-in for TC's skull material page (other mod): a material page showing skull stats. */
package slimeknights.tconstruct.library.book.content;

import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public class ContentMaterialSkull extends ContentMaterial {
    public ContentMaterialSkull(IMaterial material, boolean detailed) {
        super(material, detailed);
    }

    @Override
    protected boolean supportsStatType(MaterialStatsId type) {
        return type.equals(SKULL);
    }
}
