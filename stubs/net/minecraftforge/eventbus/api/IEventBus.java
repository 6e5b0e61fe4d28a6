// Stand-in for Forge 47.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /**
     * Every listener gets every posted event, unlike Forge, which filters by type.
     */
    void addListener(Consumer<Object> listener);

    void post(Object event);
}
