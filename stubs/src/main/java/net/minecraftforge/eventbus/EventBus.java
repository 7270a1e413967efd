/*
 * Stand-in for Forge's event bus (host). A listener's event type is read from its lambda or method
 * reference with typetools, or from a @SubscribeEvent method's parameter. Listeners run HIGHEST
 * first, then in registration order, and get events of their type and its subtypes; a generic
 * listener only those whose generic type is its filter. Once an event is canceled, later
 * listeners don't see it.
 */
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private static final class Listener {
        final EventPriority priority;
        final Class<?> type;
        final Class<?> filter;
        final Consumer<Event> handler;

        Listener(EventPriority priority, Class<?> type, Class<?> filter, Consumer<Event> handler) {
            this.priority = priority;
            this.type = type;
            this.filter = filter;
            this.handler = handler;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        add(priority, consumer, null);
    }

    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> filter, Consumer<T> consumer) {
        add(EventPriority.NORMAL, consumer, filter);
    }

    @SuppressWarnings("unchecked")
    private void add(EventPriority priority, Consumer<?> consumer, Class<?> filter) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class) {
            throw new IllegalArgumentException("cannot read the event type of " + consumer);
        }
        listeners.add(new Listener(priority, type, filter, (Consumer<Event>) consumer));
        listeners.sort(Comparator.comparing(l -> l.priority));
    }

    @Override
    public void register(Object target) {
        // Only a Class target works here; Forge also registers the instance methods of an object
        // passed in.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                // Priority is always NORMAL here and receiveCanceled is not read; Forge takes both
                // from the @SubscribeEvent annotation.
                listeners.add(new Listener(EventPriority.NORMAL, method.getParameterTypes()[0], null, event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }));
            }
        }
        listeners.sort(Comparator.comparing(l -> l.priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            // No listener sees a canceled event here; Forge still calls those registered to
            // receive canceled events.
            if (event.isCanceled()) {
                break;
            }
            if (listener.type.isInstance(event) && (listener.filter == null
                    || ((GenericEvent<?>) event).getGenericType() == listener.filter)) {
                listener.handler.accept(event);
            }
        }
        return event.isCanceled();
    }
}
