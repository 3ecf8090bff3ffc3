// Stand-in for Forge's event bus API (the host).
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** Calls each handler whose parameter type the event is; true when it was cancelled. */
    boolean post(Event event);
}
