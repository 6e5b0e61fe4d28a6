// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modid;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /**
     * Repeated names overwrite earlier ones here and nothing is returned, unlike Forge, which
     * throws on duplicates and returns a RegistryObject.
     */
    public void register(String name, Supplier<? extends T> supplier) {
        entries.put(name, supplier);
    }

    public void register(IEventBus bus) {
        bus.addListener(event -> {
            if (!(event instanceof RegisterEvent)) return;
            entries.forEach((name, supplier) ->
                    registry.register(new ResourceLocation(modid, name), supplier.get()));
        });
    }
}
