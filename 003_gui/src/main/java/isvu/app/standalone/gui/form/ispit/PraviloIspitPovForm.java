/*
 * Edits one exam rule row of a PraviloIspitPovWrapper in a free layout, with the row's
 * institution, study and academic-year columns bound to text and combo fields. The constructor
 * builds the wrapper, then the fields, then calls addToForm. Before a query or insert, the
 * institution fields are filled from Globals.temUstanova. After each field insert or update,
 * srediGodine fills the second half of an academic-year pair. After an insert commits, control
 * moves to the grid form "elemPraviloIspitPovLista", which runs its "Unesi (F8)" action and takes
 * focus on F.rbrIzlazNaIspit.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.ispit.PraviloIspitPovWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class PraviloIspitPovForm extends FreeForm{
	
	/**
	 * Set in setDefaultWrapper. Every field bound in setDefaultFormFields reads its column through
	 * this wrapper, so it must not be null when those fields are built.
	 */
	protected PraviloIspitPovWrapper praviloIspitPov;

	/**
	 * The order is required: setDefaultFormFields dereferences praviloIspitPov, so
	 * setDefaultWrapper must run first, and addToForm comes last, after every field has been
	 * added.
	 */
	public PraviloIspitPovForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The '|'-separated paths name the study's org unit and that unit's generic org unit,
		// which are the related rows the name fields below are bound through.
		rwec.setAttachPattern("/praviloIspitPov/smjer/orgJed|" +
				"/praviloIspitPov/smjer/orgJed/genOrgJed");
		setWrapper(praviloIspitPov = new PraviloIspitPovWrapper(rwec));

		// Sorts rows by institution code, then study code, then starting academic year.
		praviloIspitPov.setOrderBy(new WrapperField[]{
				praviloIspitPov.sifVU, praviloIspitPov.sifSmjer, praviloIspitPov.akGodinaOd
		});		
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", 
								"Visoko u\u010dili\u0161te", "", 5, this);
		addFormField(sifVUFF, praviloIspitPov.sifVU);
		// The institution code can be set on insert or query but not changed on update.
		sifVUFF.setUpdateEnabled(false);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", 
								"", "", 34, this);
		addFormField(orgJedNazOrgJedFF, praviloIspitPov.smjer.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", 
								"", "", 21, this);
		addFormField(orgJedNazGenOrgJedFF, praviloIspitPov.smjer.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");
		
		// Each simpleLayoutAddNewline starts a new visual row, so the fields between calls share
		// one line.
		simpleLayoutAddNewline();
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", 
								"Studij", "", 4, this);
		addFormField(sifSmjerFF, praviloIspitPov.sifSmjer);
		sifSmjerFF.setDefaultToolTip("\u0160ifra studija");
		sifSmjerFF.setUserDefinedReportLongName("Studij");
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", 
								"", "", 26, this);
		addFormField(smjerNazSmjerFF, praviloIspitPov.smjer.nazSmjer);
		smjerNazSmjerFF.setDefaultToolTip("Naziv studija");

		
		// Codes and labels are parallel arrays matched by index, so the stored "Z" is shown as
		// "Razlikovni". "R" is the default.
		String[] valuesNacIzv = new String[]      {"R", "I", "Z", "C"};
		String[] displayValuesNacIzv = new String[] {"Redovni", "Izvanredni", "Razlikovni", "Cjelo\u017eivotno u\u010denje"};
		FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", 
								"", "", 5, valuesNacIzv, displayValuesNacIzv, 
								"R", false, this);
		addFormField(smjerNacinIzvedbeFF, praviloIspitPov.smjer.nacinIzvedbe);
		smjerNacinIzvedbeFF.setDefaultToolTip("Na\u010din izvedbe studija");

		
		String[] valModel     = new String[] {"1","2"};
		String[] dispValModel = new String[] {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
		FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", 
												"", "", 16, valModel, 
												dispValModel,
												"N", true, this);
		addFormField(modelStudijFF, praviloIspitPov.smjer.modelStudij);
		modelStudijFF.setDefaultToolTip("Model upisa");


		
		simpleLayoutAddNewline();
		FormField sifPraviloIspitPovFF = new TextFormField("F.sifPraviloIspitPov", 
								"\u0160ifra pravila", "", 4, this);
		addFormField(sifPraviloIspitPovFF, praviloIspitPov.sifPraviloIspitPov, false);

		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", 
								"Vrijedi od akademske godine", "/", 4, this);
		addFormField(akGodinaOdFF, praviloIspitPov.akGodinaOd);
		// The starting year is locked on update. The same applies to zaSve and
		// zaUpisaneOdAkGodina.
		akGodinaOdFF.setUpdateEnabled(false);

		simpleLayoutAddSpaces(-1);
		FormField akGodinaOd2FF = new TextFormField("F.akGodinaOd2", 
								"", "", 4, this);
		addFormField(akGodinaOd2FF, praviloIspitPov.akGodinaOd2);
		// The second year of the pair takes "/" as its report name, so the pair reads as one
		// academic year in reports.
		akGodinaOd2FF.setUserDefinedReportLongName("/");

		simpleLayoutAddSpaces(-1);
		
		FormField akGodinaDoFF = new TextFormField("F.akGodinaDo", 
								"do", "/", 4, this);
		addFormField(akGodinaDoFF, praviloIspitPov.akGodinaDo);

		simpleLayoutAddSpaces(-1);
		
		FormField akGodinaDo2FF = new TextFormField("F.akGodinaDo2", 
								"", "", 4, this);
		addFormField(akGodinaDo2FF, praviloIspitPov.akGodinaDo2);
		akGodinaDo2FF.setUserDefinedReportLongName("/");

		String[] valuesDN = new String[] {"D", "N"};
		String[] displayValuesDN = new String[] {"Da", "Ne"};
		
		// Both icons are loaded whatever the GUI version, but only the non-1 branches below use
		// them.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// GUI version 1 gets a plain two-wide Da/Ne combo. Other versions get a three-wide combo
		// whose icon array follows valuesDN by index, so "D" shows yesIcon and "N" shows noIcon.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField genRjesBrojIspitFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.genRjesBrojIspit", 
													"Generiraju se rje\u0161enja o broju ispita prilikom upisa predmeta", "", 2, valuesDN, 
													displayValuesDN, "N", false, this);
			addFormField(genRjesBrojIspitFF, praviloIspitPov.genRjesBrojIspit);
		} else {
			FormField genRjesBrojIspitFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.genRjesBrojIspit", 
													"Generiraju se rje\u0161enja o broju ispita prilikom upisa predmeta", "", 3, valuesDN, 
													displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField(genRjesBrojIspitFF, praviloIspitPov.genRjesBrojIspit);
		}
		
		simpleLayoutAddNewline();		
		
		JLabel labela2 = new FormLabel("Pravilo se primjenjuje:");
		addFormLabel(labela2, 4,6, 15,1);
		simpleLayoutAddSpaces(17);

		String[] values = new String[] {"D", "N"};
		String[] displayValues = new String[] {"Da", "Ne"};
		
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField zaSveFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaSve",
									"- na sve studente", "", 2, values, displayValues,
									"N", false, this);
			addFormField(zaSveFF, praviloIspitPov.zaSve);
			zaSveFF.setUpdateEnabled(false);
		} else {
			FormField zaSveFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaSve",
									"- na sve studente", "", 3, values, displayValues,
									new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField(zaSveFF, praviloIspitPov.zaSve);
			zaSveFF.setUpdateEnabled(false);
		}
		
		
		simpleLayoutAddSpaces(6);
		
		FormField zaUpisaneOdAkGodinaFF = new TextFormField("F.zaUpisaneOdAkGodina", 
								"- na studente upisane na VU od akademske godine", "/", 4, this);
		addFormField(zaUpisaneOdAkGodinaFF, praviloIspitPov.zaUpisaneOdAkGodina);
		zaUpisaneOdAkGodinaFF.setUpdateEnabled(false);

		simpleLayoutAddSpaces(-1);
		FormField zaUpisaneOdAkGodina2FF = new TextFormField("F.zaUpisaneOdAkGodina2", 
										"", "", 4, this);
		addFormField(zaUpisaneOdAkGodina2FF, praviloIspitPov.zaUpisaneOdAkGodina2);
		zaUpisaneOdAkGodina2FF.setUserDefinedReportLongName("/");
		
		simpleLayoutAddNewline();		
		
	}

	public void beforeQuery() {
		// Takes the code and both names from Globals.temUstanova, then wrapperToForm copies the
		// wrapper values onto the screen.
		setValue(getFormField("F.sifVU"),   Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
	}
	
	public void beforeInsert() {
		// The orgJed check area is off only while the institution is prefilled and focus moves. It
		// is switched back on afterwards, so leaving out the last call would keep it off for the
		// rest of the insert.
		disableCheckAreaNode("/praviloIspitPov/smjer/orgJed");
		beforeQuery();
		// Puts the cursor on the study code, the first field after the prefilled institution.
		moveFocus("F.sifSmjer");
		enableCheckAreaNode("/praviloIspitPov/smjer/orgJed");
	}
	
	// fills the second year field of an academic year pair with the first year + 1
	protected final void srediGodine() {
		if (isFocusedField("F.akGodinaOd")) {
			if (!getFormField("F.akGodinaOd").getWrapperField().isNull())
				getFormField("F.akGodinaOd2").getWrapperField().setValue(getFormField("F.akGodinaOd").getWrapperField().getIntValue() + 1);
			else
				getFormField("F.akGodinaOd2").getWrapperField().setNull();
			// Each branch changes only the wrapper, so wrapperToForm is needed for the new second
			// year to appear.
			wrapperToForm();
		} else if (isFocusedField("F.akGodinaDo")) {
			if (!getFormField("F.akGodinaDo").getWrapperField().isNull())
				getFormField("F.akGodinaDo2").getWrapperField().setValue(getFormField("F.akGodinaDo").getWrapperField().getIntValue() + 1);
			else
				getFormField("F.akGodinaDo2").getWrapperField().setNull();

			wrapperToForm();
		} else if (isFocusedField("F.zaUpisaneOdAkGodina")) {
			if (!getFormField("F.zaUpisaneOdAkGodina").getWrapperField().isNull())
				getFormField("F.zaUpisaneOdAkGodina2").getWrapperField().setValue(getFormField("F.zaUpisaneOdAkGodina").getWrapperField().getIntValue() + 1);
			else
				getFormField("F.zaUpisaneOdAkGodina2").getWrapperField().setNull();
			wrapperToForm();
		}
	}
	
	/**
	 * Insert and update both route to srediGodine, so a year pair stays in step in either mode.
	 */
	protected final void afterFieldInsert() {
		srediGodine();
	}
	
	protected final void afterFieldUpdate() {
		srediGodine();
	}
	
	// insert from grid
	protected void afterInsertPostCommit() {
		// The grid is looked up by name in the same frame and cast to GridForm; if that form is of
		// another type, the cast throws ClassCastException.
		GridForm form = (GridForm)frame.getForm("elemPraviloIspitPovLista");
		form.getWrapper();
		
		// Runs the grid's action by its label, then focus moves to the grid's F.rbrIzlazNaIspit
		// field.
		form.executeAction("Unesi (F8)");

		moveFocus(form.getFormField("F.rbrIzlazNaIspit"));
	}
	
}
