/*
 * Returns fixed three-line tooltip text, styled with section-sign formatting codes, describing the
 * two stone colours and the crafting reset.
 */
package net.obrarex.homestones.procedures;

public class HomestoneSpecialInformationProcedure {
	public static String execute() {
		return "§9§lBlue§r§9 will return to your spawn§r" + "\n" + "§4§lRed§r§4 will return to your last used point§r" + "\n" + "§7§oCraft alone to reset spawnward§r";
	}
}
