/*
 * Lists written-exam groups in a grid, over the same orgJed and genOrgJed join as the
 * single-record form. It sets no predefined where part of its own. Each row shows the VU, the
 * generic VU name, the group, its date, the publication state, a comment and the group's subjects.
 * Rows are ordered newest date first.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.IspitGrupaPismeniWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Lista ispitnih grupa pismenih ispita.
 */
public class IspitGrupaPismeniListaForm extends GridForm {

    // wrapper
    protected IspitGrupaPismeniWrapper ispitGrupaPismeni;

    /**
     * Konstruktor
     *
     * @param frame Prozor za prikaz forme
     */
    public IspitGrupaPismeniListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Postavlja default wrapper za formu.
     */
    public void setDefaultWrapper() {
        // Dohvat nadređenih tablica
        hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint rwec = new hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint();
        rwec.setAttachPattern("/ispitGrupa/orgJed|/ispitGrupa/orgJed/genOrgJed");

        // The assignment inside the call stores the wrapper before the lines below read it.
        setWrapper(ispitGrupaPismeni =
                new IspitGrupaPismeniWrapper(rwec));
        // Rows sort newest datumRok first, then by sifVU and sifIspitGrupa ascending. For example,
        // two groups on the same date from VU 10 and VU 5 list VU 5 first.
        ispitGrupaPismeni.setOrderBy(new WrapperField[]{ispitGrupaPismeni.datumRok, ispitGrupaPismeni.sifVU,
                        ispitGrupaPismeni.sifIspitGrupa},
                new String[]{"DESC", "ASC", "ASC"});
        // Only these wrapper fields are fetched. vrstaIspita is among them although it has no
        // column of its own.
        setFetchFields(new Object[]{ispitGrupaPismeni.sifIspitGrupa, ispitGrupaPismeni.sifVU, ispitGrupaPismeni.orgJed.nazOrgJed,
                ispitGrupaPismeni.orgJed.genOrgJed.nazOrgJed, ispitGrupaPismeni.datumRok,
                ispitGrupaPismeni.vrstaIspita, ispitGrupaPismeni.objavRaspPismeni,
                ispitGrupaPismeni.komentar, ispitGrupaPismeni.predmeti});
    }

    /**
     * Postavlja default komponente forme (FormField).
     */
    public void setDefaultFormFields() {
        //FIELD sifVU
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVUFF, ispitGrupaPismeni.sifVU);

        //FIELD visoko učilište
        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 35, this);
        addFormField(nazVUFF, ispitGrupaPismeni.orgJed.nazOrgJed);

        //FIELD naziv generičkog VU
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 18, this);
        // The generic VU name is bound with two extra false flags, unlike the other columns.
        addFormField(orgJedNazGenOrgJedFF, ispitGrupaPismeni.orgJed.genOrgJed.nazOrgJed, false, false);
        orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");

        // FIELD sifIspitGrupa
        FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
        addFormField(sifIspitGrupaFF, ispitGrupaPismeni.sifIspitGrupa);

        // FIELD datumRok
        FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
        addFormField(datumRokFF, ispitGrupaPismeni.datumRok);

        // FIELD objavRaspPismeni
        String[] values = new String[]{"D", "N", "P"};
        String[] displayValues = new String[]{"Da", "Ne", "Povučena objava"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // The combo always uses width 2 and icons here, with no branch on the GUI version. D gets
        // the accept icon, and N and P get the error icon.
        FormField objavRaspPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavRaspPismeni", "Objavljen raspored", "", 2,
                values, displayValues, new Icon[]{yesIcon, noIcon, noIcon}, "N", false, false, this);
        addFormField(objavRaspPismeniFF, ispitGrupaPismeni.objavRaspPismeni);

        //FIELD komentar
        FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 40, this);
        addFormField(komentarFF, ispitGrupaPismeni.komentar);

        //FIELD predmeti
        FormField predmetiFF = new TextFormField("F.predmeti", "Predmeti u ispitnoj grupi", "", 40, this);
        // The predmeti column shows the subjects of the group as one text value of width 40.
        addFormField(predmetiFF, ispitGrupaPismeni.predmeti);
    }
}
