/*
 * Builds the grid counterpart of VrRadMjestoForm over its own VrRadMjestoWrapper, with shorter
 * column captions. The constructor runs setDefaultWrapper, setDefaultFormFields and addToForm in
 * that order, because the field bindings read columns from the wrapper created in the first step.
 * Unlike the single-record form, it registers fetch objects. These include the nested strSprema
 * wrapper, whose kratStrSprema column one grid field shows.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRadMjestoWrapper;

public class VrRadMjestoListaForm extends GridForm {
    protected VrRadMjestoWrapper vrRadMjesto;

    public VrRadMjestoListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrRadMjesto = new VrRadMjestoWrapper());
        vrRadMjesto.setDefaultOrderBy();
        // Lists the main wrapper and its nested strSprema wrapper as fetch objects; the
        // kratStrSprema binding below reads through that second object.
        setFetchFields(new Object[] { vrRadMjesto, vrRadMjesto.strSprema });
    }

    public void setDefaultFormFields() {
        FormField sifVrRadMjestoFF =
                new TextFormField("F.sifVrRadMjesto", "Šifra", "", 2, this);
        addFormField(sifVrRadMjestoFF, vrRadMjesto.sifVrRadMjesto);
        
        FormField nazVrRadMjestoFF =
                new TextFormField("F.nazVrRadMjesto", "Naziv", "", 22, this);
        addFormField(nazVrRadMjestoFF, vrRadMjesto.nazVrRadMjesto);
        
        FormField sifStrSpremaFF =
                new TextFormField("F.sifStrSprema", "Stručna sprema", "", 3, this);
        // The only binding in this form made with a third argument, false; every other field uses
        // the two-argument addFormField.
        addFormField(sifStrSpremaFF, vrRadMjesto.sifStrSprema, false);
        
        FormField vrRadMjestoKratStrSpremaFF =
                new TextFormField("F.vrRadMjestoKratStrSprema","Kratica stručne spreme", "", 8, this);
        addFormField(vrRadMjestoKratStrSpremaFF, vrRadMjesto.strSprema.kratStrSprema);
        
        FormField minKoefVrRadMjestoFF =
                new TextFormField("F.minKoefVrRadMjesto", "Minimalni koef.", "", 4, this);
        addFormField(minKoefVrRadMjestoFF, vrRadMjesto.minKoefVrRadMjesto);
        
        FormField maxKoefVrRadMjestoFF =
                new TextFormField("F.maxKoefVrRadMjesto", "Maksimalni koef.", "", 4, this);
        addFormField(maxKoefVrRadMjestoFF, vrRadMjesto.maxKoefVrRadMjesto);
    }
}
