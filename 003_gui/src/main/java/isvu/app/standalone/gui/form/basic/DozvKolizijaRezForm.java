/*
 * Builds a single-record form over DozvKolizijaRezWrapper showing its two key fields,
 * sifDozvKolizija and sifRezervacija, followed by eight fields read through the nested
 * rezervacijaNast wrapper. The constructor creates the wrapper and applies setDefaultOrderBy,
 * binds the fields, then calls addToForm. Binding dereferences dozvKolizijaRez and its
 * rezervacijaNast member, so the wrapper has to exist first. Unlike DozvKolizijaForm, the wrapper
 * is built with the no-argument constructor and no expand constraint, and unlike
 * DozvKolizijaRezListaForm, no fetch-field list is set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DozvKolizijaRezWrapper;

/**
 * <p/>
 * This is form for {@link isvu.db.wrapper.basic.DozvKolizijaRezWrapper} wrapper.
 */
public class DozvKolizijaRezForm extends FreeForm {

    /**
     * Reference to wrapper that is associated with form, so subclasses can
     * change default behaviour.
     */
    protected DozvKolizijaRezWrapper dozvKolizijaRez;


    /**
     * Creates instance of {@link DozvKolizijaRezForm}.
     *
     * @param parentFrame parent frame
     */
    public DozvKolizijaRezForm(FormFrame parentFrame) {
        super(parentFrame);

        // setDefaultFormFields reads both dozvKolizijaRez and dozvKolizijaRez.rezervacijaNast, so
        // running it before setDefaultWrapper would hit a null reference.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /**
     * Sets default wrapper.
     */
    public void setDefaultWrapper() {
        // Assigning inside the setWrapper argument hands one instance to the base form and keeps
        // it in the protected field that setDefaultFormFields and subclasses read.
        setWrapper(dozvKolizijaRez = new DozvKolizijaRezWrapper());

        //we call default order by
        dozvKolizijaRez.setDefaultOrderBy();
    }


    /**
     * Sets default form fields.
     */
    public void setDefaultFormFields() {
        
        // The two key fields come first and are read directly from dozvKolizijaRez; every field
        // after them goes through the nested wrapper.
        FormField sifDozvKolizijaFF = new TextFormField("F.sifDozvKolizija", "Dozvoljena kolizija", "", 4, this);
        addFormField(sifDozvKolizijaFF, dozvKolizijaRez.sifDozvKolizija);
        simpleLayoutAddNewline();

        
        FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
        addFormField(sifRezervacijaFF, dozvKolizijaRez.sifRezervacija);
        simpleLayoutAddNewline();

        
        // From here on, identifiers put rezervacijaNast before the capitalised field name, so
        // rezervacijaNast.sifVU becomes F.rezervacijaNastSifVU; DozvKolizijaRezListaForm uses
        // identical identifiers.
        FormField rezervacijaNastSifVUFF = new TextFormField("F.rezervacijaNastSifVU", "Visoko učilište", "", 4, this);
        addFormField(rezervacijaNastSifVUFF, dozvKolizijaRez.rezervacijaNast.sifVU);
        simpleLayoutAddNewline();

        
        FormField rezervacijaNastSifPredFF = new TextFormField("F.rezervacijaNastSifPred", "Predmet", "", 4, this);
        addFormField(rezervacijaNastSifPredFF, dozvKolizijaRez.rezervacijaNast.sifPred);
        simpleLayoutAddNewline();

        
        FormField rezervacijaNastRbrIzvedbaFF = new TextFormField("F.rezervacijaNastRbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rezervacijaNastRbrIzvedbaFF, dozvKolizijaRez.rezervacijaNast.rbrIzvedba);
        simpleLayoutAddNewline();

        
        FormField rezervacijaNastRbrKompIzvPredFF = new TextFormField("F.rezervacijaNastRbrKompIzvPred", "Komponenta", "", 2, this);
        addFormField(rezervacijaNastRbrKompIzvPredFF, dozvKolizijaRez.rezervacijaNast.rbrKompIzvPred);
        simpleLayoutAddNewline();

        
        FormField rezervacijaNastAkGodinaFF = new TextFormField("F.rezervacijaNastAkGodina", "Akademska godina", "", 4, this);
        addFormField(rezervacijaNastAkGodinaFF, dozvKolizijaRez.rezervacijaNast.akGodina);
        simpleLayoutAddNewline();

        
        // The fourth argument is 1 here, 2 for the izvedba and komponenta fields, 4 for most
        // others and 10 for oznGrupa; the grid form matches each value.
        FormField rezervacijaNastRbrElUstNastFF = new TextFormField("F.rezervacijaNastRbrElUstNast", "Redni broj elementa ustroja nastave", "", 1, this);
        addFormField(rezervacijaNastRbrElUstNastFF, dozvKolizijaRez.rezervacijaNast.rbrElUstNast);
        simpleLayoutAddNewline();

        
        FormField rezervacijaNastOznVrNastFF = new TextFormField("F.rezervacijaNastOznVrNast", "Vrsta nastave", "", 4, this);
        addFormField(rezervacijaNastOznVrNastFF, dozvKolizijaRez.rezervacijaNast.oznVrNast);
        simpleLayoutAddNewline();

        
        // oznGrupa is the last field and, like the others, is followed by a newline before the
        // method returns.
        FormField rezervacijaNastOznGrupaFF = new TextFormField("F.rezervacijaNastOznGrupa", "Grupa", "", 10, this);
        addFormField(rezervacijaNastOznGrupaFF, dozvKolizijaRez.rezervacijaNast.oznGrupa);
        simpleLayoutAddNewline();

        
    }
}
