/*
 * Grid listing ekvivIzbGrupaGlava rows with the referenced izbGrupa's code, name and description
 * and the name of its orgJed. It uses the same fields as the header form, but every column has a
 * label and the widths suit a grid.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.EkvivIzbGrupaGlavaWrapper;

/**
 * Lista ekvivalenata izbornih grupa
 */

public class EkvivIzbGrupaGlavaListaForm extends GridForm {
	
	protected EkvivIzbGrupaGlavaWrapper ekvivIzbGrupaGlava;  
	
    /**
     * Initialize form. Call setDefaultWrapper and setDefaultFormFields.
     */
    public EkvivIzbGrupaGlavaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    /**
     * Set wrapper that is (by default) used in this form.
     */
    public void setDefaultWrapper() {
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	// Only the izbGrupa/orgJed path is attached, and no detach pattern is set.
    	rwec.setAttachPattern("/ekvivIzbGrupaGlava/izbGrupa/orgJed");
    	rwec.setDetachPattern(null);                
        setWrapper(ekvivIzbGrupaGlava = new EkvivIzbGrupaGlavaWrapper(rwec));
        ekvivIzbGrupaGlava.setDefaultOrderBy();
        // Rows are fetched with the ekvivIzbGrupaGlava columns plus those of izbGrupa and of its
        // orgJed, matching the paths the fields below read.
        setFetchFields(new Object[] { ekvivIzbGrupaGlava, ekvivIzbGrupaGlava.izbGrupa, 
        		ekvivIzbGrupaGlava.izbGrupa.orgJed });
    }

    /**
     * Set default field settings (name == db column name).
     */
    public void setDefaultFormFields() {
    	FormField sifVUFF = new TextFormField("F.sifVU","Visoko u\u010dili\u0161te","",4,this);
        // sifVU is bound to izbGrupa's column, not to one of ekvivIzbGrupaGlava's own, and is left
        // open for input.
        addFormField(sifVUFF, ekvivIzbGrupaGlava.izbGrupa.sifVU); 
        sifVUFF.setDefaultToolTip("\u0160ifra");         
        sifVUFF.setInputEnabled(true);
        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed","Naziv visokog u\u010dili\u0161ta","",21,this);
        addFormField(nazOrgJedFF, ekvivIzbGrupaGlava.izbGrupa.orgJed.nazOrgJed);        
        FormField sifIzbGrupaStaraFF = new TextFormField("F.sifIzbGrupaStara","Izborna grupa","",4,this);
        // sifIzbGrupaStara is the only field here bound to a column of ekvivIzbGrupaGlava itself.
        addFormField(sifIzbGrupaStaraFF, ekvivIzbGrupaGlava.sifIzbGrupaStara);                    
        FormField nazIzbGrupaFF = new TextFormField("F.nazIzbGrupa","Naziv izborne grupe","",21,this);
        addFormField(nazIzbGrupaFF, ekvivIzbGrupaGlava.izbGrupa.nazIzbGrupa);        
        FormField opisIzbGrupaFF = new TextFormField("F.opisIzbGrupa","Opis izborne grupe","",26,this);
        addFormField(opisIzbGrupaFF, ekvivIzbGrupaGlava.izbGrupa.opisIzbGrupa);
    }

}
