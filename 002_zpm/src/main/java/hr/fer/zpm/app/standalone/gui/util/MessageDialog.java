/*
 * Shows modal error, warning, information, business-rule and confirmation dialogs through
 * JOptionPane. Every public method either funnels into showMessage or builds its own dialog, and
 * all of them run the dialog through runOnEventThread, so a call from a background thread blocks
 * until the user closes it. Long messages are wrapped in a scroll pane by createMessageComponent,
 * and a null parent falls back to GUIApplicationContext's default frame. Without a display nothing
 * is shown: the text is logged and confirmations answer false.
 */
package hr.fer.zpm.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.apache.log4j.Logger;

/**
 * Modalni dijalozi za poruke korisniku: pogreške, upozorenja, obavijesti i pitanja
 * za potvrdu. Dijalog se veže uz zadanu roditeljsku komponentu, a bez nje uz glavni
 * prozor aplikacije. Poziv iz pozadinske dretve čeka da korisnik zatvori dijalog.
 */
public class MessageDialog {

	/**
	 * Receives the text of messages that cannot be shown without a display, plus failures thrown
	 * while a dialog runs.
	 */
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	private static final String TITLE_ERROR = "Pogre\u0161ka";
	private static final String TITLE_WARNING = "Upozorenje";
	private static final String TITLE_INFORMATION = "Obavijest";
	private static final String TITLE_CONFIRM = "Potvrda";
	private static final String TITLE_BUSSINESS_RULE = "Povreda poslovnog pravila";

	/**
	 * Poruke dulje od ovoga (u znakovima ili redcima) prikazuju se u prozoru s
	 * klizačem.
	 */
	private static final int MAX_CHARS = 2000;
	private static final int MAX_LINES = 30;

	protected MessageDialog() {}

	/**
	 * Poruka o pogrešci.
	 */
	public static void error(String message) {
		error(null, message, TITLE_ERROR);
	}

	public static void error(Component parent, String message) {
		error(parent, message, TITLE_ERROR);
	}

	public static void error(String message, String title) {
		error(null, message, title);
	}

	public static void error(Component parent, String message, String title) {
		showMessage(parent, message, title, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Poruka o pogrešci koja može biti povreda poslovnog pravila.
	 */
	public static void error(Component parent, String message, boolean bussinessRuleViolation) {
		// Only the title differs between the branches; both show an error icon.
		if (bussinessRuleViolation) {
			bussinessRuleViolation(parent, message);
		} else {
			error(parent, message, TITLE_ERROR);
		}
	}

	/**
	 * Upozorenje.
	 */
	public static void warning(String message) {
		warning(null, message, TITLE_WARNING);
	}

	public static void warning(Component parent, String message) {
		warning(parent, message, TITLE_WARNING);
	}

	public static void warning(String message, String title) {
		warning(null, message, title);
	}

	public static void warning(Component parent, String message, String title) {
		showMessage(parent, message, title, JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Obavijest.
	 */
	public static void information(String message) {
		information(null, message, TITLE_INFORMATION);
	}

	public static void information(Component parent, String message) {
		information(parent, message, TITLE_INFORMATION);
	}

	public static void information(String message, String title) {
		information(null, message, title);
	}

	public static void information(Component parent, String message, String title) {
		showMessage(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Poruka o povredi poslovnog pravila u bazi podataka.
	 */
	public static void bussinessRuleViolation(Component parent, String message) {
		showMessage(parent, message, TITLE_BUSSINESS_RULE, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Pitanje na koje korisnik odgovara s Da ili Ne.
	 * @return true ako je korisnik odgovorio s Da
	 */
	public static boolean askConfirm(Component parent, String message, String title) {
		// Option 0 is "Da", so it is the only answer that returns true; closing the window gives
		// CLOSED_OPTION, which is -1 and counts as no.
		return askConfirm(parent, message, title, new Object[] {"Da", "Ne"});
	}

	/**
	 * Pitanje sa zadanim odgovorima.
	 * @param options tekstovi gumba; prvi je potvrdni odgovor
	 * @return true ako je korisnik odabrao prvi odgovor
	 */
	public static boolean askConfirm(final Component parent, final String message, final String title,
			final Object[] options) {
		// When headless, no dialog can be shown, so the question is logged and answered no;
		// callers must treat that as a refusal.
		if (GraphicsEnvironment.isHeadless()) {
			unhLogger.warn(title + ": " + message + " (nema zaslona, odgovor je Ne)");
			return false;
		}
		// The one-element array lets the anonymous Runnable, which can capture only final
		// variables, pass the chosen index back. It starts as CLOSED_OPTION, so a dialog that
		// never ran also reads as no.
		final int[] answer = new int[] {JOptionPane.CLOSED_OPTION};
		runOnEventThread(new Runnable() {
			public void run() {
				// options[0] is also the initially selected button, so options must hold at least
				// one entry.
				answer[0] = JOptionPane.showOptionDialog(getParent(parent), createMessageComponent(message),
						title == null ? TITLE_CONFIRM : title, JOptionPane.DEFAULT_OPTION,
						JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
			}
		});
		return answer[0] == 0;
	}

	/**
	 * Obavijest s dužim tekstom (npr. popisom provjera) u prozoru s klizačem, ispod kojeg
	 * se može prikazati i dodatni HTML tekst.
	 * @param message tekst obavijesti
	 * @param showAdditionalText prikazuje li se dodatni tekst
	 * @param header naslov iznad teksta obavijesti
	 * @param additionalText dodatni (HTML) tekst ispod obavijesti
	 * @param options tekstovi gumba; prvi je potvrdni odgovor
	 * @return true ako je korisnik odabrao prvi gumb
	 */
	public static boolean userNotificationDialog(final String message, final boolean showAdditionalText,
			final String header, final String additionalText, final String[] options) {
		if (GraphicsEnvironment.isHeadless()) {
			unhLogger.warn(header + ": " + message);
			return false;
		}
		final int[] answer = new int[] {JOptionPane.CLOSED_OPTION};
		runOnEventThread(new Runnable() {
			public void run() {
				JPanel panel = new JPanel(new BorderLayout(0, 8));
				// The header label is added only for non-empty text, so an empty header leaves no
				// blank bold row.
				if (header != null && !header.equals("")) {
					JLabel headerLabel = new JLabel(header);
					headerLabel.setFont(headerLabel.getFont().deriveFont(java.awt.Font.BOLD));
					panel.add(headerLabel, BorderLayout.NORTH);
				}
				JTextArea area = new JTextArea(message);
				area.setEditable(false);
				area.setLineWrap(true);
				area.setWrapStyleWord(true);
				// Setting the caret to 0 makes the scroll pane open at the start of the text.
				area.setCaretPosition(0);
				JScrollPane scroll = new JScrollPane(area);
				scroll.setPreferredSize(new Dimension(600, 300));
				panel.add(scroll, BorderLayout.CENTER);
				if (showAdditionalText && additionalText != null && !additionalText.equals("")) {
					// The additional text goes into a JLabel, which renders it as HTML when it
					// starts with <html>.
					panel.add(new JLabel(additionalText), BorderLayout.SOUTH);
				}
				// This dialog is always parented to the default frame and titled as information,
				// whatever the header says.
				answer[0] = JOptionPane.showOptionDialog(getParent(null), panel, TITLE_INFORMATION,
						JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
			}
		});
		return answer[0] == 0;
	}

	/**
	 * Prikazuje HTML dokument (datoteku ili URL) s porukom iznad njega. Ako se
	 * dokument ne može pročitati, prikazuje se samo poruka.
	 * @param htmlFile put do datoteke ili URL dokumenta
	 * @param message poruka
	 */
	public static void htmlDispayDialog(final String htmlFile, final String message) {
		URL url = null;
		if (htmlFile != null && !htmlFile.equals("")) {
			try {
				File f = new File(htmlFile);
				// An existing local path becomes a file URL; otherwise the string must be a full
				// URL, and a malformed one (MalformedURLException is an IOException) leaves url
				// null.
				url = f.exists() ? f.toURI().toURL() : new URL(htmlFile);
			} catch (IOException e) {
				unhLogger.warn("MessageDialog.htmlDispayDialog(): " + e);
			}
		}
		// With no readable document or no display, only the message is shown, as a plain error,
		// and that call itself logs when headless.
		if (url == null || GraphicsEnvironment.isHeadless()) {
			error(message);
			return;
		}
		final URL page = url;
		runOnEventThread(new Runnable() {
			public void run() {
				JPanel panel = new JPanel(new BorderLayout(0, 8));
				panel.add(new JLabel(message), BorderLayout.NORTH);
				try {
					// JEditorPane loads the page here; if loading fails, the dialog still opens
					// and shows just the message label.
					JEditorPane pane = new JEditorPane(page);
					pane.setEditable(false);
					JScrollPane scroll = new JScrollPane(pane);
					scroll.setPreferredSize(new Dimension(640, 400));
					panel.add(scroll, BorderLayout.CENTER);
				} catch (IOException e) {
					unhLogger.warn("MessageDialog.htmlDispayDialog(): " + e);
				}
				JOptionPane.showMessageDialog(getParent(null), panel, TITLE_WARNING, JOptionPane.WARNING_MESSAGE);
			}
		});
	}

	private static void showMessage(final Component parent, final String message, final String title,
			final int type) {
		// The headless check comes first, so no Swing component is created when there is no
		// display.
		if (GraphicsEnvironment.isHeadless()) {
			unhLogger.warn(title + ": " + message);
			return;
		}
		runOnEventThread(new Runnable() {
			public void run() {
				JOptionPane.showMessageDialog(getParent(parent), createMessageComponent(message), title, type);
			}
		});
	}

	/**
	 * Kratka poruka ostaje tekst (JOptionPane je prikazuje po redcima, a HTML kao
	 * HTML); duga poruka dobiva prozor s klizačem.
	 */
	private static Object createMessageComponent(String message) {
		if (message == null) {
			return "";
		}
		// The -1 limit also counts trailing empty lines, e.g. "a\nb\n" has 3 lines.
		int lines = message.split("\n", -1).length;
		// For example, 1500 characters in 10 lines stays a plain string, while 2001 characters, or
		// 31 lines, becomes a scroll pane.
		if (message.length() <= MAX_CHARS && lines <= MAX_LINES) {
			return message;
		}
		JTextArea area = new JTextArea(message);
		area.setEditable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		// Font and background are taken from labels and panels so the text area looks like
		// ordinary dialog text.
		area.setFont(UIManager.getFont("Label.font"));
		area.setBackground(UIManager.getColor("Panel.background"));
		area.setCaretPosition(0);
		JScrollPane scroll = new JScrollPane(area);
		scroll.setBorder(BorderFactory.createEmptyBorder());
		scroll.setPreferredSize(new Dimension(600, 400));
		return scroll;
	}

	private static Component getParent(Component parent) {
		return parent != null ? parent : GUIApplicationContext.getDefaultFrame();
	}

	/**
	 * Izvršava dijalog u dretvi za događaje; poziv iz druge dretve čeka kraj dijaloga.
	 */
	private static void runOnEventThread(Runnable r) {
		// On the event thread the dialog runs directly, since invokeAndWait cannot be called from
		// that thread.
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(r);
			} catch (InterruptedException e) {
				// The interrupt flag is restored and the caller continues at once; any answer not
				// yet set stays CLOSED_OPTION.
				Thread.currentThread().interrupt();
			} catch (InvocationTargetException e) {
				// An exception thrown inside the dialog is logged rather than passed to the
				// caller.
				unhLogger.error("MessageDialog", e.getCause());
			}
		}
	}
}
