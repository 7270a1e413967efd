/*
 * Stand-in for TC's books (other mod): the six books and their material sections. initBook()
 * makes them anew, as a game start does.
 */
package slimeknights.tconstruct.library.book;

import slimeknights.mantle.client.book.data.BookData;
import slimeknights.tconstruct.library.book.sectiontransformer.materials.SkullMaterialSectionTransformer;
import slimeknights.tconstruct.library.book.sectiontransformer.materials.TieredMaterialSectionTransformer;

public final class TinkerBook {
    public static BookData MATERIALS_AND_YOU, PUNY_SMELTING, MIGHTY_SMELTING, FANTASTIC_FOUNDRY, TINKERS_GADGETRY, ENCYCLOPEDIA;

    private static final String[] TIERS = {"tier_one", "tier_two", "tier_three", "tier_four"};

    private TinkerBook() {}

    public static void initBook() {
        MATERIALS_AND_YOU = tierBook(1);
        PUNY_SMELTING = tierBook(2);
        MIGHTY_SMELTING = tierBook(3);
        FANTASTIC_FOUNDRY = tierBook(4);
        TINKERS_GADGETRY = new BookData();
        TINKERS_GADGETRY.addTransformer(new SkullMaterialSectionTransformer("skull_materials", false));
        ENCYCLOPEDIA = new BookData();
        for (int tier = 1; tier <= 4; tier++) {
            ENCYCLOPEDIA.addTransformer(new TieredMaterialSectionTransformer(TIERS[tier - 1] + "_materials", tier, true));
        }
        ENCYCLOPEDIA.addTransformer(new SkullMaterialSectionTransformer("skull_materials", true));
    }

    private static BookData tierBook(int tier) {
        BookData book = new BookData();
        book.addTransformer(new TieredMaterialSectionTransformer(TIERS[tier - 1] + "_materials", tier, false));
        return book;
    }
}
