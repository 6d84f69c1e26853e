/*
 * Edits VlasnikWrapper data in a free-layout form. The constructor creates the wrapper with its
 * default ordering, adds the fields and then calls addToForm. setDefaultFormFields must run after
 * setDefaultWrapper because it reads the vlasnik field. Each simpleLayoutAddNewline call starts a
 * new row, which splits the fields into six rows: identifiers, names, personal data, the two coded
 * fields, the rights dates and the yes/no combo box.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.admin.VlasnikWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VlasnikForm extends FreeForm {
	protected VlasnikWrapper vlasnik;

	public VlasnikForm (FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vlasnik = new VlasnikWrapper());
		vlasnik.setDefaultOrderBy();
	}

	public void setDefaultFormFields() { 
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 12, this);
		addFormField(JMBAGFF, vlasnik.JMBAG);
		
		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 12, this);
		addFormField(JMBGFF, vlasnik.JMBG);

		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 12, this);
		addFormField(OIBFF, vlasnik.OIB);

		simpleLayoutAddNewline();
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 21, this);
		addFormField(prezStudFF, vlasnik.prezStud);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this);
		addFormField(imeStudFF, vlasnik.imeStud);

		
		simpleLayoutAddNewline();
		FormField spolFF = new TextFormField("F.spol", "Spol", "", 4, this);
		addFormField(spolFF, vlasnik.spol);
		
		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
		addFormField(datRodjFF, vlasnik.datRodj);

		FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Državljanstvo", "", 4, this);
		addFormField(oznDrzavljFF, vlasnik.oznDrzavlj);
		
		simpleLayoutAddNewline();
		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Nivo prava", "", 4, this);
		addFormField(sifNivoaPravaFF, vlasnik.sifNivoaPrava);
		sifNivoaPravaFF.setDefaultToolTip("Šifra nivoa prava");
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, vlasnik.sifVU);
		sifVUFF.setDefaultToolTip("Šifra VU");
		
		simpleLayoutAddNewline();
		FormField datPravaOdFF = new TextFormField("F.datPravaOd", "Prava vrijede od:", "", 7, this);
		addFormField(datPravaOdFF, vlasnik.datPravaOd);
		
		FormField datPravaDoFF = new TextFormField("F.datPravaDo", "do:", "", 7, this);
		addFormField(datPravaDoFF, vlasnik.datPravaDo);

		simpleLayoutAddNewline();
		// Stored values, displayed labels and the icons passed below are matched by index. "DA"
		// shows as "Da" with the accept icon, and "NE" shows as "Ne" with the error icon. Keep all
		// three arrays in the same order and length when editing them.
		String[] valVlasnikPDS =  new String[] {
				"DA",
				"NE"
		};
		String[] displayVlasnikPDS = new String[] {
				"Da",
				"Ne"
		};
		
		ImageIcon yesIcon = GUIApplicationContext
			.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext
			.getSystemIcon("tango/status/dialog-error-round.png");

		// The "NE" argument is one of the stored values from valVlasnikPDS, so it must stay in
		// that array if the values are changed.
		FormField vlasnikPDSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vlasnikPDS", "Student poslijediplomskog studija", "", 4, 
				valVlasnikPDS, displayVlasnikPDS, new Icon[] {yesIcon, noIcon}, "NE", false, false, this);
		addFormField(vlasnikPDSFF, vlasnik.vlasnikPDS);

		// This last newline closes the combo box's row, so anything laid out after these fields
		// starts on a fresh row.
		simpleLayoutAddNewline();
	}
}
