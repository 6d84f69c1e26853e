/*
 * Builds a single-record form over a VrRadMjestoWrapper. The constructor first creates the wrapper
 * and its default ordering, then binds text fields to the wrapper's columns, then calls addToForm
 * once every field is registered. One simpleLayoutAddNewline call splits the fields into two rows.
 * The code and name sit on the first row. The sifStrSprema code, the kratStrSprema value read
 * through the nested strSprema wrapper, and the minKoef/maxKoef pair sit on the second.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRadMjestoWrapper;

public class VrRadMjestoForm extends FreeForm {
    /**
     * Assigned in setDefaultWrapper and dereferenced by every binding in setDefaultFormFields, so
     * it must be non-null before any field is added.
     */
    protected VrRadMjestoWrapper vrRadMjesto;

    public VrRadMjestoForm(FormFrame frame) {
        super(frame);
        // The order matters: setDefaultFormFields reads columns of vrRadMjesto, which stays null
        // until this call has run, so swapping the two calls would throw a NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment and the setWrapper argument are one expression, so the reference held in
        // the field and the one handed to setWrapper are the same object.
        setWrapper(vrRadMjesto = new VrRadMjestoWrapper());
        vrRadMjesto.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVrRadMjestoFF =
                new TextFormField("F.sifVrRadMjesto", "Šifra vrste radnog mjesta", "", 2, this);
        addFormField(sifVrRadMjestoFF, vrRadMjesto.sifVrRadMjesto);
        
        FormField nazVrRadMjestoFF =
                new TextFormField("F.nazVrRadMjesto", "Naziv vrste radnog mjesta", "", 22, this);
        addFormField(nazVrRadMjestoFF, vrRadMjesto.nazVrRadMjesto);
        
        // Starts the second row; every field registered after this call is laid out on it.
        simpleLayoutAddNewline();
        
        FormField sifStrSpremaFF =
                new TextFormField("F.sifStrSprema", "Stručna sprema", "", 2, this);
        addFormField(sifStrSpremaFF, vrRadMjesto.sifStrSprema);
        sifStrSpremaFF.setDefaultToolTip("Šifra");
        
        FormField vrRadMjestoKratStrSpremaFF =
                new TextFormField("F.vrRadMjestoKratStrSprema","", "", 7, this);
        addFormField(vrRadMjestoKratStrSpremaFF, vrRadMjesto.strSprema.kratStrSprema);
        vrRadMjestoKratStrSpremaFF.setDefaultToolTip("Kratica");
        
        FormField minKoefVrRadMjestoFF =
                new TextFormField("F.minKoefVrRadMjesto", "Koeficijent složenosti posla - od", "", 4, this);
        addFormField(minKoefVrRadMjestoFF, vrRadMjesto.minKoefVrRadMjesto);
        
        FormField maxKoefVrRadMjestoFF =
                new TextFormField("F.maxKoefVrRadMjesto", "do", "", 4, this);
        addFormField(maxKoefVrRadMjestoFF, vrRadMjesto.maxKoefVrRadMjesto);
    }
}
