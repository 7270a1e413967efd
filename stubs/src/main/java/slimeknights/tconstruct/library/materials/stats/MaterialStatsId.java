/* Stand-in for TC's MaterialStatsId (other mod): the id of a kind of material stats (head, plate, ...). */
package slimeknights.tconstruct.library.materials.stats;

import net.minecraft.util.ResourceLocation;

public class MaterialStatsId extends ResourceLocation {
    public MaterialStatsId(String namespace, String path) {
        super(namespace, path);
    }
}
