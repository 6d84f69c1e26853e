/*
 * Builds the grid list of study level records with multilingual names, binding every column to one
 * RazStudijMLWrapper. The constructor sets the wrapper, builds the columns, calls addToForm, and
 * then hides the study program and document type columns unless this is the development
 * application. setFetchFields names the wrapper together with its joined vrStudij, studijProgram
 * and vrDokum parts, which the name and combo columns read from. Unlike the entry form, all
 * multilingual name columns are added in one loop right after the code column.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.RazStudijMLWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma liste koja prikazuje {@link isvu.db.entity.katalog.RazStudij} entitete.
 */
public class RazStudijMLListaForm extends MLListaForm {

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
	public RazStudijMLListaForm(FormFrame frame){
		super(frame);
		// setDefaultWrapper must run first, since every column below binds to a field of the
		// razStudij wrapper it creates.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

		// postavljanje nevidljivosti forma polja (osim u razvojnoj aplikaciji)
		if (!DevApplication.isDevApp()) {
			// Both columns stay visible in the development application, because this block runs
			// only when DevApplication.isDevApp() is false.
			Object[] unVisibleFields = {"F.sifStudijProgram", "F.sifVrDokum"};
			setFormFieldVisibleFlag(unVisibleFields, false);
		}
	}
	
	/**
	 * Stvara wrapper objekte (u ovom primjeru ne stvara arraylistu wrapper objekata jer zelimo
	 * samo jedan primjerak)
	 */
	public void setDefaultWrapper(){
		setWrapper(razStudij = new RazStudijMLWrapper());
		// Lists the wrapper with each joined part that a column reads: vrStudij for its name, and
		// studijProgram and vrDokum for the combo lookups.
		setFetchFields(new Object[]{razStudij, razStudij.vrStudij, razStudij.studijProgram, razStudij.vrDokum});
		razStudij.setDefaultOrderBy();
	}
	
	/**
	 * Generira sve forma polja za formu liste
	 */
	public void setDefaultFormFields(){
		// inicijaliziraj multi jezicne liste (u parent klasi - MLForm)
		definirajMLListe(new String[]{"nazRazStudij"});
		
		// forma polje za sifRazStudij
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Šifra", "", 4, this);
		addFormField(sifRazStudijFF, razStudij.sifRazStudij);
		
		// forma polje za nazRazStudij
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		// Every multilingual field, index 0 included, is added here in list order, paired by index
		// with wfieldsML. Only index 0 has its label changed, to "Naziv"; the rest keep their
		// existing labels.
		for(int i=0; i<ffieldsML.size(); i++){
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
			if (i == 0)
				otherLangFF.getPreLabel().setText("Naziv");
			addFormField(otherLangFF, otherLangWf);
		}
		
		// forma polje za oznVrStudij
		FormField oznVrStudijFF = new TextFormField("F.oznVrStudij", "Oznaka vrste studija", "", 20, this);
		addFormField(oznVrStudijFF, razStudij.oznVrStudij);
		
		// forma polje za nazVrStudij
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Naziv vrste studija", "", 20, this);
		addFormField(nazVrStudijFF, razStudij.vrStudij.nazVrStudij);
		
		// forma polje za sifStudijProgram
		ComboBoxFormField sifStudijProgramFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifStudijProgram", "Studijski program", "", 15,
				razStudij.studijProgram.sifStudijProgram,
				razStudij.studijProgram.nazStudijProgram, false, true,
				new WrapperField[]{razStudij.studijProgram.sifStudijProgram},
				new String[]{"ASC"}, null, this);
		// The column shows the wrapper's own sifStudijProgram, looked up against the joined
		// studijProgram code and name, sorted ascending by code.
		addFormField(sifStudijProgramFF, razStudij.sifStudijProgram);
		
		// forma polje za oznZavrsetakStudij
		String[] valPostojiVal = {"D", "Z", "P", "V"};
		String[] valPostojiText = {"Diplomski", "Završni", "Doktorski", "Specijalistički"};
		FormField oznZavrsetakStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZavrsetakStudij", "Završetak razine studija", "", 12, valPostojiVal, valPostojiText, "D", true, this);
		// "D", "Z", "P" and "V" are shown as the texts at the same positions, so "Z" reads
		// Završni.
		addFormField(oznZavrsetakStudijFF, razStudij.oznZavrsetakStudij);
		
		// forma polje za sifVrDokum
		ComboBoxFormField sifVrDokumFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifVrDokum", "Dokument o završetku", "", 22,
				razStudij.vrDokum.sifVrDokum,
				razStudij.vrDokum.nazVrDokum, false, true,
				new WrapperField[]{razStudij.vrDokum.sifVrDokum},
				new String[]{"ASC"}, "14, 15, 23", this);
		// Passes the same non-null string argument to the catalog helper as the entry form, while
		// the study program combo above passes null.
		addFormField(sifVrDokumFF, razStudij.sifVrDokum);
		
		// forma polje za ispisRazStudij
		String[] valIspisujeSe = {"D", "N"};
		String[] dispValIspisujeSe = {"Da", "Ne"};
		FormField ispisRazStudijFF;
		// The column width depends on the branch: 22 for GUI version 1 without icons, and 25 when
		// the accept and error icons are added.
		if (GUIApplicationContext.getGuiVersion() == 1)
			ispisRazStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisRazStudij", "Ispis razine u izvještajima", "", 22, valIspisujeSe, dispValIspisujeSe, "D", false, this);
		else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			ispisRazStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisRazStudij", "Ispis razine u izvještajima", "", 25, valIspisujeSe, dispValIspisujeSe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		}
		addFormField(ispisRazStudijFF, razStudij.ispisRazStudij);
		
		// forma polje za ispisECTS
		FormField ispisECTSFF;
		// Unlike ispisRazStudij, this column has a width of 35 in both branches.
		if (GUIApplicationContext.getGuiVersion() == 1)
			ispisECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisECTS", "Ispis ECTS bodova na završnim dokumentima", "", 35, valIspisujeSe, dispValIspisujeSe, "D", false, this);
		else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			ispisECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisECTS", "Ispis ECTS bodova na završnim dokumentima", "", 35, valIspisujeSe, dispValIspisujeSe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		}
		addFormField(ispisECTSFF, razStudij.ispisECTS);
		
		// forma polje za oznPds
		FormField oznPdsFF;
		if (GUIApplicationContext.getGuiVersion() == 1)
			oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPds", "Poslijediplomska razina", "", 35, valIspisujeSe, dispValIspisujeSe, "D", false, this);
		else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPds", "Poslijediplomska razina", "", 35, valIspisujeSe, dispValIspisujeSe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		}
		// Only oznPds is added through the four-argument addFormField, with both extra flags set
		// to false.
		addFormField(oznPdsFF, razStudij.oznPds, false, false);
	}

}
