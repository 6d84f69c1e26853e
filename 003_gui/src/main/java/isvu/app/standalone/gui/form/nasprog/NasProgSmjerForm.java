/*
 * Shows and edits one nasProgSmjer row together with the names of its related smjer, orgJed,
 * razStudij and vrStudij rows. The constructor first builds the wrapper, then lays out and binds
 * the fields, and only then calls addToForm. The framework hooks prefill sifVU and the institution
 * names from Globals.temUstanova before an insert or a query, and derive akGodina2 when akGodina
 * is entered. They also deny a repeated modify and the deletion of a locked row. After an insert
 * is committed, they hand control to the nasProgPredOptLista grid in the same frame.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.NasProgSmjerWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class NasProgSmjerForm extends FreeForm {
    
    protected NasProgSmjerWrapper nasProgSmjer;
    
    /**
     * Gets a copy of the current zakljucan value each time beforeUpdateCheck runs.
     */
    private WrapperField old_zakljucan = new CharField();
    
    public NasProgSmjerForm(FormFrame frame) {
        super(frame);

        // The order matters: setDefaultFormFields dereferences nasProgSmjer, which
        // setDefaultWrapper creates, and addToForm runs only after every field is registered.
        setDefaultWrapper();
        setDefaultFormFields();
        
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // These paths name the related rows expanded with each nasProgSmjer row; they match the
        // related name fields bound in setDefaultFormFields, such as orgJed/genOrgJed and
        // razStudij/vrStudij.
        rwec.setAttachPattern(
                "/nasProgSmjer/smjer/elUstNast|/nasProgSmjer/smjer/orgJed" +
                "|/nasProgSmjer/smjer/orgJed/genOrgJed|/nasProgSmjer/smjer/razStudij|" +
                "/nasProgSmjer/smjer/razStudij/vrStudij|/nasProgSmjer/smjer/tipSmjer");
        // Assigning inside the call keeps a typed reference in nasProgSmjer to the same object the
        // base class holds as wrapper, so fields can be reached without casts.
        setWrapper(nasProgSmjer = new NasProgSmjerWrapper(rwec));
        wrapper.setOrderBy(new WrapperField[] {
            nasProgSmjer.sifVU, 
            nasProgSmjer.akGodina, 
            nasProgSmjer.rbrElUstNastUpis, 
            nasProgSmjer.sifSmjer
        });
    }
    
    public void setDefaultFormFields() {
        FormField sifNasProgSmjerFF = 
                new TextFormField("F.sifNasProgSmjer", "", "", 4, this);
        addFormField(sifNasProgSmjerFF, nasProgSmjer.sifNasProgSmjer, false); 

        FormField sifVUFF = 
                new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, nasProgSmjer.sifVU);
        // sifVU, sifSmjer, akGodina and rbrElUstNastUpis, the four columns used for ordering, all
        // get setUpdateEnabled(false), so they cannot be changed in update mode.
        sifVUFF.setUpdateEnabled(false);
                
        FormField orgJedNazOrgJedFF = 
                new TextFormField("F.orgJedNazOrgJed", "", "", 33, this);
        addFormField(orgJedNazOrgJedFF, nasProgSmjer.smjer.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv VU");

        FormField orgJedNazGenOrgJedFF = 
                new TextFormField("F.orgJedNazGenOrgJed", "", "", 22, this);
        addFormField(orgJedNazGenOrgJedFF, 
                nasProgSmjer.smjer.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

        // Layout is sequential: fields are placed in the order addFormField is called, and
        // simpleLayoutAddNewline starts the next row.
        simpleLayoutAddNewline();
       
        FormField sifSmjerFF = 
                new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
        addFormField(sifSmjerFF, nasProgSmjer.sifSmjer);
        sifSmjerFF.setUpdateEnabled(false);
        
        FormField smjerNazSmjerFF = 
                new TextFormField("F.smjerNazSmjer", "", "", 21, this);
        addFormField(smjerNazSmjerFF, nasProgSmjer.smjer.nazSmjer);
        smjerNazSmjerFF.setUserDefinedReportLongName("Naziv el. strukt. studija");
        
        // The two arrays are parallel: the stored value at index i is shown as the display text at
        // index i, so "Z" appears as "Razlikovni"; "R" is the default.
        String[] nacinIzvedbeValues = {"R", "I", "Z", "C"}; 
        String[] nacinIzvedbeDisplayValues = {"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
        FormField smjerNacinIzvedbeFF =
                ComboBoxFormFieldFactory.createComboBoxFormField(
                        "F.smjerNacinIzvedbe", "", "", 8, nacinIzvedbeValues, nacinIzvedbeDisplayValues, "R", false, this);
        addFormField(smjerNacinIzvedbeFF, nasProgSmjer.smjer.nacinIzvedbe);
               
        simpleLayoutAddSpaces(-1);
        
        String[] paralelnoValues = {"2", "1"};
        String[] paralelnoDisplayValues = {"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // Both branches bind the same field name to the same wrapper field with default "1"; only
        // the width differs, 2 versus 3, and the second branch adds icons paired by index, yesIcon
        // with "2"/"Da" and noIcon with "1"/"Ne".
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField upisParalelnogESSFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField(
                            "F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 2, 
                            paralelnoValues, paralelnoDisplayValues, "1", false, this);
            addFormField(upisParalelnogESSFF, nasProgSmjer.smjer.upisParalelnogESS);
        }
        // other GUI versions show icons in the combo box
        else {
            FormField upisParalelnogESSFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField(
                            "F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 3, 
                            paralelnoValues, paralelnoDisplayValues,
                            new Icon[] {yesIcon, noIcon}, "1", false, false, this);
            addFormField(upisParalelnogESSFF, nasProgSmjer.smjer.upisParalelnogESS);
        }

        simpleLayoutAddNewline();
       
        FormField sifRazStudijFF = 
                new TextFormField("F.sifRazStudij", "Razina studija", "", 4, this);
        addFormField(sifRazStudijFF, nasProgSmjer.smjer.sifRazStudij);
        sifRazStudijFF.setDefaultToolTip("Šifra razine studija");
        
        FormField nazRazStudijFF = 
                new TextFormField("F.nazRazStudij", "", "", 19, this);
        addFormField(nazRazStudijFF, nasProgSmjer.smjer.razStudij.nazRazStudij);
        nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
        nazRazStudijFF.setUserDefinedReportLongName("Naziv razine studija");
        
        FormField nazVrStudijFF = 
                new TextFormField("F.nazVrStudij", "", "", 7, this);
        addFormField(nazVrStudijFF, nasProgSmjer.smjer.razStudij.vrStudij.nazVrStudij);
        nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
 
        simpleLayoutAddSpaces(2);
        String[] modelValues = {"1", "2"};
        String[] modelDisplayValues = {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
        FormField modelStudijFF = 
                ComboBoxFormFieldFactory.createComboBoxFormField(
                        "F.modelStudij", "Model upisa", "", 16, modelValues, modelDisplayValues, "1", false, this);
        addFormField(modelStudijFF, nasProgSmjer.smjer.modelStudij);
                        
        simpleLayoutAddNewline();

        FormField akGodinaFF = 
                new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, nasProgSmjer.akGodina);
        akGodinaFF.setUpdateEnabled(false);
        
        simpleLayoutAddSpaces(-1);
        FormField akGodina2FF = 
                new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF, nasProgSmjer.akGodina2);
        akGodina2FF.setUserDefinedReportLongName("/Akademska godina+1");
               
        simpleLayoutAddSpaces(4);
        FormField rbrElUstNastUpisFF = 
                new TextFormField("F.rbrElUstNastUpis", "Semestar studija", "", 3, this);
        addFormField(rbrElUstNastUpisFF, nasProgSmjer.rbrElUstNastUpis);
        rbrElUstNastUpisFF.setUpdateEnabled(false);
        
        simpleLayoutAddSpaces(20);
        
        String[] zakljucanValues = {"D", "N"};
        String[] zakljucanDisplayValues = {"Da", "Ne"};
        // In both branches zakljucan is bound with the true flag and has input disabled, so the
        // user cannot type it; it defaults to "N", and a stored "D" blocks deletion in
        // isActionPermittedRoot.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField zakljucanFF = 
                    ComboBoxFormFieldFactory.createComboBoxFormField(
                            "F.zakljucan", "Zaključan", "", 2, zakljucanValues, zakljucanDisplayValues, "N", false, this);
            addFormField(zakljucanFF, nasProgSmjer.zakljucan, true);
            zakljucanFF.setInputEnabled(false);
        }
        // other GUI versions show icons in the combo box
        else {
            FormField zakljucanFF = 
                    ComboBoxFormFieldFactory.createComboBoxFormField(
                            "F.zakljucan", "Zaključan", "", 3, zakljucanValues, zakljucanDisplayValues, 
                            new Icon[] {yesIcon, noIcon}, "N", false, false, this);
            addFormField(zakljucanFF, nasProgSmjer.zakljucan, true);
            zakljucanFF.setInputEnabled(false);
        }

        simpleLayoutAddNewline();
    }
    
    /**
     * Actions are matched by their exact label text: "Izmijeni (F9)" is always refused, "Obriši
     * (F3)" is refused while the current row's zakljucan is "D", and every other action is decided
     * by the superclass.
     */
    @Override
    protected boolean isActionPermittedRoot(String action) {        
        // ne dopusti ponavljanje modifikacije
        if (action.equals("Izmijeni (F9)")) {
            return false;
        }
        
        // ne možeš brisati nasProgSmjer koji je zaključan
        if (action.equals("Obriši (F3)") &&
                nasProgSmjer.zakljucan.getString().equals("D")) {
            return false;
        }

        return super.isActionPermittedRoot(action);
    }    
    
    /**
     * Gets executed just before the row update.
     * It stores the old zakljucan sign.
     */
    @Override
    public boolean beforeUpdateCheck() {
        // Returning true always lets the update go ahead; the method only snapshots zakljucan
        // before the row changes.
        old_zakljucan.setValue(nasProgSmjer.zakljucan.getValue());
        return true;
    }
    
    /**
     * Runs after any field input, but only recomputes when the focus is on F.akGodina and akGodina
     * is not null. For example, akGodina 5 sets F.akGodina2 to 6. wrapperToForm then always
     * refreshes the displayed fields from the wrapper.
     */
    public void afterFieldInput() {
        // ako je poznata aktualna akadem.god. izračunaj sljedeću.
        if (isFocusedField("F.akGodina") && !nasProgSmjer.akGodina.isNull()) {
            setValue(getFormField("F.akGodina2"), nasProgSmjer.akGodina.getIntValue() + 1);
        }

        wrapperToForm();
    }

    @Override
    public void beforeInsert() {
        // Checks on the orgJed node are turned off while the institution values are written and
        // are turned back on at the end of this method, so the two calls must stay paired.
        disableCheckAreaNode("/nasProgSmjer/smjer/orgJed");

        // The institution comes from Globals.temUstanova, and focus then goes to F.sifSmjer, the
        // first key the user still has to supply.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);        
        wrapperToForm();
        moveFocus(getFormField("F.sifSmjer"));

        enableCheckAreaNode("/nasProgSmjer/smjer/orgJed");
    }
    
    @Override
    public void beforeQuery() {
        // The same institution prefill as in beforeInsert, but without suspending the orgJed
        // checks, so a query starts with sifVU and both names filled in.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);        

        moveFocus(getFormField("F.sifSmjer"));

        wrapperToForm();
    }
    
    @Override
    public void afterInsertPostCommit() {
        // Ovo je moguće samo gdje forma nasProgPredOptLista postoji!
        frame.getForm("nasProgPredOptLista").executeAction("Unesi (F8)");
        moveFocus(((GridForm) frame.getForm("nasProgPredOptLista")).getFormField("F.sifPred"));
    }
    
}
