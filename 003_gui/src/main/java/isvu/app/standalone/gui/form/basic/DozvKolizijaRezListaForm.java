/*
 * Builds a grid view of DozvKolizijaRezWrapper rows with ten columns: the two key fields of the
 * row wrapper and eight fields of its nested rezervacijaNast wrapper. The constructor creates the
 * wrapper, applies setDefaultOrderBy, registers the fetch fields, binds the columns and then calls
 * addToForm. Column binding dereferences the protected dozvKolizijaRez field and its nested
 * member, so setDefaultWrapper must run first. Identifiers, labels and argument values mirror
 * DozvKolizijaRezForm, minus the newline calls.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DozvKolizijaRezWrapper;

/**
 * <p/>
 * Grid form view for {@link isvu.db.wrapper.basic.DozvKolizijaRezWrapper} wrapper.
 */
public class DozvKolizijaRezListaForm extends GridForm {

    /**
     * Reference to wrapper that is associated with form, so subclasses can
     * change default behaviour.
     */
    protected DozvKolizijaRezWrapper dozvKolizijaRez;


    /**
     * Creates instance of {@link DozvKolizijaRezListaForm}.
     *
     * @param parentFrame parent frame
     */
    public DozvKolizijaRezListaForm(FormFrame parentFrame) {
        super(parentFrame);

        // The wrapper has to be created before the columns bind to it; with the calls swapped,
        // dozvKolizijaRez would still be null.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /**
     * Sets default wrapper.
     */
    public void setDefaultWrapper() {
        // The no-argument constructor is used here, as in the free form, with no expand
        // constraint.
        setWrapper(dozvKolizijaRez = new DozvKolizijaRezWrapper());

        //we call default order by
        dozvKolizijaRez.setDefaultOrderBy();

        // The array names both the row wrapper and the nested rezervacijaNast wrapper; two of the
        // ten columns below read dozvKolizijaRez directly and the other eight read
        // rezervacijaNast.
        setFetchFields(new Object[] { dozvKolizijaRez, dozvKolizijaRez.rezervacijaNast });
    }

    /**
     * Sets default form fields.
     */
    public void setDefaultFormFields() {
        
        // The two key columns read the row wrapper directly and keep the same identifiers as in
        // DozvKolizijaRezForm.
        FormField sifDozvKolizijaFF = new TextFormField("F.sifDozvKolizija", "Dozvoljena kolizija", "", 4, this);
        addFormField(sifDozvKolizijaFF, dozvKolizijaRez.sifDozvKolizija);

        
        FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
        addFormField(sifRezervacijaFF, dozvKolizijaRez.sifRezervacija);

        
        // Nested columns prefix rezervacijaNast to the field name, so rezervacijaNast.sifVU binds
        // under F.rezervacijaNastSifVU.
        FormField rezervacijaNastSifVUFF = new TextFormField("F.rezervacijaNastSifVU", "Visoko učilište", "", 4, this);
        addFormField(rezervacijaNastSifVUFF, dozvKolizijaRez.rezervacijaNast.sifVU);

        
        FormField rezervacijaNastSifPredFF = new TextFormField("F.rezervacijaNastSifPred", "Predmet", "", 4, this);
        addFormField(rezervacijaNastSifPredFF, dozvKolizijaRez.rezervacijaNast.sifPred);

        
        FormField rezervacijaNastRbrIzvedbaFF = new TextFormField("F.rezervacijaNastRbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rezervacijaNastRbrIzvedbaFF, dozvKolizijaRez.rezervacijaNast.rbrIzvedba);

        
        FormField rezervacijaNastRbrKompIzvPredFF = new TextFormField("F.rezervacijaNastRbrKompIzvPred", "Komponenta", "", 2, this);
        addFormField(rezervacijaNastRbrKompIzvPredFF, dozvKolizijaRez.rezervacijaNast.rbrKompIzvPred);

        
        FormField rezervacijaNastAkGodinaFF = new TextFormField("F.rezervacijaNastAkGodina", "Akademska godina", "", 4, this);
        addFormField(rezervacijaNastAkGodinaFF, dozvKolizijaRez.rezervacijaNast.akGodina);

        
        FormField rezervacijaNastRbrElUstNastFF = new TextFormField("F.rezervacijaNastRbrElUstNast", "Redni broj elementa ustroja nastave", "", 1, this);
        addFormField(rezervacijaNastRbrElUstNastFF, dozvKolizijaRez.rezervacijaNast.rbrElUstNast);

        
        FormField rezervacijaNastOznVrNastFF = new TextFormField("F.rezervacijaNastOznVrNast", "Vrsta nastave", "", 4, this);
        addFormField(rezervacijaNastOznVrNastFF, dozvKolizijaRez.rezervacijaNast.oznVrNast);

        
        // Last column; the fourth argument 10 matches the free form.
        FormField rezervacijaNastOznGrupaFF = new TextFormField("F.rezervacijaNastOznGrupa", "Grupa", "", 10, this);
        addFormField(rezervacijaNastOznGrupaFF, dozvKolizijaRez.rezervacijaNast.oznGrupa);
        

        
    }
}
