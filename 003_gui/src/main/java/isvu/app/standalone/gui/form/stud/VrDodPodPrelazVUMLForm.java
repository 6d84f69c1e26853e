/*
 * Edits kinds of additional data per institution through the multi-language MLForm base. Fixed
 * fields hold the institution, its names and the kind code. Below them, one text field per
 * language comes from the inherited ffieldsML list, and each is paired by index with the wrapper's
 * wfieldsML list. Index 0 is the default language. Both insert and query prefill the current
 * institution from Globals.temUstanova and look up the next free kind code in the database.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.VrDodPodPrelazVUML2Wrapper;

import java.sql.SQLException;
import java.util.List;

public class VrDodPodPrelazVUMLForm extends MLForm{

	/**
	 * Created in setDefaultWrapper. It is read as the RowWrapperML when the per-language fields
	 * are built.
	 */
	protected VrDodPodPrelazVUML2Wrapper vrDodPodPrelazVU;
	
	public VrDodPodPrelazVUMLForm(FormFrame ff){
		super(ff);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();		
	}
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec
		.setAttachPattern("/vrDodPodPrelazVU/orgJed|/vrDodPodPrelazVU/orgJed/genOrgJed");
		setWrapper(vrDodPodPrelazVU = new VrDodPodPrelazVUML2Wrapper(rwec));
		
		vrDodPodPrelazVU.setDefaultOrderBy();		
	}
	
	public void setDefaultFormFields(){
		
		// definirajMLListe is called before ffieldsML is read below.
		setDefaultFormFieldLengths(new int[] {42});
		
		definirajMLListe();
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te",
				"", 5, this);
		addFormField(sifVUFF, vrDodPodPrelazVU.sifVU);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "",
				"", 20, this);
		addFormField(orgJedNazOrgJedFF, vrDodPodPrelazVU.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "",
				"", 15, this);
		addFormField(orgJedNazGenOrgJedFF, vrDodPodPrelazVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
		
		simpleLayoutAddNewline();

		FormField sifVrDodPodPrelazVUFF = new TextFormField("F.sifVrDodPodPrelazVU", "\u0160ifra vrste dodatnih podataka",
				"", 5, this);
		addFormField(sifVrDodPodPrelazVUFF, vrDodPodPrelazVU.sifVrDodPodPrelazVU);		
	
		simpleLayoutAddNewline();

	    // The cast goes through Object to reach getWfieldsML. Both lists must be aligned by index
	    // and hold at least one entry, because element 0 is read unconditionally.
	    List wfieldsML = ((RowWrapperML)(Object)wrapper).getWfieldsML();

        // process default language field
        FormField defaultLangFF = (FormField)ffieldsML.get(0);
        WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
        
        // Only the default-language field gets this label. The others are placed under a shared
        // heading.
        defaultLangFF.getPreLabel().setText ("Dodatni tekst uz prelaz");
        addFormField(defaultLangFF, defaultLangWf);
        
        // enable input, update and query on the field
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);

        simpleLayoutAddNewline();
        simpleLayoutAddNewline();

        addGraphicLine(4, 2, 57);
        
        simpleLayoutAddNewline();
        // Heading for the other language fields, which the loop adds from index 1.
        dodajNaslovOstalihJezika (5, 17, 19, "Dodatni tekst na ostalim jezicima");


        // With three language fields, indexes 1 and 2 are added here, each on its own line and
        // each made enterable, updatable and queryable.
        for (int i = 1; i < ffieldsML.size(); i++) 
        {   
            // process other language field
            FormField otherLangFF = (FormField)ffieldsML.get(i);
            WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
            addFormField(otherLangFF, otherLangWf);
            
            // enable input, update and query on the field
            otherLangFF.setInputEnabled(true);
            otherLangFF.setUpdateEnabled(true);
            otherLangFF.setQueryEnabled(true);

            simpleLayoutAddNewline();
        }
	}

	@Override
	public void beforeInsert (){
		// Reuses the query prefill for inserts. The check on the orgJed node is switched off while
		// the institution values are set and switched on again afterwards.
		disableCheckAreaNode("/vrDodPodPrelazVU/orgJed");
		beforeQuery();
		enableCheckAreaNode("/vrDodPodPrelazVU/orgJed");
    }
	
  @Override
  public void beforeQuery ()
  {
      // preset the current institution
	  setValue(getFormField( "F.sifVU"), Globals.temUstanova.sifOrgJed);
	  setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
	  setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
	  
	  // next free code of the additional data kind for this institution
	  try {
		// NVL(MAX+1, 1) gives 1 when the institution has no rows yet and 8 when the highest code
		// is 7. The result is written into the sifVrDodPodPrelazVU wrapper field. On SQLException,
		// that field keeps its previous value.
		DbStatement.executeSelectIntoAndRelease("SELECT NVL(MAX(sifVrDodPodPrelazVU)+1,1) FROM VrDodPodPrelazVU WHERE sifVU = " + 
		             			Globals.temUstanova.sifOrgJed.getQuotedFormatted(),
		         				new WrapperField[] {vrDodPodPrelazVU.sifVrDodPodPrelazVU});
	  } catch (SQLException ex) {}
	  
	  // Focus goes to the default-language text field. Its name ends in _0, which matches index 0
	  // of the language lists.
	  moveFocus( getFormField("F.dodTekstML_0") );
      return;
  }  
}
