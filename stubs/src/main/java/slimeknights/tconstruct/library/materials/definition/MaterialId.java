/* Stand-in for TC's MaterialId (other mod): a material's id. */
package slimeknights.tconstruct.library.materials.definition;

import net.minecraft.util.ResourceLocation;

public class MaterialId extends ResourceLocation {
    public MaterialId(String namespace, String path) {
        super(namespace, path);
    }
}
