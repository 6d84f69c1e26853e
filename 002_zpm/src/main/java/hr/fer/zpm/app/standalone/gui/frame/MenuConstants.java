/*
 * Fixed string constants shared by menu-building code. They are lowercase tokens whose names mark
 * kinds of menu entries, followed by Croatian labels for menus, items and actions.
 */
package hr.fer.zpm.app.standalone.gui.frame;

public interface MenuConstants {

  /**
   * Each token is a distinct lowercase, underscore-separated string, so the tokens can be compared
   * with equals without clashing with the display labels below.
   */
  public static final String SUBMENU = "submenu";
  public static final String MENU_ITEM = "menu_item";
  public static final String TASK_MENU_ITEM = "task_menu_item";
  public static final String FRAME_MENU_ITEM = "frame_menu_item";
  public static final String LOOKUP_FRAME_MENU_ITEM = "lookup_frame_menu_item";
  public static final String LIST_FRAME_MENU_ITEM = "list_frame_menu_item";
  public static final String EDITOR_FRAME_MENU_ITEM = "editor_frame_menu_item";
  public static final String CHECK_MENU_ITEM = "check_menu_item";
  public static final String RADIO_MENU_ITEM = "radio_menu_item";
  public static final String SEPARATOR = "separator";
  public static final String NONEXCLUSIVE = "nonexclusive";

  /**
   * Labels for the control and options menus and their items.
   */
  public static final String MENU_CONTROL = "Kontrola";
  public static final String MENU_OPTIONS = "Opcije";
  public static final String MENU_LF = "Look & Feel";
  public static final String MENU_VERSION = "Verzija";
  public static final String MENU_ITEM_PARAMS = "Parametri";
  public static final String MENU_ITEM_CHANGE_PWD = "Izmjena lozinke";

  /**
   * Croatian letters are written as Unicode escapes, so the labels come out the same whatever the
   * source file encoding.
   */
  public static final String MENU_LOOKUP = "Pomo\u0107ne tablice";
  public static final String MENU_LIST = "Lista";
  public static final String MENU_REPORT = "Izvje\u0161taji";
  public static final String MENU_ITEM_PREVIEW = "Pregled i ispis";
  public static final String MENU_ITEM_UNLOAD = "Unload podataka";
  public static final String MENU_ITEM_VISIBLE = "Izbor vidljivih polja";
  public static final String MENU_TOOLS = "Alati";
  public static final String MENU_HELP = "Pomo\u0107";
  public static final String MENU_ITEM_HOTKEYS = "Pomo\u0107ne tipke";
  public static final String MENU_CUT = "Izre\u017ei";
  public static final String MENU_COPY = "Kopiraj";
  public static final String MENU_COPY_SELECTED = "Kopiraj redak/retke";
  public static final String MENU_PASTE = "Nalijepi";

  /**
   * Labels for ending the program, closing a window and showing the program version.
   */
  public static final String ACTION_EXIT = "Kraj rada";
  public static final String ACTION_CLOSE_WINDOW = "Zatvori";

  public static final String ACTION_VERSION = "Verzija programa";
}
