/* Stand-in for TC's material casting recipe (other mod): casts a part of a given cost; loading it records the cost. */
package slimeknights.tconstruct.library.recipe.casting.material;

import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;

public class MaterialCastingRecipe implements IRecipe {
    private final ResourceLocation id;
    private final Item result;

    public MaterialCastingRecipe(ResourceLocation id, Item result, int cost) {
        this.id = id;
        this.result = result;
        MaterialCastingLookup.registerItemCost(result, cost);
    }

    @Override
    public ResourceLocation func_199560_c() {
        return id;
    }
}
