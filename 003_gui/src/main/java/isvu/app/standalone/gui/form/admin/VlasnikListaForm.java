/*
 * Shows VlasnikWrapper rows in a grid, with the wrapper's default ordering applied. The
 * constructor builds the wrapper, binds the columns and then calls addToForm. The columns read the
 * vlasnik field, so setDefaultWrapper must come first. It binds the same wrapper fields as
 * VlasnikForm except vlasnikPDS, with JMBG and OIB placed ahead of JMBAG and no row breaks.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.admin.VlasnikWrapper;

public class VlasnikListaForm extends GridForm {

	protected VlasnikWrapper vlasnik;

	public VlasnikListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Unlike VlasnikForm, this also sets the fetch fields, naming the wrapper alone as the fetch
	 * target in the way the other grid forms here do.
	 */
	public void setDefaultWrapper() {
		setWrapper(vlasnik = new VlasnikWrapper());
		vlasnik.setDefaultOrderBy();
		setFetchFields(new Object[] { vlasnik});
	}

	public void setDefaultFormFields() {

		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 12, this);
		addFormField(JMBGFF, vlasnik.JMBG);

		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 12, this);
		addFormField(OIBFF, vlasnik.OIB);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 12, this);
		addFormField(JMBAGFF, vlasnik.JMBAG);

		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 20, this);
		addFormField(prezStudFF, vlasnik.prezStud);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this);
		addFormField(imeStudFF, vlasnik.imeStud);

		FormField spolFF = new TextFormField("F.spol", "Spol", "", 4, this);
		addFormField(spolFF, vlasnik.spol);

		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
		addFormField(datRodjFF, vlasnik.datRodj);

		FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Državljanstvo", "", 4, this);
		addFormField(oznDrzavljFF, vlasnik.oznDrzavlj);


		// These two columns get a tooltip in addition to the header label, matching the
		// corresponding fields in VlasnikForm.
		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Nivo prava", "", 4, this);
		addFormField(sifNivoaPravaFF, vlasnik.sifNivoaPrava);
		sifNivoaPravaFF.setDefaultToolTip("Šifra nivoa prava");

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, vlasnik.sifVU);
		sifVUFF.setDefaultToolTip("Šifra VU");

		FormField datPravaOdFF = new TextFormField("F.datPravaOd", "Prava vrijede od:", "", 7, this);
		addFormField(datPravaOdFF, vlasnik.datPravaOd);

		FormField datPravaDoFF = new TextFormField("F.datPravaDo", "do:", "", 7, this);
		addFormField(datPravaDoFF, vlasnik.datPravaDo);
	}
}
