/*
 * Builds a free-form view of SmjerMikrokvalifikacijaWrapper rows showing the institution, the
 * element of study structure, the academic-year pair and whether the microqualification runs
 * within a study. The wrapper is expanded along smjer, its orgJed and that unit's genOrgJed for
 * the name fields, and rows are sorted by sifVU, akGodina and sifSmjer. Before a query,
 * beforeQuery copies the current institution from Globals.temUstanova into the form; insert,
 * update and delete labels are refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.SmjerMikrokvalifikacijaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma koja prikazuje podatke o studijskim programima na kojima se
 * provode mikrokvalifikacije.
 * 
 */
public class SmjerMikrokvalifikacijaForm extends FreeForm {

	protected SmjerMikrokvalifikacijaWrapper smjerMikrokvalifikacija;

	/**
	 * Kontruktor za formu.
	 */
	public SmjerMikrokvalifikacijaForm(FormFrame frame, String frameTitle) {
		super(frame, frameTitle);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/**
	 * Postavljanje wrappera na formu, ORDER BY klauzule po osnovnim podacima o
	 * mikrokvalifikaciji.
	 */
	public void setDefaultWrapper() {
		// The attach pattern joins three paths with "|", matching the related objects whose names
		// are bound below: smjer, its orgJed, and that unit's genOrgJed.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		rwec.setAttachPattern(
			"/smjerMikrokvalifikacija/smjer" +
			"|/smjerMikrokvalifikacija/smjer/orgJed" +
			"|/smjerMikrokvalifikacija/smjer/orgJed/genOrgJed"
		);
		
		setWrapper(this.smjerMikrokvalifikacija = new SmjerMikrokvalifikacijaWrapper(rwec));

		smjerMikrokvalifikacija.setOrderBy(new WrapperField[] {
			smjerMikrokvalifikacija.sifVU,
			smjerMikrokvalifikacija.akGodina,
			smjerMikrokvalifikacija.sifSmjer
		});
	}

	/**
	 * Priprema polja forme.
	 */
	public void setDefaultFormFields() {
		// Sifra visokog ucilista
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, smjerMikrokvalifikacija.sifVU);
		// Key columns sifVU, sifSmjer and akGodina have updates disabled; the name fields and
		// akGodina2 are not disabled here.
		sifVUFF.setUpdateEnabled(false);
		
		// Naziv ustanove i generickog ustanove
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
		// The label is empty, so the tooltip and the report long name set next are the only
		// captions this field gets here.
		addFormField(orgJedNazOrgJedFF, smjerMikrokvalifikacija.smjer.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 19, this);
		addFormField(orgJedNazGenOrgJedFF, smjerMikrokvalifikacija.smjer.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

		simpleLayoutAddNewline();

		// Sifra i naziv smjera
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 5, this);
		addFormField(sifSmjerFF, smjerMikrokvalifikacija.sifSmjer);
		sifSmjerFF.setUpdateEnabled(false);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 50, this);
		addFormField(smjerNazSmjerFF, smjerMikrokvalifikacija.smjer.nazSmjer);
		
		simpleLayoutAddNewline();

		// Akademska godina
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, smjerMikrokvalifikacija.akGodina);
		akGodinaFF.setUpdateEnabled(false);
		
		simpleLayoutAddSpaces(-1);

		// Second year value, labelled "/", placed after akGodina with a spacing of -1 just before
		// it; its report name reuses "Akademska godina" since its own label is only "/".
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 5, this);
		addFormField(akGodina2FF, smjerMikrokvalifikacija.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("Akademska godina");
		
		simpleLayoutAddSpaces(21);

		// Provodi li se mikrokvalifikacija unutar studija
		final String[] valuesDaNe = { "D", "N" };
		final String[] displayValuesDaNe = { "Da", "Ne" };
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// GUI version 1 gets a plain two-wide combo box; any other version gets a three-wide one
		// with icons and an extra false flag. Both bind to unutarStudija.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField unutarStudijaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.unutarStudija",
				"Provodi se unutar studija", "", 2, valuesDaNe, displayValuesDaNe, "D", false, this);
			addFormField(unutarStudijaFF, smjerMikrokvalifikacija.unutarStudija);
		} else {
			FormField unutarStudijaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.unutarStudija",
				"Provodi se unutar studija", "", 3, valuesDaNe, displayValuesDaNe, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
			addFormField(unutarStudijaFF, smjerMikrokvalifikacija.unutarStudija);
		}
		
		simpleLayoutAddNewline();
	}

	/**
	 * Refuses "Unesi (F8)", "Izmijeni (F9)" and "Obriši (F3)"; "Dohvati (F7)" is not listed,
	 * unlike in SmjerCopyListaForm, so it is left to FreeForm.
	 */
	@Override
	protected boolean isActionPermittedRoot(String actionName) {
		if (actionName.equals("Unesi (F8)") ||
		    actionName.equals("Izmijeni (F9)")	 ||
		    actionName.equals("Obriši (F3)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(actionName);
		}
	}

	/**
	 * Prije upita potrebno je upisati u polja forme oznaku i naziv visokog učilišta.
	 * Ova informacija se dobiva iz privremenih globalnih varijabli isvu.app.standalone.gui.util.Globals.
	 */
	@Override
	public void beforeQuery() {
		// Fills the institution code, name and generic-unit name from Globals.temUstanova, so
		// temUstanova and its genOrgJed must be non-null before a query; focus then moves to the
		// element code and wrapperToForm runs last.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		moveFocus(getFormField("F.sifSmjer"));
		wrapperToForm();
	}
}
