/*
 * Checks how the casting lookup caches react when recipes reload: after the launcher has filled
 * them once, a RecipesUpdatedEvent carrying a new recipe manager is posted. The composite fluid
 * list is read through getAllCompositeFluids and compared in place, and item costs are read
 * through getItemCost. A HIGH priority listener records what later listeners see, which shows
 * whether the caches were already updated by the time it ran.
 */
package moe.ixrofen.tinkers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static slimeknights.tconstruct.library.recipe.casting.material.MaterialCastingLookup.getAllCompositeFluids;
import static slimeknights.tconstruct.library.recipe.casting.material.MaterialCastingLookup.getItemCost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.Test;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialCastingRecipe;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialFluidRecipe;
import standin.DataSet;
import standin.Launcher;

/** The casting caches after a second recipe load. */
class CastingCacheTest {
    private static ResourceLocation id(String path) {
        return new ResourceLocation("tconstruct", path);
    }

    /**
     * Builds a composite fluid recipe with id composite/<name> that pairs chain with the named
     * material.
     */
    private static MaterialFluidRecipe composite(String name) {
        return new MaterialFluidRecipe(id("composite/" + name), null, new MaterialId("tconstruct", "chain"), new MaterialId("tconstruct", name));
    }

    @Test
    void repeatedCompositesAndCostsOfGoneRecipesAreDroppedBeforeOtherListeners() throws Exception {
        Launcher.start(Dist.CLIENT, DataSet.MODS);
        // Holds the live list rather than a copy, so the assertions below see changes the reload
        // makes in place.
        List<MaterialFluidRecipe> fluids = getAllCompositeFluids();
        List<Object> seen = new ArrayList<>();
        // Records the composite count and the tool binding cost as they stand when this HIGH
        // listener runs; matching the final values shows the caches were updated before it.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH,
            (RecipesUpdatedEvent e) -> seen.addAll(Arrays.asList(fluids.size(), getItemCost(DataSet.TOOL_BINDING))));
        // The second load holds a pick head casting recipe with cost 2 and four composites, and no
        // tool binding casting recipe.
        List<IRecipe> second = Arrays.asList(new MaterialCastingRecipe(id("casting/pick_head"), DataSet.PICK_HEAD, 2),
            composite("steel"), composite("slimesteel"), composite("manyullyn"), composite("iron"));
        // Copied before the post because the post changes fluids in place; the reload is expected
        // to drop the last two entries.
        List<MaterialFluidRecipe> kept = new ArrayList<>(fluids.subList(0, fluids.size() - 2));
        MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(new RecipeManager(second)));
        assertEquals(kept, fluids);
        // The tool binding cost is 0 once its recipe has gone.
        assertEquals(Arrays.asList(fluids.size(), 0), seen);
        assertEquals(2, getItemCost(DataSet.PICK_HEAD));
    }

    @Test
    void distinctCompositesStayAndNoCastingRecipePrunesNothing() throws Exception {
        Launcher.start(Dist.CLIENT, DataSet.MODS);
        // A copy with a new gold composite appended, so the expected list is the current one plus
        // gold.
        List<MaterialFluidRecipe> fluids = new ArrayList<>(getAllCompositeFluids());
        fluids.add(composite("gold"));
        // The reload holds only the gold recipe, passed as a one-element sublist.
        MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(new RecipeManager(fluids.subList(fluids.size() - 1, fluids.size()))));
        // Gold is appended and every earlier composite remains.
        assertEquals(fluids, getAllCompositeFluids());
        // With no casting recipe in the reload, the tool binding keeps its cost of 1.
        assertEquals(1, getItemCost(DataSet.TOOL_BINDING));
    }
}
