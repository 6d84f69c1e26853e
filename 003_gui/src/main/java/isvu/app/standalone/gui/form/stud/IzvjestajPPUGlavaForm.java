/*
 * A single-record header form for the report, showing the current institution, the name of its
 * parent unit and an academic-year pair. Insert, delete and edit are refused, so the form is used
 * for querying. Before a query, beforeQuery fills the institution fields from Globals.temUstanova
 * and presets the current academic year. After the query, afterQueryCheck accepts only a
 * four-character year.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.IzvjestajPPUGlavaWrapper;

public class IzvjestajPPUGlavaForm extends FreeForm {
	protected IzvjestajPPUGlavaWrapper izvjestajPPUGlava;
	
    public IzvjestajPPUGlavaForm (FormFrame frame) {
        super (frame);
        
        setDefaultWrapper ();
        setDefaultFormFields ();
        addToForm ();
    }
    
	public void setDefaultWrapper () {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint ();
		// Expands orgJed and its nadOrgJed, whose nazOrgJed columns back the two name fields
		// below.
		rwec.setAttachPattern ("/izvjestajPPUGlava/orgJed/nadOrgJed");
		setWrapper (izvjestajPPUGlava = new IzvjestajPPUGlavaWrapper (rwec));
	}

	public void setDefaultFormFields () {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this );
		addFormField (sifVUFF, izvjestajPPUGlava.sifVU);
        sifVUFF.setDefaultToolTip ("Šifra");

        FormField nazVUFF = new TextFormField ("F.nazOrgJed", "", "", 39, this );
        addFormField (nazVUFF, izvjestajPPUGlava.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip ("Naziv");
        nazVUFF.setUserDefinedReportLongName ("Naziv visokog učilišta");

        FormField orgJedNazGenOrgJedFF = new TextFormField ("F.orgJedNazGenOrgJed", "", "", 16, this );
        addFormField (orgJedNazGenOrgJedFF, izvjestajPPUGlava.orgJed.nadOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip ("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName ("Naziv generičkog VU");
        
        // Starts a new layout row, so the year fields sit below the institution fields.
        simpleLayoutAddNewline ();
        FormField akGodinaFF = new TextFormField ("F.akGodina", "Akademska godina", "", 4, this );
		addFormField (akGodinaFF, izvjestajPPUGlava.akGodina);
		
		// The second year field is labelled "/" so that the two values read as a year span.
		FormField akGodina2FF = new TextFormField ("F.akGodina2", "/", "", 4, this );
		addFormField (akGodina2FF, izvjestajPPUGlava.akGodina2);
    }
    
    public void beforeQuery() {
    	// sifVU must be set before the call to getAktAkGodina below, because that call reads the
    	// institution code back from this field's wrapper field.
    	setValue (getFormField ("F.sifVU"),           Globals.temUstanova.sifOrgJed);
        setValue (getFormField ("F.nazOrgJed"),       Globals.temUstanova.nazOrgJed);
        setValue (getFormField ("F.orgJedNazGenOrgJed"), Globals.temUstanova.nadOrgJed.nazOrgJed);
        
        int godina;
        godina=IsvuFunctions.getAktAkGodina(getFormField ("F.sifVU").getWrapperField().getIntValue());
        setValue(this.getFormField("F.akGodina"), godina);
        
        // Pushes the values written into the wrapper fields out to the visible controls.
        wrapperToForm();
    }
    
    public boolean afterQueryCheck(){
    	// The check is on the QBE text, so "2010" passes, while "2010/11" or an empty field fails.
    	// On failure it shows a hint with the current academic year, moves focus to the year field
    	// and returns false.
    	if ( getFormField("F.akGodina").getWrapperField().getQbeString().length() != 4 ) {
			setMessage("Molimo upišite samo jednu godinu (npr. "+
					IsvuFunctions.getAktAkGodina(getFormField ("F.sifVU").getWrapperField().getIntValue())
					+").", Integer.valueOf(2));
			moveFocus("F.akGodina");
			return false;	
		}
    	
    	return true;
    }
    
    /**
     * Only the insert, delete and edit labels are refused here; all other actions go to the
     * superclass.
     */
    protected boolean isActionPermittedRoot (String action) {
        if (
            action.equals ("Unesi (F8)") ||
            action.equals ("Obriši (F3)") ||
            action.equals ("Izmijeni (F9)") 
        ) return false;
        
        return super.isActionPermittedRoot (action);
    }
}
