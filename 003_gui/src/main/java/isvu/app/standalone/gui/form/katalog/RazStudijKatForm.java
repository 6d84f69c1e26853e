/*
 * Builds the edit form for RazStudijKatWrapper records. Besides the form's own columns, it shows
 * values from related wrappers that are reached through the main wrapper: studijProgram, vrStudij
 * and razinaHKO. The constructor sets the wrapper before the fields are built, because every field
 * binds to a member of razStudijKat. beforeInsert presets the program type and the postgraduate
 * flag for new rows, and isActionPermittedRoot adds a rule for Preview.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.katalog.RazStudijKatWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * <code>FreeForm</code> klasa za <code>RazStudijKatWrapper</code>.
 * 
 *  
 */
public class RazStudijKatForm extends FreeForm
{
	protected RazStudijKatWrapper razStudijKat;

	/**
	 * Konstruktor.
	 *
	 */
	public RazStudijKatForm( FormFrame frame)
	{
		super( frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Konstruira <code>RazStudijKatWrapper</code> i dodjeljuje ga formi.
	 */
	public void setDefaultWrapper()
	{
		// A fresh constraint object is passed to the wrapper constructor with no settings changed
		// on it.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		setWrapper(razStudijKat = new RazStudijKatWrapper(rwec));
		razStudijKat.setDefaultOrderBy();
	}

	/**
	 * Konstruira forme <code>FormField</code>, raspored komponenti na formi i
	 * dodaje ih u form.
	 */
	public void setDefaultFormFields()
	{
		String[] valDN = new String[] { "D", "N" };
		String[] dispValDN = { "Da", "Ne" };
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Šifra razine studija", "", 3, this);
		addFormField(sifRazStudijFF, razStudijKat.sifRazStudij);
		simpleLayoutAddSpaces(3);
				
		// The combo stores sifStudijProgram and shows nazStudijProgram from the related
		// studijProgram wrapper, with entries sorted by sifStudijProgram in ascending order. The
		// choice made is written into razStudijKat.sifStudijProgram.
		ComboBoxFormField sifStudijProgramFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifStudijProgram", "Vrsta studijskog programa", "", 10,
				razStudijKat.studijProgram.sifStudijProgram, 
				razStudijKat.studijProgram.nazStudijProgram,
				false, true,
				new WrapperField[] { razStudijKat.studijProgram.sifStudijProgram },
				new String[] { "ASC" }, null, this);
			
		addFormField(sifStudijProgramFF, razStudijKat.sifStudijProgram);
		simpleLayoutAddSpaces(3);
			
		FormField oznPdsFF ;
		
		// GUI version 1 builds the D/N combo without icons. Other versions pass yesIcon and
		// noIcon, matched by position to "D" and "N". Both default to "N".
		if(GUIApplicationContext.getGuiVersion() == 1) {
			oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPds", "Poslijediplomska razina", "", 3, 
					valDN, dispValDN,
					"N", false, this);
		} else {
			oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPds", "Poslijediplomska razina", "", 3,
					valDN, dispValDN,
					new Icon[] { yesIcon, noIcon },
					"N", false, false, this);
		}
		
		addFormField(oznPdsFF, razStudijKat.oznPds);
		
		simpleLayoutAddNewline();
		
		
		// Fields added one after another without simpleLayoutAddNewline share a row; here
		// nazRazStudij, oznVrStudij and nazVrStudij form one line.
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 30, this);	
		addFormField(nazRazStudijFF, razStudijKat.nazRazStudij);
		simpleLayoutAddSpaces(2);
					
		FormField oznVrStudijFF = new TextFormField("F.oznVrStudij", "Vrsta studija", "", 3, this);	
		addFormField(oznVrStudijFF, razStudijKat.oznVrStudij);		
		oznVrStudijFF.setDefaultToolTip("Oznaka");
		
		// The label is empty so this field reads as part of the preceding "Vrsta studija" field.
		// Its tooltip is what tells the user it is the name rather than the code.
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 14, this);	
		addFormField(nazVrStudijFF, razStudijKat.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
		
		
		FormField dugiNazRazStudijFF = new TextFormField("F.dugiNazRazStudij", "Dugi naziv razine studija", "", 59, this);	
		addFormField(dugiNazRazStudijFF, razStudijKat.dugiNazRazStudij);
		
		simpleLayoutAddNewline();
				
		// The code, the label (ozn) and the name of the HKO level share one row. Only the first
		// field has a label; the two that follow, from razinaHKO, are told apart by their
		// tooltips.
		FormField sifRazinaHKOFF = new TextFormField("F.sifRazinaHKO", "Razina obrazovanja prema HKO-u", "", 3, this);	
		addFormField(sifRazinaHKOFF, razStudijKat.sifRazinaHKO);		
		sifRazinaHKOFF.setDefaultToolTip("Šifra");
		simpleLayoutAddSpaces(1);
		
		FormField oznRazinaHKOFF = new TextFormField("F.oznRazinaHKO", "", "", 5, this);	
		addFormField(oznRazinaHKOFF, razStudijKat.razinaHKO.oznRazinaHKO);		
		oznRazinaHKOFF.setDefaultToolTip("Oznaka");
		simpleLayoutAddSpaces(1);
		
		FormField nazRazinaHKOFF = new TextFormField("F.nazRazinaHKO", "", "", 47, this);	
		addFormField(nazRazinaHKOFF, razStudijKat.razinaHKO.nazRazinaHKO);
		nazRazinaHKOFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
	}
	
	/**
	 * Prije unosa postavlja zadanu vrstu studijskog programa (2) i oznaku
	 * poslijediplomske razine prema nazivu aplikacije.
	 */
	@Override
	public void beforeInsert(){
		// The value is set through the form field by its name "F.sifStudijProgram", not on the
		// wrapper directly.
		setValue(getFormField("F.sifStudijProgram"), 2);
		// An application name such as "isvupds..." sets oznPds to "D", and any other name sets it
		// to "N". The value goes straight onto the wrapper field.
		if(ApplicationContext.getApplicationName().startsWith("isvupds")){
			razStudijKat.oznPds.setValue("D");
		}
		else
			razStudijKat.oznPds.setValue("N");

		// This runs after both presets, so that oznPds, which was set only on the wrapper, is
		// carried over to the form.
		wrapperToForm();
	}
	
	/**
	 * Akcija Preview dopuštena je samo ako forma nije onemogućena i stanje je DATA.
	 * @param action
	 * @return
	 */
	@Override
	protected boolean isActionPermittedRoot(String action)
	{
		// Preview depends on the form not being disabled and on FSA.DATA; every other action
		// follows the parent rule.
		if (action.equals("Preview"))
			return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
		else
			return super.isActionPermittedRoot(action);
	}
}
