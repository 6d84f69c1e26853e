/*
 * Holds process-wide GUI state in static fields and helpers: the interface version, the main
 * frame, an icon cache and look-and-feel defaults. initGUI installs Metal with the saved theme for
 * version 1, or Nimbus otherwise. installDefaults then writes colours, fonts and borders under
 * custom UIManager keys that form fields, messages, login, tables, the status bar and link buttons
 * read. changeTheme repeats that path for a new theme and refreshes every window. setGuiVersion
 * must run before initGUI, since both the look and feel and the derived colours depend on it.
 */
package hr.fer.zpm.app.standalone.gui;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.frame.MainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.apache.log4j.Logger;

/**
 * Kontekst grafičkog sučelja aplikacije: verzija sučelja (1 = klasični izgled s
 * alatnom trakom i grafičkim temama, 2 = Nimbus s bočnom trakom), glavni prozor
 * aplikacije, ikone sustava i pomoćne metode za smještaj prozora na ekranu.
 */
public class GUIApplicationContext {

	/**
	 * Look-and-feel failures are logged here as warnings and never thrown to the caller.
	 */
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	/**
	 * Mapa u kojoj se pamte ikone sustava po imenu.
	 */
	private static Map<String, ImageIcon> iconCache = new HashMap<String, ImageIcon>();

	/**
	 * Mjesto ikona sustava na classpathu, relativno prema paketu ovog razreda.
	 */
	private static final String RESOURCE_DIR = "resource/";

	/**
	 * Veličina u imenu ikone: mapa s brojem (tango/actions/22/...) ili broj na kraju
	 * imena (help16.gif).
	 */
	private static final Pattern SIZE_DIR = Pattern.compile("/(\\d+)/");
	/**
	 * SIZE_SUFFIX needs the digits directly before a dot and a letters-only extension at the end,
	 * so "help16.gif" gives 16 while "16help.gif" does not match.
	 */
	private static final Pattern SIZE_SUFFIX = Pattern.compile("(\\d+)\\.[A-Za-z]+$");

	/**
	 * Verzija sučelja; sve što nije 1 znači verziju 2.
	 */
	private static int guiVersion = 2;

	/**
	 * Glavni prozor aplikacije.
	 */
	private static MainFrame defaultFrame = null;

	/**
	 * Imena grafičkih tema verzije 1, jednaka tekstovima u izborniku "Grafičke teme".
	 */
	private static final String TEMA_PLAVOSIVO = "Plavosivo";
	/**
	 * createTheme compares these with equals, so a saved "tema" value must match one exactly, case
	 * included, or the default theme is used.
	 */
	private static final String TEMA_LJUBICASTO = "Ljubi\u010dasto";
	private static final String TEMA_PLAVOZELENO = "Plavozeleno";
	private static final String TEMA_TAMNOSIVO = "Tamnosivo";
	private static final String TEMA_CRNOBIJELO = "Crno-bijelo (visoki kontrast)";

	static {
		// Vrijednosti koje čitaju polja formi postoje i prije poziva initGUI().
		installDefaults(null);
	}

	/**
	 * Protected and empty: every member is static, so instances hold no state.
	 */
	protected GUIApplicationContext() {}

	/**
	 * Postavlja verziju grafičkog sučelja.
	 * @param version 1 za klasični izgled, 2 za Nimbus s bočnom trakom
	 */
	public static void setGuiVersion(int version) {
		// Any value other than 1, such as 0 or 3, is stored as 2, so guiVersion only ever holds 1
		// or 2.
		guiVersion = (version == 1) ? 1 : 2;
	}

	/**
	 * Vraća verziju grafičkog sučelja (1 ili 2).
	 */
	public static int getGuiVersion() {
		return guiVersion;
	}

	/**
	 * Koriste li prozori bočnu traku s akcijama umjesto alatne trake.
	 */
	public static boolean getUseSideBar() {
		return guiVersion == 2;
	}

	/**
	 * Postavlja izgled sučelja prema verziji: za verziju 1 Metal s grafičkom temom
	 * spremljenom u korisničkim postavkama ("tema"), za verziju 2 Nimbus. Nakon toga
	 * postavlja boje, fontove i rubove koje koriste polja formi, dijalog za prijavu
	 * i statusna traka.
	 */
	public static void initGUI() {
		try {
			if (guiVersion == 1) {
				// The Metal theme is set before the MetalLookAndFeel instance is installed,
				// because Metal reads its current theme while it sets up its defaults.
				MetalLookAndFeel.setCurrentTheme(createTheme(UserPropertyManager.getUserProperty("tema")));
				UIManager.setLookAndFeel(new MetalLookAndFeel());
			} else {
				// Nimbus is named by a class string; if that class cannot be loaded, the exception
				// goes to the catch below.
				UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
			}
		} catch (Exception e) {
			// Ostaje izgled koji je već postavljen; vlastite postavke ipak se upisuju.
			unhLogger.warn("GUIApplicationContext.initGUI(): " + e);
		}
		// Runs even when the look and feel could not be changed. It must come after it, because in
		// version 1 the derived colours are read from Metal's current theme.
		installDefaults(UserPropertyManager.getUserProperty("tema"));
	}

	/**
	 * Mijenja grafičku temu (verzija 1), pamti je u korisničkim postavkama i
	 * osvježava sve otvorene prozore.
	 * @param frame glavni prozor
	 * @param themeName ime teme iz izbornika
	 */
	public static void changeTheme(MainFrame frame, String themeName) {
		// The name is saved before the theme is applied, so it stays saved even when applying
		// fails and the method returns early.
		UserPropertyManager.setUserProperty("tema", themeName);
		try {
			MetalLookAndFeel.setCurrentTheme(createTheme(themeName));
			UIManager.setLookAndFeel(new MetalLookAndFeel());
		} catch (Exception e) {
			unhLogger.warn("GUIApplicationContext.changeTheme(): " + e);
			// On failure the old defaults and the window trees are left as they were.
			return;
		}
		// Defaults are written before the windows are refreshed, so updateComponentTreeUI already
		// finds the new colours and borders.
		installDefaults(themeName);
		// Window.getWindows lists every window of the application, hidden ones included, so a
		// dialog shown again later already carries the new theme.
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++) {
			SwingUtilities.updateComponentTreeUI(windows[i]);
		}
		// frame may be null, for example when no main frame exists yet.
		if (frame != null) {
			frame.repaint();
		}
	}

	/**
	 * Postavlja glavni prozor aplikacije.
	 */
	public static void setDefaultFrame(MainFrame frame) {
		defaultFrame = frame;
	}

	/**
	 * Vraća glavni prozor aplikacije (null dok nije stvoren).
	 */
	public static MainFrame getDefaultFrame() {
		return defaultFrame;
	}

	/**
	 * Vraća ikonu sustava zadanog imena (npr. "help16.gif" ili
	 * "tango/actions/22/edit-find.png"). Ako slike nema na classpathu, vraća praznu
	 * (prozirnu) ikonu uobičajene veličine za to ime.
	 * @param name ime ikone
	 * @return ikona, nikad null
	 */
	public static ImageIcon getSystemIcon(String name) {
		// Found images and blank fallbacks are both cached by name. A missing image is therefore
		// searched for only once, and later calls return the same ImageIcon instance.
		ImageIcon icon = iconCache.get(name);
		if (icon == null) {
			// Looks first under resource/ relative to this class's package, then at the classpath
			// root through the class loader.
			URL url = GUIApplicationContext.class.getResource(RESOURCE_DIR + name);
			if (url == null) {
				url = GUIApplicationContext.class.getClassLoader().getResource(name);
			}
			if (url != null) {
				icon = new ImageIcon(url);
			} else {
				int size = getIconSize(name);
				// No image was found, so a new ARGB image, fully transparent, of the size expected
				// for that name keeps buttons and layouts the size they would have with the real
				// icon.
				icon = new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
			}
			iconCache.put(name, icon);
		}
		return icon;
	}

	/**
	 * Uobičajena veličina ikone prema imenu: broj mape (tango/.../22/...), broj na kraju
	 * imena (copy16.gif), 16 za ostale tango ikone i 24 za ostale gif/png ikone alatne
	 * trake.
	 */
	private static int getIconSize(String name) {
		// A numbered directory wins over a numbered file name, so "x/32/help16.gif" gives 32. With
		// neither, a "tango/" prefix gives 16 and any other name, such as "open.gif", gives 24.
		Matcher m = SIZE_DIR.matcher(name);
		if (m.find()) {
			return Integer.parseInt(m.group(1));
		}
		m = SIZE_SUFFIX.matcher(name);
		if (m.find()) {
			return Integer.parseInt(m.group(1));
		}
		if (name.startsWith("tango/")) {
			return 16;
		}
		return 24;
	}

	/**
	 * Priprema tekst za tooltip: višeredni tekst pretvara u HTML s prijelomima redaka.
	 */
	public static String transformTooltip(String text) {
		// Text is returned unchanged when it is null, has one line, or already starts with <html>
		// (ignoring case and surrounding blanks), so existing HTML is never escaped twice.
		if (text == null || text.indexOf('\n') < 0 || text.trim().toLowerCase().startsWith("<html>")) {
			return text;
		}
		StringBuffer sb = new StringBuffer("<html>");
		// The limit -1 keeps trailing empty strings, so "a\n" becomes "<html>a<br></html>" and the
		// final line break survives.
		String[] lines = text.split("\n", -1);
		for (int i = 0; i < lines.length; i++) {
			if (i > 0) {
				sb.append("<br>");
			}
			// & is replaced first so the &lt; and &gt; made next are not escaped again; "a<b\nc"
			// yields "<html>a&lt;b<br>c</html>".
			sb.append(lines[i].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		}
		sb.append("</html>");
		return sb.toString();
	}

	/**
	 * Vraća veličinu ekrana.
	 */
	public static Dimension getScreenSize() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}

	/**
	 * Visina trake sa zadacima operacijskog sustava (donji i gornji rub ekrana koji
	 * prozori ne smiju prekriti).
	 */
	public static int getTaskBarHeight() {
		Insets insets = getScreenInsets();
		// Top and bottom are summed so the result does not depend on which edge the bar is docked
		// at; insets top 0 and bottom 40 give 40.
		return insets.top + insets.bottom;
	}

	/**
	 * Širina bočnih traka na ekranu (npr. trake prečaca uredskih programa).
	 */
	public static int getOfficeShortcutBarWidth() {
		Insets insets = getScreenInsets();
		return insets.left + insets.right;
	}

	private static Insets getScreenInsets() {
		// In a headless environment the screen device and insets calls throw HeadlessException, so
		// zero insets are returned instead.
		if (GraphicsEnvironment.isHeadless()) {
			return new Insets(0, 0, 0, 0);
		}
		// Only the default screen device is used; with several monitors the insets of the others
		// are ignored.
		GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration();
		return Toolkit.getDefaultToolkit().getScreenInsets(gc);
	}

	/**
	 * Vraća lokaciju komponente centrirane na ekranu.
	 */
	public static Point getCenteredOnScreen(Component c) {
		Dimension screen = getScreenSize();
		Dimension size = c.getSize();
		// A component that is not yet packed or shown reports 0 x 0, so its preferred size is
		// used.
		if (size.width == 0 && size.height == 0) {
			size = c.getPreferredSize();
		}
		// A 1920 x 1080 screen and an 800 x 600 size give (560, 240). The max with 0 keeps a
		// component larger than the screen at the top-left corner, not at negative coordinates.
		return new Point(Math.max(0, (screen.width - size.width) / 2),
				Math.max(0, (screen.height - size.height) / 2));
	}

	/**
	 * Vraća lokaciju komponente centrirane nad roditeljem, u koordinatama u kojima se
	 * komponenta smješta: za prozor (dijalog) to su koordinate ekrana, za unutarnji
	 * prozor koordinate radne površine. Bez vidljivog roditelja komponenta se centrira
	 * na ekranu.
	 * @param c komponenta koja se smješta
	 * @param parent roditelj
	 */
	public static Point getCenteredOnParent(Component c, Component parent) {
		if (parent == null) {
			return getCenteredOnScreen(c);
		}
		// getSize is the private helper below, which falls back to the preferred size for an
		// unsized component.
		Dimension size = getSize(c);
		Dimension parentSize = parent.getSize();
		int dx = (parentSize.width - size.width) / 2;
		int dy = (parentSize.height - size.height) / 2;

		Container cParent = c.getParent();
		// Relative case: c already sits in parent, or c is a component that has no container yet
		// and goes onto a desktop pane. The offset itself is then the location, so a 400 x 300
		// frame on a 1000 x 800 desktop lands at (300, 250).
		if (cParent == parent || (cParent == null && !(c instanceof Window) && parent instanceof JDesktopPane)) {
			// komponenta je unutar roditelja (npr. unutarnji prozor na radnoj površini)
			return new Point(Math.max(0, dx), Math.max(0, dy));
		}
		if (c instanceof Window) {
			// getLocationOnScreen throws IllegalComponentStateException for a component that is
			// not showing, so a hidden parent falls back to centring on the screen.
			if (!parent.isShowing()) {
				return getCenteredOnScreen(c);
			}
			Point p = parent.getLocationOnScreen();
			// keepOnScreen may move a window off the parent's centre when the parent is near a
			// screen edge.
			return keepOnScreen(new Point(p.x + dx, p.y + dy), size);
		}
		// komponente u istom spremniku (npr. dva unutarnja prozora)
		Point p = parent.getLocation();
		if (cParent != null && parent.getParent() != null && parent.getParent() != cParent) {
			// Converts the point into c's container, so the offset applies where c is placed.
			// Nothing is clamped here, so the result is negative when c is larger than parent.
			p = SwingUtilities.convertPoint(parent.getParent(), p, cParent);
		}
		return new Point(p.x + dx, p.y + dy);
	}

	/**
	 * Kao {@link #getCenteredOnParent(Component, Component)}, s time da se položaj
	 * roditelja uzima na ekranu (za roditelja koji je unutarnji prozor) ili kako ga
	 * roditelj sam vraća.
	 * @param onScreen true ako se računa prema položaju roditelja na ekranu
	 */
	public static Point getCenteredOnParent(Component c, Component parent, boolean onScreen) {
		// With onScreen the parent must be showing for getLocationOnScreen. Otherwise, or when
		// parent is null, the component is centred on the screen.
		if (parent == null || (onScreen && !parent.isShowing())) {
			return getCenteredOnScreen(c);
		}
		Dimension size = getSize(c);
		Dimension parentSize = parent.getSize();
		// Unlike the two-argument method there is no inside-the-parent case: the parent's location
		// is always added.
		Point p = onScreen ? parent.getLocationOnScreen() : parent.getLocation();
		Point loc = new Point(p.x + (parentSize.width - size.width) / 2, p.y + (parentSize.height - size.height) / 2);
		// Only windows are clamped to the screen; other components get the raw location, which may
		// be negative.
		return (c instanceof Window) ? keepOnScreen(loc, size) : loc;
	}

	private static Dimension getSize(Component c) {
		Dimension size = c.getSize();
		if (size.width == 0 && size.height == 0) {
			size = c.getPreferredSize();
		}
		return size;
	}

	private static Point keepOnScreen(Point loc, Dimension size) {
		Dimension screen = getScreenSize();
		// min runs before max, so a window wider than the screen ends at 0, not at a negative x.
		// With screen width 1920 and window width 800, x 1500 becomes min(1500, 1120) = 1120. loc
		// is changed in place and returned.
		loc.x = Math.max(0, Math.min(loc.x, screen.width - size.width));
		loc.y = Math.max(0, Math.min(loc.y, screen.height - size.height));
		return loc;
	}

	/**
	 * Tema za klasični izgled (Metal) prema imenu iz izbornika; nepoznato ili prazno
	 * ime daje temu "Ljubičasto", koju izbornik "Grafičke teme" označava kao zadanu.
	 */
	private static DefaultMetalTheme createTheme(String themeName) {
		if (TEMA_PLAVOSIVO.equals(themeName)) {
			// Tema takes its colours in the order primary 1 to 3, then secondary 1 to 3.
			return new Tema(themeName, new Color(76, 97, 127), new Color(122, 143, 173), new Color(196, 208, 224),
					new Color(102, 110, 122), new Color(160, 168, 180), new Color(222, 226, 232));
		} else if (TEMA_PLAVOZELENO.equals(themeName)) {
			return new Tema(themeName, new Color(0, 102, 102), new Color(51, 153, 153), new Color(187, 221, 221),
					new Color(85, 119, 119), new Color(160, 196, 196), new Color(225, 238, 238));
		} else if (TEMA_TAMNOSIVO.equals(themeName)) {
			return new Tema(themeName, new Color(51, 51, 51), new Color(102, 102, 102), new Color(170, 170, 170),
					new Color(68, 68, 68), new Color(136, 136, 136), new Color(190, 190, 190));
		} else if (TEMA_CRNOBIJELO.equals(themeName)) {
			return new Tema(themeName, Color.black, new Color(64, 64, 64), Color.white,
					Color.black, new Color(128, 128, 128), Color.white);
		}
		// Any other name, including null from an unset property, gets this theme, and its name is
		// TEMA_LJUBICASTO whatever name was given.
		return new Tema(TEMA_LJUBICASTO, new Color(102, 51, 153), new Color(153, 102, 204), new Color(221, 204, 238),
				new Color(119, 102, 136), new Color(187, 170, 204), new Color(238, 230, 245));
	}

	/**
	 * Upisuje u UIManager vrijednosti koje koriste komponente ovog okvira (polja formi,
	 * poruke, dijalog za prijavu, statusna traka, poveznice).
	 */
	private static void installDefaults(String themeName) {
		// High contrast needs version 1 and the exact black-and-white theme name; in version 2 the
		// saved theme is ignored.
		boolean highContrast = guiVersion == 1 && TEMA_CRNOBIJELO.equals(themeName);
		// In version 1, control and primary come from Metal's current theme, so this must run
		// after setCurrentTheme. At class load guiVersion still holds 2, because its initializer
		// comes before the static block, so that first call takes the fixed colours.
		Color control = (guiVersion == 1) ? MetalLookAndFeel.getControl() : new Color(214, 217, 223);
		Color primary = (guiVersion == 1) ? MetalLookAndFeel.getPrimaryControlDarkShadow() : new Color(57, 105, 138);
		Font font = new Font("Dialog", Font.PLAIN, 12);
		Font boldFont = new Font("Dialog", Font.BOLD, 12);

		// putColor wraps each colour as a ColorUIResource, which marks it as a look-and-feel
		// default that Swing may replace when a component's UI is updated, unlike a colour set
		// directly on a component.
		putColor("FormField.activeBackground", Color.white);
		putColor("FormField.inactiveBackground", highContrast ? Color.white : control);
		putColor("FormField.activeNotnullBackground", highContrast ? Color.white : new Color(255, 255, 210));
		putColor("FormField.blinkBackground", new Color(255, 170, 170));
		putColor("FormField.labelForeground", highContrast ? Color.black : primary);
		UIManager.put("FormField.font", new FontUIResource(font));
		UIManager.put("FormField.labelFont", new FontUIResource(font));
		UIManager.put("FormField.border", new BorderUIResource(BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(highContrast ? Color.black : primary.brighter()),
				BorderFactory.createEmptyBorder(1, 2, 1, 2))));
		putColor("ComboFormField.inactiveBackground", highContrast ? Color.white : control);
		putColor("ComboFormField.activeNotnullBackground", highContrast ? Color.white : new Color(255, 255, 210));
		putColor("ImageFormField.selectionBackground", new Color(184, 207, 229));

		putColor("State.activeBackground", highContrast ? Color.white : new Color(255, 255, 225));
		putColor("State.inactiveBackground", control);
		putColor("State.activeBorder", highContrast ? Color.black : primary);
		putColor("State.foreground", Color.black);

		// Each call writes a pair of keys, for example "MessageField.alertForeground" and
		// "MessageField.alertBackground".
		putMessageColors("normal", Color.black, new Color(255, 255, 225));
		putMessageColors("alert", Color.white, new Color(204, 0, 0));
		putMessageColors("approval", Color.black, new Color(204, 255, 204));
		putMessageColors("warning", Color.black, new Color(255, 221, 136));
		putMessageColors("bussinessRuleViolation", Color.white, new Color(153, 0, 51));

		putColor("LoginTextField.foreground", Color.black);
		putColor("LoginTextField.background", Color.white);
		UIManager.put("LoginTextField.font", new FontUIResource(font));
		putColor("LoginPasswordField.foreground", Color.black);
		putColor("LoginPasswordField.background", Color.white);
		UIManager.put("LoginPasswordField.font", new FontUIResource(font));
		UIManager.put("LoginLabel.font", new FontUIResource(boldFont));

		putColor("Table.activebackground", Color.white);
		// Written only when no value is found, so a focus-cell colour or border that is already
		// present, from the look and feel or an earlier call, is kept.
		if (UIManager.getColor("Table.focusCellBackground") == null) {
			putColor("Table.focusCellBackground", new Color(255, 255, 210));
		}
		if (UIManager.getBorder("Table.focusCellHighlightBorder") == null) {
			UIManager.put("Table.focusCellHighlightBorder", new BorderUIResource(BorderFactory.createLineBorder(primary)));
		}
		UIManager.put("Table.nonfocusCellBorder", new BorderUIResource(BorderFactory.createEmptyBorder(1, 1, 1, 1)));

		UIManager.put("StatusLabel.border", new BorderUIResource(BorderFactory.createCompoundBorder(
				BorderFactory.createLoweredBevelBorder(), BorderFactory.createEmptyBorder(0, 2, 0, 2))));
		putColor("StatusLabel.foreground", Color.black);
		putColor("StatusLabel.background", control);

		putColor("JLinkButton.linkColor", highContrast ? Color.black : new Color(0, 51, 153));

		Border formBorder = BorderFactory.createEmptyBorder(2, 2, 2, 2);
		UIManager.put("Form.border", new BorderUIResource(formBorder));
		UIManager.put("Form.activeBorder", new BorderUIResource(BorderFactory.createLineBorder(primary, 2)));
	}

	private static void putColor(String key, Color color) {
		UIManager.put(key, new ColorUIResource(color));
	}

	private static void putMessageColors(String name, Color foreground, Color background) {
		putColor("MessageField." + name + "Foreground", foreground);
		putColor("MessageField." + name + "Background", background);
	}

	/**
	 * Grafička tema klasičnog izgleda zadana s po tri primarne i sekundarne boje.
	 */
	private static class Tema extends DefaultMetalTheme {
		/**
		 * The colours are wrapped once in the constructor, so each getter returns the same
		 * instance on every call.
		 */
		private String name;
		private ColorUIResource primary1, primary2, primary3;
		private ColorUIResource secondary1, secondary2, secondary3;

		Tema(String name, Color p1, Color p2, Color p3, Color s1, Color s2, Color s3) {
			this.name = name;
			primary1 = new ColorUIResource(p1);
			primary2 = new ColorUIResource(p2);
			primary3 = new ColorUIResource(p3);
			secondary1 = new ColorUIResource(s1);
			secondary2 = new ColorUIResource(s2);
			secondary3 = new ColorUIResource(s3);
		}

		public String getName() {
			return name;
		}

		/**
		 * These overrides replace DefaultMetalTheme's colours; Metal derives its control, shadow
		 * and highlight colours from these six.
		 */
		protected ColorUIResource getPrimary1() {
			return primary1;
		}

		protected ColorUIResource getPrimary2() {
			return primary2;
		}

		protected ColorUIResource getPrimary3() {
			return primary3;
		}

		protected ColorUIResource getSecondary1() {
			return secondary1;
		}

		protected ColorUIResource getSecondary2() {
			return secondary2;
		}

		protected ColorUIResource getSecondary3() {
			return secondary3;
		}
	}
}
