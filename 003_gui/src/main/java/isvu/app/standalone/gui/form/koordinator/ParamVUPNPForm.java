/*
 * Edits ParamVUPNPWrapper rows: sifVU, a tipParamPNP chooser between two values, and a long set of
 * Da/Ne switches, two of them paired with an akGodina from–to range. setDefaultWrapper must run
 * first because setDefaultFormFields binds every field to a column of paramVUPNP. The layout is
 * built purely in call order through newlines and space counts, so moving a block of calls moves
 * those fields on screen. beforeInsert sets three switches on a new row. beforeDeleteCheck lets
 * deletion proceed only after the user confirms a warning dialog.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.ParamVUPNPWrapper;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ParamVUPNPForm extends FreeForm {
    protected ParamVUPNPWrapper paramVUPNP;
    /**
     * Font the tipParamPNP combo had before it was replaced; boldFont is derived from it.
     */
    protected Font defaultFont;
    protected Color defaultForeground;
    protected Color altColor;
    /**
     * Bold 14-point variant of defaultFont, applied only to the tipParamPNP combo.
     */
    protected Font boldFont;

    public ParamVUPNPForm(FormFrame frame) {
        super(frame);

        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Joins only the ustanovaOP path to the wrapper.
        rwec.setAttachPattern("/paramVUPNP/ustanovaOP");
        this.setWrapper(this.paramVUPNP = new ParamVUPNPWrapper(rwec));
        this.paramVUPNP.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {

        // sifVU sits alone on the first row, followed by a newline.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 5, this);
        this.addFormField(sifVUFF, this.paramVUPNP.sifVU);
        this.simpleLayoutAddNewline();

        // val01 and dispVal01 are parallel, so the stored "0" shows the first label and "1" shows
        // the second; the combo starts at "0".
        String[] val01 = {"0", "1"};
        String[] dispVal01 = {"Javne stranice", "Test"};
        FormField tipParamPNPFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.tipParamPNP", "Primjena parametara", "", 9,
                val01, dispVal01, "0", false, this);
        this.addFormField(tipParamPNPFF, this.paramVUPNP.tipParamPNP);
        // Read from the component the factory created, so the bold font keeps that component's
        // font family.
        this.defaultFont = tipParamPNPFF.getFormComponent().getFont();
        // deriveFont(int, float) changes the style and the size together, giving bold at 14
        // points.
        this.boldFont = this.defaultFont.deriveFont(Font.BOLD, 14f);
        tipParamPNPFF.getFormComponent().setFont(this.boldFont);
        this.simpleLayoutAddNewline();

        // Shared by every Da/Ne combo below: "D" or "N" is stored, and the label and icon at the
        // same index are shown.
        String[] valDN = {"D", "N"};
        String[] dispValDaNe = {"Da", "Ne"};
        // Loaded once and reused by each Da/Ne combo, with the icons in the same D, N order as the
        // values.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // The icon overload takes two boolean flags instead of one; this combo starts at "N".
        FormField prikazNPFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.prikazNP", "Nastavni program", "", 3, valDN, dispValDaNe,
                new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        this.addFormField(prikazNPFF, this.paramVUPNP.prikazNP);
        this.simpleLayoutAddSpaces(-1);

        FormField akGodinaNPOdFF = new TextFormField("F.akGodinaNPOd", "Akademska godina od", "", 4, this);
        this.addFormField(akGodinaNPOdFF, this.paramVUPNP.akGodinaNPOd);
        // Both year ranges use the labels "Akademska godina od" and "do", so these report names
        // are what tell the four year fields apart.
        akGodinaNPOdFF.setUserDefinedReportLongName("Ak. godina nast. programa OD");
        this.simpleLayoutAddSpaces(-1);

        FormField akGodinaNPDoFF = new TextFormField("F.akGodinaNPDo", "do", "", 4, this);
        this.addFormField(akGodinaNPDoFF, this.paramVUPNP.akGodinaNPDo);
        akGodinaNPDoFF.setUserDefinedReportLongName("Ak. godina nast. programa DO");
        this.simpleLayoutAddNewline();
        // Each space count after a newline shifts the next row sideways; changing one moves only
        // that row.
        this.simpleLayoutAddSpaces(15);

        FormField prikazOtkljucanNPFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.prikazOtkljucanNP", "Nezaklju\u010dani nastavni programi", "", 3,
                valDN, dispValDaNe, new Icon[]{yesIcon, noIcon},
                "N", false, false, this);
        this.addFormField(prikazOtkljucanNPFF, this.paramVUPNP.prikazOtkljucanNP);

        this.simpleLayoutAddNewline();
        this.simpleLayoutAddSpaces(16);

        FormField prikazPDSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.prikazPDS", "Studiji poslijediplomske razine", "", 3,
                valDN, dispValDaNe, new Icon[]{yesIcon, noIcon},
                "N", false, false, this);
        this.addFormField(prikazPDSFF, this.paramVUPNP.prikazPDS);

        FormField prikazCZUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.prikazCZU", "Programi cjelo\u017eivotnog u\u010denja", "", 3,
                valDN, dispValDaNe, new Icon[]{yesIcon, noIcon},
                "N", false, false, this);
        // The extra false argument is used only here, for prikazTjedniPlan and for prikazKontakt,
        // which are exactly the three fields beforeInsert sets.
        this.addFormField(prikazCZUFF, this.paramVUPNP.prikazCZU, false);

        this.simpleLayoutAddNewline();
        this.simpleLayoutAddSpaces(15);

        // "S" is stored for the first label and "K" for the second; the combo starts at "S".
        String[] valprikazPredmet = {"S", "K"};
        String[] dispValprikazPredmet = {"\u0160ifra", "Kratica"};
        // Uses the same single-flag overload without icons as tipParamPNP.
        FormField prikazPredmetFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.prikazPredmet", "Uz naziv predmeta se prikazuje", "", 9,
                valprikazPredmet, dispValprikazPredmet,
                "S", false, this);
        this.addFormField(prikazPredmetFF, this.paramVUPNP.prikazPredmet);

        this.simpleLayoutAddNewline();
        this.simpleLayoutAddSpaces(23);

        // Parallel arrays: "L" shows the first label and "V" the second; the combo starts at "L".
        String[] valppregledVrNast = {"L", "V"};
        String[] disppregledVrNast = {"Labelama", "Vrstama nastave"};
        FormField pregledVrNastFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.pregledVrNast", "Pregled prema", "", 9,
                valppregledVrNast, disppregledVrNast,
                "L", false, this);
        this.addFormField(pregledVrNastFF, this.paramVUPNP.pregledVrNast);

        this.simpleLayoutAddNewline();
        this.simpleLayoutAddSpaces(14);

        FormField sviIzborniFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.sviIzborni", "Izborni predmeti koji se ne predaju", "", 3,
                valDN, dispValDaNe, new Icon[]{yesIcon, noIcon},
                "N", false, false, this);
        this.addFormField(sviIzborniFF, this.paramVUPNP.sviIzborni);

        this.simpleLayoutAddNewline();

        FormField prikazNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.prikazNastavnik", "Nastavnici i suradnici", "", 3,
                valDN, dispValDaNe, new Icon[]{yesIcon, noIcon},
                "N", false, false, this);
        this.addFormField(prikazNastavnikFF, this.paramVUPNP.prikazNastavnik);

        FormField sviIzvodjaciFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.sviIzvodjaci", "Svi izvo\u0111a\u010di nastave", "", 3,
                valDN, dispValDaNe, new Icon[]{yesIcon, noIcon},
                "N", false, false, this);
        this.addFormField(sviIzvodjaciFF, this.paramVUPNP.sviIzvodjaci);

        this.simpleLayoutAddNewline();
        this.simpleLayoutAddSpaces(21);

        FormField prikazTjedniPlanFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.prikazTjedniPlan", "Tjedni plan nastave", "", 3,
                valDN, dispValDaNe, new Icon[]{yesIcon, noIcon},
                "N", false, false, this);
        this.addFormField(prikazTjedniPlanFF, this.paramVUPNP.prikazTjedniPlan, false);

        this.simpleLayoutAddNewline();

        FormField prikazOrgJedFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.prikazOrgJed", "Organizacijska struktura", "", 3,
                valDN, dispValDaNe, new Icon[]{yesIcon, noIcon},
                "N", false, false, this);
        this.addFormField(prikazOrgJedFF, this.paramVUPNP.prikazOrgJed);

        // The only Da/Ne combo whose initial value is "D" rather than "N".
        FormField pprikazKontaktFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.prikazKontakt", "Kontakti za studente", "", 3,
                valDN, dispValDaNe, new Icon[]{yesIcon, noIcon},
                "D", false, false, this);
        this.addFormField(pprikazKontaktFF, this.paramVUPNP.prikazKontakt, false);

        this.simpleLayoutAddNewline();

        FormField prikazAkKalendarFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.prikazAkKalendar", "Akademski kalendar", "", 3,
                valDN, dispValDaNe, new Icon[]{yesIcon, noIcon},
                "N", false, false, this);
        this.addFormField(prikazAkKalendarFF, this.paramVUPNP.prikazAkKalendar);
        this.simpleLayoutAddSpaces(-1);

        // Second year range, tied to prikazAkKalendar in the same way the first range follows
        // prikazNP.
        FormField akGodinaAkKalendarOdFF = new TextFormField("F.akGodinaAkKalendarOd", "Akademska godina od", "", 4, this);
        this.addFormField(akGodinaAkKalendarOdFF, this.paramVUPNP.akGodinaAkKalendarOd);
        akGodinaAkKalendarOdFF.setUserDefinedReportLongName("Ak. godina ak. kalendara OD");

        this.simpleLayoutAddSpaces(-1);

        FormField akGodinaAkKalendarDoFF = new TextFormField("F.akGodinaAkKalendarDo", "do", "", 4, this);
        this.addFormField(akGodinaAkKalendarDoFF, this.paramVUPNP.akGodinaAkKalendarDo);
        akGodinaAkKalendarDoFF.setUserDefinedReportLongName("Ak. godina ak. kalendara DO");

        this.simpleLayoutAddNewline();
        this.simpleLayoutAddSpaces(14);

        FormField prikazOtkljucanAkKalendarFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.prikazOtkljucanAkKalendar", "Nezaklju\u010dani akademski kalendar", "", 3,
                valDN, dispValDaNe, new Icon[]{yesIcon, noIcon},
                "N", false, false, this);
        this.addFormField(prikazOtkljucanAkKalendarFF, this.paramVUPNP.prikazOtkljucanAkKalendar);

    }

    public void beforeInsert() {
        // On a new row, sets prikazCZU and prikazTjedniPlan to "N" and prikazKontakt to "D", the
        // same values their combos start with.
        this.setValue(this.getFormField("F.prikazCZU"), "N");
        this.setValue(this.getFormField("F.prikazKontakt"), "D");
        this.setValue(this.getFormField("F.prikazTjedniPlan"), "N");
    }

    protected boolean beforeDeleteCheck() {
        new IntegerField();
        // Returns true only when askConfirm does, so dismissing the dialog keeps the row. The
        // message warns that after deletion the information is shown by assumed parameters, and
        // that every parameter must be set to Ne to hide it.
        if (MessageDialog.askConfirm(
                this, "Nakon brisanja parametara koji se odnose na visoko u\u010dili\u0161te,\n "
                + "informacije vezane uz nastavne programe biti \u0107e prikazivane prema pretpostavljenim parametrima!\n"
                + "Ako visoko u\u010dili\u0161te ne \u017eeli prikazivanje informacija, sve parametre je potrebno postaviti na vrijednost Ne.\n"
                + "\n\u017delite li nastaviti s brisanjem ? ",
                "Potvrda brisanja")) {
            return true;
        } else {
            return false;
        }
    }

}
