/*
 * Builds the detail form for one program record, backed by a ProgramLLML2Wrapper that holds both
 * the program's columns and its per-language name fields. The constructor must run in a fixed
 * order: the wrapper first, then the form fields that bind to its columns and its multilanguage
 * field list, then addToForm. The default-language name field (index 0 of the ML lists) sits right
 * after the program code, and the other languages are listed below a separator line. In insert
 * mode the organisational unit is prefilled from Globals.temUstanova. The program code comes from
 * a database procedure in afterInsertCheck, and a null code makes that check fail.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.ProgramLLML2Wrapper;

import java.sql.SQLException;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ProgramLLMLForm extends MLForm {
	
	/**
	 * Wrapper that every form field below binds to. It stays null until setDefaultWrapper assigns
	 * it, which is why the constructor calls that method before setDefaultFormFields.
	 */
	protected ProgramLLML2Wrapper programLL;
	/**
	 * Default konstruktor
	 */
	public ProgramLLMLForm( FormFrame parent ) {
		super( parent );
		setDefaultWrapper();		
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=	new RowWrapperExpandConstraint();			
		// The top-level expand constraint uses the detach pattern for the generic unit's subtree
		// under the program's organisational unit.
		rwec.setDetachPattern("/programLL/orgJed/genOrgJed/*");
		programLL= new ProgramLLML2Wrapper(rwec) {	
			protected RowWrapperExpandConstraint getLanguageWrapperExpandConstraint()
	    	{	  
	    		RowWrapperExpandConstraint rwecLangWrapper = new RowWrapperExpandConstraint();
	    		rwecLangWrapper.setDetachPattern("/programLLML/programLL/*");
	    		return rwecLangWrapper;
	    	}
			
			
		};
		setWrapper(programLL);
		// The default ordering is applied after setWrapper, on the same wrapper instance the form
		// now uses.
		programLL.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
	    
		//prva redakova forme ima 49 znakova	    
		setDefaultFormFieldLengths( new int[] {49} );
		//injektiranje předloška MLFormField-ova    
	    definirajMLListe(); 
	    
	    /*Ustrojstvena jedinica*/
		FormField sifVUFF = new TextFormField( "F.sifVU", "Ustrojstvena jedinica", "", 4, this );
		addFormField(sifVUFF, programLL.sifVU);
		sifVUFF.setUserDefinedReportLongName( "Naziv ustrojstvene jedinice" );
		// The unit code can't be edited on an existing record. On insert it is filled by
		// beforeInsert.
		sifVUFF.setUpdateEnabled(false);
		
		
		FormField orgJedNazOrgJedFF = new TextFormField( "F.orgJedNazOrgJed", "", "", 32, this );
        addFormField(orgJedNazOrgJedFF, programLL.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setUserDefinedReportLongName( "Naziv ustrojstvene jedinice" );
        
        
        FormField orgJedNazGenOrgJedFF = new TextFormField( "F.orgJedNazGenOrgJed", "", "", 16, this );
        addFormField(orgJedNazGenOrgJedFF, programLL.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        
        /*Šifra programa*/
        simpleLayoutAddNewline();
        FormField sifProgramLLFF = new TextFormField( "F.sifProgramLL", "Program", "", 4, this );
        addFormField(sifProgramLLFF, programLL.sifProgramLL);
        // Input is off because the code is generated by genSifProgramLL during afterInsertCheck,
        // not typed by the user.
        sifProgramLLFF.setInputEnabled(false);
       
        // The cast assumes the form's wrapper is a RowWrapperML. Its ML field list is read by
        // index in step with ffieldsML, so entry i of one belongs with entry i of the other.
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
	
	    /*<nazProgramLL> ML polje tipa TextFormField na mjestu defaultnog jezika*/
	    
	    FormField defaultLangFF = (FormField)ffieldsML.get(0);
	    WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
	    /*S obzirom da ovo polje dolazi odmah poslije šifre programa, radi estetike,
	     *njegov preLabel je beskoristan jer je trivijalan*/
	    defaultLangFF.getPreLabel().setText("");
	    // Only index 0 is bound here. The loop at the end binds the rest starting from 1, so each
	    // ML field is added exactly once.
	    addFormField(defaultLangFF, defaultLangWf);
	    defaultLangFF.setInputEnabled(true);
	    defaultLangFF.setUpdateEnabled(true);
	    defaultLangFF.setQueryEnabled(true);	    
		
	    /*<kratNazProgramLL>*/    
        simpleLayoutAddNewline();
        FormField kratNazProgramLLFF = new TextFormField( "F.kratNazProgramLL", "Kratki naziv programa", "", 7, this );
        addFormField(kratNazProgramLLFF, programLL.kratNazProgramLL);
        kratNazProgramLLFF.setDefaultToolTip("Kratki naziv programa");
        // The same Globals.isDjelatnikCP flag controls both update and insert for both short-name
        // fields, so only that kind of user can edit them.
        kratNazProgramLLFF.setUpdateEnabled(Globals.isDjelatnikCP);
        kratNazProgramLLFF.setInputEnabled(Globals.isDjelatnikCP);
        
        /*<kratNazPotProgramLL>*/
        simpleLayoutAddSpaces(-1);
        FormField kratNazPotProgramLLFF = new TextFormField( "F.kratNazPotProgramLL", "- potprograma", "", 7, this );
        addFormField(kratNazPotProgramLLFF, programLL.kratNazPotProgramLL);
        kratNazPotProgramLLFF.setDefaultToolTip("Kratki naziv potprograma");
        kratNazPotProgramLLFF.setUpdateEnabled(Globals.isDjelatnikCP);
        kratNazPotProgramLLFF.setInputEnabled(Globals.isDjelatnikCP);
        
        /*<sifVrRazmjena>*/
        FormField sifVrRazmjenaFF = new TextFormField( "F.sifVrRazmjena", "Vrsta razmjene", "", 2, this );
        addFormField(sifVrRazmjenaFF, programLL.sifVrRazmjena);
        sifVrRazmjenaFF.setDefaultToolTip("Šifra vrste razmjene");

        FormField nazVrRazmjenaFF = new TextFormField( "F.nazVrRazmjena", "", "", 19, this );
        addFormField(nazVrRazmjenaFF, programLL.vrRazmjena.nazVrRazmjena);
        nazVrRazmjenaFF.setDefaultToolTip("Naziv vrste razmjene");
        
        /*<sifVrProgramLL> i <nazVrProgramLL>*/
        simpleLayoutAddNewline();   
        FormField sifVrProgramLLFF = new TextFormField( "F.sifVrProgramLL", "Vrsta programa", "", 2, this );
        addFormField(sifVrProgramLLFF, programLL.sifVrProgramLL);
        
        
        FormField nazVrProgramLLFF = new TextFormField( "F.nazVrProgramLL", "", "", 21, this );
        addFormField(nazVrProgramLLFF, programLL.vrProgramLL.nazVrProgramLL);
        
        /*specifičnosti ovog komboboxa: ime ComboBoxFormField-a = ime wrapperskog polja*/
        String[] valuesDN = { "D", "N" };
        String[] displayValuesDN = { "Da", "Ne" };
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
  		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
  		FormField aktivanVrProgramLLFF = null;
  		// GUI version 1 uses the factory overload without icons. Every other version passes the
  		// yes/no icons plus an extra false flag. In both branches the stored values are D/N, shown
  		// as Da/Ne, and the default is D.
  		if(GUIApplicationContext.getGuiVersion()==1) {
  			aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.aktivanVrProgramLL", "Aktivna vrsta programa", 
     				"", 2, valuesDN, displayValuesDN, "D", false, this );
  		}else {
  			aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.aktivanVrProgramLL", "Aktivna vrsta programa", 
           				"", 2, valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this );
  		}
  		addFormField( aktivanVrProgramLLFF, programLL.vrProgramLL.aktivanVrProgramLL );
        
  		
  		 /*specifičnosti ovog komboboxa: ime ComboBoxFormField-a = ime wrapperskog polja*/
        simpleLayoutAddNewline();
        FormField aktivanProgramLLFF = null;
        if(GUIApplicationContext.getGuiVersion()==1) {
        	aktivanProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.aktivanProgramLL", "Aktualan program", 
        					"", 2, valuesDN, displayValuesDN, "D", false, this );
        }else {
        	aktivanProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.aktivanProgramLL", "Aktualan program", 
        			"", 2, valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this );
        }
        addFormField( aktivanProgramLLFF, programLL.aktivanProgramLL );
        
        
        /*specifičnosti ovog komboboxa: ime ComboBoxFormField-a = ime wrapperskog polja*/
        simpleLayoutAddSpaces(15);
        FormField studPravaFF = null;
        if(GUIApplicationContext.getGuiVersion()==1) {
        	// Unlike the two combo boxes above, this one defaults to N on this form.
        	studPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.studPrava", "Ostvarivanje studentskih prava", 
        					"", 2, valuesDN, displayValuesDN, "N", false, this );
        }else {
        	studPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.studPrava", "Ostvarivanje studentskih prava", 
        			"", 2, valuesDN, displayValuesDN,new Icon[]{yesIcon, noIcon}, "N", false, false, this );
        }
        addFormField( studPravaFF, programLL.studPrava);
  		
        /*<komentar>*/
        simpleLayoutAddNewline();
        FormField napomenaFF = new TextFormField( "F.napomena", "Napomena", "", 54, this );
        addFormField(napomenaFF, programLL.komentar);
  	    
  	    /*Linija za odvajanje*/
  	    addGraphicLine(7, 3, 40);
  	    simpleLayoutAddNewline();
  	    
  	    /*Naslov za ML polja ostalih jezika*/
  		dodajNaslovOstalihJezika(8, 8, 20, "Naziv programa na ostalim jezicima");

        
  		/*ML polja*/
  		simpleLayoutAddNewline();
  		simpleLayoutAddNewline();
  		// Starts at 1 because index 0 was placed after the program code. With only one language
  		// the loop body never runs. Each field gets its own line and is enabled for input, update
  		// and query.
  		for(int i=1;i<ffieldsML.size();i++) {
  			FormField otherLangFF = (FormField)ffieldsML.get(i);
  		    WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
  		    addFormField(otherLangFF, otherLangWf);
  		    otherLangFF.setInputEnabled(true);
  		    otherLangFF.setUpdateEnabled(true);
  		    otherLangFF.setQueryEnabled(true);
  		    simpleLayoutAddNewline();
  		}		
  	}
	
	/** Metoda koja se zove kod promjene u query modu. */
	public void beforeQuery() {
		// Entering query mode puts the cursor on the program code field.
		moveFocus(getFormField("F.sifProgramLL"));
    }
	
	/** Metoda koja se zove kod promjene u insert modu. */
	public void beforeInsert() {
		// Checks on the organisational unit node are switched off while the unit code and name are
		// copied from Globals.temUstanova. They are switched back on only after wrapperToForm and
		// the focus move.
		disableCheckAreaNode("/programLL/orgJed");
		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"),Globals.temUstanova.nazOrgJed);
		
		wrapperToForm();
		// Focus goes to the field named F.nazML_0, which the user fills first when inserting.
		moveFocus(getFormField( "F.nazML_0" ));
		enableCheckAreaNode("/programLL/orgJed");
	}
	
	/**
	 * Dohvat nove sifre.
	 */
	public boolean afterInsertCheck() {
		// The insert check passes only if a code was generated. For example, if the procedure
		// returns 0 or throws, the code stays null and this returns false.
		genSifProgramLL();
		if(programLL.sifProgramLL.isNull())
		   return false;    		
		return true;
	}
	
	private void genSifProgramLL() {
		// The code is cleared first so that any failure below leaves it null, and afterInsertCheck
		// can treat null as failure.
		programLL.sifProgramLL.setNull();
		try {
			IntegerField p_sifProgramLL = new IntegerField();
			// Runs the procedure and reads its single result into p_sifProgramLL, releasing the
			// statement afterwards.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genSifProgramLL()",
					new WrapperField[] {p_sifProgramLL});
			// Only a positive result is copied. A zero or negative value leaves the code null.
			if(p_sifProgramLL.getIntValue() > 0) {
				programLL.sifProgramLL.setValue(p_sifProgramLL.getIntValue());
			}
		} catch (SQLException e) {
			// A database error is shown to the user through setMessage, and the method returns
			// with the code still null.
			setMessage(e);
			return;
		}
	}
	

}
