/*
 * Fills a material page's item column with the repair stacks, the primary items and then sample
 * tools made from the material, up to nine entries. Candidate tools are PRIORITY first and then
 * every multipart-tagged tool, without duplicates. Each candidate's part list decides whether it
 * can be built. A part uses this material when the material has that part's stat type, and
 * otherwise uses the first registered material that has it. The entries are then stacked down the
 * page.
 */
package moe.ixrofen.tinkers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import slimeknights.mantle.client.screen.book.element.BookElement;
import slimeknights.mantle.client.screen.book.element.ItemElement;
import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.book.elements.TinkerItemElement;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.tools.definition.PartRequirement;
import slimeknights.tconstruct.library.tools.helper.ToolBuildHandler;
import slimeknights.tconstruct.library.tools.item.IModifiable;

/**
 * {@link ContentMaterialTrimmed} whose display-item column shows at most nine items. The repair
 * stacks come first, then the primary display items; remaining slots are filled with tools built
 * from this material, trying the tools in {@link #PRIORITY} first and then the other multipart
 * tools.
 */
public class ContentMaterialOrderedTools extends ContentMaterialTrimmed {

  /**
   * The cap counts the repair element and the primary items as well as the built tools.
   */
  private static final int MAX_ICONS = 9;

  /**
   * Resolved once, when the class loads. An entry that isn't an IModifiable is skipped at build
   * time.
   */
  private static final List<Item> PRIORITY =
      Arrays.asList(item("tconstruct", "sword"), item("tconstruct", "cleaver"),
          item("tconstruct", "pickaxe"), item("tconstruct", "broad_axe"),
          item("tconstruct", "sledge_hammer"), item("tconstruct", "scythe"),
          item("tconstruct", "excavator"));

  private static Item item(String namespace, String path) {
    return ForgeRegistries.ITEMS.getValue(new ResourceLocation(namespace, path));
  }

  public ContentMaterialOrderedTools(IMaterial material, boolean detailed) {
    super(material, detailed);
  }

  @Override
  protected void addDisplayItems(ArrayList<BookElement> list, int x, MaterialId materialId) {
    List<ItemElement> displayItems = new ArrayList<>();
    displayItems.add(new TinkerItemElement(0, 0, 1, this.getRepairStacks()));
    this.addPrimaryDisplayItems(displayItems, materialId);
    if (displayItems.size() < MAX_ICONS) {
      IMaterial material = MaterialRegistry.getMaterial(materialId);
      // LinkedHashSet keeps PRIORITY's order and drops tagged tools that are already listed.
      Set<Item> order = new LinkedHashSet<>(PRIORITY);
      for (Item tool : TinkerTags.Items.MULTIPART_TOOL.func_230236_b_()) {
        order.add(tool);
      }
      for (Item item : order) {
        if (displayItems.size() >= MAX_ICONS) {
          break;
        }
        if (!(item instanceof IModifiable)) {
          continue;
        }
        IModifiable tool = (IModifiable) item;
        List<PartRequirement> reqs = tool.getToolDefinition().getData().getParts();
        List<IMaterial> build = new ArrayList<>(reqs.size());
        boolean allowed = true;
        boolean found = false;
        for (PartRequirement req : reqs) {
          MaterialStatsId identifier = req.getStatType();
          // A part whose stat type this page doesn't support rules out the whole tool.
          if (!supportsStatType(identifier)) {
            allowed = false;
            break;
          }
          // Example: a material that has only head stats builds a pickaxe with its own head, and
          // each other part uses the first material that has that part's stats.
          if (hasStatType(materialId, identifier)) {
            build.add(material);
            found = true;
          } else {
            build.add(getFirstMaterialWithType(identifier));
          }
        }
        // A tool is also skipped when no part came from this material, because it would not show
        // the material at all.
        if (!allowed || !found) {
          continue;
        }
        ItemStack stack = ToolBuildHandler.buildItemFromMaterials(tool, build);
        displayItems.add(new TinkerItemElement(stack));
      }
    }
    if (!displayItems.isEmpty()) {
      // Entries are stacked 16 px apart, starting 5 px above the title height.
      int y = this.getTitleHeight() - 5;
      for (ItemElement element : displayItems) {
        element.x = x;
        element.y = y;
        y += 16;
        list.add(element);
      }
    }
  }

  private static boolean hasStatType(MaterialId id, MaterialStatsId statsType) {
    for (IMaterialStats stats : MaterialRegistry.getInstance().getAllStats(id)) {
      if (stats.getIdentifier().equals(statsType)) {
        return true;
      }
    }
    return false;
  }

  private static IMaterial getFirstMaterialWithType(MaterialStatsId identifier) {
    // Takes the first match in the registry's iteration order, so the filler material depends on
    // that order.
    for (IMaterial material : MaterialRegistry.getMaterials()) {
      if (hasStatType(material.getIdentifier(), identifier)) {
        return material;
      }
    }
    return null;
  }
}
