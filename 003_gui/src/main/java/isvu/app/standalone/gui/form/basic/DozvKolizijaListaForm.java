/*
 * Builds a grid view of DozvKolizijaWrapper rows configured like DozvKolizijaForm: the same attach
 * pattern and the same seven columns with the same identifiers and labels. The constructor creates
 * the wrapper, registers it as the fetch source, binds the columns and finally calls addToForm.
 * Column binding reads the dozvKolizija reference, so setDefaultWrapper has to run first. No
 * newline calls separate the columns here, in contrast to the free form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.DozvKolizijaWrapper;

/**
 * <p/>
 * Grid form view for {@link isvu.db.wrapper.basic.DozvKolizijaWrapper} wrapper.
 */
public class DozvKolizijaListaForm extends GridForm {

    /**
     * Reference to wrapper that is associated with form, so subclasses can
     * change default behaviour.
     */
    protected DozvKolizijaWrapper dozvKolizija;


    /**
     * Creates instance of {@link DozvKolizijaListaForm}.
     *
     * @param parentFrame parent frame
     */
    public DozvKolizijaListaForm(FormFrame parentFrame) {
        super(parentFrame);

        // setDefaultFormFields dereferences dozvKolizija, so it must follow setDefaultWrapper;
        // reversing them fails with a NullPointerException on the null field.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /**
     * Sets default wrapper.
     */
    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec
                = new RowWrapperExpandConstraint();
        // Same pattern string as DozvKolizijaForm; keep the two in step.
        rwec.setAttachPattern("/dozvKolizija");
        setWrapper(dozvKolizija = new DozvKolizijaWrapper(rwec));

        //we call default order by
        dozvKolizija.setDefaultOrderBy();

        // Only the row wrapper is listed; every column below binds a direct field of dozvKolizija,
        // and none reads a nested wrapper.
        setFetchFields(new Object[] { dozvKolizija });
    }

    /**
     * Sets default form fields.
     */
    public void setDefaultFormFields() {
        
        // Columns are bound in the same order and with the same identifiers, labels and
        // fourth-argument values as in DozvKolizijaForm.
        FormField sifDozvKolizijaFF = new TextFormField("F.sifDozvKolizija", "Šifra dozvoljene kolizije", "", 4, this);
        addFormField(sifDozvKolizijaFF, dozvKolizija.sifDozvKolizija);

        
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, dozvKolizija.sifVU);

        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, dozvKolizija.akGodina);

        
        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, dozvKolizija.oznElUstNast);

        
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj semestra", "", 1, this);
        addFormField(rbrElUstNastFF, dozvKolizija.rbrElUstNast);

        
        FormField tipDozvKolizijaFF = new TextFormField("F.tipDozvKolizija", "Tip kolizije", "", 2, this);
        addFormField(tipDozvKolizijaFF, dozvKolizija.tipDozvKolizija);

        
        FormField opisDozvKolizijaFF = new TextFormField("F.opisDozvKolizija", "Opis", "", 30, this);
        addFormField(opisDozvKolizijaFF, dozvKolizija.opisDozvKolizija);
        

        
    }
}
