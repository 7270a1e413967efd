/*
 * Stand-in for TC's material fluid recipe (other mod): a fluid (shown as its filled bucket) that
 * casts a material, or turns an input material into an output one (composite); loading it records
 * it as a casting fluid or a composite.
 */
package slimeknights.tconstruct.library.recipe.casting.material;

import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import slimeknights.tconstruct.library.materials.definition.MaterialId;

public class MaterialFluidRecipe implements IRecipe {
    private final ResourceLocation id;
    public final Item bucket;
    public final MaterialId output;

    public MaterialFluidRecipe(ResourceLocation id, Item bucket, MaterialId input, MaterialId output) {
        this.id = id;
        this.bucket = bucket;
        this.output = output;
        if (input != null) {
            MaterialCastingLookup.registerComposite(this);
        } else {
            MaterialCastingLookup.registerFluid(this);
        }
    }

    @Override
    public ResourceLocation func_199560_c() {
        return id;
    }
}
