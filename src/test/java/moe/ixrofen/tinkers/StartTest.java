/*
 * Starts the mod through Launcher.start on each dist and checks what the start hooked up. On the
 * client it registers the armor material page type and book section, replaces the frosttouch
 * trait, drops repeated composite recipes on a recipe reload and takes ctrl-F on the book screen.
 * On a dedicated server only the trait replacement remains.
 */
package moe.ixrofen.tinkers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.Test;
import slimeknights.mantle.client.book.BookLoader;
import slimeknights.mantle.client.screen.book.BookScreen;
import slimeknights.tconstruct.library.book.TinkerBook;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialCastingLookup;
import standin.DataSet;
import standin.Launcher;

/** The start as the launcher does it, on the client and on a dedicated server. */
class StartTest {
    /**
     * Opens an encyclopedia screen through the bus, then presses key 70 with modifier bits 2,
     * which GLFW defines as F and control.
     */
    private static boolean ctrlFTaken() {
        BookScreen screen = new BookScreen(TinkerBook.ENCYCLOPEDIA);
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(screen));
        // Forge's post returns true when a listener cancelled the event, so true means the key
        // press was taken.
        return MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.KeyboardKeyPressedEvent.Pre(screen, 70, 0, 2));
    }

    @Test
    void clientStartRegistersSetupRecipeAndScreenListeners() throws Exception {
        assertInstanceOf(MoecraftTinkers.class, Launcher.start(Dist.CLIENT, DataSet.MODS));
        assertEquals(ContentArmorMaterial.class, BookLoader.PAGE_TYPES.get("armormaterial"));
        assertEquals("tier_one_armor", TinkerBook.ENCYCLOPEDIA.sections.get(4).name);
        assertInstanceOf(FrosttouchFix.class, Launcher.modifiers.getValue(new ResourceLocation("tconstruct", "frosttouch")));
        // a second recipe load repeats the two composite recipes; the listener drops the repeats
        MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(DataSet.recipes()));
        assertEquals(2, MaterialCastingLookup.getAllCompositeFluids().size());
        assertTrue(ctrlFTaken());
    }

    @Test
    void serverStartSkipsClientSetup() throws Exception {
        // The page-type map is static and the client test may run first in the same JVM, so it is
        // emptied here for the last check to mean anything.
        BookLoader.PAGE_TYPES.clear();
        Launcher.start(Dist.DEDICATED_SERVER, DataSet.MODS);
        assertInstanceOf(FrosttouchFix.class, Launcher.modifiers.getValue(new ResourceLocation("tconstruct", "frosttouch")));
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(setup);
        // A fresh setup event posted after the start must come back with no work queued by any
        // listener.
        assertTrue(setup.work.isEmpty());
        assertFalse(ctrlFTaken());
        assertTrue(BookLoader.PAGE_TYPES.isEmpty());
    }
}
