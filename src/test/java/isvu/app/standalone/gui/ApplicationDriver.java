/*
 * Drives a whole standalone application from outside its code, using nothing but Swing. drive
 * loads the named main class and calls its main, polls the windows with waitFor until an expected
 * window or state appears, and presses buttons through click. Every probe and every change to a
 * component runs on the event dispatch thread through invokeAndWait, while the driver thread only
 * sleeps and waits. Clicks are queued with invokeLater so that a modal dialog they open cannot
 * block the driver. A fourth argument picks an extra tour: the framework's menus, every screen
 * through screens and settle, or the development items.
 */
package isvu.app.standalone.gui;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.dialog.AboutDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LoginDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.ParamsDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.AppNews;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.MainFrame;
import hr.fer.zpm.app.standalone.gui.frame.OpenerWindow;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.JTextComponent;

/**
 * Runs in a JVM of its own, started by ApplicationsStartTest in a folder with nodeConfig.xml: starts
 * an application through its main() and, as a user would, signs in through the login dialog (args:
 * main class, user, password) or cancels it (args: main class only), confirms the notice about the
 * test database, takes the institution and waits for the main window. Prints what it sees and ends
 * the JVM (status 0, a failure 1, an unexpected end of the program keeps the program's status).
 */
public class ApplicationDriver {

	/**
	 * One limit in milliseconds, shared by every waitFor and by the pauses that wait for the
	 * program to end by itself; a failure message prints it as 60 s.
	 */
	private static final long TIMEOUT = 60000;

	public static void main(String[] args) {
		// Printed on every normal JVM exit, including System.exit called by the driver or by the
		// program, so the output shows that the process reached its end.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("END")));
		try {
			drive(args);
		} catch (Throwable t) {
			// Any throwable ends the run with status 1 after its stack trace is printed to the
			// same stream as the results, including the AssertionError from button.
			t.printStackTrace(System.out);
			fail(t.toString());
		}
	}

	private static void drive(String[] args) throws Exception {
		// main is invoked on this thread with an empty argument array, and the driver goes on only
		// once main returns.
		Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		Window login = waitFor("the login dialog", () -> showing(LoginDialog.class));
		// With only the main class given, the login is cancelled and the program has to exit by
		// itself within TIMEOUT; reaching the fail after the sleep means it did not.
		if (args.length == 1) {
			System.out.println("CANCEL");
			click(button(login, "Odbaci (ESC)"));
			Thread.sleep(TIMEOUT);
			fail("the program did not end after the login was cancelled");
		}
		// Every text field of the dialog gets the user name except password fields, which get the
		// password, so the order of the fields does not matter.
		EventQueue.invokeAndWait(() -> {
			for (JTextField f : all(login, JTextField.class)) {
				f.setText(f instanceof JPasswordField ? args[2] : args[1]);
			}
		});
		click(button(login, "Prihvati (F10)"));
		// One probe both clears what stands in the way and checks for the goal. Clicks made inside
		// it are queued, so they take effect after the probe returns null, and the next poll sees
		// the result.
		JFrame frame = waitFor("the main window with its menus enabled", () -> {
			Window dialog = showing(Window.class);
			if (dialog instanceof TemUstanovaTreeDialog) {
				click(button(dialog, "Prihvati (F10)"));
			} else if (dialog instanceof JDialog && !all(dialog, JOptionPane.class).isEmpty()) {
				String text = texts(dialog);
				if (!text.contains("PROBN")) fail("unexpected message: " + text);
				click(button(dialog, "OK"));
			}
			JFrame f = (JFrame) showing(Frame.class);
			// The frame counts only when it is of the started class and its menu bar is fully
			// enabled; a login frame or a frame still loading keeps the polling going.
			return f != null && f.getClass().getName().equals(args[0]) && enabled(f.getJMenuBar()) ? f : null;
		});
		System.out.println("MAIN WINDOW " + frame.getTitle() + ": " + frame.getJMenuBar().getMenuCount() + " menus enabled; "
				+ texts(frame));
		// A fourth argument chooses a tour: menus, screens (which also uses the login in args[1]
		// for the timetable data), or any other word for the development items.
		if (args.length > 3 && args[3].equals("menus")) {
			frameworkMenus((MainFrame) frame);
		} else if (args.length > 3 && args[3].equals("screens")) {
			screens((MainFrame) frame, args[1]);
		} else if (args.length > 3) {
			developmentMenus((MainFrame) frame);
		}
		// Reached only when the tour returns, since the menus tour ends through Kraj rada or
		// fails.
		System.exit(0);
	}

	/**
	 * Opens each item of the framework's menus once (Opcije, Pomoć, Kontrola) as a user would and
	 * prints what it opened; "Kraj rada" ends the program. The help pages need a browser: not here.
	 */
	private static void frameworkMenus(MainFrame frame) throws Exception {
		// Each dialog is closed, and the parameters dialog is waited out, before the next item, so
		// showing never finds a leftover window from an earlier step.
		click(frame.getMenuItem("Parametri"));
		click(button(waitFor("the print parameters", () -> showing(ParamsDialog.class)), "Odbaci (ESC)"));
		waitFor("the print parameters to close", () -> showing(ParamsDialog.class) == null ? frame : null);
		System.out.println("PARAMETRI");
		click(frame.getMenuItem("Verzija programa"));
		Window about = waitFor("the about box", () -> showing(AboutDialog.class));
		System.out.println("VERZIJA " + texts(about));
		click(button(about, "U redu"));
		click(frame.getMenuItem("Novosti o aplikaciji '" + ApplicationContext.getApplicationDisplayName() + "'"));
		// The news window is an internal frame in the layered pane, not a Window, so it is
		// searched for as a component rather than through showing.
		click(button(waitFor("the news window", () -> first(all(frame.getLayeredPane(), AppNews.class))), "U redu"));
		System.out.println("NOVOSTI");
		// The status line is emptied first, so an institution name found afterwards must have been
		// written by the menu item and not left over from signing in.
		EventQueue.invokeAndWait(() -> frame.setStatus(""));
		click(frame.getMenuItem("Promjena temeljne ustanove"));
		waitFor("the institution in the status line", () -> texts(frame).contains("Ogledna ustanova") ? frame : null);
		System.out.println("USTANOVA");
		// Kraj rada has to end the JVM, and the shutdown hook then prints END; getting through the
		// whole TIMEOUT means the program stayed alive.
		click(frame.getMenuItem("Kraj rada"));
		Thread.sleep(TIMEOUT);
		fail("the program did not end after Kraj rada");
	}

	/**
	 * Opens, one after the other, every screen of the application's menus (items that start an action
	 * rather than a screen are left out; one whose frame class is missing is an error), runs its query
	 * as a user does (Dohvati (F7), then Prihvati (F10) with no condition but the year a screen asks
	 * for, see YEAR) and closes it. Prints a line per screen:
	 * "SCREEN label | frame class: OK" or ": ERROR" with the error dialogs and error messages of the
	 * forms it met (each dialog is then confirmed, so the run goes on).
	 */
	private static void screens(MainFrame frame, String login) throws Exception {
		// The item-to-screen bindings are read by reflection from a private field, keyed by the
		// item's text; the third element of each value is compared below with the selected frame's
		// class name.
		Field f = MainFrame.class.getDeclaredField("menuBindingMap");
		f.setAccessible(true);
		Map<?, ?> bindings = (Map<?, ?>) f.get(frame);
		Set<String> seen = new HashSet<String>();
		for (JMenuItem item : items(frame.getJMenuBar())) {
			String[] binding = (String[]) bindings.get(item.getText());
			// Items without a binding are skipped, and Set.add returning false skips a class
			// already reached through another item, so each screen opens only once.
			if (binding == null || !seen.add(binding[2])) continue;
			try {
				// The class is loaded without being initialised, only so a missing class can be
				// reported before the item is clicked.
				Class.forName(binding[2], false, ApplicationDriver.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				System.out.println("SCREEN " + item.getText() + " | " + binding[2] + ": not opened ERROR [" + e + "]");
				continue;
			}
			List<String> errors = new ArrayList<String>();
			// The timetable screen gets its rows just before it opens and loses them right after,
			// so the other screens see the seed data unchanged.
			if (binding[2].equals(RASPORED)) rasporedData(login, true);
			click(item);
			// settle waits for the selected child to be of the bound class while confirming any
			// dialog that opens in the meantime; null means the screen never became selected.
			BasicInternalFrame screen = settle(errors, () -> {
				BasicInternalFrame c = frame.getSelectedChild();
				return c != null && c.getClass().getName().equals(binding[2]) ? c : null;
			});
			String done = "not opened";
			if (screen != null) {
				done = "opened";
				// Screens without an enabled Dohvati are only opened and closed, and done stays
				// "opened".
				AbstractButton query = find(screen, "Dohvati (F7)");
				if (query != null && query.isEnabled()) {
					click(query);
					// Once Prihvati is enabled, the year is typed into any form that asks for one;
					// this happens on the event thread because it changes components.
					if (settle(errors, () -> enabled(screen, "Prihvati (F10)")) != null) {
						EventQueue.invokeAndWait(() -> {
							for (ClassicForm form : all(screen, ClassicForm.class)) askedYear(form);
						});
						click(find(screen, "Prihvati (F10)"));
					}
					// Waiting for canClose gives the query's dialogs time to be answered and
					// collected before the message lines are read.
					settle(errors, () -> screen.canClose() ? screen : null);
					done = "queried";
				}
				for (String m : messages(screen)) {
					// Error lines count against the screen, while the other message lines are only
					// appended to the report.
					if (m.startsWith("ERROR: ")) errors.add(m); else done += " [" + m + "]";
				}
				// A screen that still cannot close while Odbaci is enabled is cancelled out of its
				// current mode first.
				if (!screen.canClose() && enabled(screen, "Odbaci (ESC)") != null) click(find(screen, "Odbaci (ESC)"));
				settle(errors, () -> screen.canClose() ? screen : null);
				// Closing is queued rather than waited for because it may open a dialog that
				// settle must answer; the loop moves on only when no child frame is left.
				EventQueue.invokeLater(screen::doDefaultCloseAction);
				settle(errors, () -> frame.getChildrenCount() == 0 ? frame : null);
			}
			// The rows are removed even when the screen did not open, since they were entered
			// before the click.
			if (binding[2].equals(RASPORED)) rasporedData(login, false);
			System.out.println("SCREEN " + item.getText() + " | " + binding[2] + ": " + done
					+ (errors.isEmpty() && screen != null ? " OK" : " ERROR " + errors));
		}
	}

	/** the timetable editor, which warns on opening where the institution has no hall or course or the login no person */
	private static final String RASPORED = "isvu.app.standalone.gui.raspored.RasporedFrame";

	/** a hall and a course of the seed institution and the person of the login, entered for the timetable editor and taken away after it */
	private static void rasporedData(String login, boolean enter) throws SQLException {
		// Each row holds the table, the column list, the values, and the condition that deletes
		// the row again; fixed keys keep the delete from reaching seed rows.
		String[][] rows = {{"dvorana", "sifDvorana, sifVU, oznDvorana", "9001, 1, 'D1'", "sifDvorana = 9001"},
				{"pred", "sifPred, sifVU, nazPred", "9001, 1, 'Predmet'", "sifPred = 9001"},
				{"osoba", "oznOsoba, imeOsoba, prezOsoba, login_name", "'ZZ901', 'Ana', 'Anić', '" + login + "'", "oznOsoba = 'ZZ901'"}};
		Statement s = DbManager.getDefaultConnection().createStatement();
		for (String[] r : rows) {
			// The rows are inserted in this order and deleted in the same order, all through one
			// statement on the default connection.
			s.executeUpdate(enter ? "INSERT INTO " + r[0] + " (" + r[1] + ") VALUES (" + r[2] + ")" : "DELETE FROM " + r[0] + " WHERE " + r[3]);
		}
		s.close();
	}

	/** the year a user types where a screen asks for one: the current academic year (it begins in October) */
	private static final String YEAR = String.valueOf(LocalDate.now().minusMonths(9).getYear());

	/**
	 * A form that asks for a year moves the focus to its empty year field (a text field of four
	 * characters named a year) after Dohvati, not to its first field (the default): YEAR is typed
	 * there, as a user does (IsevoDiplomeParametriForm's rule needs it, other forms query with it).
	 */
	private static void askedYear(ClassicForm form) {
		FormField focused = form.getFocusedField();
		// All of these checks must hold for the focused field to count as a year prompt; any other
		// focused field leaves the form untouched.
		if (focused == null || !focused.isClear() || focused.getFormFieldCharWidth() != 4
				|| !(focused.getValueComponent() instanceof JTextComponent) || focused.getPreLabel() == null
				|| !focused.getPreLabel().getText().toLowerCase().contains("godin")) return;
		// The first focusable visible field is the default focus, so YEAR is typed only when the
		// focus sits elsewhere. For example, a form whose focus rests on an empty four-character
		// Godina field behind a code field gets YEAR, while a form whose year field is itself
		// first gets nothing.
		for (int i = 0; i < form.getVisibleFormFields().size(); i++) {
			FormField ff = (FormField) form.getVisibleFormFields().get(i);
			if (ff.isFocusEnabled()) {
				if (ff != focused) ((JTextComponent) focused.getValueComponent()).setText(YEAR);
				return;
			}
		}
	}

	/**
	 * Waits for the probe while confirming the dialogs that show up on the way (their texts go to
	 * the errors; an input dialog asking the year is answered with YEAR instead); null when the
	 * probe does not come true within a few seconds (two after an error).
	 */
	private static <T> T settle(List<String> errors, Supplier<T> probe) throws Exception {
		// The overall limit is 15 s, but once an error has been seen the end is pulled to at most
		// 2 s ahead. For example, an error at 3 s moves the end from 15 s to 5 s, and it can only
		// shrink from there.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			if (!errors.isEmpty()) end = Math.min(end, System.currentTimeMillis() + 2000);
			// found[0] carries the probe's result and found[1] a dialog that needs an answer; the
			// array lets the lambda on the event thread hand both back.
			Object[] found = new Object[2];
			EventQueue.invokeAndWait(() -> {
				Window w = showing(JDialog.class);
				// A dialog other than the long-job progress window takes priority over the probe,
				// while the progress window is left to close by itself as polling continues.
				if (w != null && !(w instanceof LongJobDialog)) {
					found[1] = w;
				} else {
					found[0] = probe.get();
				}
			});
			if (found[1] != null) {
				Window w = (Window) found[1];
				JOptionPane pane = first(all(w, JOptionPane.class));
				// An input pane whose text mentions "godin" is the year question, which is
				// answered rather than counted as an error.
				boolean year = pane != null && pane.getWantsInput() && texts(w).contains("godin");
				if (!year) errors.add(texts(w));
				List<AbstractButton> buttons = all(w, AbstractButton.class);
				EventQueue.invokeAndWait(() -> {
					if (year) all(w, JTextField.class).get(0).setText(YEAR);
					// The first button in component order is pressed, and a dialog without any
					// buttons is disposed.
					if (buttons.isEmpty()) w.dispose(); else buttons.get(0).doClick();
				});
			} else if (found[0] != null) {
				@SuppressWarnings("unchecked")
				T t = (T) found[0];
				return t;
			}
			Thread.sleep(100);
		}
		return null;
	}

	/** the texts of the screen's message lines; an error shows as ERROR: text */
	private static List<String> messages(Container screen) throws Exception {
		List<String> list = new ArrayList<String>();
		EventQueue.invokeAndWait(() -> {
			for (JLabel l : all(screen, JLabel.class)) {
				// A message line's kind is known only from its background colour under the look
				// and feel's keys, and labels in other colours, such as field labels, are ignored.
				Color b = l.getBackground();
				String text = l.getText() == null ? "" : l.getText().trim();
				if (!l.isShowing() || text.isEmpty()) continue;
				if (b.equals(UIManager.getColor("MessageField.alertBackground"))
						|| b.equals(UIManager.getColor("MessageField.bussinessRuleViolationBackground"))) {
					list.add("ERROR: " + text);
				} else if (b.equals(UIManager.getColor("MessageField.normalBackground"))
						|| b.equals(UIManager.getColor("MessageField.approvalBackground"))
						|| b.equals(UIManager.getColor("MessageField.warningBackground"))) {
					list.add(text);
				}
			}
		});
		return list;
	}

	private static AbstractButton find(Container c, String command) {
		for (AbstractButton b : all(c, AbstractButton.class)) if (command.equals(b.getActionCommand())) return b;
		return null;
	}

	/**
	 * Returns the container rather than a boolean so that it can serve as a probe, where null
	 * means not yet.
	 */
	private static Container enabled(Container c, String command) {
		AbstractButton b = find(c, command);
		return b != null && b.isEnabled() ? c : null;
	}

	private static List<JMenuItem> items(Container menu) {
		List<JMenuItem> list = new ArrayList<JMenuItem>();
		// A JMenu keeps its items in its popup, so getMenuComponents is needed for it, while a
		// menu bar gives its menus through getComponents; submenus are walked recursively so
		// nested items are included.
		Component[] children = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents();
		for (Component c : children) {
			if (c instanceof JMenu) list.addAll(items((JMenu) c));
			else if (c instanceof JMenuItem) list.add((JMenuItem) c);
		}
		return list;
	}

	/** the framework's items of the development version (-DisDev=true) in the classic look (-Dgui.version=1) */
	private static void developmentMenus(MainFrame frame) throws Exception {
		// Each step waits for its visible result before printing its word, so a printed word means
		// that step worked.
		click(frame.getMenuItem("Otvaranje prozora"));
		waitFor("the window opener", () -> showing(OpenerWindow.class));
		System.out.println("OTVARANJE");
		// Before the theme changes, the current theme must already be shown as selected in the
		// menu.
		waitFor("the theme shown marked in the menu",
				() -> frame.getMenuItem(MetalLookAndFeel.getCurrentTheme().getName()).isSelected() ? frame : null);
		click(frame.getMenuItem("Plavozeleno"));
		waitFor("the theme", () -> MetalLookAndFeel.getCurrentTheme().getName().equals("Plavozeleno") ? frame : null);
		System.out.println("TEMA");
		click(frame.getMenuItem("Boja pozadine"));
		Window dialog = waitFor("the colour chooser", () -> showing(JDialog.class));
		EventQueue.invokeAndWait(() -> all(dialog, JColorChooser.class).get(0).setColor(Color.ORANGE));
		click(button(dialog, "OK"));
		// The stored setting is compared with the decimal text of the orange colour's RGB int.
		String orange = String.valueOf(Color.ORANGE.getRGB());
		waitFor("the colour in the settings", () -> orange.equals(UserPropertyManager.getUserProperty("desktopBackColor")) ? frame : null);
		System.out.println("BOJA");
	}

	private static <T> T first(List<T> list) {
		return list.isEmpty() ? null : list.get(0);
	}

	/** every menu and every item in it is enabled */
	private static boolean enabled(JMenuBar bar) {
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenu m = bar.getMenu(i);
			if (!m.isEnabled()) return false;
			// Only the direct components of each menu are checked; items in submenus are not
			// walked.
			for (Component c : m.getMenuComponents()) if (c instanceof AbstractButton && !c.isEnabled()) return false;
		}
		// An empty bar counts as not ready, so a frame whose menus have not been built yet is not
		// accepted.
		return bar.getMenuCount() > 0;
	}

	/** the topmost showing window of the kind (the last one opened) */
	private static Window showing(Class<?> kind) {
		Window found = null;
		// The last match in the list wins, and windows that are hidden or disposed are skipped
		// through isShowing.
		for (Window w : Window.getWindows()) if (w.isShowing() && kind.isInstance(w)) found = w;
		return found;
	}

	private static AbstractButton button(Container c, String text) {
		// the command is the text, also where the classic look shows only the button's icon
		for (AbstractButton b : all(c, AbstractButton.class)) if (text.equals(b.getActionCommand())) return b;
		// A missing button throws an AssertionError, which main reports like any other failure,
		// with status 1.
		throw new AssertionError("no button '" + text + "' in " + c.getClass().getName());
	}

	private static String texts(Container c) {
		StringBuilder sb = new StringBuilder();
		for (JLabel l : all(c, JLabel.class)) if (l.getText() != null) sb.append(l.getText()).append(' ');
		for (JTextComponent t : all(c, JTextComponent.class)) sb.append(t.getText()).append(' ');
		// The class name comes first, so a failure message tells which window was seen.
		return c.getClass().getName() + ": " + sb.toString().trim();
	}

	private static <T> List<T> all(Container c, Class<T> kind) {
		List<T> list = new ArrayList<T>();
		for (Component x : c.getComponents()) {
			if (kind.isInstance(x)) list.add(kind.cast(x));
			// The search is recursive and depth first in component order, and a match that is
			// itself a container is searched as well.
			if (x instanceof Container) list.addAll(all((Container) x, kind));
		}
		return list;
	}

	private static void click(AbstractButton b) {
		// The click is queued because doClick on a button that opens a modal dialog would not
		// return until the dialog closed, which would block the driver.
		EventQueue.invokeLater(b::doClick);
	}

	private static <T> T waitFor(String what, Supplier<T> probe) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (System.currentTimeMillis() < end) {
			Object[] found = new Object[1];
			// The probe runs on the event thread so that it reads components while nothing else
			// changes them, and the array carries its result back.
			EventQueue.invokeAndWait(() -> found[0] = probe.get());
			if (found[0] != null) {
				@SuppressWarnings("unchecked")
				T t = (T) found[0];
				return t;
			}
			Thread.sleep(200);
		}
		// fail exits the JVM, so the null returned after it is never used; the message lists every
		// showing window to show what was on screen instead.
		fail("no " + what + " within " + TIMEOUT / 1000 + " s; showing: " + showingWindows());
		return null;
	}

	private static String showingWindows() {
		StringBuilder sb = new StringBuilder();
		for (Window w : Window.getWindows()) if (w.isShowing()) sb.append(texts(w)).append("; ");
		return sb.toString();
	}

	private static void fail(String message) {
		System.out.println("FAILED: " + message);
		// Status 1 marks a failure, and the shutdown hook still prints END afterwards.
		System.exit(1);
	}
}
