/*
 * Stand-in for TC's material fluid recipe (other mod): a fluid that casts a material, or turns an
 * input material into an output one (composite); loading a composite one records it.
 */
package slimeknights.tconstruct.library.recipe.casting.material;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import slimeknights.tconstruct.library.materials.definition.MaterialId;

public class MaterialFluidRecipe implements IRecipe {
    private final ResourceLocation id;

    public MaterialFluidRecipe(ResourceLocation id, MaterialId input, MaterialId output) {
        this.id = id;
        if (input != null) {
            MaterialCastingLookup.registerComposite(this);
        }
    }

    @Override
    public ResourceLocation func_199560_c() {
        return id;
    }
}
