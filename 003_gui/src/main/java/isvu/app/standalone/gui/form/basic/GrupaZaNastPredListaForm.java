/*
 * Builds a grid form listing GrupaZaNastPredWrapper rows with the twelve columns of
 * GrupaZaNastPredForm, using some shorter labels and different int arguments. The fetch list names
 * the wrapper plus its optKompIzvPred and grupaZaNastPredNad members. The two parent columns use
 * the four-argument addFormField overload. setLookup widens row selection when the form is used as
 * a lookup. As in the other forms, the wrapper must exist before fields are bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.GrupaZaNastPredWrapper;

import javax.swing.ListSelectionModel;

/**
 * Za prikazivanje svih grupa za nastavu sa predmetom.
 */
public class GrupaZaNastPredListaForm extends GridForm {

    /**
     * Set once in setDefaultWrapper and read by every addFormField call. It is the same object the
     * base form receives through setWrapper.
     */
    protected GrupaZaNastPredWrapper grupaZaNastPred;

    public GrupaZaNastPredListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Defaultni set rowWrappera.
     */
    public void setDefaultWrapper() {
        setWrapper(grupaZaNastPred = new GrupaZaNastPredWrapper());
        grupaZaNastPred.setDefaultOrderBy();
        
        // Besides the wrapper, two of its members are listed, but neither optKompIzvPred nor
        // grupaZaNastPredNad is bound to a field in setDefaultFormFields.
        setFetchFields(new Object[] {   
            grupaZaNastPred,
            grupaZaNastPred.optKompIzvPred,
            grupaZaNastPred.grupaZaNastPredNad
        }); 
    }

    public void setDefaultFormFields() {

    	FormField sifVUFF = new TextFormField(
                "F.sifVU",
                "Visoko učilište", "", 13, this
        );
        addFormField(sifVUFF, grupaZaNastPred.sifVU);

        FormField sifPredFF = new TextFormField(
                "F.sifPred", "Predmet", "", 9, this
        );
        addFormField(sifPredFF, grupaZaNastPred.sifPred);
        
        FormField rbrIzvedbaFF = new TextFormField(
                "F.rbrIzvedba", "Rbr. izvedbe", "", 11, this
        );
        addFormField(rbrIzvedbaFF, grupaZaNastPred.rbrIzvedba);

        FormField rbrKompIzvPredFF = new TextFormField(
                "F.rbrKompIzvPred",
                "Rbr. komponente", "", 15, this
        );
        addFormField(rbrKompIzvPredFF, grupaZaNastPred.rbrKompIzvPred);
        
        FormField akGodinaFF = new TextFormField(
                "F.akGodina",
                "Akademska godina", "", 17, this
        );
        addFormField(akGodinaFF, grupaZaNastPred.akGodina);

        // Bound to rbrElUstNast like the single-row form, but labelled "Rbr. semestra" here
        // instead of "Rbr. elementa ustroja nastave".
        FormField rbrElUstNastFF = new TextFormField(
                "F.rbrElUstNast",
                "Rbr. semestra", "", 13, this
        );
        addFormField(rbrElUstNastFF, grupaZaNastPred.rbrElUstNast);

        FormField oznVrNastFF = new TextFormField(
                "F.oznVrNast", "Vrsta nastave", "", 12, this
        );
        addFormField(oznVrNastFF, grupaZaNastPred.oznVrNast);

        FormField oznGrupaFF = new TextFormField(
                "F.oznGrupa", "Grupa", "", 7, this
        );
        addFormField(oznGrupaFF, grupaZaNastPred.oznGrupa);

        FormField kapacitetGrupeFF = new TextFormField(
                "F.kapacitetGrupe",
                "Kapacitet grupe", "", 14, this
        );
        addFormField(kapacitetGrupeFF, grupaZaNastPred.kapacitetGrupe);

        FormField oznVrNastNadFF = new TextFormField(
                "F.oznVrNastNad",
                "Nadređena vrsta nastave", "", 21, this
        );
        // Only the two parent columns use this overload with two false flags; all other fields use
        // the two-argument form.
        addFormField(
        		oznVrNastNadFF,
        		grupaZaNastPred.oznVrNastNad,
        		false,
        		false
        );

        FormField oznGrupaNadFF = new TextFormField(
                "F.oznGrupaNad",
                "Nadređena grupa", "", 16, this
        );
        addFormField(
        		oznGrupaNadFF,
        		grupaZaNastPred.oznGrupaNad,
        		false,
        		false
        );

        FormField oznJezikFF = new TextFormField(
                "F.oznJezik",
                "Oznaka jezika", "", 13, this
        );
        addFormField(oznJezikFF, grupaZaNastPred.oznJezik);
    }


    /**
     * Calls super first, then tests isLookup() rather than the parameter, so the check reads
     * whatever the base class reports after its own update. When true, the table accepts several
     * separate ranges of rows; when false, the selection mode is left as it was and is not reset.
     */
    @Override
    public void setLookup(boolean isLookup) {
        super.setLookup(isLookup);
        if (isLookup()) {
        	tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }
    }
    
}
