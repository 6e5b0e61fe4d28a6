// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /**
     * Draws nothing here, unlike the game, which renders the text.
     */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
    }
}
