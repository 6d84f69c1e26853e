package isvu.app.standalone.gui.raspored;

/**
 * Schedule components ask this before selecting, moving, resizing or opening details, and they
 * call it without a null check, so one must be set.
 */
public interface RasporedActionPermitter {

	/** Akcija vrste ACTION_SELECT je primjerice klik, dvostruki klik, desni klik
	 * miša, a ne i hvatanje ruba komponente. */
	public static final String ACTION_SELECT = "Select";
	/** Akcija vrste ACTION_MOVE je primjerice uhvatiti komponentu i postaviti na
	 * neko drugo mjesto, a isto tako i hvatanje ruba i mijenjanje dimenzija komponente. */
	public static final String ACTION_MOVE = "Move";
	/** Akcija vrste ACTION_INFO je primjerice dvostruki klik ili desni klik, a ne i
	 * obična selekcija. */
	public static final String ACTION_INFO = "Info";
	
	/** Vraća je li akcija zadane vrste dozvoljena. */
	public boolean isActionPermitted(String actionID);
}
