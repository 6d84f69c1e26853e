/*
 * Lists GrupaZaNastPredWrapper rows in a grid of twelve text columns, fetching the wrapper
 * together with its optKompIzvPred and grupaZaNastPredNad objects. The constructor creates the
 * wrapper before binding fields, because every addFormField call reads a column from it, and only
 * then calls addToForm. When the form is opened as a lookup, setLookup switches the table to
 * multiple-interval selection, so several rows can be picked at once.
 */
package isvu.app.standalone.gui.form.nasplan;

import javax.swing.ListSelectionModel;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.nasplan.GrupaZaNastPredWrapper;

public class GrupaZaNastPredListaForm extends GridForm {
    protected GrupaZaNastPredWrapper grupaZaNastPred;

    public GrupaZaNastPredListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /* Definicija row wrappera */
    public void setDefaultWrapper() {
        // The assignment inside the call keeps the field and the form's wrapper pointing at the
        // same object, which the field bindings below rely on.
        setWrapper(grupaZaNastPred= new GrupaZaNastPredWrapper());
        grupaZaNastPred.setDefaultOrderBy();
        setFetchFields(new Object[] {grupaZaNastPred,
        		grupaZaNastPred.optKompIzvPred, 
        	    grupaZaNastPred.grupaZaNastPredNad
         });
    }


    /* Definicija form fieldova: */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 13, this);
        // The seven columns from here through oznVrNast pass the flag pair false, true. The
        // parent-group columns further down pass false, false, and the student count passes true,
        // false. oznGrupa and kapacitetGrupe use the two-argument overload.
        addFormField(sifVUFF , grupaZaNastPred.sifVU, false, true); 
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 9, this);
        addFormField(sifPredFF , grupaZaNastPred.sifPred, false, true); 
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 8, this);
        addFormField(rbrIzvedbaFF , grupaZaNastPred.rbrIzvedba, false, true); 
        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 12, this);
        addFormField(rbrKompIzvPredFF , grupaZaNastPred.rbrKompIzvPred, false, true);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "", 10, this);
        addFormField(akGodinaFF , grupaZaNastPred.akGodina, false, true); 
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 13, this);
        addFormField(rbrElUstNastFF , grupaZaNastPred.rbrElUstNast, false, true); 
        FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 13, this);
        addFormField(oznVrNastFF , grupaZaNastPred.oznVrNast, false, true); 
        FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 15, this);
        addFormField(oznGrupaFF , grupaZaNastPred.oznGrupa); 
        FormField kapacitetGrupeFF = new TextFormField("F.kapacitetGrupe", "Kapacitet grupe", "", 14, this);
        addFormField(kapacitetGrupeFF , grupaZaNastPred.kapacitetGrupe); 
        FormField oznVrNastNadFF = new TextFormField("F.oznVrNastNad", "Nadređena vrsta nastave", "", 21, this);
        addFormField(oznVrNastNadFF , grupaZaNastPred.oznVrNastNad, false, false); 
        FormField oznGrupaNadFF = new TextFormField("F.oznGrupaNad", "Nadređena grupa", "", 16, this);
        addFormField(oznGrupaNadFF , grupaZaNastPred.oznGrupaNad, false, false); 
        FormField brojStudGrupaZaNastFF = new TextFormField("F.brojStudGrupaZaNast", "Broj studenata u grupi", "", 19, this);
        addFormField(brojStudGrupaZaNastFF , grupaZaNastPred.brojStudGrupaZaNast, true, false); 
    }

    /* Posebne FormListe se za lookup postavljaju u mode MULTI_SELECT: */
    
    @Override
    public void setLookup(boolean isLookup)
    {
    	// isLookup() is checked after the superclass call, so the switch follows the form's stored
    	// lookup state rather than the raw argument.
    	super.setLookup(isLookup);
    	if (isLookup())
    	{
    		// Only the lookup case is handled here; when lookup is turned off, this method leaves
    		// whatever selection mode the table already has.
    		tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    	}
    }

}
