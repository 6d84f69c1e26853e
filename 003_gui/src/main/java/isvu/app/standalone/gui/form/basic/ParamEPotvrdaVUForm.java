/*
 * Edits ParamEPotvrdaVU rows in a free layout, sorted by institution, level and study element. The
 * constructor calls setDefaultWrapper, setDefaultFormFields and addToForm in that order, since
 * every field binds to a column of the wrapper built first. setDefaultFormFields lays the fields
 * out row by row with simpleLayoutAddNewline and splits the parameters under two headed sections.
 * Before a query or an insert, the institution fields are preset from Globals.temUstanova and
 * focus moves to F.oznPds. After a value arrives in F.sifSmjer, afterFieldInsert copies the oznPds
 * of that study element's razStudij into F.oznPds.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamEPotvrdaVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Forma za definiranje parametara potvrde za jedno visoko učilište.
 */
public class ParamEPotvrdaVUForm extends FreeForm { 

	/**
	 * Set in setDefaultWrapper and read by every later method, including afterFieldInsert, which
	 * checks its sifSmjer column.
	 */
	protected ParamEPotvrdaVUWrapper paramEPotvrdaVU;	
	
	
	/**
	 * The order matters: setDefaultFormFields dereferences paramEPotvrdaVU, which is non-null only
	 * after setDefaultWrapper.
	 */
	public ParamEPotvrdaVUForm(FormFrame frame) { 
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() { 
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches the organisation unit with its generic unit, the study element with its level,
		// and the language; these paths supply the name fields bound below and the
		// smjer.razStudij.oznPds value read in afterFieldInsert.
		rwec.setAttachPattern("/paramEPotvrdaVU|/paramEPotvrdaVU/orgJed/genOrgJed|"
				+ "/paramEPotvrdaVU/smjer/razStudij|/paramEPotvrdaVU/jezik");
		
		setWrapper( paramEPotvrdaVU = new ParamEPotvrdaVUWrapper(rwec) );
		// Columns and directions are parallel arrays, so rows sort by sifVU, then oznPds, then
		// sifSmjer, all ascending; both arrays must keep the same length.
		wrapper.setOrderBy( new WrapperField[] { paramEPotvrdaVU.sifVU,
				                                 paramEPotvrdaVU.oznPds,
				                                 paramEPotvrdaVU.sifSmjer },
				            new String[] { "ASC", "ASC", "ASC" });
	}

	public void setDefaultFormFields() { 
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");


			
		// This is the only addFormField call here that passes the extra false argument.
		FormField sifParamEPotvrdaVUFF = new TextFormField( "F.sifParamEPotvrdaVU","Šifra","",4,this );
	    addFormField(sifParamEPotvrdaVUFF, paramEPotvrdaVU.sifParamEPotvrdaVU, false);			

	    FormField sifVUFF = new TextFormField( "F.sifVU","Visoko učilište","",5,this );
	    addFormField(sifVUFF, paramEPotvrdaVU.sifVU );			
	    sifVUFF.setDefaultToolTip("Šifra");	    
	    // Update is disabled here and, further down, for oznPds, sifSmjer and oznJezik: the three
	    // sort columns plus the language.
	    sifVUFF.setUpdateEnabled(false);	            
		
		FormField orgJedNazOrgJedFF = new TextFormField( "F.orgJedNazOrgJed","","",40,this );
	    addFormField(orgJedNazOrgJedFF, paramEPotvrdaVU.orgJed.nazOrgJed );
	    orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
	    orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv VU");

		FormField orgJedNazGenOrgJedFF = new TextFormField( "F.orgJedNazGenOrgJed","","",30,this );
	    addFormField(orgJedNazGenOrgJedFF, paramEPotvrdaVU.orgJed.genOrgJed.nazOrgJed );			
	    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
	    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

	    simpleLayoutAddNewline();

	    String[] valuesDN = { "D", "N" };
	    String[] displayValuesDN = { "Da", "Ne" };
	    
	    // GUI version 1 gets the combo box without icons; any other version gets the overload with
	    // the yes/no icons and an extra false flag. Both branches bind the same column, set the
	    // same report name and disable update.
	    if ( GUIApplicationContext.getGuiVersion() == 1 ) { 
		    FormField oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPds", "Poslijediplomska razina","", 3,
		    		valuesDN, displayValuesDN, "", true, this);
		    addFormField( oznPdsFF, paramEPotvrdaVU.oznPds );
		    oznPdsFF.setUserDefinedReportLongName("Poslijediplomska razina");
		    oznPdsFF.setUpdateEnabled(false);	            
	    }
	    else { 
		    FormField oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPds","Poslijediplomska razina", "",
    	    		3, valuesDN, displayValuesDN, new Icon[] { yesIcon, noIcon }, "", 
    	    		true, false, this);
		    addFormField( oznPdsFF, paramEPotvrdaVU.oznPds );
		    oznPdsFF.setUserDefinedReportLongName("Poslijediplomska razina");
		    oznPdsFF.setUpdateEnabled(false);	            
	    }	    
	    
	    simpleLayoutAddNewline();

	    FormField sifSmjerFF = new TextFormField( "F.sifSmjer","El. strukt. studija","",5,this );
	    addFormField(sifSmjerFF, paramEPotvrdaVU.sifSmjer );			
	    sifSmjerFF.setDefaultToolTip("Šifra elementa strukture studija");	    
	    sifSmjerFF.setUpdateEnabled(false);	            

		FormField smjerNazSmjerFF = new TextFormField( "F.smjerNazSmjer","", "", 30,this );
	    addFormField(smjerNazSmjerFF, paramEPotvrdaVU.smjer.nazSmjer );			
	    smjerNazSmjerFF.setDefaultToolTip("Naziv elementa strukture studija");
        
	    // Codes and labels are index-aligned: "R" shows as "Redoviti", "I" as "Izvanredni", "Z" as
	    // "Razlikovni" and "C" as "Cjeloživotno učenje".
	    String[] smjerNacinIzvedbeValues = { "R","I","Z","C" };
        String[] displayValues  = { "Redoviti","Izvanredni","Razlikovni","Cjeloživotno učenje" };        
	    
        FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField (
        		"F.smjerNacinIzvedbe","","",5, 
        		smjerNacinIzvedbeValues, displayValues,
        		"", true, this );			    
	    addFormField(smjerNacinIzvedbeFF, paramEPotvrdaVU.smjer.nacinIzvedbe );			
	    smjerNacinIzvedbeFF.setDefaultToolTip("Način izvedbe");

		FormField sifRazStudijFF = new TextFormField( "F.sifRazStudij","Razina studija","",3,this );
	    addFormField(sifRazStudijFF, paramEPotvrdaVU.smjer.sifRazStudij );			
	    sifRazStudijFF.setDefaultToolTip("Šifra razine studija");
	    
		FormField nazRazStudijFF = new TextFormField( "F.nazRazStudij","", "", 18,this );
	    addFormField(nazRazStudijFF, paramEPotvrdaVU.smjer.razStudij.nazRazStudij );			
	    nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
	    
	    simpleLayoutAddNewline();

		FormField oznJezikFF = new TextFormField( "F.oznJezik","Jezik","",5,this );
	    addFormField(oznJezikFF, paramEPotvrdaVU.oznJezik );			
	    oznJezikFF.setUpdateEnabled(false);	            

		FormField jezikNazJezikFF = new TextFormField( "F.jezikNazJezik","","",30,this );
	    addFormField(jezikNazJezikFF, paramEPotvrdaVU.jezik.nazJezik );			
	    
	    
	    simpleLayoutAddNewline();
	    
	    // Section header made of a line, the label and another line, all sharing the first
	    // argument 5; the label starts at 6 with width 35, so 6 + 35 = 41 is where the second line
	    // begins.
	    addGraphicLine(5, 2, 3);
		JLabel l = new JLabel("<html><b>Parametri koji utječu na standardni sadržaj i izgled svih vrsta potvrda</b></html>");	    
        addFormLabel(l, 5, 6, 35, 1);
        addGraphicLine(5, 41, 55);

	    simpleLayoutAddNewline();
	    
        FormField datotekaSaLogomFF = new TextFormField( "F.datotekaSaLogom","Datoteka s logom", "", 46, this );
	    addFormField(datotekaSaLogomFF, paramEPotvrdaVU.datotekaSaLogom );			

	    simpleLayoutAddSpaces(15);
	    
	    FormField logoHeightFF = new TextFormField( "F.logoHeight","Visina logo slike", "", 6, this );
	    addFormField(logoHeightFF, paramEPotvrdaVU.logoHeight );			

	    simpleLayoutAddNewline();

	    FormField ispisNazMjestoUzNazVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
	    		"F.ispisNazMjestoUzNazVU", "Ispis naziva mjesta uz naziv VU", "", 3, valuesDN, displayValuesDN,
	    		new Icon[] { yesIcon, noIcon }, "D", false, false, this);
		addFormField( ispisNazMjestoUzNazVUFF, paramEPotvrdaVU.ispisNazMjestoUzNazVU );
	    
	    simpleLayoutAddNewline();

	    // Second header, same pattern with 8: the label starts at 6 with width 38, and 6 + 38 = 44
	    // is where the right-hand line starts.
	    addGraphicLine(8, 2, 3);
		JLabel l4 = new JLabel("<html><b>Parametri koji utječu na standardni sadržaj i izgled pojedinih vrsta potvrda</b></html>");	    
        addFormLabel(l4, 8, 6, 38, 1);
        addGraphicLine(8, 44, 52);

        
	    simpleLayoutAddNewline();
	    	    
	    FormField ispisECTSbodovaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
	    		"F.ispisECTSbodova", "Ispis ECTS bodova", 
	    		"(potvrde s prijepisom ocjena)", 3, 
	    		valuesDN, displayValuesDN,
	    		new Icon[] { yesIcon, noIcon }, 
	    		"D", 
	    		false, false, this);
		addFormField( ispisECTSbodovaFF, paramEPotvrdaVU.ispisECTSbodova );

	    simpleLayoutAddNewline();

		FormField ispisSteceniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField(
		    		"F.ispisSteceniNaziv", "Ispis stečenog naziva za studente koji su završili studij",
		    		"(ne odnosi se na studente goste, studente razlikovnih studija i polaznike programa cjeloživotnog učenja)", 3, 
		    		valuesDN, displayValuesDN,
		    		new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		
		addFormField( ispisSteceniNazivFF, paramEPotvrdaVU.ispisSteceniNaziv );

	    simpleLayoutAddNewline();

		FormField ispisNastGodinaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
		    		"F.ispisNastGodina", "Ispis nastavne godine za aktivne studente",
		    		"(ne odnosi se na studente goste, studente razlikovnih studija i polaznike programa cjeloživotnog učenja)",
		    		3, valuesDN, displayValuesDN,
		    		new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		
		addFormField( ispisNastGodinaFF, paramEPotvrdaVU.ispisNastGodina );

	    simpleLayoutAddNewline();

		FormField tezinskiProsjekOcjenaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
		    		"F.tezinskiProsjekOcjena", "Ispis i težinskog prosjeka ocjena", "",
		    		3, 
		    		valuesDN, displayValuesDN,
		    		new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		addFormField( tezinskiProsjekOcjenaFF, paramEPotvrdaVU.tezinskiProsjekOcjena );

	    simpleLayoutAddNewline();

	}

    /**
     * Akcija izvršena prije nego se podigne forma nakon što je pritisnut
     * gumb za pretraživanje. 
     */
	@Override
	public void beforeQuery() { 
		// Presets the institution code, its name and its generic unit's name from
		// Globals.temUstanova, so the search form opens with that institution filled in.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		
		// wrapperToForm runs only after the three setValue calls, and focus then goes to F.oznPds,
		// skipping the preset institution fields.
		wrapperToForm();				
		moveFocus(getFormField("F.oznPds"));
	}

    /**
     * Akcija izvršena prije nego se podigne forma nakon što je pritisnut
     * gumb za unos. 
     */
	@Override
	public void beforeInsert() { 
		// The check on the orgJed node is switched off while the institution fields are preset, so
		// those values go in without that check.
		disableCheckAreaNode("/paramEPotvrdaVU/orgJed");
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		
		wrapperToForm();				
		moveFocus(getFormField("F.oznPds"));
		// Switches the orgJed check back on only after the presets and the focus move are done.
		enableCheckAreaNode("/paramEPotvrdaVU/orgJed");
	}

    /**
     * Akcija izvršena odmah nakon što se iz vana postavi vrijednost nekog 
     * polja forme. Koristi se za izvođenje određene akcije kod ažuriranja 
     * nekog od polja s forme. 
     */
	@Override
	public void afterFieldInsert() { 
        // Acts only when the value came into F.sifSmjer and is not null; a null study element
        // leaves F.oznPds as it was.
        if ( isFocusedField("F.sifSmjer") && !paramEPotvrdaVU.sifSmjer.isNull() ) {
        	// Copies oznPds from the chosen study element's razStudij, attached through
        	// /paramEPotvrdaVU/smjer/razStudij; for example, an element whose level has oznPds "D"
        	// sets F.oznPds to "D".
        	setValue( getFormField("F.oznPds"),paramEPotvrdaVU.smjer.razStudij.oznPds.getValue() );
        }
    }
	
}
