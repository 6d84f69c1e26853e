/*
 * Builds a grid (list) form over DiplRokWrapper rows: the constructor creates the wrapper, binds
 * one column per form field to it or to its related rows, then calls addToForm. setDefaultWrapper
 * must run before setDefaultFormFields, because every addFormField call reads a field of diplRok,
 * which is null until then. The wrapper attaches the related orgJed, orgJed/genOrgJed, smjer and
 * smjer/razStudij rows, and the fetch list names those same related objects. Two combo columns are
 * built differently depending on the GUI version reported by GUIApplicationContext.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.DiplRokWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Diplomski rokovi
 */
public class DiplRokListaForm extends GridForm {

    /**
     * Row wrapper shared by both setup methods: it is assigned in setDefaultWrapper and read
     * through its nested wrappers (orgJed, smjer and deeper) by the field bindings.
     */
    protected DiplRokWrapper diplRok;

    public DiplRokListaForm(FormFrame frame) {
        super(frame);
        // Fields are bound to the wrapper created here, and addToForm runs only after all fields
        // exist.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each alternative of the |-separated pattern is a path below /diplRok. These four are
        // exactly the related rows whose columns the fetch list and the field bindings below use.
        rwec
                .setAttachPattern("/diplRok/orgJed|/diplRok/orgJed/genOrgJed|/diplRok/smjer|/diplRok/smjer/razStudij");
        setWrapper(diplRok = new DiplRokWrapper(rwec));
        diplRok.setDefaultOrderBy();

        // The fetch list mixes whole wrappers (diplRok, smjer) with single columns of other
        // related rows, for example only nazOrgJed from orgJed and genOrgJed and only nazRazStudij
        // from razStudij.
        setFetchFields(new Object[] { diplRok, diplRok.orgJed.nazOrgJed,
                diplRok.orgJed.genOrgJed.nazOrgJed, diplRok.smjer,
                diplRok.smjer.razStudij.nazRazStudij });
    }

    public void setDefaultFormFields() {

        // Šifra VU
        // ####################

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",
                "", 4, this);
        addFormField(sifVUFF, diplRok.sifVU);

        // Naziv VU
        // ####################

        FormField nazVUFF = new TextFormField("F.nazVU",
                "Naziv viskokog učilišta", "", 36, this);
        addFormField(nazVUFF, diplRok.orgJed.nazOrgJed);

        // Naziv generičkog VU
        // ####################

        FormField orgJedNazGenOrgJedFF = new TextFormField(
                "F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 20, this);
        addFormField(orgJedNazGenOrgJedFF, diplRok.orgJed.genOrgJed.nazOrgJed,
                false);
        // Only this column gets explicit report long and short names, and the long name repeats
        // the field label.
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");

        // Šifra smjera
        // ####################

        FormField sifSmjerFF = new TextFormField("F.sifSmjer",
                "Element strukt. studija", "", 4, this);
        addFormField(sifSmjerFF, diplRok.sifSmjer);

        // Naziv smjera
        // ####################

        FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer",
                "Naziv elementa strukture studija", "", 27, this);
        addFormField(smjerNazSmjerFF, diplRok.smjer.nazSmjer);

        // Kratica smjera
        // ####################

        FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer",
                "Kratica el. strukt. studija", "", 10, this);
        addFormField(smjerKratSmjerFF, diplRok.smjer.kratSmjer, false);

        // Način izvedbe
        // ####################

        String[] smjerNacinIzvedbeValues = { "R", "I", "Z", "C" };
        // Values and display texts pair by index, so stored "R" shows as "Redoviti" and "C" as
        // "Cjeloživotno učenje". Both arrays must keep the same length and order.
        String[] displayValues = { "Redoviti", "Izvanredni", "Razlikovni",
                "Cjeloživotno učenje" };

        FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory
                .createComboBoxFormField("F.smjerNacinIzvedbe", "Način izvedbe",
                        "", 6, smjerNacinIzvedbeValues, displayValues, "",
                        true, this);
        addFormField(smjerNacinIzvedbeFF, diplRok.smjer.nacinIzvedbe);

        // Paralelni upis
        // ####################

        String[] upisParalelnogValues = { "2", "1" };
        // These pair by index: "2" shows as "Da" and "1" as "Ne". The "1" passed to both factory
        // calls below is therefore the code shown as "Ne".
        String[] dispValDaNe = { "Da", "Ne" };

        ImageIcon yesIcon = GUIApplicationContext
                .getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext
                .getSystemIcon("tango/status/dialog-error-round.png");

        // GUI version 1 gets a text-only combo of width 2. Any other version gets width 3 plus the
        // two icons, which pair by index with "Da" and "Ne" just as the texts do. Both branches
        // bind the same column under the same field name.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField upisParalelnogESSFF = ComboBoxFormFieldFactory
                    .createComboBoxFormField("F.upisParalelnogESS",
                            "Upisuje se paralelno s drugim", "", 2,
                            upisParalelnogValues, dispValDaNe, "1", false, this);
            addFormField(upisParalelnogESSFF, diplRok.smjer.upisParalelnogESS,
                    false);
        } else {
            FormField upisParalelnogESSFF = ComboBoxFormFieldFactory
                    .createComboBoxFormField("F.upisParalelnogESS",
                            "Upisuje se paralelno s drugim", "", 3,
                            upisParalelnogValues, dispValDaNe, new Icon[] {
                                    yesIcon, noIcon }, "1", false, false, this);
            addFormField(upisParalelnogESSFF, diplRok.smjer.upisParalelnogESS,
                    false);
        }

        // Šifra razine studija
        // ####################

        FormField sifRazStudijFF = new TextFormField("F.sifRazStudij",
                "Razina studija", "", 2, this);
        addFormField(sifRazStudijFF, diplRok.smjer.sifRazStudij, false);

        // Naziv razine studija
        // ####################

        FormField nazRazStudijFF = new TextFormField("F.nazRazStudij",
                "Naziv razine studija", "", 19, this);
        addFormField(nazRazStudijFF, diplRok.smjer.razStudij.nazRazStudij,
                false);

        // Model upisa
        // ####################

        String[] valModel = { "1", "2" };
        // Stored "1" shows as "Prema nastavnom programu" and "2" as "Upis predmeta prema
        // preduvjetima". The factory call also receives "1", the first of these codes.
        String[] dispValModel = { "Prema nastavnom programu",
                "Upis predmeta prema preduvjetima" };

        FormField modelStudijFF = ComboBoxFormFieldFactory
                .createComboBoxFormField("F.modelStudij", "Model upisa", "", 18,
                        valModel, dispValModel, "1", false, this);
        addFormField(modelStudijFF, diplRok.smjer.modelStudij, false);

        // Datum
        // ####################

        FormField datumDiplRokFF = new TextFormField("F.datumDiplRok",
                "Datum roka", "", 7, this);
        addFormField(datumDiplRokFF, diplRok.datumDiplRok);
    }

}
