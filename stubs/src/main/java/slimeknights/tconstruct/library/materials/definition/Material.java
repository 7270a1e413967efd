/* Stand-in for TC's Material (other mod): a material's id, tier, whether the part builder makes it, colour and the items that repair it. */
package slimeknights.tconstruct.library.materials.definition;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.util.text.Color;

public class Material implements IMaterial {
    private final MaterialId id;
    private final int tier;
    private final boolean craftable;
    private final Color color;
    public final List<Item> repairItems;

    public Material(MaterialId id, int tier, boolean craftable, int color, Item... repairItems) {
        this.id = id;
        this.tier = tier;
        this.craftable = craftable;
        this.color = new Color(color);
        this.repairItems = Arrays.asList(repairItems);
    }

    @Override
    public MaterialId getIdentifier() {
        return id;
    }

    @Override
    public int getTier() {
        return tier;
    }

    public boolean isCraftable() {
        return craftable;
    }

    @Override
    public Color getColor() {
        return color;
    }
}
