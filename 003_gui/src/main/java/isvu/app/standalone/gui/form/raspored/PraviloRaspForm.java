/*
 * Edits scheduling rules in a free-layout form bound to a PraviloRaspWrapper, with the
 * institution's organisational unit and the semester-number node attached. The constructor builds
 * the wrapper, then the fields bound to its columns, then calls addToForm, so every field exists
 * before it is placed. beforeQuery presets the institution from Globals.temUstanova and the
 * current academic year, and beforeInsert reuses it, then adds the following year and the element
 * code 'S'. afterFieldInput reacts to whichever field has focus: it derives the second year from
 * the first, and checks a typed semester number against the count stored for its element.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.raspored.PraviloRaspWrapper;

import java.sql.SQLException;

public class PraviloRaspForm extends FreeForm {

    /**
     * Row wrapper shared by every method here; form fields are bound to its columns, so values
     * move between database and screen through it.
     */
    protected PraviloRaspWrapper praviloRasp;
    
    /**
     * 
     * @param frame formFrame
     */
    public PraviloRaspForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The nazVU field reads elUstNastVU.orgJed.nazOrgJed, a column reached only through the
        // first attached path.
        rwec.setAttachPattern("/praviloRasp/elUstNastVU/orgJed|/praviloRasp/rbrElUstNast");
        praviloRasp = new PraviloRaspWrapper(rwec);
        setWrapper(praviloRasp);
        praviloRasp.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifPraviloFF = new TextFormField("F.sifPravilo", "Šifra pravila", "", 4, this);
        addFormField(sifPraviloFF, praviloRasp.sifPravilo);
        // The rule code can be entered or queried but is locked once the row exists; the other key
        // fields below follow the same pattern.
        sifPraviloFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, praviloRasp.sifVU);
        sifVUFF.setUpdateEnabled(false);
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 25, this);
        addFormField(nazVUFF, praviloRasp.elUstNastVU.orgJed.nazOrgJed);

        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, praviloRasp.akGodina);
        akGodinaFF.setUpdateEnabled(false);
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF, praviloRasp.akGodina2);

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, praviloRasp.oznElUstNast, false);
        oznElUstNastFF.setUpdateEnabled(false);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 2, this);
        addFormField(rbrElUstNastFF, praviloRasp.rbrElUstNast);
        rbrElUstNastFF.setUpdateEnabled(false);

        FormField opisRbrSemestarFF = new TextFormField("F.opisRbrSemestar", "", "", 6, this);
        addFormField(opisRbrSemestarFF, praviloRasp.opisRbrSemestar);

        simpleLayoutAddNewline();

        FormField opisPravilaFF = new TextFormField("F.opisPravila", "Opis pravila", "", 30, this);
        addFormField(opisPravilaFF, praviloRasp.opisPravila);

        simpleLayoutAddNewline();
    }

    @Override
    public void beforeQuery() {
        // Both institution fields come from the global current institution, and wrapperToForm then
        // redisplays the wrapper's values.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        wrapperToForm();

        // The current academic year is looked up for the institution code just written, so this
        // must follow the lines above; a result of 2023 puts 2023 in akGodina.
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
        setValue(getFormField("F.akGodina"), godina); 
        // Focus lands on the semester number, the next field the user fills.
        moveFocus(getFormField("F.rbrElUstNast"));
    }

    @Override
    public void beforeInsert() {
        // Checks on the attached organisational unit are suspended while the fields are filled by
        // code and restored at the end, so the two calls stay paired.
        disableCheckAreaNode("/praviloRasp/elUstNastVU/orgJed");
        // beforeQuery fills in the institution fields, so the current academic year is read after
        // that call, from the institution code it wrote to the form.
        beforeQuery();
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
        // The second year is one past the first: 2023 gives 2024.
        setValue(getFormField("F.akGodina2"), godina + 1);
        // New rules start with element code 'S'.
        setValue(getFormField("F.oznElUstNast"), "S");
        enableCheckAreaNode("/praviloRasp/elUstNastVU/orgJed");
    }



    /**
     * Only the branch for the focused field runs, and the final wrapperToForm shows any value set
     * here.
     */
    public void afterFieldInput(){

        if (isFocusedField("F.akGodina")) {

            if (!praviloRasp.akGodina.isNull()) {
                // Typing 2023 in the first year sets the second to 2024.
                setValue(getFormField("F.akGodina2"), praviloRasp.akGodina.getIntValue() + 1);
            } else {
                praviloRasp.akGodina.setNull();
            }
        }

        if (isFocusedField("F.rbrElUstNast")) {
            if (!praviloRasp.rbrElUstNast.isNull()) {
                //provjera postoji li uneseni semestar za taj element ustroja nastave
                String upit = "SELECT elUstNast.brojElAkGod, _vRbrElUstNast.nazRbrElUstNast "
                        + " FROM elUstNast, _vRbrElUstNast "
                        + " WHERE _vRbrElUstNast.oznElUstNast = elUstNast.oznElUstNast "
                        + " AND _vRbrElUstNast.oznElUstNast = " + praviloRasp.oznElUstNast.getQuotedFormatted()
                        + "  AND _vRbrElUstNast.rbr = " + praviloRasp.rbrElUstNast.getQuotedFormatted();
                
                // Receives brojElAkGod, the first selected column; the second column,
                // nazRbrElUstNast, goes straight into opisRbrSemestar, which the form shows.
                SmallintField p_brojElAkGod = new SmallintField();
                
                try {
                    // The selected columns fill the array's fields in order.
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{p_brojElAkGod, praviloRasp.opisRbrSemestar});
                } catch (SQLException e) {
                    // On a database error the message is shown and the method returns before
                    // wrapperToForm.
                    setMessage(e);
                    return;
                }
                // A number above the element's count is rejected: with brojElAkGod 2, entering 3
                // shows the alert and puts focus back on the field.
                if (praviloRasp.rbrElUstNast.getShortValue() > p_brojElAkGod.getShortValue()) {
                    setMessage("Unijeli ste nepostojeći semestar !", Message.ALERT);
                    moveFocus(getFormField("F.rbrElUstNast"));
                }
            }
        }
        
        wrapperToForm();

    }
}
