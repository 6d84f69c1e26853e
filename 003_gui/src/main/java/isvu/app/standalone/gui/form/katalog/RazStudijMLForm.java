/*
 * Builds the entry form for one study level record with multilingual names, binding each form
 * field to a field of a single RazStudijMLWrapper. The constructor sets the wrapper first, then
 * builds the fields, then calls addToForm, and finally hides the study program field. Every field
 * binds to a wrapper field, so the wrapper must exist before setDefaultFormFields runs. The
 * multilingual name fields come from lists filled by definirajMLListe in MLForm. The first entry
 * is placed near the top with the other attributes, and the rest are appended at the bottom under
 * their own heading. Before an insert, beforeInsert sets default values on the form and the
 * wrapper, then copies the wrapper back into the form.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.RazStudijMLWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za unos {@link isvu.db.entity.katalog.RazStudij} entiteta.
 */
public class RazStudijMLForm extends MLForm {

	/**
	 * Wrapper klasa
	 */
	protected RazStudijMLWrapper razStudij;
	
	/**
	 * Konstruktor.
	 * Na formu objema wrapper te stvara forma polja pozivanjem odgovarajucih definicijskih metoda.
	 * 
	 * @param frame Prozor koji je otvorio ovu formu
	 */
	public RazStudijMLForm(FormFrame frame){
		super(frame);
		// The order matters: the razStudij wrapper created here is read by every field in
		// setDefaultFormFields, and addToForm runs only after all fields are registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		// postavljanje nevidljivosti forma polja
		Object[] unVisibleFields = {"F.sifStudijProgram"};
		// The study program combo is still built and bound, so beforeInsert can find it by name
		// and give it a value, but the user does not see it.
		setFormFieldVisibleFlag(unVisibleFields, false);
	}
	
	/**
	 * Stvara wrapper objekte (u ovom primjeru ne stvara arraylistu wrapper objekata jer zelimo
	 * samo jedan primjerak)
	 */
	public void setDefaultWrapper(){
		// Assigns the field and registers it as the form's wrapper in one expression. The
		// inherited wrapper field is later cast to RowWrapperML to read the multilingual wrapper
		// fields.
		setWrapper(razStudij = new RazStudijMLWrapper());
		razStudij.setDefaultOrderBy();
	}
	
	/**
	 * Generira sve forma polja za formu unosa
	 */
	public void setDefaultFormFields(){
		// postavi default sirine za ML ffieldove
		setDefaultFormFieldLengths(new int[]{30});
		
		// inicijaliziraj multi jezicne liste (u parent klasi - MLForm)
		definirajMLListe();
		
		// forma polje za sifRazStudij
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Šifra razine studija", "", 3, this);
		addFormField(sifRazStudijFF, razStudij.sifRazStudij);
		
		// forma polje za nazRazStudij
		simpleLayoutAddNewline();
		// ffieldsML and wfieldsML are matched by index. Index 0 is placed here under the main name
		// label, and indices from 1 are added in the loop at the end of this method.
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		FormField defaultLangFF = (FormField)ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
		defaultLangFF.getPreLabel().setText("Naziv razine studija");
		addFormField(defaultLangFF, defaultLangWf);
		// Input, update and query are switched on after adding the field, the same three flags the
		// loop below sets on each of the other multilingual fields.
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);
		simpleLayoutAddNewline();
		
		// forma polje za oznVrStudij
		FormField oznVrStudijFF = new TextFormField("F.oznVrStudij", "Vrsta studija", "", 2, this);
		addFormField(oznVrStudijFF, razStudij.oznVrStudij);
		oznVrStudijFF.setDefaultToolTip("Oznaka");
		
		// forma polje za nazVrStudij
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 10, this);
		// This field has an empty label and sits on the same row as the code field, so the two are
		// told apart only by their tooltips.
		addFormField(nazVrStudijFF, razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();
		
		// forma polje za oznZavrsetakStudij
		String[] valPostojiVal = {"D", "Z", "P", "V"};
		String[] valPostojiText = {"Diplomski", "Završni", "Doktorski", "Specijalistički"};
		// Codes and display texts match by position, so "P" shows as Doktorski. The field starts
		// on "D".
		FormField oznZavrsetakStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZavrsetakStudij", "Završetak razine studija", "", 12, valPostojiVal, valPostojiText, "D", true, this);
		addFormField(oznZavrsetakStudijFF, razStudij.oznZavrsetakStudij);
		simpleLayoutAddNewline();
		
		// forma polje za sifStudijProgram
		ComboBoxFormField sifStudijProgramFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifStudijProgram", "Studijski program", "", 20,
				razStudij.studijProgram.sifStudijProgram,
				razStudij.studijProgram.nazStudijProgram, false, true,
				new WrapperField[]{razStudij.studijProgram.sifStudijProgram},
				new String[]{"ASC"}, null, this);
		// The field is bound to the wrapper's own sifStudijProgram. The combo takes its code and
		// name from the joined studijProgram fields, sorted ascending by code.
		addFormField(sifStudijProgramFF, razStudij.sifStudijProgram);
		simpleLayoutAddNewline();
		
		// forma polje za sifVrDokum
		ComboBoxFormField sifVrDokumFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifVrDokum", "Dokument o završetku", "", 26,
				razStudij.vrDokum.sifVrDokum,
				razStudij.vrDokum.nazVrDokum, false, true,
				new WrapperField[]{razStudij.vrDokum.sifVrDokum},
				new String[]{"ASC"}, "14, 15, 23", this);
		// Unlike the study program combo, which passes null, this one passes a non-null string
		// argument to the catalog helper.
		addFormField(sifVrDokumFF, razStudij.sifVrDokum);
		sifVrDokumFF.setDefaultToolTip("Šifra i naziv vrste dokumenta");
		simpleLayoutAddNewline();
		
		// forma polje za ispisRazStudij
		String[] valIspisujeSe = {"D", "N"};
		String[] dispValIspisujeSe = {"Da", "Ne"};
		FormField ispisRazStudijFF;
		// GUI version 1 gets a plain D/N combo. Any other version also gets an accept icon and an
		// error icon, passed in the same order as the D/N values.
		if (GUIApplicationContext.getGuiVersion() == 1)
			ispisRazStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisRazStudij", "Ispis razine u izvještajima", "", 3, valIspisujeSe, dispValIspisujeSe, "D", false, this);
		else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			ispisRazStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisRazStudij", "Ispis razine u izvještajima", "", 3, valIspisujeSe, dispValIspisujeSe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		}
		addFormField(ispisRazStudijFF, razStudij.ispisRazStudij);
		simpleLayoutAddNewline();
		
		// forma polje za ispisECTS
		FormField ispisECTSFF;
		if (GUIApplicationContext.getGuiVersion() == 1)
			ispisECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisECTS", "Ispis ECTS bodova na završnim dokumentima", "", 3, valIspisujeSe, dispValIspisujeSe, "D", false, this);
		else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			ispisECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisECTS", "Ispis ECTS bodova na završnim dokumentima", "", 3, valIspisujeSe, dispValIspisujeSe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		}
		addFormField(ispisECTSFF, razStudij.ispisECTS);
		// Spaces instead of a newline keep ispisECTS and oznPds on one row.
		simpleLayoutAddSpaces(2);
		
		// forma polje za oznPds
		FormField oznPdsFF;
		if (GUIApplicationContext.getGuiVersion() == 1)
			oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPds", "Poslijediplomska razina", "", 3, valIspisujeSe, dispValIspisujeSe, "D", false, this);
		else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPds", "Poslijediplomska razina", "", 3, valIspisujeSe, dispValIspisujeSe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		}
		addFormField(oznPdsFF, razStudij.oznPds);
		simpleLayoutAddNewline();
		
		simpleLayoutAddNewline();
		addGraphicLine(9, 2, 53);
		simpleLayoutAddNewline();
		// Heading for the block that the loop below fills with the remaining multilingual fields.
		dodajNaslovOstalihJezika(10, 25, 25, "Naziv razine studija na ostalim jezicima");
		
		// Starts at 1 because index 0 was already placed under the main name label. With a single
		// entry in the list, the loop adds nothing.
		for(int i=1; i<ffieldsML.size(); i++){
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf);
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);
			simpleLayoutAddNewline();
		}
	}
	
	/**
	 * Metoda koja se izvodi prije nego se na bazu pusti sql za unos novog entiteta. Postavljamo
	 * default vrijednosti nekih polja.
	 */
	@Override
	public void beforeInsert() {
		// Runs before the insert SQL. The hidden study program field gets its value here, because
		// the user cannot see it to choose one.
		setValue(getFormField("F.sifStudijProgram"), 2);
		setValue(getFormField("F.sifVrDokum"), 15);
		// oznPds is written to the wrapper rather than the form: "D" when the application name
		// starts with "isvupds", otherwise "N".
		if (ApplicationContext.getApplicationName().startsWith("isvupds"))
			razStudij.oznPds.setValue("D");
		else
			razStudij.oznPds.setValue("N");
		
		// Copies the wrapper back into the form, so the form also shows the oznPds value that was
		// just set on the wrapper.
		wrapperToForm();
	}

}
