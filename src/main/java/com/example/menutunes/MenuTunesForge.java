/*
 * Runs once when Forge constructs the mod. It loads the config, then queues a "silence" sound
 * event and one event per catalog track on a deferred register. It attaches that register to the
 * mod event bus and installs a factory that opens ConfigScreen on top of the calling screen.
 */
package com.example.menutunes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(MenuTunesForge.MODID)
public class MenuTunesForge {
    public static final String MODID = "menutunes";

    private static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);

    public MenuTunesForge() {
        MenuTunesConfig.load();
        BuiltinTracks.init();

        SOUNDS.register("silence", () -> SoundEvent.m_262824_(
                new ResourceLocation(MODID, "silence")));

        for (BuiltinTracks.TrackInfo t : BuiltinTracks.ALL) {
            ResourceLocation id = ResourceLocation.m_135820_(t.id);
            // A catalog id that fails to parse comes back null and is skipped instead of
            // registered.
            if (id == null) continue;
            SOUNDS.register(id.m_135815_(),
                    () -> SoundEvent.m_262824_(id));
        }

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Every entry must be queued before this call, because the register creates them only when
        // the bus fires its registry event.
        SOUNDS.register(bus);

        ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(
                        (mc, screen) -> new ConfigScreen(screen)));
    }
}
