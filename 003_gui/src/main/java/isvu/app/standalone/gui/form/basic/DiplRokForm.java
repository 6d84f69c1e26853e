/*
 * Maintains rows that pair an institution and a study-structure element with a term date, in a
 * form that edits one record at a time. setDefaultWrapper builds the wrapper with an expand
 * constraint that attaches the institution, its parent, the study element and that element's
 * level. The name fields bound in setDefaultFormFields read through those attached records. Before
 * a query or an insert, the institution fields are filled from Globals.temUstanova and focus moves
 * to the study element code. isActionPermittedRoot withholds the edit action.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.DiplRokWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za rokove diplomskih ispita.
 */
public class DiplRokForm extends FreeForm {
    
    /**
     * This is a typed handle to the wrapper passed to setWrapper. Bindings reach the related
     * records through its orgJed and smjer members.
     */
    protected DiplRokWrapper diplRok;
    
    public DiplRokForm(FormFrame parentFrame) {
        super(parentFrame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each path separated by | attaches one related record. The four paths match the chains
        // used in setDefaultFormFields (orgJed, orgJed.genOrgJed, smjer, smjer.razStudij), so keep
        // this pattern in step with those bindings.
        rwec.setAttachPattern("/diplRok/orgJed|/diplRok/orgJed/genOrgJed|/diplRok/smjer|/diplRok/smjer/razStudij");
        setWrapper(diplRok = new DiplRokWrapper(rwec));
        // The field and direction arrays are parallel. Rows sort by institution code ascending,
        // then by date descending, so the latest date for an institution comes first. Study
        // element name and then code, both ascending, break any remaining ties.
        wrapper.setOrderBy(new WrapperField[] {
                           diplRok.sifVU,
                           diplRok.datumDiplRok, diplRok.smjer.nazSmjer,
                           diplRok.sifSmjer },
                           new String[] { "ASC", "DESC", "ASC", "ASC" });
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        this.addFormField(sifVUFF, diplRok.sifVU);
        sifVUFF.setDefaultToolTip("Šifra viskokog učilišta");
        
        // The label is empty and no newline separates this field from the code field before it.
        // The report name set below gives the column a heading in reports.
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 37, this);
        this.addFormField(nazVUFF, diplRok.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv viskokog učilišta");
        nazVUFF.setUserDefinedReportLongName("Naziv VU");
        
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 21, this);
        this.addFormField(orgJedNazGenOrgJedFF, diplRok.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");
        
        simpleLayoutAddNewline();
        
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
        this.addFormField(sifSmjerFF, diplRok.sifSmjer);
        sifSmjerFF.setDefaultToolTip("Šifra elementa strukture studija");
        
        FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 27, this);
        this.addFormField(smjerNazSmjerFF, diplRok.smjer.nazSmjer);
        smjerNazSmjerFF.setDefaultToolTip("Naziv elementa strukture studija");
        
        String[] smjerNacinIzvedbeValues     = new String[] {"R","I","Z","C"};
        String[] displayValues               = new String[] {"Redoviti","Izvanredni","Razlikovni", "Cjeloživotno učenje"};
        FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "", "", 4, smjerNacinIzvedbeValues, displayValues, "", true, this);
        this.addFormField(smjerNacinIzvedbeFF, diplRok.smjer.nacinIzvedbe);
        smjerNacinIzvedbeFF.setDefaultToolTip("Način izvedbe");

        // Code 2 displays as Da and code 1 as Ne. Both branches below pass 1 (shown as Ne) as the
        // default.
        String[] val21 = {"2", "1"};
        String[] dispValDaNe = {"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // u verziji 1 sučelja combo bez ikona, inače s ikonama
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 2, val21, dispValDaNe, "1", false, this);
            this.addFormField(upisParalelnogESSFF, diplRok.smjer.upisParalelnogESS);
        } else {
            // The icon array is parallel to val21, so yesIcon goes with 2 (Da) and noIcon with 1
            // (Ne). This variant passes 3 where the plain variant passes 2.
            FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 3, val21, dispValDaNe, new Icon[]{yesIcon, noIcon}, "1", false, false, this);
            this.addFormField(upisParalelnogESSFF, diplRok.smjer.upisParalelnogESS);
        }

        simpleLayoutAddNewline();
        
        FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 3, this);
        this.addFormField(sifRazStudijFF, diplRok.smjer.sifRazStudij);
        sifRazStudijFF.setDefaultToolTip("Šifra razine studija");

        FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 21, this);
        this.addFormField(nazRazStudijFF, diplRok.smjer.razStudij.nazRazStudij);
        nazRazStudijFF.setDefaultToolTip("Naziv razine studija");

        simpleLayoutAddSpaces(3);
        String[] valModel = {"1", "2"};
        String[] dispValModel = {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
        // Code 1 is shown as Prema nastavnom programu and is the default, while code 2 is shown as
        // Upis predmeta prema preduvjetima.
        FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "", 18, valModel, dispValModel, "1", false, this);
        this.addFormField(modelStudijFF, diplRok.smjer.modelStudij);

        simpleLayoutAddNewline();
        FormField datumDiplRokFF = new TextFormField("F.datumDiplRok", "Datum roka", "", 7, this);
        this.addFormField(datumDiplRokFF, diplRok.datumDiplRok);

        simpleLayoutAddNewline();
    }

    @Override
    public void beforeQuery() {
        // This fills the institution code and both of its name fields from Globals.temUstanova
        // before the user enters anything else. beforeInsert reuses this method for the same
        // purpose.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        // This runs after the three setValue calls, so the form displays the values just set.
        // Focus then goes to the study element code, the first field after the filled institution
        // block.
        wrapperToForm();
        moveFocus(getFormField("F.sifSmjer"));
    }
    
    @Override
    public void beforeInsert() {
        // The /diplRok/orgJed check node is disabled only while the institution values are filled
        // in, and it is enabled again at the end. The disable and enable calls must stay paired.
        disableCheckAreaNode("/diplRok/orgJed");
        
        beforeQuery();
        moveFocus(getFormField("F.sifSmjer"));
        
        enableCheckAreaNode("/diplRok/orgJed");
    }

    @Override
    protected boolean isActionPermittedRoot(String action) {
        // This starts from the superclass decision and can only narrow it. An action that is
        // already refused stays refused, and among permitted actions only the one matching the
        // exact string Izmijeni (F9) becomes false. Because the match is on the full string, any
        // other label text for that action would pass through unchanged.
        boolean rez = super.isActionPermittedRoot(action);
        // izmjena roka nije dopuštena
        if (rez) {
            if (action.equals("Izmijeni (F9)")) {
                return false;
            }
        }
        return rez;
    }

}
