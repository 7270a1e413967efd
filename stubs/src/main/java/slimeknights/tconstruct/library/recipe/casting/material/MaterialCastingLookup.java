/*
 * Stand-in for TC's MaterialCastingLookup (other mod): filled as recipes load and never cleared, so
 * a second load repeats the casting fluids and composite recipes and keeps the costs of parts whose
 * recipe is gone.
 */
package slimeknights.tconstruct.library.recipe.casting.material;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.item.Item;
import slimeknights.tconstruct.library.materials.definition.MaterialId;

public final class MaterialCastingLookup {
    private static final List<MaterialFluidRecipe> CASTING_FLUIDS = new ArrayList<>();
    private static final List<MaterialFluidRecipe> COMPOSITE_FLUIDS = new ArrayList<>();
    private static final Map<Item, Integer> ITEM_COST_LOOKUP = new HashMap<>();

    private MaterialCastingLookup() {}

    public static void registerFluid(MaterialFluidRecipe recipe) {
        CASTING_FLUIDS.add(recipe);
    }

    public static void registerComposite(MaterialFluidRecipe recipe) {
        COMPOSITE_FLUIDS.add(recipe);
    }

    public static void registerItemCost(Item part, int cost) {
        ITEM_COST_LOOKUP.put(part, cost);
    }

    public static List<MaterialFluidRecipe> getAllCompositeFluids() {
        return Collections.unmodifiableList(COMPOSITE_FLUIDS);
    }

    /** The fluid recipes that cast the material. */
    public static List<MaterialFluidRecipe> getCastingFluids(MaterialId material) {
        return making(CASTING_FLUIDS, material);
    }

    /** The composite recipes that make the material, read from the composite list. */
    public static List<MaterialFluidRecipe> getCompositeFluids(MaterialId material) {
        return making(COMPOSITE_FLUIDS, material);
    }

    private static List<MaterialFluidRecipe> making(List<MaterialFluidRecipe> recipes, MaterialId material) {
        return recipes.stream().filter(recipe -> recipe.output.equals(material)).collect(Collectors.toList());
    }

    /** The cost of casting the part, or 0 when it has none. */
    public static int getItemCost(Item part) {
        return ITEM_COST_LOOKUP.getOrDefault(part, 0);
    }
}
