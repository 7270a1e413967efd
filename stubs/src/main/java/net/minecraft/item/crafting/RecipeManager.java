/* Stand-in for Minecraft's RecipeManager (host): holds the loaded recipes. */
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecipeManager {
    private final List<IRecipe> recipes;

    public RecipeManager(Collection<? extends IRecipe> recipes) {
        this.recipes = new ArrayList<>(recipes);
    }

    public Collection<IRecipe> func_199510_b() {
        return recipes;
    }
}
