/*
 * A dialog that asks for one integer within an inclusive range shown in its label. ok() keeps the
 * dialog open until the text parses and is in range. Callers read getCijeliBroj only when
 * isCanceled returns false.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Dijalog za unos cijelog broja iz zadanog raspona (npr. akademska godina ili
 * semestar u koji se kopiraju podaci).
 */
@SuppressWarnings("serial")
public class UnesiCijeliBrojDialog extends BasicDialog {

	/** Polje za unos broja */
	private JTextField tfCijeliBroj = new JTextField(6);

	/** Najmanja i najveca dozvoljena vrijednost (obje su dozvoljene) */
	private int min, max;

	/** Uneseni broj */
	private int cijeliBroj;

	/** true dok korisnik ne potvrdi ispravan broj */
	private boolean canceled = true;

	/**
	 * @param parent okvir iz kojeg se dijalog otvara
	 * @param title naslov dijaloga
	 * @param labela labela polja za unos
	 * @param min najmanja dozvoljena vrijednost
	 * @param max najveca dozvoljena vrijednost
	 */
	public UnesiCijeliBrojDialog(BasicInternalFrame parent, String title, String labela, int min, int max) {
		// The owner is the main frame of the given internal frame.
		super(parent.getMainFrame(), title);
		this.min = min;
		this.max = max;

		fieldPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 7, 0));
		// The label shows the range, for example "Semestar (1 - 12)".
		fieldPanel.add(new JLabel(labela + " (" + min + " - " + max + ")"));
		fieldPanel.add(tfCijeliBroj);

		addOkCancelButtons();
		finishAdd();
		pack();
	}

	/**
	 * Prikazuje (modalni) dijalog; vraca se kad ga korisnik zatvori.
	 */
	public void showDialog() {
		setVisible(true);
	}

	/**
	 * Prihvaca unos samo ako je cijeli broj unutar raspona.
	 */
	@Override
	public void ok() {
		int broj;
		try {
			// Surrounding spaces are trimmed. Text that is not an integer, or is outside the int
			// range, fails parsing and leaves the dialog open.
			broj = Integer.parseInt(tfCijeliBroj.getText().trim());
		} catch (NumberFormatException e) {
			MessageDialog.error("Potrebno je unijeti cijeli broj.");
			return;
		}
		// Both bounds are allowed: with min 1 and max 12, 12 is accepted while 0 and 13 are
		// rejected.
		if (broj < min || broj > max) {
			MessageDialog.error("Broj mora biti između " + min + " i " + max + ".");
			return;
		}
		// State is set before super.ok(), so it is already final when the dialog closes.
		cijeliBroj = broj;
		canceled = false;
		super.ok();
	}

	@Override
	public void cancel() {
		// Closing by cancel always reports a cancelled input, even after an earlier valid entry.
		canceled = true;
		super.cancel();
	}

	/**
	 * @return true ako je korisnik odustao od unosa
	 */
	public boolean isCanceled() {
		return canceled;
	}

	/**
	 * @return uneseni broj (samo ako isCanceled() vraca false)
	 */
	public int getCijeliBroj() {
		return cijeliBroj;
	}
}
