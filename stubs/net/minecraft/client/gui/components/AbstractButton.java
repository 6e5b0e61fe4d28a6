// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    /**
     * Takes only the message, where Minecraft's constructor also takes position and size.
     */
    protected AbstractButton(Component message) {
        super(message);
    }

    public abstract void m_5691_();
}
