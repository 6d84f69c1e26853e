/*
 * Holds in one interface the string constants that label form actions. Interface fields are
 * implicitly public static final, so any implementing class can use these names unqualified.
 * Several labels carry their keyboard shortcut in parentheses, so changing a shortcut means
 * changing the label text.
 */
package hr.fer.zpm.app.standalone.gui.control;

/**
 * Mjesto centralne definicije string konstanti koje se koriste za oznacavanje
 * akcija forme.
 */
public interface ActionConstants {

	/**
	 * Empty value, unlike every other constant here, which all hold non-empty text.
	 */
	public static final String ACTION_NONE = "";

	public static final String ACTION_QUERY = "Dohvati (F7)";

	public static final String ACTION_UPDATE = "Izmijeni (F9)";

	public static final String ACTION_INSERT = "Unesi (F8)";

	public static final String ACTION_DELETE = "Obri\u0161i (F3)";

	/**
	 * The four navigation labels are bare symbols with no shortcut in parentheses.
	 */
	public static final String ACTION_PREVIOUS = "<";

	public static final String ACTION_NEXT = ">";

	public static final String ACTION_FIRST = "|<";

	public static final String ACTION_LAST = ">|";

	public static final String ACTION_SCROLLMOVE = "Skrolanje";

	/* za prihvacanje ili odbacivanje modifikacije */

	public static final String ACTION_OK = "Prihvati (F10)";

	/**
	 * Unlike the function-key labels, cancel names ESC as its shortcut.
	 */
	public static final String ACTION_CANCEL = "Odbaci (ESC)";

	/* prikaz dodatnih informacija */

	public static final String ACTION_VIEW = "Detaljan prikaz";

	public static final String ACTION_LOOKUP = "Pomo\u0107ne tablice";

	public static final String ACTION_TRANSFER = "Prenesi";

	public static final String ACTION_LOOKUP_CLOSE = "Zatvori";

	/**
	 * From here on several labels are English text, while the earlier ones are Croatian.
	 */
	public static final String ACTION_LOOKUP_FREE = "Lookup free";

	public static final String ACTION_LOOKUP_GRID = "Lookup grid";

	public static final String ACTION_LIST = "List";

	public static final String ACTION_PREVIEW = "Preview";

	public static final String ACTION_PRINT = "Print";

	public static final String ACTION_PREF = "Preferences";

	public static final String ACTION_UNLOAD = "Unload";

	public static final String ACTION_NAVIGATE = "Navigate forwards";

	public static final String ACTION_NAVIGATE_BACK = "Navigate backwards";

	public static final String ACTION_CLOSE = "Close";

	public static final String ACTION_HELP = "Upute za rad (F1)";

	/* akcije nad clipboardom */

	public static final String ACTION_CUT = "Izre\u017ei (Ctrl+X)";

	/**
	 * Clipboard labels name Ctrl key combinations rather than function keys.
	 */
	public static final String ACTION_COPY = "Kopiraj (Ctrl+C)";

	public static final String ACTION_COPY_SELECTED = "Kopiraj ozna\u010dene retke";

	public static final String ACTION_COPY_SELECTED_FOR_QUERY = "Kopiraj ozna\u010deno u stupcu za dohvat";

	public static final String ACTION_COPY_ALL_FOR_QUERY = "Kopiraj cijeli stupac za dohvat";

	/**
	 * Every value in this interface is distinct, so one action string matches exactly one
	 * constant.
	 */
	public static final String ACTION_PASTE = "Nalijepi (Ctrl+V)";
}
