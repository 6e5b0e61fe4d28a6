// Stand-in for Minecraft 1.20.1: only the music volume.
package net.minecraft.client;

import net.minecraft.sounds.SoundSource;

public class Options {
    private final OptionInstance<Double> music = new OptionInstance<>(1.0);

    public OptionInstance<Double> m_246669_(SoundSource source) {
        return music;
    }
}
