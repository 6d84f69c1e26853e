/*
 * Builds a free-layout form for one record of the azvoOptPred data group and binds each on-screen
 * text field to a field of AzvoOptPredWrapper. The constructor sets up the wrapper with its expand
 * constraint and default ordering, then creates and binds the fields, then calls addToForm.
 * Besides the record's own codes and hours, two fields show values read through the related
 * azvoPred and vrNastVU/vrNast groups.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.AzvoOptPredWrapper;

/**
* Klasa <code>AzvoOptPredForm</code> predstavlja formu koja sadrzi
* jedan red grupe podataka <code>azvoOptPred</code>.
*/
public class AzvoOptPredForm extends FreeForm {
	
	/** wrapper forme <code>AzvoOptPredForm</code> */
	protected AzvoOptPredWrapper azvoOptPred;
	
	
    /** Konstruktor klase <code>AzvoOptPredForm</code>. */
	public AzvoOptPredForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields: it assigns azvoOptPred, and the field setup
		// dereferences that field, so swapping the two calls would end in a NullPointerException.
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
        // The pattern holds two paths separated by '|': everything under azvoPred and the vrNast*
        // entries under vrNastVU. The list form for the same group passes these paths to
        // setAttachPattern instead.
        rwec.setDetachPattern("/azvoOptPred/azvoPred/*|/azvoOptPred/vrNastVU/vrNast*");
        
        // Assigns the field and registers the same object as the form's wrapper in one expression,
        // so the form and the field always refer to one wrapper.
        setWrapper(azvoOptPred = new AzvoOptPredWrapper(rwec));
        azvoOptPred.setDefaultOrderBy();
	}

	
    /** 
	 * Forma kreira svoja polja. Za svako svoje polje postavlja referencu prema
	 * odgovarajucem wrapper polju.
	 * @see FormField
	 */
    public void setDefaultFormFields() {
        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
        addFormField(sifPredFF, azvoOptPred.sifPred);
        simpleLayoutAddNewline();
        
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifOrgJedFF, azvoOptPred.sifOrgJed);
        simpleLayoutAddNewline();
        
        // The subject name is read through the azvoOptPred.azvoPred path rather than from a column
        // of azvoOptPred itself.
        FormField azvoPredNazPredFF = new TextFormField("F.azvoPredNazPred", "Naziv", "", 30, this);
         addFormField(azvoPredNazPredFF, azvoOptPred.azvoPred.nazPred);
         simpleLayoutAddNewline();
         
         
        FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Oznaka vrste nastave", "", 3, this);
        addFormField(oznVrNastFF, azvoOptPred.oznVrNast);
        simpleLayoutAddNewline();
        
        FormField nazVrNastFF = new TextFormField("F.nazVrNast", "Naziv vrste nastave", "", 3, this);
        // The teaching-type name is two levels down, through vrNastVU and then vrNast, while the
        // code above it is azvoOptPred's own column.
        addFormField(nazVrNastFF, azvoOptPred.vrNastVU.vrNast.nazVrNast);
        simpleLayoutAddNewline();
        
        FormField satiUkupnoFF = new TextFormField("F.satiUkupno", "Sati ukupno", "", 2, this);
         addFormField(satiUkupnoFF, azvoOptPred.satiUkupno);
         simpleLayoutAddNewline();
    }
}
