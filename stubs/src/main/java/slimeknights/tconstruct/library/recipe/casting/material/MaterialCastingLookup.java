/*
 * Stand-in for TC's MaterialCastingLookup (other mod): filled as recipes load and never cleared, so
 * a second load repeats the composite recipes and keeps the costs of parts whose recipe is gone.
 */
package slimeknights.tconstruct.library.recipe.casting.material;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;

public final class MaterialCastingLookup {
    private static final List<MaterialFluidRecipe> COMPOSITE_FLUIDS = new ArrayList<>();
    private static final Map<Item, Integer> ITEM_COST_LOOKUP = new HashMap<>();

    private MaterialCastingLookup() {}

    public static void registerComposite(MaterialFluidRecipe recipe) {
        COMPOSITE_FLUIDS.add(recipe);
    }

    public static void registerItemCost(Item part, int cost) {
        ITEM_COST_LOOKUP.put(part, cost);
    }

    public static List<MaterialFluidRecipe> getAllCompositeFluids() {
        return Collections.unmodifiableList(COMPOSITE_FLUIDS);
    }

    /** The cost of casting the part, or 0 when it has none. */
    public static int getItemCost(Item part) {
        return ITEM_COST_LOOKUP.getOrDefault(part, 0);
    }
}
