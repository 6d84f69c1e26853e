/*
 * Edits the lock flag oznZakljucan of zakljucavanjeREUN rows limited to sifVrZakljucavanje 5 and
 * rbrElUstNast 1, shown with the institution's name and ordered by institution and academic year.
 * The constructor builds the wrapper, then binds form fields to that wrapper's fields, then lays
 * them out. The wrapper's update writes back only oznZakljucan, keyed by the row's identifying
 * columns. New rows and deletion are refused. beforeUpdateCheck copies the flag into old_zakljucan
 * so afterUpdateCheck can detect a change from D to N and ask the user to confirm it, in up to two
 * dialogs, before the change is accepted.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.ZakljucavanjeREUNWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/*
 * Forma za zaključavanjeREUN
 */

public class ZakljucavanjeREUNPPForm extends FreeForm {

    // Definicija varijabli
    protected ZakljucavanjeREUNWrapper zakljucavanjeREUN;
    /**
     * Holds the oznZakljucan value captured by beforeUpdateCheck; afterUpdateCheck compares the
     * edited value with it to spot an unlock from D to N.
     */
    private WrapperField old_zakljucan = new CharField();

    public ZakljucavanjeREUNPPForm(FormFrame frame) {
        super(frame);

        // Order matters: the form fields below bind to fields of the wrapper created here, and
        // addToForm can only place fields once they exist.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Postavljanje root wrappera, dodatnih uvjeta dohvata i sortiranja
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

        // Attaches the related orgJed row so its nazOrgJed can be shown next to the institution
        // code.
        rwec.setAttachPattern("/zakljucavanjeREUN/orgJed");

        final ZakljucavanjeREUNWrapper newZakljucavanjeREUN = new ZakljucavanjeREUNWrapper(rwec) {

            // Replaces the generic update with one statement that sets only oznZakljucan; the
            // WHERE part pins the row by sifOrgJed, akGodina, oznElUstNast and rbrElUstNast plus
            // the fixed code 5 used by the query filter, so other bound fields are not written by
            // this statement. Returns the affected row count from executeUpdate.
            public int update() throws SQLException {
                DbStatement dbStatement = new DbStatement(getDatabaseToolkit(), getConnection());
                int rez = dbStatement
                        .executeUpdate("UPDATE zakljucavanjeREUN SET oznZakljucan = " + zakljucavanjeREUN.oznZakljucan.getQuotedFormatted()
                                + " WHERE zakljucavanjeREUN.sifOrgJed = " + zakljucavanjeREUN.sifOrgjed.getQuotedFormatted()
                                + " AND zakljucavanjeREUN.akGodina = " + zakljucavanjeREUN.akGodina.getQuotedFormatted()
                                + " AND zakljucavanjeREUN.oznElUstNast = " + zakljucavanjeREUN.oznElUstNast.getQuotedFormatted()
                                + " AND zakljucavanjeREUN.rbrElUstNast = " + zakljucavanjeREUN.rbrElUstNast.getQuotedFormatted()
                                + " AND zakljucavanjeREUN.sifVrZakljucavanje = 5 ");
                dbStatement.close();

                return rez;
            }

        };

        // update() above reads this outer field rather than its own instance, so the field must
        // refer to the same wrapper before any update runs.
        zakljucavanjeREUN = newZakljucavanjeREUN;
        setWrapper(newZakljucavanjeREUN);

        // Dodatni uvjeti pri dohvatu
        String predefinedWherePart = " zakljucavanjeREUN.sifvrzakljucavanje = 5 " + " AND zakljucavanjeREUN.rbrElUstNast=1 ";

        // Adds this condition to queries made through the QBE manager, so the form lists only rows
        // with sifvrzakljucavanje 5 and rbrElUstNast 1, matching the code update() writes to.
        zakljucavanjeREUN.getQBEManager().setPredefinedWherePart(predefinedWherePart);

        // Sortiranje podataka
        wrapper.setOrderBy(new WrapperField[] { zakljucavanjeREUN.sifOrgjed, zakljucavanjeREUN.akGodina });
    }

    /**
     * Postavljanje polja forme
     */
    public void setDefaultFormFields() {

        String fieldName = "F.sifOrgJed";
        FormField sifOrgJedFF = new TextFormField(fieldName, "Visoko učilište", "", 5, this);
        // The code is bound but cannot change on update; together with akGodina it identifies the
        // row update() targets.
        addFormField(sifOrgJedFF, zakljucavanjeREUN.sifOrgjed);
        sifOrgJedFF.setUpdateEnabled(false);
        sifOrgJedFF.setUserDefinedReportLongName("Visoko učilište");

        fieldName = "F.orgJedNazOrgJed";
        FormField orgJedNazOrgJedFF = new TextFormField(fieldName, "", "", 25, this);
        // Shows the name taken from the attached orgJed row.
        addFormField(orgJedNazOrgJedFF, zakljucavanjeREUN.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

        simpleLayoutAddNewline();

        fieldName = "F.akGodina";
        FormField akGodinaFF = new TextFormField(fieldName, "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, zakljucavanjeREUN.akGodina);
        akGodinaFF.setUpdateEnabled(false);

        fieldName = "F.akGodina2";
        FormField akGodina2FF = new TextFormField(fieldName, "/", "", 4, this);
        addFormField(akGodina2FF, zakljucavanjeREUN.akGodina2);

        fieldName = "F.rbrElUstNast";
        FormField rbrElUstNastFF = new TextFormField(fieldName, "Rbr. semestra", "", 2, this);
        addFormField(rbrElUstNastFF, zakljucavanjeREUN.rbrElUstNast);

        fieldName = "F.opisRbrSemestar";
        FormField opisRbrSemestarFF = new TextFormField(fieldName, "", "", 10, this);
        addFormField(opisRbrSemestarFF, zakljucavanjeREUN.opisRbrSemestar);

        fieldName = "F.oznElUstNast";
        FormField oznElUstNastFF = new TextFormField(fieldName, "Element ustroja nastave", "", 1, this);
        // Bound with an extra false argument, unlike the other fields; its value still feeds the
        // WHERE part of update().
        addFormField(oznElUstNastFF, zakljucavanjeREUN.oznElUstNast, false);

        fieldName = "F.oznZakljucan";

        // Stored values D and N are displayed as Da and Ne; both branches below start the field at
        // N.
        String[] values = { "D", "N" };
        String[] displayValues = { "Da", "Ne" };
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // GUI version 1 gets a plain combo box two wide; any other version gets a three-wide combo
        // showing the accept icon for D and the error icon for N.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField zakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField(fieldName, "Zaključan", "", 2, values, displayValues, "N", false, this);
            addFormField(zakljucanFF, zakljucavanjeREUN.oznZakljucan, true);
            // Input is turned off while update stays enabled, unlike sifOrgJed and akGodina, which
            // turn update off.
            zakljucanFF.setInputEnabled(false);
        } else {
            FormField zakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField(fieldName, "Zaključan", "", 3, values, displayValues, new Icon[] {
                    yesIcon, noIcon }, "N", false, false, this);
            addFormField(zakljucanFF, zakljucavanjeREUN.oznZakljucan, true);
            zakljucanFF.setInputEnabled(false);
        }

        simpleLayoutAddNewline();
    }

    // onemogucavanje unosa novog i brisanja
    protected boolean isActionPermittedRoot(String action) {
        // Compares the exact action label text; any other action is left to the superclass.
        if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)"))
            return false;
        else
            return super.isActionPermittedRoot(action);
    }

    // postavljanje default šifre visokog učilišta
    public void beforeQuery() {
        // Pre-fills the search with the current institution's code and name from
        // Globals.temUstanova and puts the cursor on the academic year.
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        moveFocus(getFormField("F.akGodina"));
    }

    public boolean beforeUpdateCheck() {
        // Captures the flag before the edit is saved; this check itself always lets the update go
        // on.
        old_zakljucan.setValue(zakljucavanjeREUN.oznZakljucan.getValue());

        return true;
    }

    public boolean afterUpdateCheck() {

        if (zakljucavanjeREUN.oznZakljucan.getString().equals("D") && old_zakljucan.getString().equals("N")) {
        }

        // Only a change from D to N triggers the checks below; D to D, N to N and N to D go
        // straight to return true.
        if (zakljucavanjeREUN.oznZakljucan.getString().equals("N") && old_zakljucan.getString().equals("D")) {
            // postavljeno je da se više ne zaključava, pitat za pristanak

            try {
                IntegerField broj = new IntegerField();

                // Counts function rows for the logged-in database user (USER) with
                // sifFunkcijaUISVU 0; a count above zero makes the user confirm that a written
                // request exists, and a refusal cancels the update.
                DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM cpOsobaFunkcija, rtOrgJed WHERE sifFunkcijaUISVU = 0 AND "
                        + "cpOsobaFunkcija.oznOsoba = rtOrgJed.oznOsoba AND rtOrgJed.login_name = USER", new WrapperField[] { broj });

                if (broj.getIntValue() > 0) {
                    if (!MessageDialog.askConfirm(this, "Ovu akciju treba poduzeti samo uz pisani zahtjev korisnika.\n"
                            + "Jeste li sigurni da želite nastaviti?", "Upozorenje")) {
                        return false;
                    }
                }
            } catch (SQLException eq) {

            }

            // EXECUTEPROC vraca kao return vrijednost ovu ispod;
            // po toj varijabli zapravo generiram message
            // ukoliko nije veca od 0 nema upozorenja
            try {

                IntegerField broj = new IntegerField();

                // Calls isKoordinator with the current institution's code and reads one integer
                // back; a value above zero triggers a warning about students already enrolled
                // under the rules.
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE isKoordinator(" + Globals.temUstanova.sifOrgJed.getIntValue() + ")",
                        new WrapperField[] { broj });

                if (broj.getIntValue() > 0) {
                    // The year comes from the form field; for 2023 the message shows 2023/2024.
                    int akgodina = getFormField("F.akGodina").getWrapperField().getIntValue();
                    
                    // The user's answer becomes the result: confirming returns true, declining
                    // returns false and the update is refused.
                    if (!MessageDialog
                            .askConfirm(
                                    this,
                                    "Ukoliko postoje prema pravilima iz akademske godine " + akgodina + "/" + (akgodina+1) + 
                                    " već upisani studenti,\nnaknadnom izmjenom omogućit ćete upise na Studomatu po izmijenjenim pravilima.\n"
                                            + "Želite li nastaviti s izmjenom?", "Upozorenje - otključavanje pravila")) {
                        return false;
                    } else {
                        return true;
                    }

                } else {
                    // A result of zero or less passes without a warning.
                    return true;
                }

            } catch (SQLException eq) {

            }

        }

        return true;
    }
}
