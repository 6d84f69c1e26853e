/*
 * Builds a free-layout form for one GrupaZaNastWrapper row. setDefaultWrapper creates the wrapper
 * with an expand constraint whose attach pattern ends in its vrNastVU member. setDefaultFormFields
 * then binds eight text fields: six to the wrapper's own columns and two to columns reached
 * through vrNastVU. Both steps share the grupaZaNast field, so the constructor creates the wrapper
 * before binding fields, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.GrupaZaNastWrapper;

/**
 * Za prikazivanje i citanje zapisa iz tablice GrupaZaNast.
 */
public class GrupaZaNastForm extends FreeForm {

    /**
     * Typed reference to the wrapper given to setWrapper; every binding below, including the
     * nested vrNastVU ones, reads through it.
     */
    protected GrupaZaNastWrapper grupaZaNast; //rowWrapper

    public GrupaZaNastForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Defaultni set rowWrappera.
     */
    public void setDefaultWrapper() {
    	// The constraint is configured before the wrapper is built because it is an argument to
    	// the wrapper's constructor. The last segment of its pattern matches the vrNastVU member
    	// that two fields below reach into.
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	rwec.setAttachPattern("/grupaZaNast/vrNastVU");
    	
    	setWrapper(grupaZaNast = new GrupaZaNastWrapper(rwec));
        grupaZaNast.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU",
                                "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, grupaZaNast.sifVU);
        
        simpleLayoutAddNewline();
        
        FormField akGodinaFF = new TextFormField("F.akGodina",
                                "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, grupaZaNast.akGodina);

        simpleLayoutAddNewline();
        
        FormField oznVrNastFF = new TextFormField("F.oznVrNast",
                                "Vrsta nastave", "", 4, this);
        addFormField(oznVrNastFF, grupaZaNast.oznVrNast);

        simpleLayoutAddNewline();
        
        FormField vrNastVUOznLabVrNastVUFF = new TextFormField(
				"F.vrNastVUOznLabVrNastVU",
				"U izvještajima se ispisuje pod labelom",
				"", 2, this
		); 
		// Unlike the fields above, this one and the next are bound to columns of the nested
		// vrNastVU object, the member named in the attach pattern, not to grupaZaNast columns.
		addFormField(vrNastVUOznLabVrNastVUFF, grupaZaNast.vrNastVU.oznLabVrNastVU);

        simpleLayoutAddNewline();

        FormField vrNastVURbrVrNastFF = new TextFormField(
				"F.vrNastVURbrVrNast",
				"Redni broj (za ispis)",
				"", 2, this
		); 
		addFormField(vrNastVURbrVrNastFF, grupaZaNast.vrNastVU.rbrVrNast);

        simpleLayoutAddNewline();

        FormField oznGrupaFF = new TextFormField("F.oznGrupa",
                                "Grupa", "", 4, this);
        addFormField(oznGrupaFF, grupaZaNast.oznGrupa);

        simpleLayoutAddNewline();

        FormField oznVrNastNadFF = new TextFormField("F.oznVrNastNad",
                                "Nadređena vrsta nastave", "", 4, this);
        addFormField(oznVrNastNadFF, grupaZaNast.oznVrNastNad);

        simpleLayoutAddNewline();

        FormField oznGrupaNadFF = new TextFormField("F.oznGrupaNad",
                                "Nadređena grupa", "", 4, this);
        addFormField(oznGrupaNadFF, grupaZaNast.oznGrupaNad);

        simpleLayoutAddNewline();

    }
}
