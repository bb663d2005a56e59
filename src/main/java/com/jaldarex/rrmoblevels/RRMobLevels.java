/*
 * Acts as the mod's entry point: its constructor wires the attachment and item registries and the
 * creative-tab listener onto the mod bus, and the spawning, fighting and playing handlers plus
 * command registration onto the game bus NeoForge.EVENT_BUS.
 */
package com.jaldarex.rrmoblevels;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@Mod(RRMobLevels.MODID)
public class RRMobLevels {

    public static final String MODID = "rrmoblevels";
    public static final String VERSION = "1.1.1";

    public RRMobLevels(IEventBus modBus) {
        ModAttachments.ATTACHMENTS.register(modBus);
        ModItems.ITEMS.register(modBus);

        modBus.addListener(this::addCreative);

        NeoForge.EVENT_BUS.register(new Spawning());
        NeoForge.EVENT_BUS.register(new Fighting());
        NeoForge.EVENT_BUS.register(new Playing());
        NeoForge.EVENT_BUS.addListener(ModCommands::register);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Places the panel item in the Tools and Utilities tab only.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItems.RR_PANEL.get());
        }
    }
}
