/*
 * Builds a single-record edit form over a DozvKolizijaWrapper whose expand constraint carries the
 * attach pattern "/dozvKolizija", and binds seven text fields to that wrapper's direct columns.
 * The constructor runs three steps in a fixed order: create and store the wrapper, bind the
 * fields, then call addToForm. Field binding reads the protected dozvKolizija reference, so it
 * only works once setDefaultWrapper has assigned it. Each field is followed by its own
 * simpleLayoutAddNewline call, which the grid variant DozvKolizijaListaForm omits.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.DozvKolizijaWrapper;

/**
 * <p/>
 * This is form for {@link isvu.db.wrapper.basic.DozvKolizijaWrapper} wrapper.
 */
public class DozvKolizijaForm extends FreeForm {

    /**
     * Reference to wrapper that is associated with form, so subclasses can
     * change default behaviour.
     */
    protected DozvKolizijaWrapper dozvKolizija;


    /**
     * Creates instance of {@link DozvKolizijaForm}.
     *
     * @param parentFrame parent frame
     */
    public DozvKolizijaForm(FormFrame parentFrame) {
        super(parentFrame);

        // Order matters: setDefaultFormFields dereferences dozvKolizija, which stays null until
        // setDefaultWrapper assigns it, so swapping these two calls throws a NullPointerException.
        // Both methods are public and overridable, and an override in a subclass runs before that
        // subclass's own field initializers.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /**
     * Sets default wrapper.
     */
    public void setDefaultWrapper() {

        // The constraint is configured before the wrapper exists because it is passed into the
        // DozvKolizijaWrapper constructor; DozvKolizijaListaForm uses the same pattern string, so
        // the two forms have to be changed together.
        RowWrapperExpandConstraint rwec
                = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/dozvKolizija");
        // Assigning inside the setWrapper argument hands one instance to the base form and keeps
        // it in the protected field used by setDefaultOrderBy and the field bindings.
        setWrapper(dozvKolizija = new DozvKolizijaWrapper(rwec));

        //we call default order by
        dozvKolizija.setDefaultOrderBy();
    }


    /**
     * Sets default form fields.
     */
    public void setDefaultFormFields() {
        
        FormField sifDozvKolizijaFF = new TextFormField("F.sifDozvKolizija", "Šifra dozvoljene kolizije", "", 4, this);
        addFormField(sifDozvKolizijaFF, dozvKolizija.sifDozvKolizija);
        simpleLayoutAddNewline();

        
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, dozvKolizija.sifVU);
        simpleLayoutAddNewline();

        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, dozvKolizija.akGodina);
        simpleLayoutAddNewline();

        
        // The fourth argument varies by column (2 here, 1 for the next field, 30 for the
        // description), and DozvKolizijaListaForm repeats the same values for each identifier.
        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, dozvKolizija.oznElUstNast);
        simpleLayoutAddNewline();

        
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj semestra", "", 1, this);
        addFormField(rbrElUstNastFF, dozvKolizija.rbrElUstNast);
        simpleLayoutAddNewline();

        
        FormField tipDozvKolizijaFF = new TextFormField("F.tipDozvKolizija", "Tip kolizije", "", 2, this);
        addFormField(tipDozvKolizijaFF, dozvKolizija.tipDozvKolizija);
        simpleLayoutAddNewline();

        
        FormField opisDozvKolizijaFF = new TextFormField("F.opisDozvKolizija", "Opis", "", 30, this);
        addFormField(opisDozvKolizijaFF, dozvKolizija.opisDozvKolizija);
        simpleLayoutAddNewline();

        
    }
}
