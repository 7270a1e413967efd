/* Stand-in for Forge's IEventBus (host); EventBus implements it. */
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

    <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer);

    /** Registers the static {@link SubscribeEvent} methods of a class. */
    void register(Object target);

    /** Returns whether the event was canceled. */
    boolean post(Event event);
}
