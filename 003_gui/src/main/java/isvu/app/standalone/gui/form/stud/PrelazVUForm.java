/*
 * Edits a single transfer record in a free-layout form built on PrelazVUWrapper. Its expand
 * constraint attaches related wrappers so their columns can be bound next to the record's own.
 * Both constructors run the same sequence: create the wrapper, lay out and bind the fields row by
 * row with explicit newlines and spacing, then call addToForm. Before an insert, beforeInsert
 * fills default values and asks a database procedure for a generated decision number, which it
 * copies into the wrapper before refreshing the form. The delete, insert and edit actions are
 * refused for both the root and master-detail permission checks, and every other action is left to
 * the superclass.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.PrelazVUWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class PrelazVUForm extends FreeForm
{
    // primary wrapper(s)
    protected PrelazVUWrapper prelazVU;


    // constructor
    public PrelazVUForm(FormFrame frame)
    {
        super(frame);

        // setDefaultWrapper must come first, because setDefaultFormFields reads prelazVU and the
        // wrappers attached to it.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    // constructor
    public PrelazVUForm(FormFrame frame, String naslov)
    {
        // This constructor passes a title to the superclass and otherwise runs the same three
        // setup steps in the same order.
        super(frame, naslov);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    // setDefaultWrapper method
    public void setDefaultWrapper()
    {
        // create row wrapper expand constraints
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The paths are separated by pipes and each starts at /prelazVU. Every related wrapper
        // that setDefaultFormFields reads through has a path here: upisGodine with
        // temeljFinStudij, centarVU and indUpis, plus orgJed, orgJed/genOrgJed and
        // vrDodPodPrelazVU. studVU and elUstNast are attached as well.
        rwec.setAttachPattern("/prelazVU|"+
                              "/prelazVU/studVU|"+
                              "/prelazVU/upisGodine|"+
                              "/prelazVU/upisGodine/temeljFinStudij|"+
                              "/prelazVU/upisGodine/centarVU|"+
                              "/prelazVU/upisGodine/indUpis|"+
                              "/prelazVU/orgJed|"+
                              "/prelazVU/orgJed/genOrgJed|"+
                              "/prelazVU/elUstNast|"+
                              "/prelazVU/vrDodPodPrelazVU");

        // create primary wrapper(s) etc.
        setWrapper(prelazVU = new PrelazVUWrapper(rwec));

        // set default order by
        prelazVU.setDefaultOrderBy();
    }

    // setDefaultFormFields method
    public void setDefaultFormFields()
    {
        // The key columns JMBAG, sifVU and sifUpGod use the three-argument addFormField with
        // false, as does oznElUstNast at the end. All the other fields use the two-argument form.
        FormField JMBAGFF=new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, prelazVU.JMBAG, false);
        FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, prelazVU.sifVU, false);
        FormField sifUpGodFF=new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 6, this);
        addFormField(sifUpGodFF, prelazVU.sifUpGod, false);
        FormField akGodinaFF=new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
        addFormField(akGodinaFF, prelazVU.upisGodine.akGodina);
        // The second academic-year field is labelled "/" on screen and in reports, so it reads as
        // a continuation of akGodina.
        FormField akGodina2FF=new TextFormField("F.akGodina2", "/", "", 5, this);
        addFormField(akGodina2FF, prelazVU.upisGodine.akGodina2);
        akGodina2FF.setUserDefinedReportLongName("/");
        FormField nastGodinaFF=new TextFormField("F.nastGodina", "Nast. godina", "", 3, this);
        addFormField(nastGodinaFF, prelazVU.upisGodine.nastGodina);


        // combo box indikator upisa
        ComboBoxFormField sifIndUpisFF=CatalogComboBoxFormFieldHelper.createComboBoxFormField(
            "F.sifIndUpis", "Indikator upisa", "", 14,
            prelazVU.upisGodine.indUpis.sifIndUpis, prelazVU.upisGodine.indUpis.opisIndUpis,
            false, true, // enableNoValue, inputEnabled
            new WrapperField[]{prelazVU.upisGodine.indUpis.sifIndUpis},
            new String[]{"ASC"}, null, this);
        // The combo takes its choices from the attached indUpis wrapper, keyed by sifIndUpis,
        // shown with opisIndUpis and sorted ascending by code. The chosen code is stored in
        // upisGodine.sifIndUpis, and the inline note marks no-value as off and input as on.
        addFormField(sifIndUpisFF, prelazVU.upisGodine.sifIndUpis);


        simpleLayoutAddNewline();

        // combo box za temelje financiranja
        ComboBoxFormField sifTemeljFinFF=CatalogComboBoxFormFieldHelper.createComboBoxFormField(
            "F.sifVrAudit", "Temelj financiranja", "", 15,
            prelazVU.upisGodine.temeljFinStudij.sifTemeljFin, prelazVU.upisGodine.temeljFinStudij.opisTemeljFin,
            false, true,  // enableNoValue, inputEnabled
            new WrapperField[]{prelazVU.upisGodine.temeljFinStudij.sifTemeljFin},
            new String[]{"ASC"}, null, this);
        // This combo works the same way over the temeljFinStudij catalog, keeping the key
        // F.sifVrAudit as written. The chosen code goes to upisGodine.sifTemeljFin.
        addFormField(sifTemeljFinFF, prelazVU.upisGodine.sifTemeljFin);
        // Input stays enabled, but update is turned off for this field.
        sifTemeljFinFF.setUpdateEnabled(false);


        // combo box za placanje
        String[] values3 = new String[]{"D", "N"};
        String[] displayValues3 = new String[]{"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // Values, display texts and icons are parallel arrays: index 0 is D, "Da" and the accept
        // icon, and index 1 is N, "Ne" and the error icon. "N" is passed as the default, and the
        // inline note marks no-value and text editing as off.
        FormField temeljFinStudijPlacanjeFF=ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.temeljFinStudijPlacanje", "Plaćanje", "", 3,
            values3, displayValues3, new Icon[]{yesIcon,noIcon}, "N",
            false, false, this);  // enableNoValue, textEditable
        // Unlike the combos above, the payment flag binds to a column of the attached
        // funding-basis wrapper, not to upisGodine.
        addFormField(temeljFinStudijPlacanjeFF, prelazVU.upisGodine.temeljFinStudij.placanje);

        FormField oznCentarVUFF=new TextFormField("F.oznCentarVU", "Centar VU", "", 2, this);
        // The centre code cannot be updated. The label-less field bound next to it shows the
        // centre's name from the attached centarVU wrapper.
        addFormField(oznCentarVUFF, prelazVU.upisGodine.oznCentarVU);
        oznCentarVUFF.setUpdateEnabled(false);
        addFormField(new TextFormField("F.nazCentarVU", "", "", 10, this), prelazVU.upisGodine.centarVU.nazCentarVU);
        simpleLayoutAddNewline();

        FormField datumRjesenjeFF=new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
        addFormField(datumRjesenjeFF, prelazVU.datumRjesenje);
        FormField brojRjesenjeFF=new TextFormField("F.brojRjesenje", "Broj rješenja", "", 12, this);
        addFormField(brojRjesenjeFF, prelazVU.brojRjesenje);
        FormField genBrojRjesenjeFF=new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 5, this);
        addFormField(genBrojRjesenjeFF, prelazVU.genBrojRjesenje);
        // The generated decision number accepts neither input nor update. Its value is filled by
        // beforeInsert from the database procedure.
        genBrojRjesenjeFF.setInputEnabled(false);
        genBrojRjesenjeFF.setUpdateEnabled(false);
        genBrojRjesenjeFF.setUserDefinedReportLongName("Generirani broj rješenja");
        simpleLayoutAddNewline(2);

        JLabel labela1 = new FormLabel("Podaci o studiju na visokom učilištu s kojeg prelazi:");
        // The heading opens the block of fields that describe the institution and study the
        // student transfers from.
        addFormLabel(labela1, 4, 2, 30, 1);
        FormField sifVUPrelFF=new TextFormField("F.sifVUPrel", "Visoko učilište", "", 5, this);
        addFormField(sifVUPrelFF, prelazVU.sifVUPrel);

        FormField orgJedNazOrgJedFF=new TextFormField("F.orgJedNazOrgJed", "", "", 25, this);
        // These name fields have empty labels, so only the tooltip and the report name tell what
        // they hold.
        addFormField(orgJedNazOrgJedFF, prelazVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
        FormField orgJedNazGenOrgJedFF=new TextFormField("F.orgJedNazGenOrgJed", "", "", 21, this);
        addFormField(orgJedNazGenOrgJedFF, prelazVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");


        simpleLayoutAddNewline();

        FormField sifVrDodPodPrelazVUFF=new TextFormField("F.sifVrDodPodPrelazVU", "Dodatni podaci", "", 5, this);
        addFormField(sifVrDodPodPrelazVUFF, prelazVU.sifVrDodPodPrelazVU);
        sifVrDodPodPrelazVUFF.setUserDefinedReportLongName("Dodatni podaci (šifra)");
        // The text for the extra-data code comes through the attached vrDodPodPrelazVU wrapper.
        // The report name tells it apart from the code field before it.
        FormField dodTekstPrelazVUMLFF=new TextFormField("F.dodTekstPrelazVUML", "", "", 25, this);
        addFormField(dodTekstPrelazVUMLFF, prelazVU.vrDodPodPrelazVU.dodTekstPrelazVUML);
        dodTekstPrelazVUMLFF.setUserDefinedReportLongName("Dodatni podaci (tekst)");
        simpleLayoutAddNewline();

        FormField datUpisVUPrelFF=new TextFormField("F.datUpisVUPrel", "Datum upisa", "", 7, this);
        addFormField(datUpisVUPrelFF, prelazVU.datUpisVUPrel);
        simpleLayoutAddSpaces(5);
        FormField datDiplomPrelFF=new TextFormField("F.datDiplomPrel", "Datum diplomiranja", "", 7, this);
        addFormField(datDiplomPrelFF, prelazVU.datDiplomPrel);

        simpleLayoutAddNewline();

        FormField trajeStudijFF=new TextFormField("F.trajeStudij", "Trajanje studija", "(semestara)", 3, this);
        addFormField(trajeStudijFF, prelazVU.trajeStudij);
        simpleLayoutAddSpaces(2);
        FormField iskoristioNaVUPrelFF=new TextFormField("F.iskoristioNaVUPrel", "Iskorišteno na teret Ministarstva", "(semestara)", 3, this);
        addFormField(iskoristioNaVUPrelFF, prelazVU.iskoristioNaVUPrel);
        FormField oznElUstNastFF=new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 3, this);
        // oznElUstNast is bound last with false, and beforeInsert sets it to S by default.
        addFormField(oznElUstNastFF, prelazVU.oznElUstNast, false);
    }

    // beforeInsert method
    @Override
    public void beforeInsert()
    {
        // setup default values of form fields
        setValue(getFormField("F.oznElUstNast"), "S");
        // Both defaults are set before the procedure call, so they stand even when the call fails
        // and the method returns early.
        setValue(getFormField("F.datumRjesenje"), DateField.getToday());


        // fetch the generated decision number from the database procedure
        try {
              // This one-element array receives the single integer that the procedure returns.
              WrapperField[] wf_genBrojRjesenje = new WrapperField[1];
              wf_genBrojRjesenje[0] =new IntegerField();

            // The record's sifVU, quoted and formatted, is concatenated into the EXECUTE PROCEDURE
            // text, and the result lands in wf_genBrojRjesenje[0].
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesenjePVU("+ prelazVU.sifVU.getQuotedFormatted() + ") ",wf_genBrojRjesenje);

            // Only a positive result is copied: if the procedure returns 17, genBrojRjesenje
            // becomes 17, while 0 or a negative value leaves the wrapper's number as it was.
            if(wf_genBrojRjesenje[0].getIntValue() > 0){
               prelazVU.genBrojRjesenje.setValue(wf_genBrojRjesenje[0].getIntValue());
            }
        }
        catch(SQLException e)
        {
            // On SQLException the error is shown as a message and the method returns without
            // calling wrapperToForm, so the form is not refreshed from the wrapper.
            setMessage(e);
            return;
        }

        // update GUI components from wrappers
        wrapperToForm();
    }

    /**
     * Actions are matched by their exact caption, shortcut included. "Obriši (F3)", "Unesi (F8)"
     * and "Izmijeni (F9)" are refused, and any other string, or a caption that differs by a single
     * character, falls through to the superclass.
     */
    @Override
    protected boolean isActionPermittedRoot(String action)
    {
        // onemogućio brisati, edit i upise
        if(action.equals("Obriši (F3)") ||
           action.equals("Unesi (F8)") ||
           action.equals("Izmijeni (F9)"))
        {
            return false;
        }

        return super.isActionPermittedRoot(action);
    }

    /**
     * The same three captions are refused for the master-detail check, so both permission paths
     * block delete, insert and edit.
     */
    @Override
    protected boolean isActionPermittedMD(String action)
    {
        if(action.equals("Obriši (F3)") ||
           action.equals("Unesi (F8)") ||
           action.equals("Izmijeni (F9)") )
        {
            return false;
        }

        return super.isActionPermittedMD(action);
    }
}
