/*
 * Builds a six-page written book from fixed colour-coded text and puts it in a player's inventory,
 * dropping it at their feet when it doesn't fit. Each page string is wrapped by page, gathered in
 * order into a list, and stored on the stack as written book content before the stack is handed
 * over.
 */
package com.jaldarex.rrmoblevels;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.WrittenBookContent;

/**
 * Builds and hands out the in-game guide book ("RR Mob Levels" written book).
 * Players can get it whenever they want with:
 *   "/ml guide"
 *
 * We use Minecraft's WRITTEN_BOOK data component, so the book is a real book with
 * pages they can read in the normal book UI. Way less boring than pasting text in chat!
 */
public final class GuideBook {
    private GuideBook() {}

    // Gives the player a fresh guide book (dropped on the ground if the inventory is full)
    public static void give(ServerPlayer player) {
        // A new stack is made on every call, so each call gives one more book, even if the player
        // already holds one.
        ItemStack book = new ItemStack(Items.WRITTEN_BOOK);

        // List order is page order in the book, and the hand-written "Page n/6" footers assume
        // exactly six pages, so adding or removing a page means editing every footer.
        List<Filterable<Component>> pages = new ArrayList<>();
        pages.add(page("\u00a76\u00a7l\u2605 RR MOB LEVELS \u2605\n\n"
                + "\u00a7fMobs spawn with \u00a7clevels\u00a7f.\n"
                + "\u00a77Farther from spawn = scarier!\n\n"
                + "\u00a7fKill them to earn \u00a76coins\u00a7f,\n"
                + "\u00a7fbuild \u00a7bstreaks\u00a7f and climb\n"
                + "\u00a7ffrom \u00a77Rookie\u00a7f to \u00a7dLegend\u00a7f.\n\n"
                + "\u00a78Page 1/6"));

        // The numbers on this page and the next two are typed in, not read from Config, so
        // retuning Config needs a matching edit here.
        pages.add(page("\u00a7e\u00a7lLEVELS\n\n"
                + "\u00a77Lv.1 mobs near spawn.\n"
                + "\u00a77Every 250 blocks out = +1 level.\n\n"
                + "\u00a75Nether \u00a77= +5 levels\n"
                + "\u00a7dEnd \u00a77= +10 levels\n\n"
                + "\u00a77Higher level = more HP,\n"
                + "\u00a77more damage, more coins.\n\n"
                + "\u00a74\u00a7lBOSS \u2605 \u00a77mobs are rare\n"
                + "\u00a77but pay the big money.\n\n"
                + "\u00a78Page 2/6"));

        // Matches the streak formula of 2% per kill capped at 1.2x, which a streak reaches at 10
        // kills.
        pages.add(page("\u00a7b\u00a7lSTREAKS\n\n"
                + "\u00a77Kill within \u00a7e8 seconds \u00a77to\n"
                + "\u00a77chain a streak.\n\n"
                + "\u00a77+2% coins per streak kill,\n"
                + "\u00a7bmax +20%\u00a77.\n\n"
                + "\u00a77Lost a big streak?\n"
                + "\u00a77The mod feels your pain.\n\n"
                + "\u00a78Page 3/6"));

        pages.add(page("\u00a76\u00a7lCOINS\n\n"
                + "\u00a77Base pay per mob\n"
                + "\u00a77+ level bonus.\n\n"
                + "\u00a7aEarly game \u00a77(first 50 kills) x1.5\n"
                + "\u00a78Night kills \u00a77x1.2\n"
                + "\u00a75Warden/Wither \u00a77x2\n"
                + "\u00a76Lucky (2%) \u00a77jackpot x5!\n\n"
                + "\u00a78Page 4/6"));

        pages.add(page("\u00a7a\u00a7lMILESTONES\n\n"
                + "\u00a7e10 \u00a77- levelup sound\n"
                + "\u00a7e50 \u00a77- keep it up!\n"
                + "\u00a7e100 \u00a77- 3 diamonds + announce\n"
                + "\u00a7e500 \u00a77- netherite scrap\n"
                + "\u00a7e1000 \u00a77- LEGEND + netherite\n\n"
                + "\u00a77Some numbers are...\n"
                + "\u00a77special. \u00a78(69, 404, 1337)\n\n"
                + "\u00a78Page 5/6"));

        pages.add(page("\u00a7d\u00a7lTHE PANEL\n\n"
                + "\u00a77Use the \u00a76\u2605 RR Panel \u2605 \u00a77item\n"
                + "\u00a77in your inventory.\n\n"
                + "\u00a7bStats \u00a77- your progress\n"
                + "\u00a7aShop \u00a77- spend coins\n"
                + "\u00a7dTop \u00a77- leaderboard\n"
                + "\u00a76Daily \u00a77- free coins\n\n"
                + "\u00a77Commands: \u00a7f/ml\u00a77, \u00a7f/ml guide\u00a77\n"
                + "\u00a77Panel lost? Rejoin brings it back.\n\n"
                + "\u00a78By: \u00a7bExample Author\n"
                + "\u00a78Page 6/6"));

        // Generation 0 marks the book as an original rather than a copy.
        book.set(DataComponents.WRITTEN_BOOK_CONTENT, new WrittenBookContent(
                Filterable.passThrough("RR Mob Levels"),
                "Example Author",
                0,
                pages,
                false));

        // If the add fails, the book goes on the ground by the player, so it is never lost.
        if (!player.getInventory().add(book)) {
            player.drop(book, false);
        }
        // This message is sent whether the book went into the inventory or was dropped.
        player.sendSystemMessage(Component.literal("\u00a79[+] \u00a7fGuide book added to your inventory!"));
    }

    // Wraps the text as one unfiltered book page
    private static Filterable<Component> page(String text) {
        // passThrough uses the same text for the filtered and unfiltered views, so chat filtering
        // leaves the page unchanged.
        return Filterable.passThrough(Component.literal(text));
    }
}
