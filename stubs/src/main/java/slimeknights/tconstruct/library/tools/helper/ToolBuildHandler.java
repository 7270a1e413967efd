/*
 * Stand-in for TC's ToolBuildHandler (other mod): builds a tool from one material per part; the
 * stack holds the materials. EMPTY when the materials don't fit the parts.
 */
package slimeknights.tconstruct.library.tools.helper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.tools.definition.PartRequirement;
import slimeknights.tconstruct.library.tools.item.IModifiable;

public final class ToolBuildHandler {
    private ToolBuildHandler() {}

    public static ItemStack buildItemFromMaterials(IModifiable tool, List<IMaterial> materials) {
        List<PartRequirement> parts = tool.getToolDefinition().getData().getParts();
        if (materials.size() != parts.size()) {
            return ItemStack.field_190927_a;
        }
        for (int i = 0; i < parts.size(); i++) {
            IMaterial material = materials.get(i);
            if (material == null || !MaterialRegistry.getInstance()
                    .getMaterialStats(material.getIdentifier(), parts.get(i).getStatType()).isPresent()) {
                return ItemStack.field_190927_a;
            }
        }
        return new ItemStack((Item) tool, new ArrayList<>(materials));
    }
}
