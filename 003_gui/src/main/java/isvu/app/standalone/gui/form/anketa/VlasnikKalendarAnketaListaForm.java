/*
 * Defines a grid (list) form for survey calendar entries, showing each entry's survey code,
 * defining institution, academic year, institution code and name, semester, start and end dates
 * and a processed flag. The constructor first builds the wrapper with its attach pattern and fetch
 * list, then binds form fields to that wrapper's columns and nested wrappers, and finally calls
 * addToForm. The fields hold references into kalendarAnketa, so setDefaultWrapper must run before
 * setDefaultFormFields.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.anketa.KalendarAnketaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VlasnikKalendarAnketaListaForm extends GridForm {

	///////////////    Polja      ///////////////////
	
	protected KalendarAnketaWrapper kalendarAnketa;

	///////////////////////////////////////////////

	/** Instancira novi objekt tipa VlasnikKalendarAnketaListaForm. */
	public VlasnikKalendarAnketaListaForm(FormFrame frame) {
		this(frame, null);
	}

	/** Instancira novi objekt tipa VlasnikKalendarAnketaListaForm. */
	public VlasnikKalendarAnketaListaForm(FormFrame frame, String title) {
		// A null title from the one-argument constructor is passed straight on to GridForm.
		super(frame, title);
		
		// Must come first: setDefaultFormFields dereferences kalendarAnketa, which is null until
		// this call assigns it, so reversing the order throws a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs only after every field has been registered through addFormField.
		addToForm();
	}

	////////////////////////////////////////////////////////////////////
	///                   Metode za inicijalizaciju                  ///
	////////////////////////////////////////////////////////////////////

	public void setDefaultWrapper() {
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three paths separated by "|", naming the same relations as the orgJed,
		// anketa.element.orgJed and anketa.element.objektProcjena entries of the fetch list below.
		rwec.setAttachPattern("/kalendarAnketa/orgJed|/kalendarAnketa/anketa/element/orgJed|/kalendarAnketa/anketa/element/objektProcjena");
		// Assigns the field and registers the same object as the form's wrapper in one expression,
		// so both refer to one instance.
		setWrapper(kalendarAnketa = new KalendarAnketaWrapper(rwec));
		kalendarAnketa.setDefaultOrderBy();
		
		// Lists the main wrapper plus the nested wrappers whose columns are bound below, such as
		// orgJed.nazOrgJed and anketa.element.sifOrgJed; objektProcjena is fetched although no
		// field in this class reads it.
		setFetchFields(new Object[] { 
				kalendarAnketa,
				kalendarAnketa.anketa,
				kalendarAnketa.anketa.element,
				kalendarAnketa.orgJed,
				kalendarAnketa.anketa.element.orgJed,
				kalendarAnketa.anketa.element.objektProcjena
		});
		
	}

	/** Metoda inicijalizira polja koja ce se prikazivati u formi. */
	public void setDefaultFormFields() {
		// ovdje se postavljaju polja koja ce se prikazivati u formi
		
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Anketa", "", 4, this);
		addFormField(sifAnketaFF, kalendarAnketa.sifAnketa);
		
		FormField sifOrgJedDefiniraFF = new TextFormField("F.sifOrgJedDefinira", "Ustanova koja definira anketu", "", 4, this);
		// Binds to the survey element's institution code, which is distinct from the calendar
		// entry's own sifOrgJed bound under "Ustanova" below.
		addFormField(sifOrgJedDefiniraFF, kalendarAnketa.anketa.element.sifOrgJed);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, kalendarAnketa.akGodina);
		
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "", 4, this);
		addFormField(sifOrgJedFF, kalendarAnketa.sifOrgJed);
		// Gives this column a longer report name, since its on-screen label "Ustanova" alone does
		// not say it holds a code.
		sifOrgJedFF.setUserDefinedReportLongName("Šifra ustanove");
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv ustanove", "", 30, this);
		addFormField(orgJedNazOrgJedFF, kalendarAnketa.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv ustanove");
		
		FormField nazElementFF = new TextFormField("F.nazElement", "Naziv ankete", "", 30, this);
		
		FormField oznElustNastFF = new TextFormField("F.oznElustNast", "Oznaka", "", 2, this);
		// Uses the three-argument addFormField overload, unlike the other fields here.
		addFormField(oznElustNastFF, kalendarAnketa.oznElustNast, false);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, kalendarAnketa.rbrElUstNast);
		
		FormField datumOdFF = new TextFormField("F.datumOd", "Početak ankete", "",  7, this);
		addFormField(datumOdFF, kalendarAnketa.datumOd);
		
		FormField datumDoFF = new TextFormField("F.datumDo", "Kraj ankete", "",  7, this);
		addFormField(datumDoFF, kalendarAnketa.datumDo);
		
		FormField oznObradenaFF;
		// The stored codes "D" and "N" pair by index with the display texts "Da" and "Ne" and, in
		// the second branch, with the accept and error icons.
		String[] valuesIS = new String[]{"D", "N"};
		String[] displayValuesIS = new String[]{"Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// GUI version 1 gets a text-only combo box; any other version gets the overload that also
		// takes an icon per value. Both branches default to "N".
		if (GUIApplicationContext.getGuiVersion() == 1 ) {
			oznObradenaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obradena", "Obrađena", "", 2, valuesIS, displayValuesIS, "N", false, this);
		} else {
			oznObradenaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obradena", "Obrađena", "", 2, valuesIS, displayValuesIS, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		}
		addFormField(oznObradenaFF, kalendarAnketa.oznObradena);
		// Disabling both input and update keeps the processed flag display-only in this form.
		oznObradenaFF.setInputEnabled(false);
		oznObradenaFF.setUpdateEnabled(false);
		
	}

}
