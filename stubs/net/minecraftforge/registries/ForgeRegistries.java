// Stand-in for Forge 47.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;

public class ForgeRegistries {
    /**
     * Forge's field is an IForgeRegistry, not a vanilla Registry.
     */
    public static final Registry<SoundEvent> SOUND_EVENTS = BuiltInRegistries.f_256894_;
}
