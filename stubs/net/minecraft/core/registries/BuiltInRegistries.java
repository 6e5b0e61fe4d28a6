// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;

public class BuiltInRegistries {
    /**
     * Always open here, unlike the game's, which freezes after registration.
     */
    public static final Registry<SoundEvent> f_256894_ = new Registry<>();
}
