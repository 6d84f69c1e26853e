/*
 * Builds a grid form listing GrupaZaNastWrapper rows, with the same eight columns as
 * GrupaZaNastForm but no newline calls between them. The wrapper gets an attach-pattern constraint
 * on vrNastVU. The fetch list names the wrapper plus the two vrNastVU columns that
 * setDefaultFormFields later binds. The constructor order matters because field binding reads the
 * grupaZaNast field set by setDefaultWrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.GrupaZaNastWrapper;

/**
 * Za prikaz svih grupa za vrstu nastave u tablici.
 */
public class GrupaZaNastListaForm extends GridForm {

    protected GrupaZaNastWrapper grupaZaNast; //rowWrapper

    public GrupaZaNastListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    	
    }

    /**
     * Defaultni set rowWrappera.
     */
    public void setDefaultWrapper() {
        // Created and configured before the wrapper, since the wrapper constructor takes it. The
        // vrNastVU segment of the pattern matches the nested member whose columns are fetched and
        // shown here.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	rwec.setAttachPattern("/grupaZaNast/vrNastVU");
        setWrapper(grupaZaNast = new GrupaZaNastWrapper(rwec));

        grupaZaNast.setDefaultOrderBy();
        
        /*  Unutar rowSet poruka ce dohvatiti samo navedene kljuceve
         *  nema potrebe dohvacati sve podatke (pogotovo tamo gdje
         *  lista prikazuje kljuc, a konacni korisnik vidi znatno
         *  poznatiji atribut kao sto je npr. "naziv zupanije" umjesto
         *  "sifra zupanije" i slicno.
         */
        setFetchFields(new Object[] {   
            grupaZaNast,
            grupaZaNast.vrNastVU.oznLabVrNastVU,
            grupaZaNast.vrNastVU.rbrVrNast
        }); 
    }

    /**
     * Columns are added in a fixed order with no layout breaks between them, unlike
     * GrupaZaNastForm, where each field is followed by a simpleLayoutAddNewline call.
     */
    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifVU",
                                "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, grupaZaNast.sifVU);

        FormField akGodinaFF = new TextFormField("F.akGodina",
                                "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, grupaZaNast.akGodina);

        FormField oznVrNastFF = new TextFormField("F.oznVrNast",
                                "Vrsta nastave", "", 4, this);
        addFormField(oznVrNastFF, grupaZaNast.oznVrNast);

        FormField vrNastVUOznLabVrNastVUFF = new TextFormField(
				"F.vrNastVUOznLabVrNastVU",
				"U izvještajima se ispisuje pod labelom",
				"", 2, this
		); 
		// The two nested columns bound here and below are the same two listed in setFetchFields
		// next to the wrapper itself.
		addFormField(vrNastVUOznLabVrNastVUFF, grupaZaNast.vrNastVU.oznLabVrNastVU);

        FormField vrNastVURbrVrNastFF = new TextFormField(
				"F.vrNastVURbrVrNast",
				"Redni broj (za ispis)",
				"", 2, this
		); 
		addFormField(vrNastVURbrVrNastFF, grupaZaNast.vrNastVU.rbrVrNast);

		FormField oznGrupaFF = new TextFormField("F.oznGrupa",
                                "Grupa", "", 4, this);
        addFormField(oznGrupaFF, grupaZaNast.oznGrupa);

        FormField oznVrNastNadFF = new TextFormField("F.oznVrNastNad",
                                "Nadređena vrsta nastave", "", 4, this);
        addFormField(oznVrNastNadFF, grupaZaNast.oznVrNastNad);

        FormField oznGrupaNadFF = new TextFormField("F.oznGrupaNad",
                                "Nadređena grupa", "", 4, this);
        addFormField(oznGrupaNadFF, grupaZaNast.oznGrupaNad);
        
    }

}
