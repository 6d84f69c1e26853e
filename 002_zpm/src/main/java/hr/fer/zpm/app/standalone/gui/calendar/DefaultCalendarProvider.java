/*
 * Supplies fixed display attributes for the calendar and a minimal details dialog, without loading
 * any data. Sundays get red text and other days black text, both on white in a bold 12-point
 * sans-serif font, while day-name headers are black on yellow. Because setMonth does nothing and
 * never throws, CalendarDialog uses this class both as its initial provider and as the fallback
 * after another provider fails.
 */
package hr.fer.zpm.app.standalone.gui.calendar;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ActionConstants;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.KeyStrokeManager;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Tvornički definiran CalendarProvider. Sve boje i fontovi su fiksirani.
 */
public class DefaultCalendarProvider implements CalendarProvider, ActionConstants {

	/**
	 * These attribute sets are shared and returned by reference, so every day of the same kind
	 * gets the same instance.
	 */
	private static final CalendarDisplayAttributes radniDan = new CalendarDisplayAttributes(
			Color.white,
			Color.black,
			Color.white,
			new Font ("sansserif", Font.BOLD, 12)
	);

	private static final CalendarDisplayAttributes nedjelja = new CalendarDisplayAttributes(
			Color.white,
			Color.red,
			Color.white,
			new Font ("sansserif", Font.BOLD, 12)
	);

	private static final CalendarDisplayAttributes dayName = new CalendarDisplayAttributes(
			Color.white,
			Color.black,
			Color.yellow,
			new Font ("sansserif", Font.BOLD, 12)
	);

	public DefaultCalendarProvider() {
	}
		
	/**
	 * Builds a new attribute set from the unselected one, replacing the border colour with the
	 * foreground colour; a selected Sunday, for example, gets a red border, red text and a white
	 * background.
	 */
	@Override
    public CalendarDisplayAttributes getSelectionDisplayAttributes(Calendar day) {
		CalendarDisplayAttributes cda = getDisplayAttributes(day);
		return new CalendarDisplayAttributes(
				cda.getFgColor(),
				cda.getFgColor(),
				cda.getBgColor(),
				cda.getFont()
		);
	}
	
	@Override
    public CalendarDisplayAttributes getDisplayAttributes(Calendar day) {
		// Only DAY_OF_WEEK decides the style, so no other date is treated differently from an
		// ordinary weekday.
		if(day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			return nedjelja;
		}
		return radniDan;
	}

    /**
     * Nothing is stored, since this provider never refers back to the dialog.
     */
    @Override
    public void setCalendarDialog(CalendarDialog cd) {
    }

    @Override
    public CalendarDisplayAttributes getDayNameAttributes() {
        return dayName;
    }

    @Override
    public void showDetails(Dialog parent, Point location, Calendar day) {
	    // DetailDialog is modal, so setVisible blocks until it is closed; it only shows the day
	    // formatted as dd.MM.yyyy.
	    DetailDialog dialog = new DetailDialog(parent, day);
	    dialog.setLocation(location);
	    dialog.setVisible(true);
	}

	class DetailDialog extends JDialog {
		public DetailDialog(Dialog parent, Calendar day) {
			super(parent, true);
			setTitle("Detalji");
		    SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
		    JLabel label = new JLabel(formatter.format(day.getTime()));
		    getContentPane().add(label);
			pack();
		}
	}

    @Override
    public JComponent getHelpPanel(JComponent compToRegister) {
        // The help action is registered on the component passed in, which CalendarDialog gives as
        // mainPane, so its key works while the calendar window has focus.
        ControlButton helpButton = new ControlButton("Upute za rad (F1)", ControlButton.getIconForAction("Upute za rad (F1)"));
        helpButton.setToolTipText(GUIApplicationContext.transformTooltip("Pomoć"+KeyStrokeManager.getTooltipKeyForAction("Upute za rad (F1)")));
        ActionListener helpListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                MessageDialog.information(
                        "Operacije s kalendarom\n" +
                        "\n" +
                        "Označavanje datuma - jednostruki klik mišem\n" +
                        "Označavanje intervala:\n" +
                        " - povlačenjem miša s pritisnutom lijevom tipkom\n" +
                        " - označavenjem datuma uz pritisnutu tipku SHIFT\n" +
                        "Prijenos označenog datuma u pozivajući prozor i zatvaranje kalendara:\n" +
                        " - pritiskom na gumb \"Prenesi\"\n" +
                        " - pritiskom na tipku F10\n" +
                        "Zatvaranje kalendara bez prijenosa:\n" +
                        " - pritiskom na gumb \"Zatvori\"\n" +
                        " - pritiskom na tipku Esc\n" +
                        "Prikaz detalja označenog dana - klik desnom tipkom miša\n");
            }
        };
        helpButton.addActionListener(helpListener);
        compToRegister.registerKeyboardAction(helpListener, "Upute za rad (F1)", KeyStrokeManager.getKeyStrokeForAction("Upute za rad (F1)"), JComponent.WHEN_IN_FOCUSED_WINDOW);
        JPanel panel = new JPanel();
        panel.add(helpButton);
        return panel;
    }

    /**
     * Loads nothing and never throws, which is what lets CalendarDialog rely on this class as its
     * fallback.
     */
    @Override
    public void setMonth(Calendar month) throws Exception {
    }

    @Override
    public void reset() {
    }
}
