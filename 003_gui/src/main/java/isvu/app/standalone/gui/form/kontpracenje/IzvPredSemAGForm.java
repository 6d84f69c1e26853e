/*
 * Builds a single-record screen for a course offering in one academic year and semester, bound to
 * an IzvPredSemAGWrapper joined through izvPred, pred, orgJed and genOrgJed. The constructor must
 * create the wrapper before the fields, because every field binds to a wrapper column. beforeQuery
 * prefills the institution from Globals.temUstanova, the active academic year and, for some
 * frames, the continuous-monitoring flag. afterUpdatePreCommit vetoes saving "N" when monitoring
 * targets exist. afterMove fills the shared static mapMinBrojBod for the final-results frame.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IzvPredSemAGForm extends FreeForm {

	protected IzvPredSemAGWrapper izvPredSemAG;
	/**
	 * Holds the institution code copied from Globals.temUstanova by postaviDefaultCurrentVU;
	 * prikaziCurrentVU then copies it into the wrapper, so the two must run in that order.
	 */
	private IntegerField currentSifVU = new IntegerField();
	/**
	 * Static, so one map is shared by every instance and any other class reading it. Keys come
	 * from generateKey and values are BigDecimal minimum points; put replaces the value of an
	 * existing key.
	 */
	public static HashMap mapMinBrojBod = new HashMap();    

	/**
	 * Creates the form with its wrapper and fields.
	 * 
	 * @param frame Container frame.
	 */
	public IzvPredSemAGForm(FormFrame frame) {
		super(frame);
		// setDefaultFormFields dereferences izvPredSemAG, which is null until this call assigns
		// it.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The join path must reach genOrgJed, because the form shows orgJed.genOrgJed.nazOrgJed as
		// well as orgJed.nazOrgJed.
		rwec.setAttachPattern("/izvPredSemAG/izvPred/pred/orgJed/genOrgJed");

		setWrapper(izvPredSemAG = new IzvPredSemAGWrapper(rwec));
		
		// The four direction strings pair by position with the fields: institution ascending,
		// academic year descending (newest first), subject ascending, semester ascending.
		izvPredSemAG.setOrderBy(new WrapperField[]{izvPredSemAG.izvPred.pred.sifVU,izvPredSemAG.akGodina,izvPredSemAG.izvPred.pred.sifPred,izvPredSemAG.rbrElUstNast},new String[]{"ASC","DESC","ASC","ASC"});
	}

	/**
	 * Create onscreen components and link them to appropriate fields in the form wrapper.
	 */
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učiliště", "", 5, this);
		addFormField(sifVUFF, izvPredSemAG.izvPred.pred.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 25, this);
		addFormField(nazOrgJedFF, izvPredSemAG.izvPred.pred.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv");
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 15, this);
		addFormField(orgJedNazGenOrgJedFF, izvPredSemAG.izvPred.pred.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		simpleLayoutAddNewline();
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 5, this);
		addFormField(sifPredFF, izvPredSemAG.sifPred);
		sifPredFF.setDefaultToolTip("Šifra");
		FormField nazPredFF = new TextFormField("F.nazPred", "", "", 34, this);
		addFormField(nazPredFF, izvPredSemAG.izvPred.pred.nazPred);
		nazPredFF.setDefaultToolTip("Naziv");
		FormField predKratPredFF = new TextFormField("F.predKratPred", "", "", 6, this);
		addFormField(predKratPredFF, izvPredSemAG.izvPred.pred.kratPred);
		predKratPredFF.setDefaultToolTip("Kratica predmeta");
		simpleLayoutAddNewline();

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 4, this);
		addFormField(rbrIzvedbaFF, izvPredSemAG.rbrIzvedba);
				
		String[] values = new String[]{"D","N"};
		String[] displayValues = new String[]{"Da","Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
				
		simpleLayoutAddSpaces(7);
		
		FormField iskljKontPracNastFF;
		// GUI version 1 gets a plain two-column combo; any other version gets the three-column
		// icon combo. The kontPracenje and zakljucanoPracenje combos instead test for version 2,
		// so under other versions the styles differ between fields.
		if(GUIApplicationContext.getGuiVersion()==1) iskljKontPracNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.iskljKontPracNast","Predmet s isključivo kontinuiranim praćenjem nastave","",2,values,displayValues,"N",false,this);
		else iskljKontPracNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.iskljKontPracNast","Predmet s isključivo kontinuiranim praćenjem nastave","",3,values,displayValues,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		addFormField(iskljKontPracNastFF, izvPredSemAG.izvPred.pred.iskljKontPracNast);

		simpleLayoutAddNewline();
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvPredSemAG.akGodina);
		
		simpleLayoutAddSpaces(-1);
		
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, izvPredSemAG.akGodina2);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 3, this);
		addFormField(rbrElUstNastFF, izvPredSemAG.rbrElUstNast);
		
		simpleLayoutAddSpaces(2);
		
		FormField kontPracenjeFF;
		if(GUIApplicationContext.getGuiVersion()==2) kontPracenjeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.kontPracenje","Izvodi se kontinuirano praćenje","",3,values,displayValues,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		else kontPracenjeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.kontPracenje","Izvodi se kontinuirano praćenje","",2,values,displayValues,"N",false,this);
		addFormField(kontPracenjeFF, izvPredSemAG.kontPracenje);

		simpleLayoutAddNewline();		
		
		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 47, this);
		addFormField(komentarFF, izvPredSemAG.komentar);

		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(9);

		FormField sumaBodProvjeraFF = new TextFormField("F.sumaBodVrProvjera", "Ukupan broj bodova za sve vrste provjere", "", 4, this);
		addFormField(sumaBodProvjeraFF, izvPredSemAG.sumaBodVrProvjera);
        simpleLayoutAddSpaces(5);
		
		FormField zakljucanoPracenjeFF;
		if(GUIApplicationContext.getGuiVersion()==2) zakljucanoPracenjeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zakljucanoPracenje","Zaključano praćenje","",3,values,displayValues,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		else zakljucanoPracenjeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zakljucanoPracenje","Zaključano praćenje","",2,values,displayValues,"N",false,this);
		addFormField(zakljucanoPracenjeFF, izvPredSemAG.zakljucanoPracenje);
		// Locked monitoring is display-only here: both update and input are disabled, so the user
		// can neither type it nor query by it.
		zakljucanoPracenjeFF.setUpdateEnabled(false);
		zakljucanoPracenjeFF.setInputEnabled(false);
				
	}

	/**
	 * Fill in default values (current VU, academic year, continuous
	 * monitoring flag) before each query.
	 */
	public void beforeQuery() {

		postaviDefaultCurrentVU();
		prikaziCurrentVU();
		// Reads the institution code that prikaziCurrentVU has just placed in the wrapper, so it
		// must run after that call to get the active year for the right institution.
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"),godina);
		// These five frame names preset the continuous-monitoring criterion to "D"; in any other
		// frame it keeps whatever default the combo gives.
		if(frame.getName().equals("konacniRezultatKP") || frame.getName().equals("dozvolaPrijavaKP") || frame.getName().equals("rasporedKP") 
			|| frame.getName().equals("raspored2KP") || frame.getName().equals("rezultatKP")) setValue(getFormField("F.kontPracenje"),"D");
		moveFocus(getFormField("F.sifPred"));
	}

	/* 
	 * Set current Ustanova as default.
	 */
	private final void postaviDefaultCurrentVU() {
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}

	/* 
	 * Display current VU values in the form.
	 */
	private final void prikaziCurrentVU() {
		izvPredSemAG.izvPred.pred.sifVU.setValue(currentSifVU.getValue());
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		// Pushes the wrapper value set just above, sifVU, onto the screen field; the two names are
		// set directly on form fields instead.
		wrapperToForm();
	}

	protected void afterQuery() {
		WrapperField sifPred = getFormField("F.sifPred").getWrapperField(); 
		// The second year field is filled only when a row with a subject code is shown; an
		// academic year N is displayed as N / N + 1.
		if(!sifPred.isNull()){
			int godina = getFormField("F.akGodina").getWrapperField().getIntValue();
		  setValue(getFormField("F.akGodina2"), godina + 1);
		}		
	}
	
  protected boolean afterUpdatePreCommit(){    
		// The check runs whenever the saved value is "N", whatever the value was before the
		// update.
		if(izvPredSemAG.kontPracenje.getString().equals("N")){
			IntegerField count = new IntegerField();
			// Counts monitoring-target rows for the same four-part key (subject, offering,
			// semester, academic year), using each field's quoted formatted value.
			String defKP =
				"SELECT COUNT(*) " +
				"FROM izvPredSemAGCiljKP " +
				" WHERE sifPred    = " + izvPredSemAG.sifPred.getQuotedFormatted() +
				" AND rbrIzvedba   = " + izvPredSemAG.rbrIzvedba.getQuotedFormatted() +
				" AND rbrElUstNast = " + izvPredSemAG.rbrElUstNast.getQuotedFormatted() +
				" AND akGodina     = " + izvPredSemAG.akGodina.getQuotedFormatted();
	
			try {
				DbStatement.executeSelectIntoAndRelease(defKP,new WrapperField[] {count});
			} catch (SQLException e) {
				// On a database error the message is shown, but the check below still runs on
				// whatever count holds.
				setMessage(e);
			}
			
			if (count.getIntValue() > 0) {
				setMessage("Ukoliko su za predmet definirani ciljevi kontinuiranog praćenja, nije moguće promijeniti Izvodi se kontinuirano praćenje sa Da na Ne.", Message.ALERT);
				// Returning false rejects the update after the alert; true lets it go on.
				return false;
			}			
		}		
		return true;
  }
	  
	
	public void napuniTempTablice() {
		// Loads minimum points only in the final-results frame and only when a subject is present
		// on the current row.
		if(frame.getName().equals("konacniRezultatKP") && !getFormField("F.sifPred").getWrapperField().isNull()){
		  napuniMapMinBrojBod();
		}
	}

	public void afterMove() {
		napuniTempTablice();
	}

  /**
   * Joins the four numbers, each followed by '#', so (1, 2, 3, 4) gives "1#2#3#4#". Readers of
   * mapMinBrojBod must build keys with this same method.
   */
  public static String generateKey(int broj1, int broj2, int broj3, int broj4) {
		return Integer.toString(broj1) + '#' + Integer.toString(broj2) + '#' +  Integer.toString(broj3) + '#' +  Integer.toString(broj4) + '#';
	}

  private void napuniMapMinBrojBod() {
  	String upit = " SELECT sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, sifCiljKP, minBrojBod " +
  	              " FROM ciljProvjeraKP " +
  	              " WHERE sifPred = " + izvPredSemAG.sifPred.getQuotedFormatted() +
  	              " AND rbrIzvedba = " + izvPredSemAG.rbrIzvedba.getQuotedFormatted() +
  	              " AND rbrElUstNast = " + izvPredSemAG.rbrElUstNast.getQuotedFormatted() +
  	              " AND akGodina = " + izvPredSemAG.akGodina.getQuotedFormatted();

  	DbCursor dbc = new DbCursor();
  	IntegerField sifVrProvjera = new IntegerField();
  	IntegerField rbrVrProvjera = new IntegerField();
  	IntegerField rbrOdrzProvjera = new IntegerField();
  	IntegerField sifCiljKP = new IntegerField();
  	DecimalField minBrojBod = new DecimalField();
  	try {
  		// Binds the five fields to the result columns in select order; each fetchNext below
  		// refills them with the next row.
  		dbc.openAndRelease(upit, new WrapperField[] {sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, sifCiljKP, minBrojBod });
  		String key;
  		BigDecimal dMinbrojBod;
  		while(dbc.fetchNext()) {
  			// The key omits subject, offering, semester and year. Rows loaded for one subject
  			// therefore share keys with rows of any other subject loaded into the same static map.
  			key = generateKey(sifVrProvjera.getIntValue(), rbrVrProvjera.getIntValue(), rbrOdrzProvjera.getIntValue(), sifCiljKP.getIntValue());
  			dMinbrojBod = minBrojBod.getBigDecimal();
  			if(key.length() > 4) mapMinBrojBod.put(key,dMinbrojBod);
  		}
  	} 	catch (SQLException sqle) {
  		// Any rows already put before the failure stay in the map.
  		MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle));
  	}
  }
  
  protected boolean isActionPermittedRoot(String action) {
  	// Matches the exact action labels, so insert and delete are always refused on this form; every
  	// other action is decided by the superclass.
  	if (action.equals ("Unesi (F8)") || action.equals ("Obriši (F3)")){
  		return false;
  	} else {
  		return super.isActionPermittedRoot(action);
  	}
  }
}
