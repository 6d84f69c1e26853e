/*
 * A dialog that collects AAI values for one person, checks them when OK is pressed, and passes
 * them to the form it was opened from. The values are uid, mail, one of three fixed choices, an
 * expiry date and three D/N flags. The constructor keeps the parent form in whichever of three
 * typed fields matches its runtime class. The caller then opens the dialog with the showDialog
 * method for that same form type. That method shows the dialog and, unless cancel() ran, passes
 * the getter values to the parent's ispraviAAIPodatke.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DateField;

import isvu.app.standalone.gui.frame.kadrovska.OsobaMDFrame;
import isvu.app.standalone.gui.frame.stud.StudVUMDFrame;
import isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame;

import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IspravakAAIDialog extends BasicDialog {

    /**
     * Set to true by cancel() and to false by an ok() whose checks all passed; each showDialog
     * method reads it to decide whether to call back into the parent.
     */
    private boolean canceled;

    // Labele za tekstualne labele komponenti.
	private JLabel uidLabel;
	private JLabel mailLabel;
	private JLabel temeljnaPovezanostLabel;
	private JLabel datumIstekaLabel;
	private JLabel dodajStudentLabel;
	private JLabel dodajDjelatnikLabel;
	private JLabel dodajSuradnikLabel;

	// Textfieldovi (i combobox) u koje se upisuju podatci o AAI programu
	private JTextField tfUid;
	private JTextField tfMail;
	private JComboBox<String> cbTemeljnaPovezanost;
	private JTextField tfDatumIsteka;
	private JCheckBox chbDodajStudent;
	private JCheckBox chbDodajDjelatnik;
	private JCheckBox chbDodajSuradnik;

	private JLabel opis;

	/**
	 * Only the field that matches the runtime type of the constructor's parentFrame is set, and
	 * the other two stay null. So call only the showDialog method for that type, since the others
	 * would pass a null parent to getCenteredOnParent and ispraviAAIPodatke.
	 */
	private OsobaMDFrame parentOsoba; // parent frame
	private StudVUMDFrame parentStudent; // parent frame
	private StudentVUPDSMDFrame parentStudentPDS; // parent frame
	// trenutni frame je OsobaMDFrame, StudVUMDFrame ili StudentVUPDSMDFrame

	public IspravakAAIDialog(final ClassicFormFrame parentFrame, final String title) {

		// The dialog is owned by the parent's main frame; the parent form itself is used only for
		// centering and for the callback.
		super ( parentFrame.getMainFrame(), title);
		this.canceled = false;

		uidLabel = new JLabel("Identifikator korisnika u ustanovi");
		mailLabel = new JLabel("Elektronička adresa");
		temeljnaPovezanostLabel = new JLabel("Temeljna povezanost s ustanovom");
		datumIstekaLabel = new JLabel("Datum isteka temeljne povezanosti");
		dodajStudentLabel = new JLabel("Osoba u imeniku ima povezanost student");
		dodajDjelatnikLabel = new JLabel("Osoba u imeniku ima povezanost djelatnik");
		dodajSuradnikLabel = new JLabel("Osoba u imeniku ima povezanost vanjski suradnik");

		tfUid = new JTextField(10);
		tfMail = new JTextField(10);
		cbTemeljnaPovezanost = new JComboBox<String>();
		tfDatumIsteka = new JTextField(10);
		chbDodajStudent = new JCheckBox();
		chbDodajDjelatnik = new JCheckBox();
		chbDodajSuradnik = new JCheckBox();

		opis = new JLabel();
		
		
		if ( parentFrame instanceof OsobaMDFrame ) {
			parentOsoba = (OsobaMDFrame)parentFrame;
		}
		if ( parentFrame instanceof StudVUMDFrame ) {
			parentStudent = (StudVUMDFrame)parentFrame;
		}
		if ( parentFrame instanceof StudentVUPDSMDFrame ) {
			parentStudentPDS = (StudentVUPDSMDFrame)parentFrame;
		}

		// JComboBox selects the first item added to an empty model, so "student" is the default
		// and getTemeljnaPovezanost always has a selected item to read.
		cbTemeljnaPovezanost.addItem("student");
		cbTemeljnaPovezanost.addItem("djelatnik");
		cbTemeljnaPovezanost.addItem("vanjski suradnik");

		// Tooltipovi za textbox-ove s imenom polja u AAI programu
		tfUid.setToolTipText("uid");
		tfMail.setToolTipText("mail");
		cbTemeljnaPovezanost.setToolTipText("hrEduPersonPrimaryAffiliation");
		tfDatumIsteka.setToolTipText("hrEduPersonExpireDate");

		String opisHtml = "<html>"
				+ "Ova opcija služi za <b>ažuriranje podataka vezanih za AAI u ISVU, bez prosljeđivanja u AAI imenik ustanove</b>,<br>"
				+ "u slučajevima kad ti podaci ne odgovaraju stanju u imeniku. Omogućena je samo za ustanove koje održavaju <br>"
				+ "imenik putem ISVU i kad je status elektroničkog identiteta u ISVU \'Kreiran\', \'Nije kreiran\', \'Greška kod kreiranja\'"
				+ "<br>ili \'Greška kod brisanja\'. Ako više ustanova održava jedan imenik, podaci će biti ažurirani u prozorima <br>"
				+ "Osoba (Kadrovi), Student na visokom učilištu (Studiji i studenti) odnosno Student poslijediplomskog studija <br> na "
				+ "visokom učilištu (Poslijediplomski studiji) na svim ustanovama na kojima osoba studira ili je zaposlena. <br>"
				+ " Ako samo jedna ustanova održava imenik, podaci će biti ažurirani u prozorima Osoba (Kadrovi), Student <br>na visokom "
				+ "učilištu (Studiji i studenti) odnosno Student poslijediplomskog studija na visokom učilištu <br>(Poslijediplomski studiji), "
				+ "ovisno o tome je li osoba student i/ili zaposlenik. <br><br>"
				+ "Moguće je: <br><br>"
				+ "1. ispraviti postojeće podatke vezane za AAI, za slučaj kad u imeniku postoji elektronički identitet čiji podaci "
				+ "<br>ne odgovaraju onima u ISVU i status identiteta u ISVU je \'Greška kod kreiranja\', \'Greška kod brisanja\' ili \'Kreiran\',"
				+ "<br><br>"
				+ "2. unijeti nove podatke vezane za AAI, za slučaj kad u imeniku postoji elektronički identitet, a u ISVU ne postoje <br>podaci i "
				+ "status identiteta je \'Nije kreiran\' i <br><br>"
				+ "3. obrisati postojeće podatke vezane za AAI, za slučaj kad u imeniku ne postoji elektronički identitet, a u ISVU <br>"
				+ "postoje podaci i identitet je u statusu \'Greška kod kreiranja\' ili \'Greška kod brisanja\'."
				+ "<br><br>"
				+ "Za prva dva slučaja u sljedeća polja treba unijeti točne podatke iz imenika i polja <br>\'Identifikator korisnika u "
				+ "ustanovi\' i \'Elektronička adresa\' moraju biti popunjena. <br>"
				+ "Za treći slučaj ta dva polja moraju biti prazna, a vrijednosti ostalih polja se zanemaruju."
				+ "<br><br>";

		opis.setText(opisHtml);
		
		JPanel opisPanel = new JPanel();
		opisPanel.setLayout(new GridLayout(1, 1, 5, 5));
		opisPanel.add(opis);

		JPanel poljaPanel = new JPanel();

		// Seven rows of two columns, filled left to right and row by row, so the add order pairs
		// each label with the input next to it.
		poljaPanel.setLayout(new GridLayout(7, 2, 5, 5));
		poljaPanel.add(uidLabel);
		poljaPanel.add(tfUid);
		poljaPanel.add(mailLabel);
		poljaPanel.add(tfMail);
		poljaPanel.add(temeljnaPovezanostLabel);
		poljaPanel.add(cbTemeljnaPovezanost);
		poljaPanel.add(datumIstekaLabel);
		poljaPanel.add(tfDatumIsteka);
		poljaPanel.add(dodajStudentLabel);
		poljaPanel.add(chbDodajStudent);
		poljaPanel.add(dodajDjelatnikLabel);
		poljaPanel.add(chbDodajDjelatnik);
		poljaPanel.add(dodajSuradnikLabel);
		poljaPanel.add(chbDodajSuradnik);

	
		// fieldPanel, okButton and cancelButton come from BasicDialog; the BoxLayout stacks the
		// description above the input grid.
		fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
		fieldPanel.add(opisPanel);
		fieldPanel.add(poljaPanel);

		// The buttons are relabelled only after addOkCancelButtons, and pack runs after finishAdd
		// so the dialog is sized to its finished content before resizing is switched off.
		addOkCancelButtons();
		okButton.setText("Ispravi AAI podatke u ISVU");
		okButton.setIcon(null);
		cancelButton.setText("Odustani");
		cancelButton.setIcon(null);

		finishAdd();
		pack();
		setResizable(false);
	}

	@Override
	public void cancel() {

		// The flag is set after the superclass has handled the cancel, and showDialog reads it
		// once setVisible returns.
		super.cancel();
		this.canceled = true;

	}

	@Override
	public void ok() {

		// Checks run in a fixed order: uid and mail paired, then their lengths, then the character
		// check, then the date. The first failure shows its message and returns without calling
		// super.ok(), so canceled is not changed.
		boolean uidUnesen = true;
		boolean mailUnesen = true;
		boolean uidSadrziDijakriticke = false;
		boolean mailSadrziDijakriticke = false;

		// uid i mail moraju ili both sadržavati vrijednost ili ne sadržavati
		if (this.tfUid.getText().equals(""))
			uidUnesen = false;

		if (this.tfMail.getText().equals(""))
			mailUnesen = false;

		// uid mailUnesen
		// 0 0 ----> treba obrisati podatke vezane za aai u bazi isvu
		// 1 0 ----> nevalja, mogu jedno od ove dvije unijeti ili prazno
		// 0 1 ----> nevalja, mogu jedno od ove dvojice unijeti ili prazno
		// 1 1 ----> nesto treba azurirati u bazi isvu
		if ((!uidUnesen && mailUnesen) || (uidUnesen && (!mailUnesen))) {

			MessageDialog.error(
					"Polja 'Identifikator korisnika u ustanovi' i 'Elektronička adresa' se moraju ili popuniti ili ostaviti praznima.");
			return;
		}

		// ako su upisane vrijednosti uid i mailUnesen, one ne smiju imati vise od 50,
		// odnosno 100 znakova
		if (this.tfUid.getText().length() > 50) {

			MessageDialog.error("Identifikator korisnika u ustanovi je predug (>50) i ne može se evidentirati u ISVU.");
			return;
		}

		if (this.tfMail.getText().length() > 100) {

			MessageDialog.error("Elektronička adresa je preduga (>100) i ne može se evidentirati u ISVU.");
			return;
		}

		// ako su upisane vrijednosti uid i mail sadrze dijakriticke znakove, to nije
		// dozvoljeno
		if (Globals.sadrziDijakritickeZnakove(this.tfUid.getText())) {
			uidSadrziDijakriticke = true;
		}

		if (Globals.sadrziDijakritickeZnakove(this.tfMail.getText())) {
			mailSadrziDijakriticke = true;
		}

		if ((uidSadrziDijakriticke == true) && (mailSadrziDijakriticke == false)) {

			MessageDialog.error("Identifikator korisnika u ustanovi ne smije sadržavati zagrade i/ili dijakritičke znakove.");
			return;
		}
		
		if ((uidSadrziDijakriticke == false) && (mailSadrziDijakriticke == true)) {

			MessageDialog.error("Elektronička adresa ne smije sadržavati zagrade i/ili dijakritičke znakove.");
			return;
		}
		
		if ((uidSadrziDijakriticke == true) && (mailSadrziDijakriticke == true)) {

			MessageDialog.error("Identifikator korisnika u ustanovi i elektronička adresa\nne smiju sadržavati zagrade i/ili dijakritičke znakove.");
			return;
		}

		// unesen datum mora biti u ispravnom formatu

		if (!this.tfDatumIsteka.getText().isEmpty()) {

			// ovo hendlamo ako nije prazno
			DateField datumIsteka = new DateField();

			try {

				// An empty date skips parsing and is passed on as an empty string; otherwise
				// DateField.setString must accept the text, and a ConversionException shows an
				// error and returns before super.ok().
				datumIsteka.setString(this.tfDatumIsteka.getText());
				// The parsed value is only printed to standard output; getDatumIsteka still
				// returns the raw text, not this DateField.
				System.out.println(datumIsteka.getFormatted());

			} catch (ConversionException e2) {

				MessageDialog.error("Neispravno unesena vrijednost datuma isteka (pogrešan tip ili format).");
				return;
			}

		}

		// Cleared on each accepted OK, so a cancel() from an earlier showing of the same dialog
		// does not block the callback.
		this.canceled = false;
		super.ok();
	}

	public boolean isCanceled() {

		return this.canceled;
	}

	public String getUid() {

		return new String ( this.tfUid.getText() );
	}

	public String getMail() {

		return new String ( this.tfMail.getText() );
	}

	public String getDatumIsteka() {

		return new String ( this.tfDatumIsteka.getText() );
	}

	public String getTemeljnaPovezanost() {

		// Returns one of the three strings added in the constructor, since the combo box gets no
		// other items.
		return new String ( this.cbTemeljnaPovezanost.getSelectedItem().toString() );
	}

	/**
	 * All three flag getters use the same encoding: "D" when the checkbox is ticked, "N"
	 * otherwise, never null.
	 */
	public String getDodajStudent() {

		String odg = null;
		
		if (this.chbDodajStudent.isSelected())
			odg = new String ( "D" );
		else
			odg = new String ( "N" );
		
		return odg;
	}
	
	public String getDodajSuradnik() {
		
		String odg = null;
		
		if (this.chbDodajSuradnik.isSelected())
			odg = new String ( "D" );
		else
			odg = new String ( "N" );
		
		return odg;
	}

	public String getDodajDjelatnik() {
		
		String odg = null;
		
		if (this.chbDodajDjelatnik.isSelected())
			odg = new String ( "D" );
		else
			odg = new String ( "N" );
		
		return odg;		
	}

	public void showDialogOsoba() {

		// The cancel check runs right after setVisible, so the callback relies on the dialog
		// having been closed by the time setVisible returns.
		this.setLocation(GUIApplicationContext.getCenteredOnParent(this, parentOsoba));
		this.setVisible(true);
		if (this.isCanceled())
			return;
		// Arguments go in the order uid, mail, date, combo value, then the student, suradnik and
		// djelatnik flags; suradnik comes before djelatnik here, unlike the order of the
		// checkboxes.
		parentOsoba.ispraviAAIPodatke(this.getUid(), this.getMail(), this.getDatumIsteka(),
										this.getTemeljnaPovezanost(), this.getDodajStudent(),
										this.getDodajSuradnik(), this.getDodajDjelatnik());

	}
	
	/**
	 * Same flow as showDialogOsoba, but for a StudVUMDFrame parent; it works only when the
	 * constructor received such a frame.
	 */
	public void showDialogStudent() {

		this.setLocation(GUIApplicationContext.getCenteredOnParent(this, parentStudent));
		this.setVisible(true);
		if (this.isCanceled())
			return;
		parentStudent.ispraviAAIPodatke(this.getUid(), this.getMail(), this.getDatumIsteka(),
										this.getTemeljnaPovezanost(), this.getDodajStudent(),
										this.getDodajSuradnik(), this.getDodajDjelatnik());

	}
	
	/**
	 * Same flow as showDialogOsoba, but for a StudentVUPDSMDFrame parent; it works only when the
	 * constructor received such a frame.
	 */
	public void showDialogStudentPDS() {

		this.setLocation(GUIApplicationContext.getCenteredOnParent(this, parentStudentPDS));
		this.setVisible(true);
		if (this.isCanceled())
			return;
		parentStudentPDS.ispraviAAIPodatke(this.getUid(), this.getMail(), this.getDatumIsteka(),
										this.getTemeljnaPovezanost(), this.getDodajStudent(),
										this.getDodajSuradnik(), this.getDodajDjelatnik());

	}
}
