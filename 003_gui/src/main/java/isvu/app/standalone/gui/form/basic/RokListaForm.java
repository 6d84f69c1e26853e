/*
 * Builds a grid form that lists RokWrapper rows together with columns reached through the row's
 * pred and vrstaRok links. The constructor first creates the wrapper and its fetch list, then
 * registers one form field per column, then calls addToForm. Each field ties a FormField to one
 * wrapper column through addFormField. Four yes/no columns are shown either as text fields or as
 * combo boxes, depending on the GUI version read from GUIApplicationContext.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RokWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RokListaForm extends GridForm {

    /**
     * Root wrapper used by both setup methods; it is null until setDefaultWrapper runs, and every
     * column passed to addFormField is reached through it.
     */
    protected RokWrapper rok;

    public RokListaForm(FormFrame frame) {
        super(frame);
        // Must run first, because setDefaultFormFields dereferences rok and would throw a
        // NullPointerException if fields were set up before the wrapper existed.
        setDefaultWrapper();
        setDefaultFormFields();
        // Runs only after every field has been registered, so addToForm is handed the complete
        // field set.
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern starts at the root rok and follows pred to orgJed, the same chain the fetch
        // list uses to reach nazOrgJed.
        rwec.setDetachPattern("/rok/pred/orgJed/*");

        // Assigning inside the call makes the field and the form's wrapper one object, so the
        // column references below point at the wrapper the form uses.
        setWrapper(rok = new RokWrapper(rwec));
        rok.setDefaultOrderBy();

        // The fetch list mixes whole wrappers (rok, vrstaRok, pred) with a single column three
        // links deep; the form fields below read their columns from these.
        setFetchFields(new Object[]{rok, rok.vrstaRok,
                    rok.pred, rok.pred.orgJed.nazOrgJed});
    }

    public void setDefaultFormFields() {
        // pred.sifVU
        FormField predSifVUFF = new TextFormField("F.predSifVU", "Šifra VU", "",
                4, this);
        // The extra false argument appears only on sifVU, oznVrstaRok and the four yes/no columns;
        // every other field uses the two-argument overload.
        addFormField(predSifVUFF,
                rok.pred.sifVU, false);

        // pred.orgJed.nazOrgJed
        FormField nazVUFF = new TextFormField("F.nazVU",
                "Naziv visokog učilišta", "", 21, this);
        addFormField(nazVUFF,
                rok.pred.orgJed.nazOrgJed);

        // sifPred
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4,
                this);
        addFormField(sifPredFF,
                rok.sifPred);

        // pred.nazPred
        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta",
                "", 16, this);
        addFormField(nazPredFF,
                rok.pred.nazPred);

        // datumRok
        FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "",
                7, this);
        addFormField(datumRokFF,
                rok.datumRok);

        // vrijemePrijavaDo
        FormField vrijemePrijavaDoFF = new TextFormField("F.vrijemePrijavaDo",
                "Prijava do", "", 10, this);
        addFormField(vrijemePrijavaDoFF,
                rok.vrijemePrijavaDo);

        // vrijemeOdjavaDo
        FormField vrijemeOdjavaDoFF = new TextFormField("F.vrijemeOdjavaDo",
                "Odjava do", "", 10, this);
        addFormField(vrijemeOdjavaDoFF,
                rok.vrijemeOdjavaDo);

        // oznVrstaRok
        FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok",
                "Vrsta roka", "", 2, this);
        addFormField(oznVrstaRokFF,
                rok.oznVrstaRok, false);

        // vrsta_rok.opis_vrsta_rok
        FormField vrstaRokOpisVrstaRokFF = new TextFormField(
                "F.vrstaRokOpisVrstaRok", "Opis vrste roka", "", 30, this);
        addFormField(vrstaRokOpisVrstaRokFF,
                rok.vrstaRok.opisVrstaRok);

        // yes/no fields: plain text in GUI version 1, combo boxes otherwise
        if (GUIApplicationContext.getGuiVersion() == 1) {
            // vrsta_rok.za_studomat
            FormField vrstaRokZaStudomatFF = new TextFormField(
                    "F.vrstaRokZaStudomat", "Rok se nudi na studomatu", "", 2,
                    this);
            // Field ids and labels match the combo-box branch; only the control type changes
            // between GUI versions.
            addFormField(vrstaRokZaStudomatFF,
                    rok.vrstaRok.zaStudomat);

            // oznZakljuc
            FormField oznZakljucFF = new TextFormField("F.oznZakljuc",
                    "Oznaka zaključavanja", "", 2, this);
            addFormField(oznZakljucFF, rok.oznZakljuc, false);

            // oznPismeni
            FormField oznPismeniFF = new TextFormField("F.oznPismeni",
                    "Oznaka pismenog ispita", "", 2, this);
            addFormField(oznPismeniFF, rok.oznPismeni, false);

            // objavRezultatPismeni
            FormField objavRezultatPismeniFF = new TextFormField(
                    "F.objavRezultatPismeni", "Objavljeni rezultati pismenog",
                    "", 2, this);
            addFormField(objavRezultatPismeniFF,
                    rok.objavRezultatPismeni, false);
        } else {
            // The values, displayValues and icon arrays are kept in matching order: index 0 pairs
            // D with Da and yesIcon, and index 1 pairs N with Ne and noIcon.
            String values[] = new String[]{"D", "N"};
            String displayValues[] = new String[]{"Da", "Ne"};
            // Both icons are loaded once and shared by all four combo boxes below, each of which
            // gets its own new Icon array.
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
                    "tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon(
                    "tango/status/dialog-error-round.png");

            // vrsta_rok.za_studomat
            FormField vrstaRokZaStudomatFF = ComboBoxFormFieldFactory
                    .createComboBoxFormField("F.vrstaRokZaStudomat",
                    "Rok se nudi na studomatu", "", 3,
                    values, displayValues, new Icon[]{yesIcon, noIcon}, null,
                    false, false, this);
            addFormField(vrstaRokZaStudomatFF,
                    rok.vrstaRok.zaStudomat);

            // oznZakljuc
            FormField oznZakljucFF = ComboBoxFormFieldFactory.
                    createComboBoxFormField("F.oznZakljuc",
                    "Oznaka zaključavanja", "", 3,
                    values, displayValues, new Icon[]{yesIcon, noIcon},
                    null, false, false, this);
            addFormField(oznZakljucFF, rok.oznZakljuc,
                    false);

            // oznPismeni
            FormField oznPismeniFF = ComboBoxFormFieldFactory.
                    createComboBoxFormField("F.oznPismeni",
                    "Oznaka pismenog ispita", "", 3,
                    values, displayValues, new Icon[]{yesIcon, noIcon},
                    null, false, false, this);
            addFormField(oznPismeniFF, rok.oznPismeni,
                    false);

            // objavRezultatPismeni
            FormField objavRezultatPismeniFF = ComboBoxFormFieldFactory.
                    createComboBoxFormField("F.objavRezultatPismeni",
                    "Objavljeni rezultati pismenog", "", 3,
                    values, displayValues, new Icon[]{yesIcon, noIcon},
                    "N", false, false, this);
            // Unlike the other three combo boxes, this one passes "N" rather than null in the
            // argument that follows the icons.
            addFormField(objavRezultatPismeniFF,
                    rok.objavRezultatPismeni, false);
        }
    }
}
