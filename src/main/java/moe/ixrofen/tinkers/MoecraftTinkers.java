/*
 * Mod entry point. Its constructor wires up the trait replacements on the mod event bus and the id
 * remapping on the Forge bus. Client setup runs only on the client side.
 */
package moe.ixrofen.tinkers;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("moecraft_tinkers")
public class MoecraftTinkers {

  public MoecraftTinkers() {
    TraitFixes.register(FMLJavaModLoadingContext.get().getModEventBus());
    RenamedIds.register();
    // ClientSetup::init is named only inside the client branch, so a server never runs it.
    DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientSetup::init);
  }
}
