/*
 * Grid listing diplSmjer rows along with their smjer columns and the name of that smjer's orgJed.
 * Both constructors build the wrapper first, then the fields bound to its columns, then add the
 * fields to the form. The fields would have nothing to bind to if this order changed.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.DiplSmjerWrapper;

public class DiplSmjerListaForm extends GridForm {
    protected DiplSmjerWrapper diplSmjer;
    /**
     * Initialize form. Call setDefaultWrapper and setDefaultFormFields.
     */
    public DiplSmjerListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public DiplSmjerListaForm(FormFrame frame,String title) {
        super(frame,title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    /**
     * Set wrapper that is (by default) used in this form.
     */
    public void setDefaultWrapper() {
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	// The five smjer sub-paths are joined with "|" into one detach pattern.
    	rwec.setDetachPattern("/diplSmjer/smjer/elUstNast/*"+"|"+
        					  "/diplSmjer/smjer/nadSmjer/*"+"|"+
        					  "/diplSmjer/smjer/strucniNaziv/*"+"|"+
        					  "/diplSmjer/smjer/tipSmjer/*"+"|"+
        					  "/diplSmjer/smjer/orgJed/*");        
        // setWrapper receives the same instance stored in diplSmjer, and setDefaultFormFields then
        // reads its columns from that field.
        setWrapper(diplSmjer = new DiplSmjerWrapper(rwec));
        diplSmjer.setDefaultOrderBy();
        // Rows are fetched with the diplSmjer columns, the smjer columns and only the nazOrgJed
        // column of the smjer's orgJed.
        setFetchFields(new Object[] { diplSmjer, diplSmjer.smjer, diplSmjer.smjer.orgJed.nazOrgJed });
    }

    /**
     * Set default field settings (name == db column name).
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko u\u010dili\u0161te","",4,this);
        addFormField(sifVUFF, diplSmjer.sifVU, false);
        FormField sifSmjerFF = new TextFormField("F.sifSmjer","Element strukt. studija","",4,this);
        addFormField(sifSmjerFF, diplSmjer.sifSmjer, false);        
        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
        addFormField(akGodinaFF, diplSmjer.akGodina);        
        FormField rbrElUstNastIzborFF = new TextFormField("F.rbrElUstNastIzbor","Semestar odabira","",4,this);
        addFormField(rbrElUstNastIzborFF, diplSmjer.rbrElUstNastIzbor);        
        // valBiraVal and valBiraText are parallel: the combo stores the value at an index and
        // shows the text at the same index, so "T" appears as "Tema". "M" is the default.
        String[] valBiraVal = new String[]{"M","T","P"};
        String[] valBiraText = new String[]{"Mentor","Tema","Predmet"};
        FormField stoBiraFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.stoBira", "Izbor", "", 5, valBiraVal, 
        		valBiraText, "M", true, this);
        addFormField(stoBiraFF, diplSmjer.stoBira);
        FormField kolicinaBiraFF = new TextFormField("F.kolicinaBira","Koli\u010dina","",4,this);
        addFormField(kolicinaBiraFF, diplSmjer.kolicinaBira);
    }

}
