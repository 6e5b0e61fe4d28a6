// Stand-in for Minecraft 1.20.1.
package net.minecraft.resources;

/** m_135827_: the namespace, m_135815_: the path. */
public record ResourceLocation(String m_135827_, String m_135815_) {
    /** tryParse: "namespace:path" (no colon: minecraft), null where a character is not allowed. */
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*")) return null;
        return new ResourceLocation(namespace, path);
    }

    public String toString() {
        return m_135827_ + ":" + m_135815_;
    }
}
