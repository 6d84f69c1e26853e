/*
 * Grid of teaching types as set up per higher-education institution, ordered by institution code
 * and then by print order number. The wrapper is built with a detach pattern for the orgJed and
 * labVrNastVU paths. The fetch list adds the joined vrNast row and its name so the name column can
 * be filled. Fields are bound only after the wrapper exists, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrNastVUWrapper;

public class VrNastVUListaForm extends GridForm {

    protected VrNastVUWrapper vrNastVU;

    public VrNastVUListaForm(FormFrame frame) {
        // Passes a null title so that both constructors share one setup sequence.
        this(frame,null);
    }

    public VrNastVUListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec= new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/vrNastVU/orgJed/*|/vrNastVU/labVrNastVU/*");
        setWrapper(vrNastVU = new VrNastVUWrapper(rwec));
        // Rows sort by institution and then by rbrVrNast, the value shown in the "Rbr.(za ispis)"
        // column.
        wrapper.setOrderBy(new WrapperField[] { 
            vrNastVU.sifVU, 
            vrNastVU.rbrVrNast 
        });
        setFetchFields(new Object[] {
            vrNastVU,
            vrNastVU.vrNast.nazVrNast,
            vrNastVU.orgJed,
            vrNastVU.vrNast
        });
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField(
            "F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, vrNastVU.sifVU,false,true);
        
        FormField oznVrNastFF = new TextFormField(
            "F.oznVrNast", "Vrsta", "", 4, this);
        addFormField(oznVrNastFF, vrNastVU.oznVrNast);
        FormField nazVrNastFF = new TextFormField(
            "F.nazVrNast", "Naziv", "", 10, this);
        // The name comes from the joined vrNast row, which is why vrNast.nazVrNast is in the fetch
        // list.
        addFormField(nazVrNastFF, vrNastVU.vrNast.nazVrNast);
        
        FormField oznLabVrNastVUFF = new TextFormField(
            "F.oznLabVrNastVU", "Ispisuje se pod labelom", "", 2, this);
        addFormField(oznLabVrNastVUFF, vrNastVU.oznLabVrNastVU);
        
        FormField rbrVrNastFF = new TextFormField(
            "F.rbrVrNast", "Rbr.(za ispis)", "", 2, this);
        addFormField(rbrVrNastFF, vrNastVU.rbrVrNast);

    } //setDefaultFormFields

} //end of class
