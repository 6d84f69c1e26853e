/*
 * Edits single written-exam groups, the rows whose vrstaIspita is 'P', through an
 * IspitGrupaPismeniWrapper joined to the owning orgJed and its genOrgJed. Queries and inserts are
 * prefilled with the institution from Globals.temUstanova. After an insert, the date and VU of the
 * new row are written back into the wrapper and an insert is started on the
 * predIspitGrupaPismeniLista grid in the same frame. Database procedures clear each update and
 * delete first. The oldObjavRaspPismeni copy links beforeUpdate to afterUpdateCheck, which asks
 * the user to confirm changes to publication.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.ispit.IspitGrupaPismeniWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za unos ispitnih grupi pismenih ispita.
 */
public class IspitGrupaPismeniForm extends FreeForm {

    // wrapper
    protected IspitGrupaPismeniWrapper ispitGrupaPismeni;
    /**
     * Default predzadani font.
     */
    protected Font dfont;
    /**
     * Default predzadana boja slova.
     */
    protected Color dfg;
    /**
     * Crvena boja.
     */
    protected Color c1;
    /**
     * Plava boja.
     */
    protected Color c2;
    /**
     * Predefinirani stil.
     */
    protected Font f1;
    /**
     * Predefinirani stil.
     */
    protected Font f2;

    /**
     * Stara vrijednost datuma roka.
     */
    DateField datumRok = new DateField();
    /**
     * Stara vrijednost šifre VU.
     */
    IntegerField sifVU = new IntegerField();
    /**
     * Naziv visokog učilišta.
     */
    CharField nazVU = new CharField();
    /**
     * Stara vrijednost polja objave rasporeda.
     */
    CharField oldObjavRaspPismeni = new CharField();

    /**
     * Konstruktor
     *
     * @param frame Prozor za prikaz forme
     */
    public IspitGrupaPismeniForm(FormFrame frame) {
        super(frame);
        // The wrapper must exist before setDefaultFormFields runs, because every FormField there
        // is bound to one of its fields.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Ako je postavljeno, brisanje i zaključavanje zapisa se preskaču.
     */
    private boolean isEmpty = false;

    /**
     * Postavlja default wrapper za formu.
     */
    public void setDefaultWrapper() {
        // Dohvat nadređenih tablica
        hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint rwec = new hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint();
        // The fields below bind to orgJed.nazOrgJed and orgJed.genOrgJed.nazOrgJed, which are the
        // two paths named in this pattern.
        rwec.setAttachPattern("/ispitGrupa/orgJed|/ispitGrupa/orgJed/genOrgJed");
        ispitGrupaPismeni = new IspitGrupaPismeniWrapper(rwec) {

            // While isEmpty is set, which only deleteGlava does, the delete reports one row and
            // never reaches the database.
            public int delete() throws SQLException {
                if (!IspitGrupaPismeniForm.this.isEmpty)
                    return super.delete();
                else
                    return 1;
            }

            // While isEmpty is set, the lock reports success without calling the superclass.
            public boolean lock() throws SQLException {
                if (!IspitGrupaPismeniForm.this.isEmpty)
                    return super.lock();
                else
                    return true;
            }

        };
        setWrapper(ispitGrupaPismeni);
        // Every query is limited to groups with vrstaIspita 'P' for which the database function
        // mozePrikazIspitGrupa returns 1 for the group's sifIspitGrupa.
        String dodatniUvjet = " ispitGrupa.vrstaIspita = 'P'AND mozePrikazIspitGrupa (ispitGrupa.sifIspitGrupa) = 1";
        ispitGrupaPismeni.getQBEManager().setPredefinedWherePart(dodatniUvjet);
        // Both names are passed to setCheckRefConstraintExcludeList, which leaves them out of the
        // reference constraint check for this wrapper.
        ArrayList excludeList = new ArrayList();
        excludeList.add("predIspitGrupa");
        excludeList.add("terminPismeni");
        ispitGrupaPismeni.setCheckRefConstraintExcludeList(excludeList);

        // default sortiranje
        ispitGrupaPismeni.setOrderBy(
                new WrapperField[]{ispitGrupaPismeni.datumRok, ispitGrupaPismeni.sifVU,
                        ispitGrupaPismeni.sifIspitGrupa},
                new String[]{"DESC", "ASC", "ASC"});
    }

    /**
     * Postavlja default komponente forme (FormField).
     */
    public void setDefaultFormFields() {
        //FIELD sifVU
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVUFF, ispitGrupaPismeni.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        // The VU code can be entered but not changed on update.
        sifVUFF.setUpdateEnabled(false);

        //FIELD visoko učilište
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 43, this);
        // The name comes from the joined orgJed row, not from the exam group itself.
        addFormField(nazVUFF, ispitGrupaPismeni.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");
        nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");

        // FIELD genOrgJed.nazOrgJed
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 16, this);
        addFormField(orgJedNazGenOrgJedFF, ispitGrupaPismeni.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");
        simpleLayoutAddNewline();

        // FIELD sifIspitGrupa
        FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 6, this);
        addFormField(sifIspitGrupaFF, ispitGrupaPismeni.sifIspitGrupa);

        // FIELD datumRok
        FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 6, this);
        addFormField(datumRokFF, ispitGrupaPismeni.datumRok);
        // The date can be entered but not changed on update. saveData carries it into the next
        // insert.
        datumRokFF.setUpdateEnabled(false);

        // FIELD vrstaIspita
        FormField vrstaIspitaFF = new TextFormField("F.vrstaIspita", "Vrsta ispita", "", 2, this);
        // beforeInsert fills this field with 'P', which matches the filter in the predefined where
        // part.
        addFormField(vrstaIspitaFF, ispitGrupaPismeni.vrstaIspita, false);

        // FIELD objavRaspPismeni
        String[] values = new String[]{"D", "N", "P"};
        String[] displayValues = new String[]{"Da", "Ne", "Povučena objava"};
        FormField objavRaspPismeniFF;
        // GUI version 1 gets a plain combo of width 2. Any other version gets width 9 with icons,
        // where D gets the accept icon and N and P share the error icon.
        if (GUIApplicationContext.getGuiVersion() == 1)
            objavRaspPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavRaspPismeni", "Objavljen raspored", "", 2,
                    values, displayValues, "N", false, this);
        else {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

            objavRaspPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavRaspPismeni", "Objavljen raspored", "", 9,
                    values, displayValues, new Icon[]{yesIcon, noIcon, noIcon}, "N", false, false, this);
        }
        addFormField(objavRaspPismeniFF, ispitGrupaPismeni.objavRaspPismeni);
        // The field cannot be filled on input, so a new record gets the factory default 'N'. It
        // changes only through an update, which afterUpdateCheck guards.
        objavRaspPismeniFF.setInputEnabled(false);
        simpleLayoutAddSpaces(5);

        //FIELD ukStudPred
        FormField ukStudPredFF = new TextFormField("F.ukStudPred", "Prijavljeno studenata", "", 3, this);
        addFormField(ukStudPredFF, ispitGrupaPismeni.ukStudPred);
        ukStudPredFF.setUserDefinedReportLongName("Prijavljeno studenata");
        simpleLayoutAddNewline();

        //FIELD komentar
        FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 36, this);
        addFormField(komentarFF, ispitGrupaPismeni.komentar);

        simpleLayoutAddSpaces(0);

        //FIELD ukStudPismeni
        FormField ukStudPismeniFF = new TextFormField("F.ukStudPismeni", "Broj studenata za pismeni", "", 3, this);
        addFormField(ukStudPismeniFF, ispitGrupaPismeni.ukStudPismeni);
        ukStudPismeniFF.setUserDefinedReportLongName("Broj studenata za pismeni");
        simpleLayoutAddSpaces(0);

        //FIELD RaspStudPismeni
        FormField raspStudPismeniFF = new TextFormField("F.raspStudPismeni", "Raspoređeno", "", 3, this);
        addFormField(raspStudPismeniFF, ispitGrupaPismeni.raspStudPismeni);
        raspStudPismeniFF.setUserDefinedReportLongName("Raspoređeno studenata");
        // The starting colour and font of the component are captured before refresh changes them,
        // so refresh can restore them. refresh uses c1 and f1, which is red in bold 14-point, to
        // flag a mismatch.
        dfg = raspStudPismeniFF.getFormComponent().getForeground();
        dfont = raspStudPismeniFF.getFormComponent().getFont();
        c1 = Color.red;
        c2 = Color.blue;
        f1 = dfont.deriveFont(Font.BOLD, 14);
        f2 = dfont.deriveFont(Font.ITALIC);

        simpleLayoutAddNewline();

    }

    /**
     * Funkcija koja se poziva prije upita za sve podatke.
     */
    public void beforeQuery() {
        // Upis imena ustanove
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        // Upis naziva generičkog učilišta
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.sifIspitGrupa"));
    }

    public void beforeInsert() {
        // The orgJed check area is switched off only while the prefill runs. It must be switched
        // back on at the end, or the check stays off.
        disableCheckAreaNode("/ispitGrupa/orgJed");
        setValue(getFormField("F.vrstaIspita"), "P");
        beforeQuery();
        // beforeQuery left focus on sifIspitGrupa, so this call moves it to the date field.
        moveFocus(getFormField("F.datumRok"));
        enableCheckAreaNode("/ispitGrupa/orgJed");
    }

    public boolean afterInsertPreCommit() {
        // saveData copies the new row's date, VU code and name before the commit, and
        // afterInsertPostCommit restores them through loadData.
        saveData();
        return super.afterInsertPreCommit();
    }

    /**
     * Kad se rečord unese, pozovi odgovarajuću funkciju na predefiniranoj listi za unešeni rečord.
     */
    protected void afterInsertPostCommit() {
        super.afterInsertPostCommit();
        // loadData puts the saved values back and redisplays them, so the same date and VU remain
        // on screen after the insert.
        loadData();
        // This expects the frame to hold a GridForm under this name. Its "Unesi (F8)" action
        // starts an insert of a subject for the new group, with focus on F.sifPred.
        GridForm form = (GridForm) frame.getForm("predIspitGrupaPismeniLista");
        form.executeAction("Unesi (F8)");
        form.moveFocus(form.getFormField("F.sifPred"));
    }

    /**
     * Pohrani podatke za koje ne želimo da se brišu (za eventualni kasniji unos)
     */
    public void saveData() {
        // These copies live outside the wrapper, so they survive whatever the wrapper does to its
        // own fields during the commit.
        datumRok.setValue(ispitGrupaPismeni.datumRok.getValue());
        sifVU.setValue(ispitGrupaPismeni.sifVU.getValue());
        nazVU.setValue(ispitGrupaPismeni.orgJed.nazOrgJed.getValue());
    }

    /**
     * Dohvati vrijednosti iz pohranjenih vrijednosti.
     */
    public void loadData() {
        // Only the date, VU code and VU name are restored. loadData reads whatever saveData last
        // stored.
        ispitGrupaPismeni.datumRok.setValue(datumRok.getValue());
        ispitGrupaPismeni.sifVU.setValue(sifVU.getValue());
        ispitGrupaPismeni.orgJed.nazOrgJed.setValue(nazVU.getValue());
        wrapperToForm();
    }

    public void refresh() {
        // super.refresh runs first, and the colour of the raspStudPismeni component is then set
        // again on every call.
        super.refresh();
        //Čitaj raspoređeno studenata
        FormField raspStudPismeni = getFormField("F.raspStudPismeni");
        FormField ukStudPismeni = getFormField("F.ukStudPismeni");

        // The mismatch is flagged only in a stable state. For example, 30 students for the written
        // exam with 28 scheduled shows bold red, while 30 and 30 shows the default look. Any other
        // state always gets the default look.
        if (fsa.isStableState()) {
            if (raspStudPismeni.getWrapperField().getIntValue() != ukStudPismeni.getWrapperField().getIntValue()) {
                raspStudPismeni.getFormComponent().setFont(f1);
                raspStudPismeni.getFormComponent().setForeground(c1);
            } else {
                raspStudPismeni.getFormComponent().setFont(dfont);
                raspStudPismeni.getFormComponent().setForeground(dfg);
            }
        } else {
            raspStudPismeni.getFormComponent().setFont(dfont);
            raspStudPismeni.getFormComponent().setForeground(dfg);
        }
    }

    /**
     * Provjerava da li je dopuštena promjena u ispitnoj grupi
     */
    public boolean beforeUpdateCheck() {
        // The update is allowed only if the procedure in neUpdateIspitGrupa runs without an
        // SQLException.
        if (!neUpdateIspitGrupa()) return false;
        else return true;
    }

    /**
     * Pozvati prije snimanja promjene u tablicu.
     */
    public void beforeUpdate() {
        // afterUpdateCheck treats this copy as the previous publication value.
        oldObjavRaspPismeni.setValue(ispitGrupaPismeni.objavRaspPismeni.getValue());
    }

    /**
     * Kako bi provjerio mogućnost objave ili povuci objavu rasporeda nakon što je ispitnu grupu unešen.
     */
    public boolean afterUpdateCheck() {

        // Provjera da li je promjenjena vrijednost
        if (!oldObjavRaspPismeni.getString().equals(ispitGrupaPismeni.objavRaspPismeni.getString())) {
            //Provjera na bazi smije li se promijeniti objava rasporeda.
            try {
                // The check runs only when the value changed. For example, group 123 going from N
                // to D sends 123, the vrstaIspita, the new D and the old N as the four arguments.
                // If the procedure refuses, the SQLException is shown and the update stops.
                String ex = "EXECUTE PROCEDURE mozeObjavRaspPismeniUpd (" +
                        ispitGrupaPismeni.sifIspitGrupa.getFormatted() + "," +
                        ispitGrupaPismeni.vrstaIspita.getQuotedFormatted() + "," +
                        ispitGrupaPismeni.objavRaspPismeni.getQuotedFormatted() + "," +
                        oldObjavRaspPismeni.getQuotedFormatted() + ")";
                DbStatement.executeUpdateAndRelease(ex);
            } catch (SQLException e) {
                setMessage(e);
                return false;
            }
            //Kod prebacivanja u Objavljen potrvdi s korisnikom

        }

        // Going from N to D asks for confirmation. Declining puts N back and redisplays it, after
        // the database check has already passed for D.
        if (oldObjavRaspPismeni.getString().equals("N") &&
                ispitGrupaPismeni.objavRaspPismeni.getString().equals("D")) {
            if (!MessageDialog.askConfirm(this,
                    "Želite li postaviti vrijednost u polju 'Obavljen raspored' na 'Da'?\n" +
                            "UPOZORENJE: Više neće biti dozvoljene izmjene rasporeda.",
                    "Potvrda izmjene")) {
                ispitGrupaPismeni.objavRaspPismeni.setValue("N");
                wrapperToForm();
            }
        } else if (oldObjavRaspPismeni.getString().equals("D") &&
                ispitGrupaPismeni.objavRaspPismeni.getString().equals("P")) {
            // Going from D to P asks for confirmation in the same way, and declining restores D.
            // Other transitions, such as P to N, get no dialog.
            if (!MessageDialog.askConfirm(this,
                    "Jednom povučeni raspored nije moguće više mijenjati. \nŽelite li povući objavu rasporeda?",
                    "Potvrda izmjene")) {
                ispitGrupaPismeni.objavRaspPismeni.setValue("D");
                wrapperToForm();
            }
        }
        // The method returns true even after a declined dialog, so the update goes on with the
        // restored value.
        return true;
    }

    /**
     * Provjerava da li je dopušteno brisanje ispitna grupa.
     */
    public boolean beforeDeleteCheck() {
        // A delete is cleared by the same procedure as an update.
        if (!neUpdateIspitGrupa()) return false;
        else return true;
    }

    /**
     * Poziva msgNeUpdateIspitGrupa procedure za odgovarajuću ispitnu grupu na bazi podataka.
     *
     * @return <code>true</code> ako je procedura uspješno izvršena, <code>false</code> inače.
     */
    public boolean neUpdateIspitGrupa() {
        // Success means only that the procedure raised no SQLException. Its error becomes the form
        // message, and the method returns false.
        try {
            DbStatement.executeUpdateAndRelease(
                    "EXECUTE PROCEDURE msgNeUpdateIspitGrupa("
                            + ispitGrupaPismeni.sifIspitGrupa.getQuotedFormatted() + " )");
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
        return true;
    }

    /**
     * Custom insert flow. After the commit, the new row is re-read through selectIspitGrupa, not a
     * plain select. A failed re-read is ignored, and the form still switches to single-record view
     * DATA.
     */
    public void confirmInsert(boolean byUser) {
        if (defaultAfterInsertCheck()) {
            frame.setWaitCursor();
            try {
                // If the insert fails, the message is shown, focus goes back to the first field
                // and the cursor is reset. No commit is tried.
                wrapper.insert();
            } catch (SQLException e) {
                setMessage(e);
                focusToFirstField();
                frame.setDefaultCursor();
                return;
            }
            // If the pre-commit hook refuses, afterInsertPreCommitFailed runs instead of the
            // commit.
            if (defaultAfterInsertPreCommit()) {
                try {
                    commitWork();
                } catch (SQLException e) {
                    setMessage(e);
                    focusToFirstField();
                    frame.setDefaultCursor();
                    return;
                }
                try {
                    // The inserted row is reopened by its primary key fields through the
                    // selectIspitGrupa call built by createSelectAfterInsert.
                    dbcursor.openAndRelease(
                            createSelectAfterInsert(),
                            wrapper.getPrimKeyFieldsArray()
                    );
                    dbcursor.fetchFirst();
                } catch (SQLException sqle) {
                }
                // The counter and navigation are set to 1 of 1, because only the inserted record
                // is shown.
                counter.setPos(1);
                counter.setMax(1);
                fetchCurrent();
                setNavigation(1, 1);
                // The state is set before maskForView and refresh, so refresh uses this state when
                // it colours raspStudPismeni.
                fsa.setState(FSA.DATA);
                setMessage("Zapis je upisan u tablicu.");
                maskForView();
                refresh();
                // The QBE strings are taken from the record on display and saved on the wrapper.
                formToQbeStrings();
                wrapper.saveMFQbeStrings();
                frame.permitClosing();
                fireFormEvent(1, 1202, -2);
                focusToFirstField();
                // The post-commit hook runs last, after the record is already on display and focus
                // has moved.
                defaultAfterInsertPostCommit();
            } else afterInsertPreCommitFailed();
            // The cursor is reset on both the success path and the pre-commit failure path.
            frame.setDefaultCursor();
        }
    }

    /**
     * Kreira SQL upit za dohvat nakon unosa nove ispitne grupe.
     *
     * @return upit
     */
    private String createSelectAfterInsert() {
        // The group code is passed quoted, in the same way as in neUpdateIspitGrupa.
        return "EXECUTE PROCEDURE selectIspitGrupa("
                + ispitGrupaPismeni.sifIspitGrupa.getQuotedFormatted() + ")";
    }

    public void deleteGlava() {
        // isEmpty makes the wrapper's delete and lock overrides skip the database for the length
        // of this initDelete call only. It is cleared right after.
        isEmpty = true;
        this.initDelete(false, false, false);
        isEmpty = false;
    }


}
