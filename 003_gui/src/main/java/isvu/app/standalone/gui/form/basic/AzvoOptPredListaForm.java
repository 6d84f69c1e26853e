/*
 * Builds a grid form listing azvoOptPred records, bound to an AzvoOptPredWrapper. Both
 * constructors end in the two-argument one, which passes the optional title to GridForm, then sets
 * up the wrapper, creates the column fields and calls addToForm. The columns match the five
 * wrapper fields given to setFetchFields; unlike the single-record form, no column shows the
 * subject name from azvoPred.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.AzvoOptPredWrapper;

/**
* Klasa <code>AzvoOptPredListaForm</code> predstavlja formu koja sadrzi
* listu redova grupe podataka <code>azvoOptPred</code>.
*/
public class AzvoOptPredListaForm extends GridForm {
	
	/** wrapper forme <code>AzvoOptPredListaForm</code> */
	protected AzvoOptPredWrapper azvoOptPred;
	
	
    /** Konstruktor klase <code>AzvoOptPredListaForm</code>. */
	public AzvoOptPredListaForm(FormFrame frame) {
	  // Delegates with a null title, so both constructors share one setup path.
	  this(frame, null);
	}
	
	/** Konstruktor klase <code>AzvoOptPredListaForm</code>. */
	public AzvoOptPredListaForm(FormFrame frame, String title) {
		super(frame, title);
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
        // Joins the vrNastVU/vrNast and azvoPred related groups to the wrapper; the paths are
        // separated by '|'.
        rwec.setAttachPattern("/azvoOptPred/vrNastVU/vrNast|/azvoOptPred/azvoPred");
        
        setWrapper(azvoOptPred = new AzvoOptPredWrapper(rwec));
        azvoOptPred.setDefaultOrderBy();
        
        // Lists the wrapper field objects to fetch, one of them (nazVrNast) read through
        // vrNastVU.vrNast; they are the same five fields, in the same order, that
        // setDefaultFormFields binds below.
        setFetchFields(new Object[] {azvoOptPred.sifPred,
                                     azvoOptPred.sifOrgJed,
                                     azvoOptPred.oznVrNast,
                                     azvoOptPred.vrNastVU.vrNast.nazVrNast,
                                     azvoOptPred.satiUkupno});
	}

	
    /** 
	 * Forma kreira svoja polja. Za svako svoje polje postavlja referencu prema
	 * odgovarajucem wrapper polju.
	 * @see FormField
	 */
    public void setDefaultFormFields() {
        // Unlike the free-form version of this form, no simpleLayoutAddNewline call follows any of
        // these fields.
        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
        addFormField(sifPredFF, azvoOptPred.sifPred);
        
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifOrgJedFF, azvoOptPred.sifOrgJed);

        FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Oznaka vrste nastave", "", 3, this);
        addFormField(oznVrNastFF, azvoOptPred.oznVrNast);
        
        FormField nazVrNastFF = new TextFormField("F.nazVrNast", "Naziv vrste nastave", "", 3, this);
        addFormField(nazVrNastFF, azvoOptPred.vrNastVU.vrNast.nazVrNast);
        
        FormField satiUkupnoFF = new TextFormField("F.satiUkupno", "Sati ukupno", "", 2, this);
        addFormField(satiUkupnoFF, azvoOptPred.satiUkupno);

    }
}
