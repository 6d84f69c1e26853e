package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.katalog.RazStudijKatWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma liste koja prikazuje {@link isvu.db.entity.katalog.RazStudijKat} entitete.
 */
public class RazStudijKatListaForm extends GridForm {

	/**
	 * Wrapper klasa
	 */
	protected RazStudijKatWrapper razStudijKat;
	
	/**
	 * Konstruktor.
	 * Na formu objema wrapper te stvara forma polja pozivanjem odgovarajucih definicijskih metoda.
	 * 
	 * @param frame Prozor koji je otvorio ovu formu
	 */
	public RazStudijKatListaForm(FormFrame frame){
		super(frame);
		// The wrapper has to exist before setDefaultFormFields runs, because every field there
		// binds to a member of razStudijKat; swapping these calls would dereference a null
		// wrapper.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Stvara wrapper objekte (u ovom primjeru ne stvara arraylistu wrapper objekata jer zelimo
	 * samo jedan primjerak)
	 */
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The expand constraint is handed to the wrapper at construction and is not kept on the
		// form afterwards.
		setWrapper(razStudijKat = new RazStudijKatWrapper(rwec));
		razStudijKat.setDefaultOrderBy();
		// Fetch fields list the main wrapper together with its joined vrStudij, studijProgram and
		// razinaHKO parts, so the columns bound to those parts below are filled when rows load.
		setFetchFields(new Object[]{razStudijKat,razStudijKat.vrStudij,razStudijKat.studijProgram,razStudijKat.razinaHKO});
	}
	
	/**
	 * Generira sve forma polja za formu liste
	 */
	public void setDefaultFormFields(){
		// pripremi "D"/"N" vrijednosti
		String[] valDN = {"D", "N"};
		String[] dispValDN = {"Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// forma polje za sifRazStudij
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Šifra razine studija", "", 3, this);
		addFormField(sifRazStudijFF, razStudijKat.sifRazStudij);
		
		// forma polje za nazRazStudij
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 30, this);
		addFormField(nazRazStudijFF, razStudijKat.nazRazStudij);
		
		// forma polje za dugiNazRazStudij
		FormField dugiNazRazStudijFF = new TextFormField("F.dugiNazRazStudij", "Dugi naziv razine studija", "", 50, this);
		addFormField(dugiNazRazStudijFF, razStudijKat.dugiNazRazStudij);
		
		// forma polje za oznVrStudij
		FormField oznVrStudijFF = new TextFormField("F.oznVrStudij", "Oznaka vrste studija", "", 4, this);
		addFormField(oznVrStudijFF, razStudijKat.oznVrStudij);
		
		// forma polje za nazVrStudij
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Naziv vrste studija", "", 15, this);
		// Bound to the joined vrStudij part rather than to the row itself, so it only shows data
		// because vrStudij is among the fetch fields.
		addFormField(nazVrStudijFF, razStudijKat.vrStudij.nazVrStudij);
		
		// forma polje za sifStudijProgram
		ComboBoxFormField sifStudijProgramFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifStudijProgram", "Vrsta studijskog programa", "", 10,
				razStudijKat.studijProgram.sifStudijProgram,
				razStudijKat.studijProgram.nazStudijProgram, false, true,
				new WrapperField[]{razStudijKat.studijProgram.sifStudijProgram},
				new String[]{"ASC"}, null, this);
		addFormField(sifStudijProgramFF, razStudijKat.sifStudijProgram);
		
		// forma polje za oznPds
		FormField oznPdsFF;
		// GUI version 1 gets the plain combo box; any other version gets the variant whose icons
		// pair by index with valDN, the yes icon for "D" and the no icon for "N".
		if (GUIApplicationContext.getGuiVersion() == 1)
			oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPds", "Poslijediplomska razina", "", 3, valDN, dispValDN, "N", false, this);
		else
			oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPds", "Poslijediplomska razina", "", 3, valDN, dispValDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(oznPdsFF, razStudijKat.oznPds);
		
		// forma polje za sifRazinaHKO
		FormField sifRazinaHKOFF = new TextFormField("F.sifRazinaHKO", "HKO šifra", "", 3, this);
		addFormField(sifRazinaHKOFF, razStudijKat.sifRazinaHKO);
		
		// forma polje za oznRazinaHKO
		FormField oznRazinaHKOFF = new TextFormField("F.oznRazinaHKO", "HKO oznaka", "", 3, this);
		// Like the HKO name below, this reads from the joined razinaHKO part, while sifRazinaHKO
		// above is the row's own column.
		addFormField(oznRazinaHKOFF, razStudijKat.razinaHKO.oznRazinaHKO);
		
		// forma polje za nazRazinaHKO
		FormField nazRazinaHKOFF = new TextFormField("F.nazRazinaHKO", "HKO naziv", "", 30, this);
		addFormField(nazRazinaHKOFF, razStudijKat.razinaHKO.nazRazinaHKO);
	}

}
