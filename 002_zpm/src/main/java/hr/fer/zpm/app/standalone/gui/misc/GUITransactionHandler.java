/*
 * Provides the user interface for an idle transaction. startCounting opens a modal warning with a
 * countdown label, setCounter refreshes that label, and timeout closes the warning. The two
 * terminate methods show a final message and restart the application. The counter and dialog
 * fields are replaced on each startCounting call, so setCounter and timeout act on the most recent
 * warning.
 */
package hr.fer.zpm.app.standalone.gui.misc;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.update.UpdateComponentManager;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.app.standalone.TransactionHandler;
import hr.fer.zpm.db.app.standalone.TransactionMonitor;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class GUITransactionHandler implements TransactionHandler {

	private static final String CONTINUE = "Nastavi raditi";

	/**
	 * Monitors that have started a countdown; the contains check keeps each one stored once.
	 */
	private Set monitors = new HashSet();
	private JButton continueButton;
	private JLabel counter;
	private JDialog dialog;

	public void startCounting(final TransactionMonitor tm) {

		if (!monitors.contains(tm)) {
			monitors.add(tm);
		}

		JPanel textPanel = new JPanel(new GridLayout(7, 1));
		textPanel
				.add(new JLabel(
						"Započeli ste transakciju i niste "
								+ Utilities
										.formatHMSFromS(TransactionMonitor
												.getIdleTransactionTimeout())
								+ " ništa radili."));
		textPanel
				.add(new JLabel(
						"Nakon "
								+ Utilities
										.formatHMSFromS(TransactionMonitor
												.getWaitTransactionTimeout())
								+ " će se transakcija automatski prekinuti i aplikacija zatvoriti."));
		textPanel.add(new JLabel(""));
		textPanel
				.add(new JLabel(
						"Vrijeme preostalo do automatskog prekidanja transakcije"));
		// Starts at the full wait timeout; later values arrive through setCounter.
		counter = new JLabel(Utilities.formatHMSFromS(TransactionMonitor
				.getWaitTransactionTimeout()));
		Font f = counter.getFont();
		counter.setFont(f.deriveFont(Font.BOLD));
		counter.setFont(f.deriveFont(16.0f));
		counter.setForeground(Color.red);
		counter.setHorizontalAlignment(SwingConstants.CENTER);
		textPanel.add(counter);
		textPanel.add(new JLabel(""));
		
		textPanel.add(new JLabel("Ako želite nastaviti raditi, kliknite na gumb."));
		
		Object[] options = { CONTINUE };
		JOptionPane content = new JOptionPane(textPanel,
				JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION,
				null, options, options[0]);
		dialog = content.createDialog(GUIApplicationContext.getDefaultFrame(),
				"Preduga transakcija u tijeku...");
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		// The dialog from createDialog is modal, so this call blocks until a button click or
		// timeout hides it; closing the window is disabled, leaving the button and the timeout as
		// the only ways out.
		dialog.setVisible(true);
		
		Object val = content.getValue();
		// Only a click on the button sets the value to its label, which tells the monitor that the
		// user responded.
		if(val.equals(CONTINUE)){
			tm.updateState(TransactionMonitor.MESSAGE_USER);
		}
	}

	/**
	 * Expects startCounting to have created the label; the seconds are shown through
	 * formatHMSFromS.
	 */
	public void setCounter(int sek) {
		counter.setText(Utilities.formatHMSFromS(sek));

	}

	/**
	 * Hiding the modal dialog also lets the blocked startCounting call return.
	 */
	public void timeout(TransactionMonitor tm) {
		if (dialog != null && dialog.isVisible()) {
			dialog.setVisible(false);
			dialog.dispose();
		}
	}

	public void terminateAfterTimeout(TransactionMonitor tm) {

		JOptionPane.showOptionDialog(GUIApplicationContext.getDefaultFrame(),
				"Zbog preduge transakcije aplikacija će se zatvoriti i ponovno pokrenuti",
				"Zatvaranje aplikacije", JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE, null, new Object[] { "OK" }, "OK");

		// The restart runs only after the user dismisses the notice, since the option dialog is
		// modal.
		UpdateComponentManager.restart();
	}

	public void terminateAfterRollbackFailed(TransactionMonitor tm) {
		JOptionPane.showOptionDialog(GUIApplicationContext.getDefaultFrame(),
				"Nije uspio pokušaj poništavanja započete transakcije.\n"
						+ "Najvjerojatniji razlog je nepredviđeni gubitak veze s bazom podataka.\n\n"
						+ "Da bi nastavili s radom, aplikacija se mora zatvoriti i ponovno pokrenuti.\n",
				"Pogreška", JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE, null, new Object[] { "OK" }, "OK");

		UpdateComponentManager.restart();
	}
}
