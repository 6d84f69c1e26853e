/*
 * Builds a grid form of smjer rows with joined names for the organisational unit, type, level,
 * study kind, parent element and professional title, plus one name field per language. MLListaForm
 * supplies the language fields: definirajMLListe fills ffieldsML, and the wrapper's getWfieldsML
 * list matches it by index. The first language's name field is placed right after the code, and
 * the remaining languages are placed further down with a "Naziv-" prefix. When the form serves as
 * a lookup, its table allows several rows to be selected at once, so a caller can read more than
 * one selection.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.SmjerMLWrapper;

import java.util.List;

import javax.swing.ListSelectionModel;

public class SmjerMLListaForm extends MLListaForm
{						
	/**
	 * Set by setDefaultWrapper; the field bindings in setDefaultFormFields depend on it, hence the
	 * call order in the constructor.
	 */
	protected SmjerMLWrapper smjer;
	
	public SmjerMLListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper()
	{	
		setWrapper(smjer = new SmjerMLWrapper());
		
		setFetchFields(new Object[] {smjer,
				smjer.orgJed.nazOrgJed,
				smjer.tipSmjer.nazTipSmjer,
				smjer.razStudij.nazRazStudij,
				smjer.razStudij.vrStudij.nazVrStudij,
				smjer.nadSmjer.nazSmjer,				
				smjer.strucniNaziv.kratStrucniNaziv,
				smjer.strucniNaziv.nazStrucniNazivM});
		
		// Rows sort by institution code, then type code, then parent code, then the first
		// language's name column nazML_0.
		wrapper.setOrderBy(new WrapperField[] {smjer.sifVU,
				smjer.sifTipSmjer,
				smjer.sifNadSmjer,
				smjer.nazML_0});
	}

	public void setDefaultFormFields()
	{		
		// Set before any field is created in this method.
		setDefaultFormFieldLength(30);
		
		// Must run before the two loops below, which read ffieldsML by index.
		definirajMLListe(new String[] {"nazSmjer"});
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		
		addFormField(sifVUFF, smjer.sifVU);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 42, this);
		addFormField(orgJedNazOrgJedFF, smjer.orgJed.nazOrgJed);
		
		FormField sifTipSmjerFF = new TextFormField("F.sifTipSmjer", "Šifra tipa smjera", "", 2, this);	
		addFormField(sifTipSmjerFF, smjer.sifTipSmjer);
		
		FormField nazTipSmjerFF = new TextFormField("F.nazTipSmjerFF", "Naziv tipa smjera", "", 20, this);
		addFormField(nazTipSmjerFF, smjer.tipSmjer.nazTipSmjer);
				
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, smjer.sifRazStudij);
		
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
		addFormField(nazRazStudijFF, smjer.razStudij.nazRazStudij);
	
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);
		addFormField(nazVrStudijFF, smjer.razStudij.vrStudij.nazVrStudij);
	
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra", "", 4, this);
		addFormField(sifSmjerFF, smjer.sifSmjer);
		
		// Cast to RowWrapperML to reach the per-language wrapper fields; index i here matches
		// index i of ffieldsML.
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		
		// Runs exactly once, adding only index 0, labelled plainly "Naziv", so the first-language
		// name follows the code in field order.
		for (int i = 0; i < 1; ++i) {			
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			otherLangFF.getPreLabel().setText("Naziv");
			addFormField(otherLangFF, otherLangWf);
		}
		
		FormField kratSmjerFF = new TextFormField("F.kratSmjer", "Kratica", "", 10, this);
		addFormField(kratSmjerFF, smjer.kratSmjer);
		
		String[] valNacinIzvedbe = {"R", "I", "Z", "C"};
		String[] dispValNacinIzvedbe = {"Redoviti", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
		
		// Values and labels are parallel by index; "R" (Redoviti) is the default.
		FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe",
				"Način izvedbe", "", 8, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
		addFormField(nacinIzvedbeFF, smjer.nacinIzvedbe);
		
		FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 2, this);
		addFormField(trajeElUstNastFF, smjer.trajeElUstNast);
		
		FormField sifNadSmjerFF = new TextFormField("F.sifNadSmjer", "Šifra nadređenog elementa", "", 4, this);			
		addFormField(sifNadSmjerFF, smjer.sifNadSmjer);				
		
		FormField nazNadSmjerFF = new TextFormField("F.nazNadSmjer", 
				"Naziv nadređenog elementa", "", 42, this);
		addFormField(nazNadSmjerFF, smjer.nadSmjer.nazSmjer);
		
		FormField brElUpisPodFF = new TextFormField("F.brElUpisPod",
				"Nasljednici se upisuju nakon semestara", "", 2, this);
		addFormField(brElUpisPodFF, smjer.brElUpisPod);
		
		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Šifra stručnog naziva", "", 4, this);
		addFormField(sifStrucniNazivFF, smjer.sifStrucniNaziv);
		
		FormField kratStrucniNazivFF = new TextFormField("F.kratStrucniNaziv", "Kratica stručnog naziva", "", 11, this);
		addFormField(kratStrucniNazivFF, smjer.strucniNaziv.kratStrucniNaziv);
		
		FormField nazStrucniNazivMFF = new TextFormField("F.nazStrucniNazivM", "Naziv stručnog naziva", "", 30, this);
		addFormField(nazStrucniNazivMFF, smjer.strucniNaziv.nazStrucniNazivM);
		
		// The stored values are "2" for Da and "1" for Ne, and the default is "1", so a new row
		// reads Ne.
		String[] val21 = { "2", "1" };
		String[] dispValDaNe = { "Da", "Ne" };
		FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.upisParalelnogESS",
				"Upisuje se paralelno s drugim elementom", "", 2, val21,
				dispValDaNe, "1", false, this);
		addFormField(upisParalelnogESSFF, smjer.upisParalelnogESS);
		
		// "D" maps to Diplomski, "Z" to Završni and "N" to Nema; "D" is the default.
		String[] valPostojiVal = {"D", "Z", "N"};
		String[] valPostojiText = {"Diplomski",  "Završni",  "Nema"};
		FormField postojiDiplZavIspitFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.postojiDiplZavIspit", "Završni/diplomski rad", "", 5, 
				valPostojiVal, valPostojiText, "D", true, this);
		addFormField(postojiDiplZavIspitFF, smjer.postojiDiplZavIspit);
		
		/* ML atributi */
		for (int i = 1; i < ffieldsML.size(); ++i) {				
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			otherLangFF.getPreLabel().setText("Naziv-"+otherLangFF.getPreLabel().getText());

			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf);
		}
		
		String values1[] = {"N", "I"};
		String dispValues1[] = {"Nositelj", "Izvođač"};
		// "N" shows Nositelj and "I" shows Izvođač, with "N" as the default.
		FormField nastavnikIndexFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nastavnikIndex",
				"U indeksu se ispisuje", "", 7, values1, dispValues1, "N", true, this);
		addFormField(nastavnikIndexFF, smjer.nastavnikIndex);
		
		String[] valModel = {"1", "2"};
		String[] dispValModel = {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
		
		FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.modelStudij", "Model upisa", "", 15, valModel, dispValModel, "1", false, this);
		addFormField(modelStudijFF, smjer.modelStudij);
		
		// Options come from the jezik catalog: oznJezik is stored, nazJezik is shown, and the list
		// is sorted ascending by oznJezik; the chosen code is bound to
		// smjer.oznJezikIzvodjenjaStudija.
		ComboBoxFormField oznJezikIzvodjenjaStudijaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.oznJezikIzvodjenjaStudija", "Jezik izvođenja studija", "",
				10, smjer.jezik.oznJezik, smjer.jezik.nazJezik,
				true, false, new WrapperField[] { smjer.jezik.oznJezik },
				new String[] { "ASC" }, null, this);
		addFormField(oznJezikIzvodjenjaStudijaFF, smjer.oznJezikIzvodjenjaStudija, 
				false, false);
		
		FormField komentarFF = new TextFormField("F.komentar", "Komentar uz studij", "", 50, this);		
		addFormField(komentarFF, smjer.komentar, false, false);
	}
	
	@Override
	public void setLookup(boolean isLookup) 
	{
		// The superclass runs first, so isLookup() below already reflects the new value.
		super.setLookup(isLookup);
		
		// A false argument leaves the table's selection mode as it was.
		if(isLookup()) {
			// Several separate ranges of rows can be selected, and a caller can read them through
			// getSelectedRows.
			tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}
	}
}
