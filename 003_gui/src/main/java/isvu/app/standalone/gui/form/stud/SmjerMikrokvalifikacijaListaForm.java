/*
 * Lists SmjerMikrokvalifikacijaWrapper rows in a grid with the same expansion paths and sort order
 * as SmjerMikrokvalifikacijaForm, but without action restrictions or a query prefill of its own.
 * It binds the institution, its generic unit, the program code and name, the academic year and the
 * within-study flag.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.SmjerMikrokvalifikacijaWrapper;

/**
 * Forma koja prikazuje listu smjerova za mikrokvalifikacije.
 */
public class SmjerMikrokvalifikacijaListaForm extends GridForm {
	protected SmjerMikrokvalifikacijaWrapper smjerMikrokvalifikacija;

	/**
	 * Kontruktor za formu. U njemu se postavlja wrapper za formu i polja forme. 
	 */
	public SmjerMikrokvalifikacijaListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/**
	 * Priprema wrapper za formu.
	 */
	public void setDefaultWrapper() {
		// Attaches smjer, its orgJed and that unit's genOrgJed, whose names appear as columns
		// below.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
				"/smjerMikrokvalifikacija/smjer" +
				"|/smjerMikrokvalifikacija/smjer/orgJed" +
				"|/smjerMikrokvalifikacija/smjer/orgJed/genOrgJed"
		);

		setWrapper(this.smjerMikrokvalifikacija = new SmjerMikrokvalifikacijaWrapper(rwec));
		// Sorted by institution code, then academic year, then element code; rows with equal sifVU
		// and akGodina fall back to sifSmjer.
		smjerMikrokvalifikacija.setOrderBy(new WrapperField[] {
			smjerMikrokvalifikacija.sifVU,
			smjerMikrokvalifikacija.akGodina,
			smjerMikrokvalifikacija.sifSmjer
		});
		// The fetch list names the row and each of the three related objects on the expansion
		// path, matching the nested fields bound in setDefaultFormFields.
		setFetchFields(new Object[] {
			smjerMikrokvalifikacija,
			smjerMikrokvalifikacija.smjer,
			smjerMikrokvalifikacija.smjer.orgJed,
			smjerMikrokvalifikacija.smjer.orgJed.genOrgJed,
		});
	}

	/**
	 * Priprema polja forme.
	 */
	public void setDefaultFormFields() {
		// Sifra i naziv visokog ucilista
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra učilišta", "", 5, this);
		addFormField(sifVUFF, smjerMikrokvalifikacija.sifVU);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv učilišta", "", 28, this);
		addFormField(orgJedNazOrgJedFF, smjerMikrokvalifikacija.smjer.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Nadređena ustanova", "", 21, this);
		addFormField(orgJedNazGenOrgJedFF, smjerMikrokvalifikacija.smjer.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		// Ostali podaci (sifra i naziv smjera za mikrokvalifikacije, akademska godina i da li se provodi unutar studija)
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra programa", "", 3, this);
		addFormField(sifSmjerFF, smjerMikrokvalifikacija.sifSmjer);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv programa", "", 20, this);
		addFormField(smjerNazSmjerFF, smjerMikrokvalifikacija.smjer.nazSmjer);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		// Only akGodina is listed; akGodina2 from the detail form has no column here.
		addFormField(akGodinaFF, smjerMikrokvalifikacija.akGodina);

		FormField unutarStudijaFF = new TextFormField("F.unutarStudija", "Unutar studija", "", 5, this);
		// unutarStudija is a plain text column here, not the "Da"/"Ne" combo box used in
		// SmjerMikrokvalifikacijaForm.
		addFormField(unutarStudijaFF, smjerMikrokvalifikacija.unutarStudija);
	}
}
