package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.AzvoOsobaGlavaWrapper;

/**
* Klasa <code>AzvoOsobaGlavaListaForm</code> predstavlja formu koja sadrzi
* listu redova grupe podataka <code>azvoOsobaGlava</code>.
*/
public class AzvoOsobaGlavaListaForm extends GridForm {
	
	/** wrapper forme <code>AzvoOsobaGlavaListaForm</code> */
	protected AzvoOsobaGlavaWrapper azvoOsobaGlava;
	
	
    /** Konstruktor klase <code>AzvoOsobaGlavaListaForm</code>. */
	public AzvoOsobaGlavaListaForm(FormFrame frame) {
		// The wrapper must exist before setDefaultFormFields binds to it.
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
        rwec.setAttachPattern("/azvoOsobaGlava/orgJed");
        setWrapper(azvoOsobaGlava = new AzvoOsobaGlavaWrapper(rwec));
        azvoOsobaGlava.setDefaultOrderBy();
        // The fetch list names the whole wrapper and also the joined nazOrgJed. The joined column
        // is listed on its own, so the name column gets its value from the attached orgJed row.
        setFetchFields(new Object[] { azvoOsobaGlava, azvoOsobaGlava.orgJed.nazOrgJed });
	}

	
    /** 
	 * Forma kreira svoja polja. Za svako svoje polje postavlja referencu prema
	 * odgovarajucem wrapper polju.
	 * @see FormField
	 */
    public void setDefaultFormFields() {
        // This form uses the name "F.sifOrgJed" for the column bound to sifUstanova, unlike
        // "F.sifUstanova" in AzvoOsobaGlavaForm.
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifOrgJedFF, azvoOsobaGlava.sifUstanova);
        
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 23, this);
        addFormField(orgJedNazOrgJedFF, azvoOsobaGlava.orgJed.nazOrgJed);
    }
}
