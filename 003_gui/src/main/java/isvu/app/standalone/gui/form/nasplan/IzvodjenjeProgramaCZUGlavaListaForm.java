/*
 * A grid list of the same header record as the free form: institution code and name, generic
 * institution name, program code and name, and academic year, ordered by institution, year and
 * program. The wrapper is built first, then the fields are bound, then addToForm is called. This
 * class overrides no action checks and sets no query defaults.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasplan.IzvodjenjeProgramaCZUGlavaWrapper;

public class IzvodjenjeProgramaCZUGlavaListaForm extends GridForm {
	protected IzvodjenjeProgramaCZUGlavaWrapper izvodjenjeProgramaCZUGlava;

	/**
	 * Only this constructor exists, and it calls super(frame) without a title.
	 */
	public IzvodjenjeProgramaCZUGlavaListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/izvodjenjeProgramaCZUGlava/smjer|/izvodjenjeProgramaCZUGlava/smjer/orgJed|"
				+ "/izvodjenjeProgramaCZUGlava/smjer/orgJed/genOrgJed");

		setWrapper(izvodjenjeProgramaCZUGlava = new IzvodjenjeProgramaCZUGlavaWrapper(rwec));
		wrapper.setOrderBy(new WrapperField[] { izvodjenjeProgramaCZUGlava.sifVU,
				izvodjenjeProgramaCZUGlava.akGodina, izvodjenjeProgramaCZUGlava.sifSmjer });
		// The fetch list names every sub-wrapper in the attach pattern, so the grid can show the
		// joined names of the program and the units.
		setFetchFields(new Object[] { izvodjenjeProgramaCZUGlava, izvodjenjeProgramaCZUGlava.smjer,
				izvodjenjeProgramaCZUGlava.smjer.orgJed, izvodjenjeProgramaCZUGlava.smjer.orgJed.genOrgJed });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra učilišta", "", 5, this);
		addFormField(sifVUFF, izvodjenjeProgramaCZUGlava.sifVU);
		// As in the free form, the key fields sifVU, sifSmjer and akGodina have updates disabled.
		sifVUFF.setUpdateEnabled(false);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv učilišta", "", 28, this);
		addFormField(orgJedNazOrgJedFF, izvodjenjeProgramaCZUGlava.smjer.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Nadređena ustanova", "",
				21, this);
		addFormField(orgJedNazGenOrgJedFF, izvodjenjeProgramaCZUGlava.smjer.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra programa", "", 3, this);
		addFormField(sifSmjerFF, izvodjenjeProgramaCZUGlava.sifSmjer);
		sifSmjerFF.setUpdateEnabled(false);

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv programa", "", 20, this);
		addFormField(smjerNazSmjerFF, izvodjenjeProgramaCZUGlava.smjer.nazSmjer);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvodjenjeProgramaCZUGlava.akGodina);
		akGodinaFF.setUpdateEnabled(false);
	}

}
