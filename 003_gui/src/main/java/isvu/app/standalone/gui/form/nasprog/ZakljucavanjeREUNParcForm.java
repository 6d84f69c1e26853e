/*
 * Works like the PP lock form, but for zakljucavanjeREUN rows with sifVrZakljucavanje 4 and no
 * rbrElUstNast restriction, sorted by the wrapper's default order. The wrapper is used unchanged,
 * so updates go through its own update logic rather than a custom statement. New rows and deletion
 * are refused, and beforeQuery and beforeInsert pre-fill the current institution.
 * beforeUpdateCheck saves the old flag so afterUpdateCheck can ask for confirmation when a row
 * goes from D to N; a database error in the second check stops the update with a message.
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

public class ZakljucavanjeREUNParcForm extends FreeForm {

    // Definicija varijabli
    protected ZakljucavanjeREUNWrapper zakljucavanjeREUN;

    public ZakljucavanjeREUNParcForm(FormFrame frame) {
        super(frame);

        // The wrapper must exist before setDefaultFormFields binds to its fields; addToForm comes
        // last.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Postavljanje root wrappera, dodatnih uvjeta dohvata i sortiranja
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

        rwec.setAttachPattern("/zakljucavanjeREUN/orgJed");

        // Assigns the field and registers the same instance as the form's root wrapper in one
        // step.
        setWrapper(zakljucavanjeREUN = new ZakljucavanjeREUNWrapper(rwec));

        // Written with the --table-- token instead of the table name; limits queries to
        // sifVrZakljucavanje 4.
        String pwp = " --table--.sifVrZakljucavanje = 4 ";
        zakljucavanjeREUN.getQBEManager().setPredefinedWherePart(pwp);

        // default sortiranje
        zakljucavanjeREUN.setDefaultOrderBy();
    }

    /**
     * Postavljanje polja forme
     */
    public void setDefaultFormFields() {

        String fieldName = "F.sifOrgJed";
        FormField sifOrgJedFF = new TextFormField(fieldName, "Visoko učilište", "", 5, this);
        // Institution code and academic year are bound but locked on update.
        addFormField(sifOrgJedFF, zakljucavanjeREUN.sifOrgjed);
        sifOrgJedFF.setUpdateEnabled(false);
        sifOrgJedFF.setUserDefinedReportLongName("Visoko učilište");

        fieldName = "F.orgJedNazOrgJed";
        FormField orgJedNazOrgJedFF = new TextFormField(fieldName, "", "", 25, this);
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
        addFormField(oznElUstNastFF, zakljucavanjeREUN.oznElUstNast, false);

        fieldName = "F.oznZakljucan";

        String[] values = { "D", "N" };
        String[] displayValues = { "Da", "Ne" };
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        if (GUIApplicationContext.getGuiVersion() == 1) {
            // GUI version 1 uses a two-wide combo; other versions use three wide with accept and
            // error icons. D and N display as Da and Ne, starting at N.
            FormField zakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField(fieldName, "Zaključan", "", 2, values, displayValues, "N", false, this);
            addFormField(zakljucanFF, zakljucavanjeREUN.oznZakljucan, true);
            // Input is turned off while updates stay allowed.
            zakljucanFF.setInputEnabled(false);
        } else {
            FormField zakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField(fieldName, "Zaključan", "", 3, values, displayValues, new Icon[] {
                    yesIcon, noIcon }, "N", false, false, this);
            addFormField(zakljucanFF, zakljucavanjeREUN.oznZakljucan, true);
            zakljucanFF.setInputEnabled(false);
        }

        simpleLayoutAddNewline();

    }

    // postavljanje default šifre visokog učilišta
    public void beforeQuery() {
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);

        // Unlike the PP form, copies wrapper values into the form after setting the institution
        // and before moving focus to the year.
        wrapperToForm();
        moveFocus(getFormField("F.akGodina"));
    }

    /**
     * Snapshot of oznZakljucan taken just before an update and read by afterUpdateCheck.
     */
    private WrapperField old_zakljucan = new CharField();

    public boolean beforeUpdateCheck() {
        old_zakljucan.setValue(zakljucavanjeREUN.oznZakljucan.getValue());

        return true;
    }

    public boolean afterUpdateCheck() {
        if (zakljucavanjeREUN.oznZakljucan.getString().equals("D") && old_zakljucan.getString().equals("N")) {
        }

        // Only a D to N change prompts; every other combination reaches return true at the end.
        if (zakljucavanjeREUN.oznZakljucan.getString().equals("N") && old_zakljucan.getString().equals("D")) {
            // postavljeno je da se više ne zaključava, pitat za pristanak
            try {

                IntegerField broj = new IntegerField();

                // Counts rows linking the current database USER to sifFunkcijaUISVU 0; a positive
                // count demands confirmation and a refusal rejects the update.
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
            try {

                IntegerField broj = new IntegerField();

                // A result above zero asks about students already enrolled to repeat the year;
                // with akGodina 2023 the message reads 2023/2024.
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE isKoordinator(" + Globals.temUstanova.sifOrgJed.getIntValue() + ")",
                        new WrapperField[] { broj });

                // A result of zero or less has no else branch here and falls through to return
                // true below.
                if (broj.getIntValue() > 0) {
                    int akgodina = getFormField("F.akGodina").getWrapperField().getIntValue();
                    
                    if (!MessageDialog
                            .askConfirm(
                                    this,
                                    "Ukoliko postoje studenti koji su po trenutnim pravilima upisali ponavljanje godine u " + akgodina +
                                    "/" + (akgodina+1) + ".,\n" +
                                    "naknadnom izmjenom omogućit ćete upise na Studomatu po izmijenjenim pravilima.\n" +
                                    "Želite li nastaviti s izmjenom?", "Upozorenje - otključavanje pravila")) {
                        // Declining rejects the update; confirming accepts it at once.
                        return false;
                    } else {
                        return true;
                    }
                }
            } catch (SQLException eq) {
                // A database error in this call is shown on the form and the update is rejected.
                setMessage(eq);
                return false;
            }
        }

        return true;
    }

    /**
     * Prije unosa postavlja default šifru ustanove uz privremeno
     * iskljucenu provjeru cvora orgJed
     */
    public void beforeInsert() {
        // The orgJed area check is off only while beforeQuery fills the institution code and name,
        // then turned back on so later edits are checked again.
        disableCheckAreaNode("/zakljucavanjeREUN/orgJed");
        beforeQuery();
        enableCheckAreaNode("/zakljucavanjeREUN/orgJed");
    }

    // onemogucavanje unosa novog i brisanja
    protected boolean isActionPermittedRoot(String action) {
        // Refuses the actions labelled Unesi (F8) and Obriši (F3) by exact text; all others go to
        // the superclass.
        if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)"))
            return false;
        else
            return super.isActionPermittedRoot(action);
    }

}
