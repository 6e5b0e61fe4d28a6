// Stand-in for Minecraft 1.20.1.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

/** Sound event, min and max delay in ticks, whether it replaces the music playing. */
public record Music(Holder<SoundEvent> m_263193_, int m_11636_, int m_11639_, boolean m_11642_) {
}
