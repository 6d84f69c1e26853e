/*
 * Builds a grid listing of ParamVUAAIAlgoritamWrapper rows with an optional title, using the same
 * join pattern as the single-record form. Both constructors end in the same sequence: wrapper,
 * then fields, then addToForm. Only the base wrapper and AAIAlgoritam are passed to
 * setFetchFields, which matches the fields, since none of them reads paramVU.orgJed.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ParamVUAAIAlgoritamWrapper;

public class ParamVUAAIAlgoritamListaForm extends GridForm {
    protected ParamVUAAIAlgoritamWrapper paramVUAAIAlgoritam;
    
    public ParamVUAAIAlgoritamListaForm(FormFrame frame, String title) {
	super(frame, title);
	
	setDefaultWrapper();
	setDefaultFormFields();
	
	addToForm();
    }    
    
    public ParamVUAAIAlgoritamListaForm(FormFrame frame) {
	// Passes a null title through to the GridForm constructor.
	this(frame, null);
    }
    
    @Override
    public void setDefaultWrapper() {
	// stvaranje defaultnog wrappera
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/paramVUAAIAlgoritam/paramVU/orgJed|/paramVUAAIAlgoritam/AAIAlgoritam");
	
        setWrapper(paramVUAAIAlgoritam = new ParamVUAAIAlgoritamWrapper(rwec));
    	
	// sortiranje po svim poljima iz osnove, post-order
        paramVUAAIAlgoritam.setDefaultOrderBy();
        
        // Prints the wrapper tree to standard output on every call, reading the inherited wrapper
        // field that setWrapper has just filled.
        System.out.println(wrapper.getWrapperTree());
        
	// dohvatiti se moraju samo bitna polja
	setFetchFields(new Object[]{ paramVUAAIAlgoritam, paramVUAAIAlgoritam.AAIAlgoritam });
    }
    
    @Override
    public void setDefaultFormFields() {
	// ===================================================================
	// fetch kriterij
	// ===================================================================

	FormField sifAlgoritamZaVUFF = new TextFormField("F.sifAlgoritamZaVU", "Šifra algoritma za VU", "", 2, this);
	// This field alone uses the four-argument addFormField, passing false and true; every other
	// field uses the two-argument form.
	addFormField(sifAlgoritamZaVUFF, paramVUAAIAlgoritam.sifAlgoritamZaVU, false, true);
	
	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
	addFormField(sifVUFF, paramVUAAIAlgoritam.sifVU);
	
	FormField sifAAIAlgoritamFF = new TextFormField("F.sifAAIAlgoritam", "Algoritam", "", 2, this);
	// Here the code comes from the base wrapper's sifAAIAlgoritam, as in the single-record form.
	addFormField(sifAAIAlgoritamFF, paramVUAAIAlgoritam.sifAAIAlgoritam);
	
	String []valVrAlgoritam = {"1", "2"};
	String []dispVrAlgoritam = {"korisnicko ime i UID", "mail"};
	// The same code-to-label pairs as in the single-record form, bound to the joined AAIAlgoritam
	// row, which is why AAIAlgoritam is in the fetch list.
	FormField vrAlgoritamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrAlgoritam", "Algoritam za", "", 9, valVrAlgoritam, dispVrAlgoritam, "1", false, this);
	addFormField(vrAlgoritamFF, paramVUAAIAlgoritam.AAIAlgoritam.vrAlgoritam);

	FormField opisFF = new TextFormField("F.opis", "Opis algoritma", "", 40, this);
	addFormField(opisFF, paramVUAAIAlgoritam.AAIAlgoritam.opis);
    }
}
