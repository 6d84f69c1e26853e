/*
 * A free-form header showing an institution code with two names, a program code and name, and an
 * academic year entered as two years. setDefaultWrapper runs before setDefaultFormFields, because
 * every binding reads the wrapper it assigns. beforeQuery fills the institution from
 * Globals.temUstanova and the current academic year from IsvuFunctions, then moves focus to
 * F.sifSmjer. afterFieldInput keeps the second year one above the first, and root-level insert,
 * edit and delete are refused.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.nasplan.IzvodjenjeProgramaCZUGlavaWrapper;

public class IzvodjenjeProgramaCZUGlavaForm extends FreeForm {
	protected IzvodjenjeProgramaCZUGlavaWrapper izvodjenjeProgramaCZUGlava;
	private WrapperField old_zakljucan = new CharField();

	public IzvodjenjeProgramaCZUGlavaForm(FormFrame frame, String title) {
		super(frame, title);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches smjer, its orgJed and that unit's genOrgJed, so the name fields below can reach
		// smjer.orgJed.genOrgJed.nazOrgJed.
		rwec.setAttachPattern("/izvodjenjeProgramaCZUGlava/smjer|/izvodjenjeProgramaCZUGlava/smjer/orgJed|"
				+ "/izvodjenjeProgramaCZUGlava/smjer/orgJed/genOrgJed");

		setWrapper(izvodjenjeProgramaCZUGlava = new IzvodjenjeProgramaCZUGlavaWrapper(rwec));
		// Rows are ordered by institution, then academic year, then program code, set on the
		// inherited wrapper after setWrapper.
		wrapper.setOrderBy(new WrapperField[] { izvodjenjeProgramaCZUGlava.sifVU,
				izvodjenjeProgramaCZUGlava.akGodina, izvodjenjeProgramaCZUGlava.sifSmjer });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, izvodjenjeProgramaCZUGlava.sifVU);
		// The key fields sifVU, sifSmjer and akGodina have updates disabled.
		sifVUFF.setUpdateEnabled(false);

		// The on-screen label is empty, so the tooltip and the report long name supply the text
		// "Naziv".
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 28, this);
		addFormField(orgJedNazOrgJedFF, izvodjenjeProgramaCZUGlava.smjer.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 21, this);
		addFormField(orgJedNazGenOrgJedFF, izvodjenjeProgramaCZUGlava.smjer.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

		simpleLayoutAddNewline();

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 3, this);
		addFormField(sifSmjerFF, izvodjenjeProgramaCZUGlava.sifSmjer);
		sifSmjerFF.setUpdateEnabled(false);

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 20, this);
		addFormField(smjerNazSmjerFF, izvodjenjeProgramaCZUGlava.smjer.nazSmjer);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvodjenjeProgramaCZUGlava.akGodina);
		akGodinaFF.setUpdateEnabled(false);

		simpleLayoutAddSpaces(-1);

		// The "/" label makes the pair read as, for example, 2023 / 2024; the report long name
		// gives the column a full title instead of a slash.
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, izvodjenjeProgramaCZUGlava.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("Akademska godina");

		simpleLayoutAddNewline();
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// All three changing actions are refused at root, so the header can be queried but not
		// changed from this form.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")
				|| action.equals("Obriši (F3)"))
			return false;
		else
			return super.isActionPermittedRoot(action);
	}

	public void afterFieldInput() {
		// Second year of the academic year follows the first one
		if (isFocusedField("F.akGodina")) {
			// The null check avoids calling getIntValue on an empty year. For example, entering
			// 2023 sets F.akGodina2 to 2024.
			if (!izvodjenjeProgramaCZUGlava.akGodina.isNull()) {
				setValue(getFormField("F.akGodina2"), izvodjenjeProgramaCZUGlava.akGodina.getIntValue() + 1);
			}
		}
		// Runs after every field input, not only after the year, so the form always reflects the
		// wrapper.
		wrapperToForm();
	}

	@Override
	public void beforeQuery() {
		// F.sifVU is filled first because the year lookup below reads the institution code through
		// the wrapper field bound to F.sifVU.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		moveFocus(getFormField("F.sifSmjer"));

		// The current academic year for that institution becomes the default year in the query.
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina);
		wrapperToForm();
	}
}
