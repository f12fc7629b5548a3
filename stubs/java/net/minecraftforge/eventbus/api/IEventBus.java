// Stand-in for Forge's IEventBus: listeners are added, events posted to them.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    <T extends Event> void addListener(Consumer<T> listener);

    /** Adds the static @SubscribeEvent methods of a class. */
    void register(Object target);

    /** Hands the event to every listener for its type; true if it ends cancelled. */
    boolean post(Event event);
}
