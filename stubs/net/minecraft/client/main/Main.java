// Stand-in host: the start. Does what the game and Forge do for menutunes, printing what the game
// would act on.
package net.minecraft.client.main;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.Music;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        if (args.length > 1 && args[0].equals("--gameDir")) FMLPaths.gameDir = Path.of(args[1]);
        Minecraft minecraft = new Minecraft();
        // FML constructs the @Mod class, then fires registration on the mod bus
        Class.forName("com.example.menutunes.MenuTunesForge").getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        System.out.println("Config: " + FMLPaths.CONFIGDIR.get().resolve("menutunes.json"));

        // The title screen, no player: the music manager asks for music
        Screen title = new Screen(Component.m_237113_("Title")) {
        };
        minecraft.m_91152_(title);
        for (int i = 0; i < 3; i++) {
            Music m = minecraft.m_91107_();
            System.out.println("Music: " + m.m_263193_().m_203334_().m_11660_() + " min " + m.m_11636_()
                    + " max " + m.m_11639_() + " replace " + m.m_11642_());
        }

        // Forge's mod list: the Config button
        minecraft.m_91152_(ModLoadingContext.get().getExtensionPoint(ConfigScreenFactory.class)
                .screenFunction().apply(minecraft, title));
        System.out.print("Config screen:");
        for (AbstractWidget w : minecraft.f_91080_.m_6702_()) System.out.print(" [" + w.m_6035_().getString() + "]");
        System.out.println();
    }
}
