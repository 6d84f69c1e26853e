/*
 * Shows a one-month calendar in a dialog and gives back nothing, one date, or a start and end
 * date, depending on the selection mode. The static helpers build a dialog, place it at the given
 * point, show it and then read the selection from its MonthPanel, which also does the month and
 * year stepping. One static CalendarProvider, created as a DefaultCalendarProvider on first use,
 * is shared by every dialog. Whenever its setMonth throws, the dialog reports the error and swaps
 * in a DefaultCalendarProvider, keeping the failed provider in tmpProvider so that ok or cancel
 * can put it back.
 */
package hr.fer.zpm.app.standalone.gui.calendar;

import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.KeyStrokeManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.util.DbManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Dijalog koji prikazuje kalendar za jedan mjesec i dozvoljava odabir datuma ili
 * intervala datuma. Prikaz datuma moguće je prilagoditi postavljanjem vlastitog
 * CalendarProvider-a.
 */
public class CalendarDialog extends BasicDialog {
	
	/**
	 * Shared symbols for the default locale, built once when the class loads.
	 */
	public static final DateFormatSymbols symbols = new DateFormatSymbols();
	
	/**
	 * Selection modes passed on to MonthPanel.setSelectionMode; NO_SELECTION also leaves the
	 * accept button out of the dialog.
	 */
	public static final int NO_SELECTION = 0;
	public static final int SINGLE_SELECTION = 1;
	public static final int INTERVAL_SELECTION = 2;
	
	/**
	 * Static, so one provider serves every CalendarDialog, and both setProvider and the fallback
	 * swaps below change it for all dialogs at once.
	 */
	private static CalendarProvider provider;
	
	private JLabel nazivMj;
	private JLabel godina;
	
	private JButton nextButton;
	private JButton prevButton;
	private JButton nextYearButton;
	private JButton prevYearButton;
	
	private JPanel upper;
	
	/**
	 * The same Calendar object is handed to MonthPanel and to provider.setMonth; updateLabels
	 * reads it, so the labels follow whatever the panel does to this object.
	 */
	private Calendar currentMonth;
	
	private int selectionMode;

    /**
     * Returns null when chooseDate returns null; otherwise formats the chosen date with a new
     * SimpleDateFormat, which throws IllegalArgumentException for an invalid pattern.
     */
    public static String chooseAndFormatDate(Frame parent, Point location, Date current, String dateFormat) {
        Date date = chooseDate(parent, location, current);
        if(date == null) return null;
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(date);
    }

    public static String chooseAndFormatInterval(Frame parent, Point location, Date current, String dateFormat) {
        Date[] dates = chooseInterval(parent, location, current);
        if(dates == null) return null;
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        // A one-day interval gives a single formatted date; otherwise start and end are joined by
        // a colon, so with the pattern dd.MM.yyyy the result has the form dd.MM.yyyy:dd.MM.yyyy.
        if(dates[0].equals(dates[1])) {
            return formatter.format(dates[0]);
        }
        return formatter.format(dates[0]) + ":" + formatter.format(dates[1]);
    }

	/**
	 * Prikazuje kalendar bez mogućnosti odabira datuma.
	 */
	public static void displayCalendar(Frame parent, Point location, Date current) {
		// The returned selection is ignored because nothing can be chosen in this mode.
		choose(parent, location, current, NO_SELECTION);
	}

	/**
	 * Prikazuje kalendar u dijalogu i dozvoljava odabir jednog datuma.
	 */
	public static Date chooseDate(Frame parent, Point location, Date current) {
		// Only the first element of the panel's selection is used.
		Calendar[] selection = choose(parent, location, current, SINGLE_SELECTION);
		return selection == null ? null : selection[0].getTime();
	}
	
	/**
	 * Prikazuje kalendar u dijalogu i dozvoljava odabir intervala datuma.
	 * Vraća početak i kraj odabranog intervala ili null ako ništa nije odabrano.
	 */
	public static Date[] chooseInterval(Frame parent, Point location, Date current) {
		Calendar[] selection = choose(parent, location, current, INTERVAL_SELECTION);
		if(selection == null) return null;
		// The array is sized from the selection, and indexes 0 and 1 are filled as the start and
		// the end of the interval.
		Date[] dates = new Date[selection.length];
		dates[0] = selection[0].getTime();
		dates[1] = selection[1].getTime();
		return dates;
	}

	/**
	 * Prikazuje kalendar u dijalogu i dopušta odabir datuma, ovisno o paramteru <code>selectionMode</code>
	 */
	public static Calendar[] choose(Frame parent, Point location, Date current, int selectionMode) {				
		CalendarDialog dialog = new CalendarDialog(parent, current, selectionMode);
		dialog.setLocation(location);
		// getSelection is read only after setVisible returns, so the result reflects either the
		// accepted choice or the reset done by cancel.
		dialog.setVisible(true);
		return dialog.getSelection();
	}
	
	/**
	 * Postavlja CalendarProvider koji se koristi za prikaz datuma.
	 */
	public static void setProvider(CalendarProvider cp) {
		provider = cp;
	}
	
	public static CalendarProvider getProvider() {
		return provider;
	}

    /**
     * Holds the provider that the fallback replaced after a failed setMonth; ok and cancel write
     * it back to the static field so the next dialog uses it again. Stays null when no load
     * failed.
     */
    private CalendarProvider tmpProvider = null;
	
	public CalendarDialog(Frame parent, Date date, int selectionMode) {
		super(parent, "Kalendar");
		// Installs the default provider the first time any dialog is built without one.
		if(provider == null) {
			setProvider(new DefaultCalendarProvider());
		}
		// The dialog is handed to the provider before setMonth, so the provider already has it
		// when the month is loaded.
		provider.setCalendarDialog(this);
		currentMonth = Calendar.getInstance();
		currentMonth.setTime(date);
		try {
			provider.setMonth(currentMonth);
		}
		catch(Exception e) {
			String mess;
			// SQLExceptions are turned into a readable message by DbManager.interpret; any other
			// exception shows its own message.
			if(e instanceof SQLException) {
				mess = DbManager.interpret((SQLException)e);
			}
			else {
				mess = e.getMessage();
			}
			MessageDialog.error(mess);
            // The failing provider is remembered and replaced by the default one, which loads
            // nothing and cannot fail, so the calendar still opens.
            tmpProvider = provider;
			provider = new DefaultCalendarProvider();
		}
		// The panel is built after the fallback step, so it receives whichever provider is current
		// at this point.
		fieldPanel = new MonthPanel(currentMonth, this, provider);
		this.selectionMode = selectionMode;
		((MonthPanel)fieldPanel).setSelectionMode(selectionMode);
		
		upper = new JPanel(new BorderLayout());
		upper.setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
		
		JPanel godinaPanel = new JPanel();
		BoxLayout bGodinaPanel = new BoxLayout(godinaPanel, BoxLayout.X_AXIS);
		godinaPanel.setLayout(bGodinaPanel);
		
		godina = new JLabel();
		godina.setHorizontalAlignment(SwingConstants.CENTER);
		godina.setFont(new Font("sansserif", Font.BOLD, 16));
		
		nextYearButton = new ControlButton(">", ControlButton.getIconForAction(">"), false);
		ActionListener nextYearListener = new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				// The panel steps the date first, then the provider loads data for the new month,
				// and only then are the labels and the grid refreshed, so the redraw uses data for
				// the month shown.
				CalendarDialog.this.incYear();
				try {
					provider.setMonth(currentMonth);
				}
				catch(Exception ex) {
					String mess;
					if(ex instanceof SQLException) {
						mess = DbManager.interpret((SQLException)ex);
					}
					else {
						mess = ex.getMessage();
					}
					MessageDialog.error(mess);
                    tmpProvider = provider;
					provider = new DefaultCalendarProvider();
				}
				updateLabels();
				repaintMonthPanel();
			}
		};
		nextYearButton.addActionListener(nextYearListener);
		// Registered on mainPane for the whole focused window, so the key works even when the
		// button has no focus.
		mainPane.registerKeyboardAction(nextYearListener, ">", KeyStrokeManager.getKeyStrokeForAction(">"), JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		prevYearButton = new ControlButton("<", ControlButton.getIconForAction("<"), false);
		ActionListener prevYearListener = new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				CalendarDialog.this.decYear();
				try {
					provider.setMonth(currentMonth);
				}
				catch(Exception ex) {
					String mess;
					if(ex instanceof SQLException) {
						mess = DbManager.interpret((SQLException)ex);
					}
					else {
						mess = ex.getMessage();
					}
					MessageDialog.error(mess);
                    tmpProvider = provider;
					provider = new DefaultCalendarProvider();
				}
				updateLabels();
				repaintMonthPanel();
			}
		};
		prevYearButton.addActionListener(prevYearListener);
		mainPane.registerKeyboardAction(prevYearListener, "<", KeyStrokeManager.getKeyStrokeForAction("<"), JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		// Horizontal spacer used between the controls in the header rows and in the button row.
		Dimension gap = new Dimension(3, 0);

		// Glue on both sides of the label pushes the two arrow buttons to the edges and keeps the
		// year centred.
		godinaPanel.add(prevYearButton);
		godinaPanel.add(Box.createRigidArea(gap));
		godinaPanel.add(Box.createGlue());
		godinaPanel.add(Box.createRigidArea(gap));
		godinaPanel.add(godina);
		godinaPanel.add(Box.createRigidArea(gap));
		godinaPanel.add(Box.createGlue());
		godinaPanel.add(Box.createRigidArea(gap));
		godinaPanel.add(nextYearButton);
		
		upper.add(godinaPanel, BorderLayout.NORTH);
		
		JPanel mjesecPanel = new JPanel();
		BoxLayout bMjesecPanel = new BoxLayout(mjesecPanel, BoxLayout.X_AXIS);
		mjesecPanel.setLayout(bMjesecPanel);
		
		nextButton = new ControlButton(">", ControlButton.getIconForAction(">"), false);
		ActionListener nextMonthListener = new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				CalendarDialog.this.incMonth();
				try {
					provider.setMonth(currentMonth);
				}
				catch(Exception ex) {
					String mess;
					if(ex instanceof SQLException) {
						mess = DbManager.interpret((SQLException)ex);
					}
					else {
						mess = ex.getMessage();
					}
					MessageDialog.error(mess);
                    tmpProvider = provider;
					provider = new DefaultCalendarProvider();
				}
				updateLabels();
				repaintMonthPanel();
			}
		};
		nextButton.addActionListener(nextMonthListener);
		mainPane.registerKeyboardAction(nextMonthListener, ">", KeyStrokeManager.getKeyStrokeForAction(">"), JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		prevButton = new ControlButton("<", ControlButton.getIconForAction("<"), false);
		ActionListener prevMonthListener = new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				CalendarDialog.this.decMonth();
				try {
					provider.setMonth(currentMonth);
				}
				catch(Exception ex) {
					String mess;
					if(ex instanceof SQLException) {
						mess = DbManager.interpret((SQLException)ex);
					}
					else {
						mess = ex.getMessage();
					}
					MessageDialog.error(mess);
                    tmpProvider = provider;
					provider = new DefaultCalendarProvider();
				}
				updateLabels();
				repaintMonthPanel();
			}
		};
		prevButton.addActionListener(prevMonthListener);
		mainPane.registerKeyboardAction(prevMonthListener, "<", KeyStrokeManager.getKeyStrokeForAction("<"), JComponent.WHEN_IN_FOCUSED_WINDOW);

		nazivMj = new JLabel();
		nazivMj.setHorizontalAlignment(SwingConstants.CENTER);
		nazivMj.setFont(new Font("sansserif", Font.BOLD, 16));
		
		// Same arrangement as the year row: the arrow buttons sit at the edges with the month name
		// centred between them.
		mjesecPanel.add(prevButton);
		mjesecPanel.add(Box.createRigidArea(gap));
		mjesecPanel.add(Box.createGlue());
		mjesecPanel.add(Box.createRigidArea(gap));
		mjesecPanel.add(nazivMj);
		mjesecPanel.add(Box.createRigidArea(gap));
		mjesecPanel.add(Box.createGlue());
		mjesecPanel.add(Box.createRigidArea(gap));		
		mjesecPanel.add(nextButton);
		
		upper.add(mjesecPanel, BorderLayout.CENTER);
		
		// Fills both labels once for the starting month; after that, the navigation listeners
		// refresh them.
		updateLabels();
		
        // The accept button is created only when something can be selected; in NO_SELECTION mode
        // only the close action is wired.
        if(selectionMode != NO_SELECTION) {
            okButton = new ControlButton("Prihvati (F10)");
            okButton.setText("Prenesi");
            ActionListener okListener = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    CalendarDialog.this.ok();
                }
            };
            okButton.addActionListener(okListener);
            mainPane.registerKeyboardAction(okListener, "Prihvati (F10)", KeyStrokeManager.getKeyStrokeForAction("Prihvati (F10)"), JComponent.WHEN_IN_FOCUSED_WINDOW);
        }

        cancelButton = new ControlButton("Odbaci (ESC)");
        cancelButton.setText("Zatvori");
        ActionListener cancelListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                CalendarDialog.this.cancel();
            }
        };
        cancelButton.addActionListener(cancelListener);
        mainPane.registerKeyboardAction(cancelListener, "Odbaci (ESC)", KeyStrokeManager.getKeyStrokeForAction("Odbaci (ESC)"), JComponent.WHEN_IN_FOCUSED_WINDOW);

        BoxLayout buttonLayout = new BoxLayout(buttonPanel, BoxLayout.X_AXIS);
        buttonPanel.setLayout(buttonLayout);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));

        // The provider may add its own controls and registers its hot keys on mainPane; when it
        // returns null, nothing is added.
        JComponent helpPanel = provider.getHelpPanel(mainPane);
        if(helpPanel != null) {
            buttonPanel.add(helpPanel);
            buttonPanel.add(Box.createRigidArea(gap));
        }

        // Glue at both ends centres the close and accept buttons in the remaining space.
        buttonPanel.add(Box.createGlue());
        buttonPanel.add(Box.createRigidArea(gap));
        buttonPanel.add(cancelButton);
        buttonPanel.add(Box.createRigidArea(gap));
        if(selectionMode != NO_SELECTION) {
            buttonPanel.add(okButton);
            buttonPanel.add(Box.createRigidArea(gap));
        }
        buttonPanel.add(Box.createGlue());

        // finishAdd runs after upper, fieldPanel and buttonPanel are filled, and pack then sizes
        // the dialog to their contents.
        finishAdd();		
		pack();
	}

    /**
     * Clears the panel's selection before closing, so a caller reading getSelection does not get a
     * date the user abandoned, and restores any provider displaced by a failed load.
     */
    @Override
    public void cancel() {
        ((MonthPanel) fieldPanel).resetSelection();
        if(tmpProvider != null)
            provider = tmpProvider;
        super.cancel();
    }

    /**
     * Keeps the selection and puts back the provider saved in tmpProvider, if any, before closing.
     */
    @Override
    public void ok() {
        if(tmpProvider != null)
            provider = tmpProvider;
        super.ok();    
    }

    public void repaintMonthPanel() {
		((MonthPanel)fieldPanel).repaintMonthPanel();
	}

	/**
	 * Adds the year and month header above whatever the base class places in mainPane.
	 */
	@Override
    protected void finishAdd() {
		mainPane.add(upper, BorderLayout.NORTH);
		super.finishAdd();
	}

	/**
	 * Vraća odabrane datume.
	 */
	public Calendar[] getSelection() {
		return ((MonthPanel)fieldPanel).getSelection();
	}

	/**
	 * Povećava tekući mjesec za 1.
	 */
	public void incMonth() {
		((MonthPanel)fieldPanel).incMonth();
	}
	
	/**
	 * Smanjuje tekući mjesec za 1.
	 */
	public void decMonth() {
		((MonthPanel)fieldPanel).decMonth();
	}

	/**
	 * Povećava tekuću godinu za 1.
	 */
	public void incYear() {
		((MonthPanel)fieldPanel).incYear();
	}
	
	/**
	 * Smanjuje tekuću godinu za 1.
	 */
	public void decYear() {
		((MonthPanel)fieldPanel).decYear();
	}	
	
	/**
	 * Calendar.MONTH is zero-based, with January as 0, and is passed to Utilities.getMonthName
	 * unchanged.
	 */
	public void updateLabels() {
		godina.setText(String.valueOf(currentMonth.get(Calendar.YEAR)));
		nazivMj.setText(Utilities.getMonthName(currentMonth.get(Calendar.MONTH), true));
	}
}
