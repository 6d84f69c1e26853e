/*
 * A grid listing of RokRazredSmjerCentarVUWrapper rows. Codes come from the row itself, and names
 * come through the joined smjer, smjer.razStudij and centarVU rows. The attach pattern names those
 * joins plus rokRazred, and setFetchFields lists each joined column that a field displays.
 * nacinIzvedbe is shown through a combo box that pairs four stored codes with four display texts.
 * isActionPermittedMD refuses "Izmijeni (F9)" and leaves every other action to the superclass.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RokRazredSmjerCentarVUWrapper;

public class RokRazredSmjerCentarVUListaForm extends GridForm {
    protected RokRazredSmjerCentarVUWrapper rokRazredSmjerCentarVU;

    public RokRazredSmjerCentarVUListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern holds four '|' alternatives, and smjer/razStudij hangs under smjer, so
        // razStudij's name is reached through smjer.
        rwec.setAttachPattern("/rokRazredSmjerCentarVU/rokRazred|/rokRazredSmjerCentarVU/smjer|" +
                "/rokRazredSmjerCentarVU/smjer/razStudij|/rokRazredSmjerCentarVU/centarVU");
        setWrapper(rokRazredSmjerCentarVU = new RokRazredSmjerCentarVUWrapper(rwec));
        rokRazredSmjerCentarVU.setDefaultOrderBy();
        // Besides the row, the fetch list holds the five joined columns smjer.nazSmjer,
        // smjer.nacinIzvedbe, smjer.sifRazStudij, smjer.razStudij.nazRazStudij and
        // centarVU.nazCentarVU, and each one is bound to a field below.
        setFetchFields(new Object[]{rokRazredSmjerCentarVU, rokRazredSmjerCentarVU.smjer.nazSmjer, rokRazredSmjerCentarVU.smjer.nacinIzvedbe,
                rokRazredSmjerCentarVU.smjer.sifRazStudij, rokRazredSmjerCentarVU.smjer.razStudij.nazRazStudij,
                rokRazredSmjerCentarVU.centarVU.nazCentarVU});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, rokRazredSmjerCentarVU.sifVU);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, rokRazredSmjerCentarVU.akGodina);
        FormField rbrRokFF = new TextFormField("F.rbrRok", "Redni broj roka", "", 2, this);
        addFormField(rbrRokFF, rokRazredSmjerCentarVU.rbrRok);
        FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar visokog učilišta", "", 2, this);
        // Only the two code fields oznCentarVU and sifSmjer pass the two extra true flags, and
        // each is followed by a name field read through its joined row.
        addFormField(oznCentarVUFF, rokRazredSmjerCentarVU.oznCentarVU, true, true);
        FormField nazCentarVUFF = new TextFormField("F.centarVUNazCentarVU", "Naziv centra visokog učilišta", "", 22, this);
        addFormField(nazCentarVUFF, rokRazredSmjerCentarVU.centarVU.nazCentarVU);
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
        addFormField(sifSmjerFF, rokRazredSmjerCentarVU.sifSmjer, true, true);
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv elementa strukture studija", "", 30, this);
        addFormField(nazSmjerFF, rokRazredSmjerCentarVU.smjer.nazSmjer);
        // The code array and the display array are paired by index and must keep the same length
        // and order; for example, index 1 stores "I" and displays "Izvanredni".
        String[] valNacinIzvedbe = {"R", "I", "Z", "C"};
        String[] dispValNacinIzvedbe = {"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
        FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.nacinIzvedbe",
                "Način izvedbe", "", 8, valNacinIzvedbe, dispValNacinIzvedbe,  "R", false, this);
        addFormField(nacinIzvedbeFF, rokRazredSmjerCentarVU.smjer.nacinIzvedbe);

        // The razina code is read from smjer, while its name comes one step further through
        // smjer.razStudij.
        FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
        addFormField(sifRazStudijFF, rokRazredSmjerCentarVU.smjer.sifRazStudij);
        FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
        addFormField(nazRazStudijFF, rokRazredSmjerCentarVU.smjer.razStudij.nazRazStudij);
    }

    @Override
    protected boolean isActionPermittedMD(String action) {
        boolean res;
        // Only the edit action is refused here, so "Unesi (F8)" goes to the superclass;
        // RokRazredSmjerCentarVUDodBodListaForm does the opposite and refuses insert and delete
        // instead.
        if (action.equals("Izmijeni (F9)")) {
            res = false;
        } else {
            res = super.isActionPermittedMD(action);
        }
        return res;
    }
}
