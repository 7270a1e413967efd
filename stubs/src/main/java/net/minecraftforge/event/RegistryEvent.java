/*
 * Stand-in for Forge's RegistryEvent (host): Register hands a registry to fill; MissingMappings
 * lists the ids a loaded world names that are no longer registered, and records each remap.
 */
package net.minecraftforge.event;

import java.util.List;
import java.util.Objects;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryEvent<T extends IForgeRegistryEntry<T>> extends GenericEvent<T> {
    RegistryEvent(Class<T> type) {
        super(type);
    }

    public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T> {
        private final IForgeRegistry<T> registry;

        public Register(Class<T> type, IForgeRegistry<T> registry) {
            super(type);
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }
    }

    public static class MissingMappings<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T> {
        private final List<Mapping<T>> mappings;

        public MissingMappings(Class<T> type, List<Mapping<T>> mappings) {
            super(type);
            this.mappings = mappings;
        }

        public List<Mapping<T>> getAllMappings() {
            return mappings;
        }

        public static class Mapping<T extends IForgeRegistryEntry<T>> {
            public final ResourceLocation key;
            /** The entry this id was remapped to, or null. */
            public T target;

            public Mapping(ResourceLocation key) {
                this.key = key;
            }

            public void remap(T target) {
                this.target = Objects.requireNonNull(target, "a remap needs a target");
            }
        }
    }
}
