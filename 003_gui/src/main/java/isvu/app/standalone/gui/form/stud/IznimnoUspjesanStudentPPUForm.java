/*
 * A single-record form for exceptionally successful students in the PPU study. It shows the
 * institution, the student, the study number and level, and a two-part academic year. The wrapper
 * attaches the organisation unit, the student and the study level so that their names can be
 * displayed. Querying and inserting pre-fill the institution from Globals.temUstanova and move
 * focus to JMBAG. Typing the first year fills the second one, and editing an existing record is
 * refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IznimnoUspjesanStudentPPUWrapper;

public class IznimnoUspjesanStudentPPUForm extends FreeForm {

    /**
     * The row wrapper behind every field of this form. It is built in setDefaultWrapper, which
     * runs before setDefaultFormFields so the fields can bind to its members.
     */
    protected IznimnoUspjesanStudentPPUWrapper iznimnoUspjesanStudentPPU;

    public IznimnoUspjesanStudentPPUForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Inicijalno postavlja wrapper. Ovu metodu pozivamo prije metode
     * <i>addToForm</i>.
     */

    public void setDefaultWrapper() {
        //      ** (1) specificiraj wrapper extension constraint
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The attached paths provide the organisation unit name, the student's first and last name
        // and the study level shown by the form fields.
        rwec
                .setAttachPattern("/iznimnoUspjesanStudentPPU/studStudijVUPPU/studVU/orgJed|/iznimnoUspjesanStudentPPU/studStudijVUPPU/studVU/stud|/iznimnoUspjesanStudentPPU/studStudijVUPPU/dugiRazStudij");
        // ** (2) konstruiraj i postavi wrapper
        setWrapper(iznimnoUspjesanStudentPPU = new IznimnoUspjesanStudentPPUWrapper(rwec));
        // ** (3) postavi zadani redoslijed
        iznimnoUspjesanStudentPPU.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4,
                this);
        addFormField(sifVUFF, iznimnoUspjesanStudentPPU.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        // The name field has an empty label and sits on the same line as the code; its tooltip and
        // report name say what it holds.
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 35, this);
        addFormField(nazVUFF,
                iznimnoUspjesanStudentPPU.studStudijVUPPU.studVU.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();
        nazVUFF.setUserDefinedReportLongName("Naziv VU"); // korisnički
        // definirano ime
        // polja u izvještaju
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, iznimnoUspjesanStudentPPU.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");
        FormField imeStudFF = new TextFormField("F.imeStud", "", "", 15, this);
        addFormField(imeStudFF,
                iznimnoUspjesanStudentPPU.studStudijVUPPU.studVU.stud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");
        FormField prezStudFF = new TextFormField("F.prezStud", "", "", 16, this);
        addFormField(prezStudFF,
                iznimnoUspjesanStudentPPU.studStudijVUPPU.studVU.stud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");
        simpleLayoutAddNewline();
        FormField rbrStudijPPUFF = new TextFormField("F.rbrStudijPPU", "Redni broj studija", "", 7, this);
        addFormField(rbrStudijPPUFF, iznimnoUspjesanStudentPPU.rbrStudijPPU);
        rbrStudijPPUFF.setDefaultToolTip("Redni broj studija");
        
        // The level combo lists catalogue entries sorted ascending by level code and shows their
        // long name. The chosen code is bound to the record's own sifRazStudij, not to the
        // attached catalogue field.
        ComboBoxFormField sifRazStudijPPUFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifRazStudij", "Razina studija",
                "", 20, iznimnoUspjesanStudentPPU.studStudijVUPPU.dugiRazStudij.sifRazStudij,
                iznimnoUspjesanStudentPPU.studStudijVUPPU.dugiRazStudij.dugiNazivRazStudij,
                false, true, new WrapperField[] { iznimnoUspjesanStudentPPU.studStudijVUPPU.dugiRazStudij.sifRazStudij },
                new String[] { "ASC" }, null, this);
        addFormField(sifRazStudijPPUFF, iznimnoUspjesanStudentPPU.sifRazStudij);

        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, iznimnoUspjesanStudentPPU.akGodina);
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, iznimnoUspjesanStudentPPU.akGodina2);
		// The empty report name keeps the "/" label from appearing as a column title for the
		// second year.
		akGodina2FF.setUserDefinedReportLongName("");
    }

    /**
     * Pri upitu postavlja šifru i naziv temeljne ustanove.
     */

    public void beforeQuery() {
        // The institution is always pre-filled from Globals.temUstanova, so queries are limited to
        // that institution unless the user clears it.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
       
        // wrapperToForm pushes the values just set into the visible fields before focus moves to
        // JMBAG.
        wrapperToForm(); // postavi vrijednosti u form polja
        moveFocus(getFormField("F.JMBAG"));
    }
    
    public void afterFieldInput() {
		// Runs only when the first-year field has focus and a value. For example, entering 15 sets
		// the second year to 16; clearing it leaves the second year unchanged.
		if (isFocusedField("F.akGodina") && !iznimnoUspjesanStudentPPU.akGodina.isNull()) {
		    setValue(getFormField("F.akGodina2"), iznimnoUspjesanStudentPPU.akGodina.getIntValue() + 1);
		}
	}

    public void beforeInsert() {
        // (1) sifra vu i naziv uvijek isti
		disableCheckAreaNode("/iznimnoUspjesanStudentPPU/studStudijVUPPU/studVU/orgJed");
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        wrapperToForm(); 
        moveFocus(getFormField("F.JMBAG"));
        enableCheckAreaNode("/iznimnoUspjesanStudentPPU/studStudijVUPPU/studVU/orgJed");
    }

    protected boolean isActionPermittedRoot(String actionName) {
     	// ** izmjena zapisa nije dopuštena
        if (actionName.equals("Izmijeni (F9)"))
            return false;
        // ** Normalno bazno ponašanje
        return super.isActionPermittedRoot(actionName);
    }
}
