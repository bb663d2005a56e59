// Stand-in for Minecraft's ServerPlayer: prints everything the player is sent, with their name.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ServerPlayer extends Player {
    /** The open menu; null when none is. */
    public ChestMenu containerMenu;
    private int containerCounter;
    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
    public void send(String kind, String text) { System.out.println(getName().getString() + " " + kind + ": " + text); }
    public void sendSystemMessage(Component message) { send("chat", message.getString()); }
    public void displayClientMessage(Component message, boolean actionBar) { send(actionBar ? "action bar" : "chat", message.getString()); }
    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) { send("sound", sound.location() + " volume " + volume + " pitch " + pitch); }
    /**
     * Only prints; Minecraft spawns the stack as an item entity.
     */
    public void drop(ItemStack stack, boolean throwRandomly) { send("dropped", stack.toString()); }
    /** Closes the open menu first, then sends the new one's title and slots. */
    public void openMenu(SimpleMenuProvider provider) {
        if (containerMenu != null) closeContainer();
        containerMenu = provider.constructor().createMenu(++containerCounter, getInventory(), this);
        send("menu opened", provider.title().getString());
        containerMenu.broadcastChanges();
    }

    public void closeContainer() {
        containerMenu = null;
        send("menu", "closed");
    }

    /** Asks NeoForge's tab list event for the name again; with no answer the plain name shows. */
    public void refreshTabListName() {
        Component name = NeoForge.EVENT_BUS.post(new PlayerEvent.TabListNameFormat(this)).getDisplayName();
        send("tab list name", (name != null ? name : getName()).getString());
    }
}
