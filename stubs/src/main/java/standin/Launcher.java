/*
 * The stand-in game's launcher: it does Forge's part for the mod and no more. It marks the mods
 * loaded, reads the mod id from META-INF/mods.toml, constructs the @Mod class with that id, posts
 * the modifier registry event on the mod's bus and, on the client, posts FMLClientSetupEvent and
 * runs the work queued on it, loads the six books and posts RecipesUpdatedEvent.
 */
package standin;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import slimeknights.mantle.client.book.data.BookData;
import slimeknights.tconstruct.library.book.TinkerBook;
import slimeknights.tconstruct.library.modifiers.Modifier;

public final class Launcher {
    private static final String MODS_TOML = "META-INF/mods.toml";

    /** The modifier registry of the last start. */
    public static ForgeRegistry<Modifier> modifiers;

    private Launcher() {}

    public static void main(String[] args) throws Exception {
        start(Dist.CLIENT, DataSet.MODS);
    }

    /** Starts the game on the given side with the given mods loaded; returns the mod's instance. */
    public static Object start(Dist side, String... loadedMods) throws Exception {
        ModList.get().loaded.clear();
        ModList.get().loaded.addAll(Arrays.asList(loadedMods));
        DistExecutor.dist = side;
        MinecraftForge.EVENT_BUS = new EventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext();
        DataSet.load();
        TinkerBook.initBook();
        DataSet.addBookStrings();

        URL toml = Launcher.class.getClassLoader().getResource(MODS_TOML);
        String modId;
        try (InputStream in = toml.openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(scanner.useDelimiter("\\A").next());
            matcher.find();
            modId = matcher.group(1);
        }
        Object mod = findModClass(toml, modId).getConstructor().newInstance();

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modifiers = new ForgeRegistry<>();
        DataSet.registerModifiers(modifiers);
        modBus.post(new RegistryEvent.Register<>(Modifier.class, modifiers));
        if (side == Dist.CLIENT) {
            FMLClientSetupEvent setup = new FMLClientSetupEvent();
            modBus.post(setup);
            setup.work.forEach(Runnable::run);
            for (BookData book : Arrays.asList(TinkerBook.MATERIALS_AND_YOU, TinkerBook.PUNY_SMELTING,
                    TinkerBook.MIGHTY_SMELTING, TinkerBook.FANTASTIC_FOUNDRY, TinkerBook.TINKERS_GADGETRY,
                    TinkerBook.ENCYCLOPEDIA)) {
                book.load();
            }
            MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(DataSet.recipes()));
        }
        return mod;
    }

    /** The class annotated @Mod(modId) beside mods.toml, in a folder or a jar. */
    private static Class<?> findModClass(URL toml, String modId) throws Exception {
        String url = toml.toString();
        URI rootUri = URI.create(url.substring(0, url.length() - MODS_TOML.length()));
        Path root = "jar".equals(rootUri.getScheme())
            ? FileSystems.newFileSystem(rootUri, Collections.<String, Object>emptyMap()).getPath("/")
            : Paths.get(rootUri);
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            names = files.map(path -> root.relativize(path).toString())
                .filter(name -> name.endsWith(".class"))
                .map(name -> name.substring(0, name.length() - 6).replace('/', '.').replace('\\', '.'))
                .collect(Collectors.toList());
        }
        for (String name : names) {
            Class<?> type = Class.forName(name, false, Launcher.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                return type;
            }
        }
        throw new IllegalStateException("no @Mod(\"" + modId + "\") class beside " + toml);
    }
}
