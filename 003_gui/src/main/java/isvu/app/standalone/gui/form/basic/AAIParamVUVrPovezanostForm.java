/*
 * Maintains one institution's parameters for a single affiliation type and keeps cached settings
 * elsewhere in step after each change. The constructor binds a row wrapper, lays out the fields
 * and attaches them to the form. The before-hooks fill in the current institution and snapshot
 * values. The after-commit hooks use those snapshots to decide which reset calls in Globals to
 * make and which notice to show. Insert, update and delete are refused while Globals reports the
 * current institution as not enabled for AAI. Delete also asks for confirmation first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.AAIParamVUVrPovezanostWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za unos parametara ustanove za vrstu povezanosti (ISVU-AAI).
 */
public class AAIParamVUVrPovezanostForm extends FreeForm {
	
	/**
	 * Holds the automatic-creation flag the row had before editing. It is copied in beforeUpdate
	 * so that the flag can still be compared with the committed value once the edit is saved.
	 */
	private WrapperField wOldAutoKreiranjeEI = new CharField(); //koristi se u metodi afterUpdatePostCommit
	
	/**
	 * Holds the automatic-deletion flag from before editing, copied in beforeUpdate.
	 * afterUpdatePostCommit compares it with the saved value to choose which reset to run.
	 */
	private WrapperField wOldAutoBrisanjeEI = new CharField(); //koristi se u metodi afterUpdatePostCommit
	
	//puni se u beforeDelete, koristi se u metodi afterDeletePostCommit
	private WrapperField wOldSifVrPovezanost = new IntegerField();
	
	/**
	 * The institution code of the row being deleted, captured in beforeDelete together with
	 * wOldSifVrPovezanost. afterDeletePostCommit passes these captured keys, not the wrapper's
	 * current columns, to the reset calls.
	 */
	private WrapperField wOldSifVU = new IntegerField();
	
	/**
	 * The form's single row wrapper. Every form field below is bound to one of its columns or to a
	 * column reached through its related objects.
	 */
	protected AAIParamVUVrPovezanostWrapper AAIParamVUVrPovezanost;

	/**
	 * Konstruira formu.
	 */
	public AAIParamVUVrPovezanostForm(FormFrame frame) {
		
		// The order matters: the wrapper must exist before setDefaultFormFields reads its columns,
		// because the field is null until setDefaultWrapper assigns it. addToForm comes last, once
		// all fields are registered.
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper() {
		
		// The expand constraint tells the wrapper which related objects to load alongside each
		// row. Every path listed here is one the fields below read through.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The paths are joined by '|'. The two orgJed paths serve the institution name and the
		// generic institution name. AAIAlgoritamUID and AAIAlgoritamMail are separate paths even
		// though both combos below query the same AAIAlgoritam table.
		rwec.setAttachPattern("/AAIParamVUVrPovezanost/orgJed|/AAIParamVUVrPovezanost/orgJed/genOrgJed|"
				+ "/AAIParamVUVrPovezanost/AAIVrstaPovezanost|/AAIParamVUVrPovezanost/AAIAlgoritamUID|"
				+ "/AAIParamVUVrPovezanost/AAIAlgoritamMail");
		
		// The assignment inside the call makes the field and the form's registered wrapper one and
		// the same object.
		setWrapper(AAIParamVUVrPovezanost = new AAIParamVUVrPovezanostWrapper(rwec));
		
		// Gives the form the wrapper's own default row ordering for queries.
		AAIParamVUVrPovezanost.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		// The short name "F.sifVU" is also the key that beforeInsert and beforeQuery pass to
		// getFormField. If it is renamed, those lookups must be renamed with it.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te",                            "",                        5,  this);
					addFormField(sifVUFF, AAIParamVUVrPovezanost.sifVU);         
        			sifVUFF.setDefaultToolTip("\u0160ifra visokog u\u010dili\u0161ta");
        			sifVUFF.setUserDefinedReportLongName("\u0160ifra visokog u\u010dili\u0161ta");
            		
        // The empty label lets the institution name sit right after the code on the same row, with
        // no caption of its own.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "",                            30, this);
					addFormField(orgJedNazOrgJedFF, AAIParamVUVrPovezanost.orgJed.nazOrgJed); 
        			orgJedNazOrgJedFF.setDefaultToolTip("Naziv visokog u\u010dili\u0161ta");
        			orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta");
        
        // Starts a new row and indents it by 30 spaces, so the generic institution name appears on
        // a row of its own below the name.
        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(30);
        
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "",                            30, this);
        			addFormField(orgJedNazGenOrgJedFF, AAIParamVUVrPovezanost.orgJed.genOrgJed.nazOrgJed); 
		        	orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU (od kojeg naslje\u0111uje naziv)");
		        	orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");
		
        simpleLayoutAddNewline();
		
    	// The catalog combo stores sifVrPovezanost and shows nazivPovezanost. The filter query
    	// limits the choices to affiliation types whose podrzanaUISVU is 'D'. Unlike the two
    	// algorithm combos, this field is included in reports.
    	ComboBoxFormField sifVrPovezanostFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrPovezanost",                   //shortName 
																			                         "Vrsta povezanosti",                           //labela 
																			                         "",                                            //unit 
																			                          9,                                            //columns 
																			AAIParamVUVrPovezanost.AAIVrstaPovezanost.sifVrPovezanost,    //codeColumn 
																			AAIParamVUVrPovezanost.AAIVrstaPovezanost.nazivPovezanost,    //displayColumn 
																			                           false,                                       //forceCaseInsensitive 
																			                           true,                                        //report 
																			new WrapperField[] {AAIParamVUVrPovezanost.AAIVrstaPovezanost.sifVrPovezanost}, //orderByColumns 
																			new String[] {"ASC"}, //orderByDirections 
																			"SELECT sifVrPovezanost FROM AAIVrstaPovezanost WHERE podrzanaUISVU = 'D'", //filterString 
																			                           this);                  
					// The combo's code column belongs to the related catalog, but the value is
					// saved into the row's own sifVrPovezanost. That column is the key read by the
					// after-commit resets and by the message branches.
					addFormField(sifVrPovezanostFF, AAIParamVUVrPovezanost.sifVrPovezanost);
	                sifVrPovezanostFF.setDefaultToolTip("U ISVU podr\u017eana povezanost s ustanovom iz AAI (hrEduPersonAffiliation).<br>U ISVU podr\u017eana zna\u010di da je kroz ISVU mogu\u0107e odr\u017eavanje (kreiranje, izmjena, <br>brisanje) elektroni\u010dkih identiteta s temeljnom povezano\u0161\u0107u ove vrste.");
	                
        simpleLayoutAddNewline();
        // Draws a separator line between the identifying fields above and the generation settings
        // below.
        addGraphicLine(4, 2, 59);
        simpleLayoutAddNewline();
        
    	// Lists only AAIAlgoritam rows where vrAlgoritam = 1, ordered by code. The code is stored
    	// in sifAAIAlgoritamUID and the opis column is shown.
    	ComboBoxFormField sifAAIAlgoritamUIDFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifAAIAlgoritamUID",              //shortName 
																			                            "Algoritam za generiranje UID-a",     //labela 
																			                            "",                                   //unit 
																			                             32,                                  //columns 
																			      AAIParamVUVrPovezanost.AAIAlgoritamUID.sifAAIAlgoritam,    //codeColumn 
																			      AAIParamVUVrPovezanost.AAIAlgoritamUID.opis,               //displayColumn 
																			                              false,                              //forceCaseInsensitive 
																			                              false,                              //report 
																			new WrapperField[] {AAIParamVUVrPovezanost.AAIAlgoritamUID.sifAAIAlgoritam}, //orderByColumns 
																			           new String[] {"ASC"}, //orderByDirections 
																			           "SELECT sifAAIAlgoritam FROM AAIAlgoritam WHERE vrAlgoritam = 1", //filterString 
																			                              this);
    				addFormField(sifAAIAlgoritamUIDFF, AAIParamVUVrPovezanost.sifAAIAlgoritamUID);
		        	sifAAIAlgoritamUIDFF.setDefaultToolTip("Algoritam koji se u ISVU koristi za generiranje identifikatora korisnika (UID-a)<br>prilikom postavljanja zahtjeva za kreiranjem elektroni\u010dkog identiteta <br>\u010dija temeljna povezanost s ustanovom odgovara navedenoj vrsti povezanosti.");
		        	
        simpleLayoutAddNewline();
        
    	// Uses the same table as the combo above, but filtered to vrAlgoritam = 2. The chosen code
    	// is stored in a separate column, sifAAIAlgoritamMail.
    	ComboBoxFormField sifAAIAlgoritamMailFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifAAIAlgoritamMail",                  //shortName 
																			                                "Algoritam za generiranje prvog dijela maila", //labela 
																			                                "",                                            //unit 
																			                                 32,                                            //columns 
																			      AAIParamVUVrPovezanost.AAIAlgoritamMail.sifAAIAlgoritam,             //codeColumn 
																			      AAIParamVUVrPovezanost.AAIAlgoritamMail.opis,                         //displayColumn 
																			                                  false,                                         //forceCaseInsensitive 
																			                                  false,                                         //report 
																			new WrapperField[] {AAIParamVUVrPovezanost.AAIAlgoritamMail.sifAAIAlgoritam}, //orderByColumns 
																			           new String[] {"ASC"},                   //orderByDirections 
																			           "SELECT sifAAIAlgoritam FROM AAIAlgoritam WHERE vrAlgoritam = 2", //filterString 
																			                                  this);
        			addFormField(sifAAIAlgoritamMailFF, AAIParamVUVrPovezanost.sifAAIAlgoritamMail);
		        	sifAAIAlgoritamMailFF.setDefaultToolTip("Algoritam koji se u ISVU koristi za generiranje prvog dijela mail adrese<br>prilikom postavljanja zahtjeva za kreiranjem elektroni\u010dkog identiteta <br>\u010dija temeljna povezanost s ustanovom odgovara navedenoj vrsti povezanosti.");
		        
		simpleLayoutAddNewline();
    
		// The current institution's DNS domain is looked up once here. It serves as the unit text
		// after the subdomain field and in that field's tooltip. For a domain D, the unit reads
		// ".D", and entering a subdomain S yields addresses of the form *@S.D.
		String domenaVU = Globals.getDNSDomena(Globals.temUstanova.sifOrgJed.getInteger());
		
		FormField poddomenaMailFF = new TextFormField("F.poddomenaMail", "Poddomena za mail adresu     *@", "." + domenaVU, 16,  this);
					addFormField(poddomenaMailFF, AAIParamVUVrPovezanost.poddomenaMail);         
					poddomenaMailFF.setDefaultToolTip("Ako se unese, prilikom postavljanja zahtjeva za kreiranjem el. identiteta <br>"
							+ "\u010dija temeljna povezanost s ustanovom odgovara navedenoj vrsti povezanosti, <br>generirat \u0107e se mail adrese oblika *@poddomena." + domenaVU          
							+ "<br><br>Ako se ne unese, generirat \u0107e se mail adrese oblika *@" + domenaVU);
              
		simpleLayoutAddNewline();
    	
    	// Both icons are needed only in the branches below where the GUI version is not 1. The
    	// version-1 branches build plain combos.
    	ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

      	// The two arrays are parallel: stored "D" is shown as "Da" and stored "N" as "Ne". These
      	// stored strings are what afterUpdatePostCommit compares, so old and new values must use
      	// the same codes.
      	String[] values = new String[] {"D", "N"};
      	String[] displayValues = new String[] {"Da", "Ne"};
              
    	FormField autoKreiranjeEIFF;
              
		// The two branches create the same field with the same values and the same default, "N".
		// The only difference is that the non-1 branch passes one icon per value, in the same
		// order, so "D" gets the accept icon.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			autoKreiranjeEIFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					                                     "F.autoKreiranjeEI",                   //shortName 
		                                                 "Automatsko kreiranje elektroni\u010dkih identiteta?", //labela 
		                                                 "",                                    //unit 
		                                                  3,                                    //columns 
		                                                  values,                               //values 
		                                                  displayValues,                        //displayValues 
		                                                  "N",                                  //defaultValue 
		                                                  false,                                //addNoSelection 
		                                                  this);                                //masterForm 
		} else {
			autoKreiranjeEIFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					                                     "F.autoKreiranjeEI",                   //shortName 
		                                                 "Automatsko kreiranje elektroni\u010dkih identiteta?", //labela 
		                                                 "",                                    //unit 
		                                                 3,                                     //columns 
		                                                 values,                                //values 
		                                                 displayValues,                         //displayValues 
		                                                 new Icon[] {yesIcon, noIcon},          //icons 
		                                                 "N",                                   //defaultValue 
		                                                 false,                                 //addNoSelection 
		                                                 false,                                 //sharedIconsRepresentation 
		                                                 this);                                 //masterForm
		}
		// This flag is snapshotted in beforeUpdate and checked after commit. A change to it leads
		// to a call to resetAutomaticAAIForAffiliation.
		addFormField(autoKreiranjeEIFF, AAIParamVUVrPovezanost.autoKreiranjeEI);
		autoKreiranjeEIFF.setDefaultToolTip("Kad je uklju\u010deno (Da), automatski se postavljaju zahtjevi za kreiranjem el. identiteta <br>\u010dija temeljna povezanost s ustanovom odgovara navedenoj vrsti povezanosti <br>"
				+ "- za studente prilikom upisa na visoko u\u010dili\u0161te <br>- za zaposlenike prilikom evidencije podataka o zaposlenju na ustanovi");
        	
        simpleLayoutAddNewline();
        	
		FormField autoBrisanjeEIFF;
              
		// Built exactly like the creation flag above, with the same version switch, values and
		// default "N".
		if (GUIApplicationContext.getGuiVersion() == 1) {
			autoBrisanjeEIFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					                                    "F.autoBrisanjeEI",                   //shortName 
		                                                "Automatsko brisanje elektroni\u010dkih identiteta?", //labela 
		                                                "",                                   //unit 
		                                                 3,                                   //columns 
		                                                 values,                              //values 
		                                                 displayValues,                       //displayValues 
		                                                 "N",                                 //defaultValue 
		                                                 false,                               //addNoSelection 
		                                                 this);                               //masterForm 
		} else {
			autoBrisanjeEIFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					                                    "F.autoBrisanjeEI",                    //shortName 
		                                                "Automatsko brisanje elektroni\u010dkih identiteta?", //labela 
		                                                "",                                    //unit 
		                                                3,                                     //columns 
		                                                values,                                //values 
		                                                displayValues,                         //displayValues 
		                                                new Icon[] {yesIcon, noIcon},          //icons 
		                                                "N",                                   //defaultValue 
		                                                false,                                 //addNoSelection 
		                                                false,                                 //sharedIconsRepresentation 
		                                                this);                                 //masterForm
		}
		// A change to this flag between beforeUpdate and commit leads to a call to
		// resetAutoDeleteAAIForAffiliation.
		addFormField(autoBrisanjeEIFF, AAIParamVUVrPovezanost.autoBrisanjeEI);
		autoBrisanjeEIFF.setDefaultToolTip("Kad je uklju\u010deno (Da), automatski se postavljaju zahtjevi za brisanjem<br>elektroni\u010dkih identiteta neaktivnih osoba \u010dija temeljna povezanost<br>s ustanovom odgovara navedenoj vrsti povezanosti, nakon<br>u susjedno polje upisanog broja dana od datuma prestanka aktivnosti.");

        simpleLayoutAddSpaces(-1);
        
        // No newline comes before this field, so the day count stays on the deletion flag's row.
        // The label ", nakon" and the unit text then read as one phrase with the flag.
        FormField autoBrisanjeNakonBrDanaFF = new TextFormField("F.autoBrisanjeNakonBrDana", ",  nakon", "dana od datuma prestanka aktivnosti." , 4, this);
				addFormField(autoBrisanjeNakonBrDanaFF, AAIParamVUVrPovezanost.autoBrisanjeNakonBrDana); 
				autoBrisanjeNakonBrDanaFF.setDefaultToolTip("Datum prestanka aktivnosti za studente je datum ispisa s VU, <br> a za zaposlenike datum do kad je zaposlenje (bilo) aktivno. "
						+ "<br><br>- Kad je 'Automatsko brisanje el. identiteta' uklju\u010deno (Da), <br>  unosi se vrijednost izme\u0111u 10 (uklju\u010divo) i 240 (uklju\u010divo). <br>"
						+ "<br>- Kad je 'Automatsko brisanje el. identiteta' isklju\u010deno (Ne), <br>  vrijednost se ne unosi.");
	}
	

	
    /**
     * Starts from the superclass decision and can only narrow it, never grant more. If the
     * superclass already refuses, the && short-circuits and isAAIEnabled is never called.
     */
    protected boolean isActionPermittedRoot(String action) {
    	
	    boolean perm = super.isActionPermittedRoot(action);
	    
	  	// The three actions are matched by their exact labels, including the key hint. A
	  	// relabelled action would no longer match and would pass unrestricted. For example,
	  	// "Izmijeni (F9)" permitted by the superclass but with AAI disabled for the current
	  	// institution returns false. A query action is returned unchanged.
	  	if (perm && (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obri\u0161i (F3)")) 
	  			 && !Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getFormatted())) {
	  		
	  		return false;
	  	
	    } else {
	    
	    	return perm;
	    }
    }
    
    /**
     * Applies the same rule as isActionPermittedRoot to the MD variant of the permission check.
     * Both lists of action labels have to be kept in step.
     */
    protected boolean isActionPermittedMD(String action) {
    	
	    boolean perm = super.isActionPermittedMD(action);
	    
	    if (perm && (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obri\u0161i (F3)")) 
	  			 && !Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getFormatted())) {
	    	
	    	return false;
	    	
	    } else {
	    
	    	return perm;
	    }
    }
	
    protected void beforeInsert() {

    	// Pre-fills the code, name and generic name from Globals.temUstanova, so a new row starts
    	// out bound to the current institution. The lookups rely on the short names given in
    	// setDefaultFormFields.
    	setValue(getFormField("F.sifVU"),           Globals.temUstanova.sifOrgJed);
    	setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        
    	setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        
        // Runs after all three values are set, so the form displays them together. Focus then
        // moves to the affiliation type, the first field the user has to choose.
        wrapperToForm();
        
        moveFocus(getFormField("F.sifVrPovezanost"));
    }
    
    protected void beforeQuery() {
        
    	// Fills in the same current-institution values as beforeInsert, so a query starts with the
    	// current institution's code and names already entered.
    	setValue(getFormField("F.sifVU"),           Globals.temUstanova.sifOrgJed);
    	setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        
    	setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        
        wrapperToForm();
		
		moveFocus(getFormField("F.sifVrPovezanost"));
    }
    
    protected void beforeUpdate() {
    	
    	// Captures both flags before the user edits them. Without this snapshot,
    	// afterUpdatePostCommit would have nothing to compare the committed values with.
    	wOldAutoKreiranjeEI.setValue(AAIParamVUVrPovezanost.autoKreiranjeEI.getValue());
    	
    	wOldAutoBrisanjeEI.setValue(AAIParamVUVrPovezanost.autoBrisanjeEI.getValue());
    	
   		super.beforeUpdate();
    }
    
    protected void beforeDelete() {
    	
    	// Both keys are copied before the delete is carried out. afterDeletePostCommit then resets
    	// using the deleted row's institution and affiliation type.
    	wOldSifVU.setValue(AAIParamVUVrPovezanost.sifVU.getValue());
    	
    	wOldSifVrPovezanost.setValue(AAIParamVUVrPovezanost.sifVrPovezanost.getValue());
    	
        super.beforeDelete();
    }
    
    /**
     * Override to display a confirm dialog, which warns the user that deleting these parameters disables maintenance of electronic identities for this affiliation. 
     */
    protected boolean beforeDeleteCheck() {
    	
    	// The warning names the affiliation type through the row's related catalog name.
    	String msg = "Va\u0161a ustanova je uklju\u010dena u integraciju ISVU-AAI, \npa \u0107e brisanje parametara za vrstu"
    			     + " povezanosti " + AAIParamVUVrPovezanost.AAIVrstaPovezanost.nazivPovezanost.getFormatted() + "\nonemogu\u0107iti odr\u017eavanje elektroni\u010dkih identiteta"
    			     + "\n\u010dija temeljna povezanost odgovara toj vrsti povezanosti." + "\n\n\u017delite li svejedno nastaviti?";  			     
    			
    	// If the user cancels, the method returns false at once and the superclass check never
    	// runs. If the user confirms, the result is whatever the superclass check returns.
    	if (!MessageDialog.askConfirm(this, msg, "Upozorenje")) {
    		
    		return false;
    		
    	}
    	
    	return super.beforeDeleteCheck();
    }
    
    //poziva se nakon commita
    protected void afterUpdatePostCommit() {
    						  
    	// The three conditions are mutually exclusive. Only the creation flag changed means only
    	// the creation reset. Only the deletion flag changed means only the deletion reset. Both
    	// changed means both resets and a combined notice. For example, old D/N and new N/N takes
    	// the first branch only. If neither flag changed, there is no reset and no notice, and
    	// only the superclass hook runs.
    	if (!wOldAutoKreiranjeEI.getString().equals(AAIParamVUVrPovezanost.autoKreiranjeEI.getString()) 
    			&& wOldAutoBrisanjeEI.getString().equals(AAIParamVUVrPovezanost.autoBrisanjeEI.getString())) {
        	
        	// Passes the saved row's formatted institution code and integer affiliation code.
        	Globals.resetAutomaticAAIForAffiliation(AAIParamVUVrPovezanost.sifVU.getFormatted(), AAIParamVUVrPovezanost.sifVrPovezanost.getIntValue());
        	
        	String msg = "Za vrstu povezanosti "
        			    + AAIParamVUVrPovezanost.AAIVrstaPovezanost.nazivPovezanost.getFormatted()
        			    + " izmijenjen je parametar za automatsko kreiranje elektroni\u010dkih identiteta!\n\nSvi korisnici koji trenutno rade ili \u0107e raditi s elektroni\u010dkim identitetima";
        	
        	// Affiliation code 2 gets wording that points to the two student windows. Every other
        	// code gets wording that points to the Osoba window in Kadrovi.
        	if (AAIParamVUVrPovezanost.sifVrPovezanost.getIntValue() == 2) {
        		
        		msg += "\nu modulu Studiji i studenti (prozor Student na visokom u\u010dili\u0161tu) ili u modulu"; 
        		msg += "\nPoslijediplomski studiji (prozor Student poslijediplomskog studija na visokom u\u010dili\u0161tu),"; 

        	} else {
        		
        		msg += "\nu modulu Kadrovi (prozor Osoba),";
        	}
        	
        	msg += "\ntrebaju zatvoriti i ponovno pokrenuti modul.";
        
            MessageDialog.information(this, msg, "Upozorenje");
    	}
    	
    	// Deletion flag changed while the creation flag stayed the same: only the deletion setting
    	// is reset.
    	if (!wOldAutoBrisanjeEI.getString().equals(AAIParamVUVrPovezanost.autoBrisanjeEI.getString()) 
    			&& wOldAutoKreiranjeEI.getString().equals(AAIParamVUVrPovezanost.autoKreiranjeEI.getString())) {
        	
        	// Same arguments as the creation reset above, but only deletion-related settings are
        	// reset.
        	Globals.resetAutoDeleteAAIForAffiliation(AAIParamVUVrPovezanost.sifVU.getFormatted(), AAIParamVUVrPovezanost.sifVrPovezanost.getIntValue());
        	
        	String msg = "Za vrstu povezanosti "
        			    + AAIParamVUVrPovezanost.AAIVrstaPovezanost.nazivPovezanost.getFormatted()
        			    + " izmijenjen je parametar za automatsko brisanje elektroni\u010dkih identiteta!\n\nSvi korisnici koji trenutno rade ili \u0107e raditi s elektroni\u010dkim identitetima";
        	
        	// Uses the same code-2 test to choose the wording as the branch above.
        	if (AAIParamVUVrPovezanost.sifVrPovezanost.getIntValue() == 2) {
        		
        		msg += "\nu modulu Studiji i studenti (prozor Student na visokom u\u010dili\u0161tu) ili u modulu"; 
        		msg += "\nPoslijediplomski studiji (prozor Student poslijediplomskog studija na visokom u\u010dili\u0161tu),";  

        	} else {
        		
        		msg += "\nu modulu Kadrovi (prozor Osoba),";
        	}
        	
        	msg += "\ntrebaju zatvoriti i ponovno pokrenuti modul.";
        
            MessageDialog.information(this, msg, "Upozorenje");
    	}
    	
    	// Both flags differ from their snapshots, so both resets run and a single combined notice
    	// is shown instead of two.
    	if (!wOldAutoBrisanjeEI.getString().equals(AAIParamVUVrPovezanost.autoBrisanjeEI.getString()) 
    			&& !wOldAutoKreiranjeEI.getString().equals(AAIParamVUVrPovezanost.autoKreiranjeEI.getString())) {
        	
        	Globals.resetAutomaticAAIForAffiliation(AAIParamVUVrPovezanost.sifVU.getFormatted(), AAIParamVUVrPovezanost.sifVrPovezanost.getIntValue());
        	
        	Globals.resetAutoDeleteAAIForAffiliation(AAIParamVUVrPovezanost.sifVU.getFormatted(), AAIParamVUVrPovezanost.sifVrPovezanost.getIntValue());
        	
        	String msg = "Za vrstu povezanosti "
        			    + AAIParamVUVrPovezanost.AAIVrstaPovezanost.nazivPovezanost.getFormatted()
        			    + " izmijenjeni su parametri za automatsko kreiranje"
        			    + "\ni automatsko brisanje elektroni\u010dkih identiteta!\n\nSvi korisnici koji trenutno rade ili \u0107e raditi s elektroni\u010dkim identitetima";
        	
        	// Chooses the same module wording as the other branches, keyed on affiliation code 2.
        	if (AAIParamVUVrPovezanost.sifVrPovezanost.getIntValue() == 2) {
        		
        		msg += "\nu modulu Studiji i studenti (prozor Student na visokom u\u010dili\u0161tu) ili u modulu"; 
        		msg += "\nPoslijediplomski studiji (prozor Student poslijediplomskog studija na visokom u\u010dili\u0161tu),"; 

        	} else {
        		
        		msg += "\nu modulu Kadrovi (prozor Osoba),";
        	}
        	
        	msg += "\ntrebaju zatvoriti i ponovno pokrenuti modul.";
        
            MessageDialog.information(this, msg, "Upozorenje");
    	}

    	// Called after every branch, including the case where nothing changed.
    	super.afterUpdatePostCommit();
    }
    
    //poziva se nakon commita
    protected void afterInsertPostCommit() {
    	
		// A new row has no earlier values to compare, so both resets always run, using the keys of
		// the row just saved.
		Globals.resetAutomaticAAIForAffiliation(AAIParamVUVrPovezanost.sifVU.getFormatted(), AAIParamVUVrPovezanost.sifVrPovezanost.getIntValue());
	    
	    Globals.resetAutoDeleteAAIForAffiliation(AAIParamVUVrPovezanost.sifVU.getFormatted(),  AAIParamVUVrPovezanost.sifVrPovezanost.getIntValue());	    
	    
	    String msg = "Unesen je novi zapis s parametrima ustanove za vrstu povezanosti "
			    + AAIParamVUVrPovezanost.AAIVrstaPovezanost.nazivPovezanost.getFormatted()
			    + "!\n\nSvi korisnici koji trenutno rade ili \u0107e raditi s elektroni\u010dkim identitetima";
	
		// The module wording follows the same code-2 rule as in afterUpdatePostCommit.
		if (AAIParamVUVrPovezanost.sifVrPovezanost.getIntValue() == 2) {
		
			msg += "\nu modulu Studiji i studenti (prozor Student na visokom u\u010dili\u0161tu) ili u modulu"; 
			msg += "\nPoslijediplomski studiji (prozor Student poslijediplomskog studija na visokom u\u010dili\u0161tu),"; 

		} else {
		
			msg += "\nu modulu Kadrovi (prozor Osoba),";
		}
	
		msg += "\ntrebaju zatvoriti i ponovno pokrenuti modul.";
    
		// The notice is shown after both resets and before the superclass hook.
		MessageDialog.information(this, msg, "Upozorenje");
    
		super.afterInsertPostCommit();
    }
    
    //poziva se nakon commita
    protected void afterDeletePostCommit() {
    	
    	// Uses the keys captured in beforeDelete. Both resets run and no notice is shown, unlike
    	// after insert or update.
    	Globals.resetAutomaticAAIForAffiliation(wOldSifVU.getFormatted(), wOldSifVrPovezanost.getIntValue());
	    
	    Globals.resetAutoDeleteAAIForAffiliation(wOldSifVU.getFormatted(), wOldSifVrPovezanost.getIntValue());	    
	    
	    super.afterDeletePostCommit();
    }
}
