// Stand-in for Minecraft 1.20.1.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    /** What the game's registry event does with each entry a mod hands in. */
    public void register(ResourceLocation id, T value) {
        entries.put(id, value);
    }

    public T m_7745_(ResourceLocation id) {
        return entries.get(id);
    }

    public Holder<T> m_263177_(T value) {
        return () -> value;
    }

    public Iterator<T> iterator() {
        return entries.values().iterator();
    }
}
