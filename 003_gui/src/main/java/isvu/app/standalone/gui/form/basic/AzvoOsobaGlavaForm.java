package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.AzvoOsobaGlavaWrapper;

/**
* Klasa <code>AzvoOsobaGlavaForm</code> predstavlja formu koja sadrzi
* jedan red grupe podataka <code>azvoOsobaGlava</code>.
*/
public class AzvoOsobaGlavaForm extends FreeForm {
	
	/** wrapper forme <code>AzvoOsobaGlavaForm</code> */
	protected AzvoOsobaGlavaWrapper azvoOsobaGlava;
	
	
    /** Konstruktor klase <code>AzvoOsobaGlavaForm</code>. */
	public AzvoOsobaGlavaForm(FormFrame frame) {
		// The wrapper is built before the fields that bind to it, and addToForm runs last.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
        addToForm();
	}
	
    /**
	 * Definiira <code>DbRowWrappers</code> objekt za ovu formu.
	 * @see RowWrapper
	 */
	public void setDefaultWrapper() {
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaching orgJed provides nazOrgJed for the name field.
        rwec.setAttachPattern("/azvoOsobaGlava/orgJed");
        setWrapper(azvoOsobaGlava = new AzvoOsobaGlavaWrapper(rwec));
        azvoOsobaGlava.setDefaultOrderBy();
	}

	
    /** 
	 * Forma kreira svoja polja. Za svako svoje polje postavlja referencu prema
	 * odgovarajucem wrapper polju.
	 * @see FormField
	 */
    public void setDefaultFormFields() {
        // The name is "F.sifUstanova", not "F.sifOrgJed"; beforeQuery and afterQuery look the
        // field up by this string.
        FormField sifOrgJedFF = new TextFormField("F.sifUstanova", "Visoko učilište", "", 5, this);
        addFormField(sifOrgJedFF, azvoOsobaGlava.sifUstanova);
        sifOrgJedFF.setUserDefinedReportLongName("Visoko učilište");
        
        // The empty label gives no caption on the form, so a name is set separately for reports.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 23, this);
        addFormField(orgJedNazOrgJedFF, azvoOsobaGlava.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
    }
    
    /**
    * Metoda se poziva prije upita. Postavlja sifru i naziv tekuce ustanove,
    * ponistava upite na formama s listama osoba i poziva <code>wrapperToForm</code>.
    */
   @Override
   public void beforeQuery() {  
       // The query always starts from the current institution in Globals.temUstanova. Both list
       // forms are then reset with initQuery and cancelQuery, so they show no rows from a previous
       // query.
       setValue(getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
       setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
       ((GridForm)frame.getForm(AzvoOsobaListaForm.AZVO)).initQuery(false);
       ((GridForm)frame.getForm(AzvoOsobaListaForm.AZVO)).cancelQuery(false);
       
       ((GridForm)frame.getForm(AzvoOsobaListaForm.AZVOUISVU)).initQuery(false);
       ((GridForm)frame.getForm(AzvoOsobaListaForm.AZVOUISVU)).cancelQuery(false);
       
       // This pushes the values set above into the form's controls.
       wrapperToForm();
   } // beforeQuery()
   
   
   /**
    * Metoda se izvodi nakon izvršenja upita. Ako je ustanova zadana,
    * izvodi upite na formama s listama osoba.
    */
   public void afterQuery() {
    // The list forms are queried only when an institution code is set. With a null code, the lists
    // stay cleared from beforeQuery.
    if(!getFormField("F.sifUstanova").getWrapperField().isNull())
    {
        ((GridForm)frame.getForm(AzvoOsobaListaForm.AZVO)).initQuery(false);
        ((GridForm)frame.getForm(AzvoOsobaListaForm.AZVO)).confirmQuery(false);
        
        ((GridForm)frame.getForm(AzvoOsobaListaForm.AZVOUISVU)).initQuery(false);
        ((GridForm)frame.getForm(AzvoOsobaListaForm.AZVOUISVU)).confirmQuery(false);
    }
   } // afterQuery()
}
