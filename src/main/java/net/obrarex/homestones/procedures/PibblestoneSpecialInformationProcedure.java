/*
 * Returns three tooltip lines built with § formatting codes for color, bold, italic and reset.
 */
package net.obrarex.homestones.procedures;

public class PibblestoneSpecialInformationProcedure {
	public static String execute() {
		return "\u00A76\u00A7lPibble\u00A7r\u00A76 will return to your spawn\u00A7r\n" + "\u00A72\u00A7lGeeble\u00A7r\u00A72 will return to your last used point\u00A7r\n"
				+ "\u00A77\u00A7oCraft alone to reset spawnward\u00A7r";
	}
}
