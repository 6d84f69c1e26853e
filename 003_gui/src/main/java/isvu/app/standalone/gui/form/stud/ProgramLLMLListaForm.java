/*
 * Builds the list form that shows many program records at once, backed by a ProgramLLML2Wrapper.
 * The fetch list includes the related program-type, organisational-unit and exchange-type
 * wrappers, whose name columns are shown next to the codes. The constructor sets the wrapper
 * before the fields, because the fields bind to its columns and to its multilanguage list, and
 * addToForm comes last. The program name appears once per language, in the same positions in the
 * form-field and wrapper-field lists. Yes/no columns are combo boxes, with icons in every GUI
 * version except 1.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.ProgramLLML2Wrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ProgramLLMLListaForm extends MLListaForm {
	/** ListaWrapper */
	protected ProgramLLML2Wrapper ProgramLL;
	 
	public ProgramLLMLListaForm( FormFrame parent ) {
		super( parent );
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * U metodi setDefaultWrapper() postavlja se ListaWrapper.
	 */
	public void setDefaultWrapper() {
		setWrapper( ProgramLL = new ProgramLLML2Wrapper() );
		// Besides the main wrapper, the related wrappers are fetched so that nazVrProgramLL,
		// nazOrgJed, nazVrRazmjena and aktivanVrProgramLL have values in each row.
		setFetchFields( new Object[] {ProgramLL,
						 			  ProgramLL.vrProgramLL,
						 			  ProgramLL.orgJed,
						 			  ProgramLL.vrRazmjena});
		ProgramLL.setDefaultOrderBy();
	}
	
	/**
	 * U metodi setDefaultFormFields() definirana su sva polja koja se pojavljuju na formi.
	 */
	public void setDefaultFormFields() {
		/*injektiranje fieldova koji predstavljaju ML polja*/
		definirajMLListe(new String[]{"nazProgramLL"});		
		
		/*šifra VU prvi put se pojavljuje na listi*/
		FormField sifVUFF = new TextFormField( "F.sifVU", "Ustrojstvena jedinica", "", 4, this );
		addFormField(sifVUFF, ProgramLL.sifVU);
		
		/*naziv VU dolazi odmah iza*/
		FormField orgJedNazOrgJedFF = new TextFormField( "F.orgJedNazOrgJed", "Naziv ustrojstvene jedinice", "", 33, this );
		addFormField( orgJedNazOrgJedFF, ProgramLL.orgJed.nazOrgJed );
		
		/*<sifProgramLL>*/
		FormField sifProgramLLFF = new TextFormField( "F.sifProgramLL", "Šifra programa", "", 2, this );
		addFormField(sifProgramLLFF, ProgramLL.sifProgramLL);
		
		/*<kratNazProgramLL>*/    
        FormField kratNazProgramLLFF = new TextFormField( "F.kratNazProgramLL", "Kratki naziv programa", "", 7, this );
        addFormField(kratNazProgramLLFF, ProgramLL.kratNazProgramLL);
  		        
        /*<kratNazPotProgramLL>*/
        FormField kratNazPotProgramLLFF = new TextFormField( "F.kratNazPotProgramLL", "Kratki naziv potprograma", "", 7, this );
        addFormField(kratNazPotProgramLLFF, ProgramLL.kratNazPotProgramLL);
 		        
        /*<sifVrRazmjena>*/
        FormField sifVrRazmjenaFF = new TextFormField( "F.sifVrRazmjena", "Vrsta razmjene", "", 2, this );
        addFormField(sifVrRazmjenaFF, ProgramLL.sifVrRazmjena);
 		
        FormField nazVrRazmjenaFF = new TextFormField( "F.nazVrRazmjena", "Naziv vrste razmjene", "", 19, this );
        addFormField( nazVrRazmjenaFF, ProgramLL.vrRazmjena.nazVrRazmjena );
 		        
        /*za aktiv*/
        String[] valuesDN = { "D", "N" };
        String[] displayValuesDN = { "Da", "Ne" };  
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
  		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
  		FormField sifVrProgramLLFF = new TextFormField( "F.sifVrProgramLL", "Šifra vrste programa", "", 2, this );
  		addFormField(sifVrProgramLLFF, ProgramLL.sifVrProgramLL);
  		
  		FormField nazVrProgramFF = new TextFormField( "F.vrProgramLLNazVrProgramLL", "Naziv vrste programa", "", 30, this );
        addFormField(nazVrProgramFF, ProgramLL.vrProgramLL.nazVrProgramLL);
        
        /*aktiv vrsta?*/
  		FormField aktivanVrProgramLLFF = null;
  		// GUI version 1 uses the factory overload without icons. Other versions pass the yes/no
  		// icons and an extra false flag. The width of 14 is wider than the other combo boxes on
  		// this list.
  		if(GUIApplicationContext.getGuiVersion()==1) {
  			 aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.aktivanVrProgramLL", "Aktivna vrsta programa", 
           				"", 14, valuesDN, displayValuesDN, "D", false, this );
  		}else{
  			 aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.aktivanVrProgramLL", "Aktivna vrsta programa", 
         				"", 14, valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this );	
  		}
         addFormField( aktivanVrProgramLLFF, ProgramLL.vrProgramLL.aktivanVrProgramLL );

  		/*<nazProgramLL> na ML poljima*/
  		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
  	
  		// Unlike the detail form, this loop starts at 0, so every language's name is a column
  		// placed between the program-type columns and the active flag. Only the first column's
  		// pre-label is set to Naziv. The others keep the labels they were given by
  		// definirajMLListe.
  		for(int i=0;i<ffieldsML.size();i++) {
  			FormField otherLangFF = (FormField)ffieldsML.get(i);
  			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
  			if(i==0) otherLangFF.getPreLabel().setText("Naziv");
  		    addFormField(otherLangFF, otherLangWf);
  		}		
		
  		/*aktivan program?*/
  		FormField aktivanProgramLLFF = null;
  		if(GUIApplicationContext.getGuiVersion()==1) {
  			 aktivanProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.aktivanProgramLL", "Aktualan program", 
           				"", 2, valuesDN, displayValuesDN, "D", false, this );
  		}else{
  			 aktivanProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.aktivanProgramLL", "Aktualan program", 
         				"", 2, valuesDN, displayValuesDN,new Icon[]{yesIcon, noIcon}, "D", false, false, this );
  		}
  		addFormField( aktivanProgramLLFF, ProgramLL.aktivanProgramLL );
        
        FormField studPravaFF = null;
        if(GUIApplicationContext.getGuiVersion()==1) {
        	// On this list the student-rights combo box defaults to D, while the detail form
        	// defaults it to N.
        	studPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.studPrava", "Ostvarivanje studentskih prava", 
       			"", 2, valuesDN, displayValuesDN, "D", false, this );
        }else {
        	studPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.studPrava", "Ostvarivanje studentskih prava", 
           			"", 2, valuesDN, displayValuesDN,new Icon[]{yesIcon, noIcon}, "D", false, false, this );
        }
        addFormField( studPravaFF, ProgramLL.studPrava);
        
        /*<komentar>*/
        FormField napomenaFF = new TextFormField( "F.napomena", "Napomena", "", 38, this );
        // The note column is 38 characters wide here, against 54 on the detail form.
        addFormField(napomenaFF, ProgramLL.komentar);
  		
	}
	
}
