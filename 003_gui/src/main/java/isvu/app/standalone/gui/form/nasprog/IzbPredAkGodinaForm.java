/*
 * Shows a single IzbPredAkGodinaWrapper record as a free form, with one labelled text field per
 * line. The constructor creates the wrapper, binds eight fields to it in a fixed top-to-bottom
 * order, and then calls addToForm. setDefaultFormFields dereferences izbPredAkGodina, so
 * setDefaultWrapper has to run first. No checks, lookups or action overrides are added here, so
 * behaviour beyond display comes from FreeForm.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.nasprog.IzbPredAkGodinaWrapper;

public class IzbPredAkGodinaForm extends FreeForm {

    /**
     * Created in setDefaultWrapper and also installed as the form's wrapper; every field below is
     * bound to it.
     */
    protected IzbPredAkGodinaWrapper izbPredAkGodina;

    public IzbPredAkGodinaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(izbPredAkGodina = new IzbPredAkGodinaWrapper());

        // Row order is left to the wrapper's own default rather than set here.
        izbPredAkGodina.setDefaultOrderBy();
    }


    public void setDefaultFormFields() {
        FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa",
                "Šifra izborne grupe", "", 4, this);
        addFormField(sifIzbGrupaFF, izbPredAkGodina.sifIzbGrupa);
        // Each simpleLayoutAddNewline after a field puts the next field on its own line.
        simpleLayoutAddNewline();

        FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer",
                "Šifra NPS", "", 4, this);
        addFormField(sifNasProgSmjerFF, izbPredAkGodina.sifNasProgSmjer);
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina",
                "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, izbPredAkGodina.akGodina);
        simpleLayoutAddNewline();

        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta",
                "", 4, this);
        addFormField(sifPredFF, izbPredAkGodina.sifPred);
        simpleLayoutAddNewline();

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba",
                "Redni broj izvedbe", "", 2, this);
        addFormField(rbrIzvedbaFF, izbPredAkGodina.rbrIzvedba);
        simpleLayoutAddNewline();

        FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast",
                "Trajanje izvedbe", "", 2, this);
        addFormField(trajeElUstNastFF, izbPredAkGodina.trajeElUstNast);
        simpleLayoutAddNewline();

        // This field is 30 wide, where the others are 2 to 6.
        FormField opterecenjeFF = new TextFormField("F.opterecenje",
                "Opterećenje", "", 30, this);
        addFormField(opterecenjeFF, izbPredAkGodina.opterecenje);
        simpleLayoutAddNewline();

        FormField rbrIspisFF = new TextFormField("F.rbrIspis", "R.br. ispisa",
                "", 6, this);
        addFormField(rbrIspisFF, izbPredAkGodina.rbrIspis);
        simpleLayoutAddNewline();


    }

}
