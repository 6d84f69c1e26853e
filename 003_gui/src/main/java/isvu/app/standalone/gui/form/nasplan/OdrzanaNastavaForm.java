/*
 * Builds the edit form for odrzanaNastava rows, which record held teaching sessions. The
 * constructor stores a filter field, then creates a wrapper whose expand constraint joins the
 * room, group, teaching type, category and teaching-week data. It then binds and lays out the
 * fields, and finally disables the group branch of the check-area tree. Key fields sifVU,
 * akGodinaIzvKom and rbrElUstNast, together with the session date, feed setTjedanNastava. That
 * method looks up the teaching-week number when an insert begins and whenever the date field
 * receives input.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.TjedanNastavaWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

//Tablica: odrzanaNastava
public class OdrzanaNastavaForm extends FreeForm {
    
    /**
     * Typed reference to the wrapper given to setWrapper; its nested wrappers supply the catalog
     * columns for the combo boxes.
     */
    protected OdrzanaNastavaWrapper odrzanaNastava;

    /**
     * Field whose value restricts the teaching-type combo box; it is handed in with a condition
     * containing the --value-- marker.
     */
    protected FormField ffWithFilterValue;


    /**
     * The filter field must be stored before setDefaultFormFields, which passes ffWithFilterValue
     * to the teaching-type combo box.
     */
    public OdrzanaNastavaForm(FormFrame frame, FormField ffVithFilterValue) {
        super(frame);

        ffWithFilterValue = ffVithFilterValue;

        //podesi Wrapper koji sadrzi reprezentaciju polja u bazi
        setDefaultWrapper();

        //podesi Control koje sadrzi podformu i poveznice prema wrapperu
        setDefaultFormFields();

        //dodaj sve kontrole na formu prema njihovom rasporedu
        addToForm();

        //sakrivene
        checkAreaTreeInit();
        // Runs after addToForm and the tree initialisation, so the group node exists when it is
        // disabled.
        disableCheckAreaNode("/odrzanaNastava/grupaZaNastPredGlava");
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Paths separated by | name the related tables to attach; dvorana, vrNastVU.vrNast and
        // kategorijaNastava are read by the catalog combo boxes below, so dropping a path would
        // leave those nested wrappers without data.
        rwec.setAttachPattern("/odrzanaNastava/dvorana|/odrzanaNastava/"+
                "grupaZaNastPredGlava|/odrzanaNastava/optKompIzvPred/"+
                "optPred/vrNastVU/vrNast|/odrzanaNastava/kategorijaNastava|"+
                "/odrzanaNastava/tjedanNastava");
        setWrapper(odrzanaNastava = new OdrzanaNastavaWrapper(rwec));
        odrzanaNastava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // The key fields carry empty labels and zero width; setTjedanNastava reads sifVU,
        // akGodinaIzvKom and rbrElUstNast from them.
        FormField sifOdrzanaNastavaFF = new TextFormField("F.sifOdrzanaNastava",
                "", "", 0, this);
        addFormField(sifOdrzanaNastavaFF, odrzanaNastava.sifOdrzanaNastava, false);

        FormField sifVUFF = new TextFormField("F.sifVU", "", "", 0, this);
        addFormField(sifVUFF, odrzanaNastava.sifVU);

        FormField akGodinaIzvKomFF = new TextFormField("F.akGodinaIzvKom",
                "", "", 0, this);
        addFormField(akGodinaIzvKomFF, odrzanaNastava.akGodinaIzvKom);

        // Stored 1 and 2 are shown as Zimski and Ljetni, with no value preselected; the stored
        // number goes straight into the week query as rbrElUstNast.
        String valuesRbrElUstNast[] = {"1", "2"};
        String displayValuesRbrElUstNast[] = {"Zimski", "Ljetni"};
        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.
                createComboBoxFormField("F.rbrElUstNast",
                "", "", 0, valuesRbrElUstNast,
                displayValuesRbrElUstNast, null, true, this);
        addFormField(rbrElUstNastFF, odrzanaNastava.rbrElUstNast);

        simpleLayoutReset();

        // Stores oznVrNast and shows nazVrNast sorted ascending, limited to the teaching types
        // listed in optPred for the subject value taken from ffWithFilterValue.
        ComboBoxFormField oznVrNastFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
            "F.oznVrNast", "Vrsta nastave", "", 20,
            odrzanaNastava.vrNastVU.vrNast.oznVrNast,
            odrzanaNastava.vrNastVU.vrNast.nazVrNast,
            false, true,
            new WrapperField[] {odrzanaNastava.vrNastVU.vrNast.nazVrNast},
            new String[] {"ASC"}, null, this,
            ffWithFilterValue,
            " oznVrNast IN (SELECT oznVrNast FROM optPred WHERE sifPred = --value--)");

        addFormField(oznVrNastFF, odrzanaNastava.oznVrNast);

        // Stores sifKategorijaNastava and shows its description sorted ascending; beforeInsert
        // presets it to 1.
        ComboBoxFormField sifKategorijaNastavaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
            "F.sifKategorijaNastava", "Kategorija nastave", "", 13,
            odrzanaNastava.kategorijaNastava.sifKategorijaNastava,
            odrzanaNastava.kategorijaNastava.opisKategorijaNastava,
            null, false, true,
            new WrapperField[] {odrzanaNastava.kategorijaNastava.opisKategorijaNastava},
            new String[] {"ASC"}, null, this);
        addFormField(sifKategorijaNastavaFF, odrzanaNastava.sifKategorijaNastava);

        simpleLayoutAddNewline();

        // Any input into this field triggers afterFieldInput, which recomputes the teaching week
        // from the new date.
        FormField datumOdrzavanjaFF = new TextFormField("F.datumOdrzavanja",
                "Po\u010Detak", "", 7, this);
        addFormField(datumOdrzavanjaFF, odrzanaNastava.datumOdrzavanja);
        datumOdrzavanjaFF.setInputEnabled(true);
        datumOdrzavanjaFF.setUpdateEnabled(true);
        datumOdrzavanjaFF.setQueryEnabled(true);
            
        // Hours 1 to 24 are stored as plain numbers and shown with an h suffix; 8 is preselected.
        String valuesSat[] = {"1","2", "3", "4", "5", "6", "7", "8", "9", "10",
                              "11", "12", "13", "14", "15","16", "17", "18",
                              "19", "20", "21", "22", "23", "24"};
        String displayValuesSat[] = {"1h","2h", "3h", "4h", "5h", "6h", "7h", "8h", "9h", "10h",
                              "11h", "12h", "13h", "14h", "15h","16h", "17h", "18h",
                              "19h", "20h", "21h", "22h", "23h", "24h"};
        FormField satOdrzavanjaFF = ComboBoxFormFieldFactory.
                createComboBoxFormField("F.satOdrzavanja",
                "", "", 2, valuesSat,
                displayValuesSat, "8", true, this);
        addFormField(satOdrzavanjaFF, odrzanaNastava.satOdrzavanja);
        satOdrzavanjaFF.setInputEnabled(true);
        satOdrzavanjaFF.setUpdateEnabled(true);
        satOdrzavanjaFF.setQueryEnabled(true);
   
        // Quarter-hour minutes are stored as two-digit strings and shown with a min suffix; 15 is
        // preselected.
        String valuesMinuta[] = {"00","15", "30", "45"};
        String displayValuesMinuta[] = {"00min","15min", "30min", "45min"};
        FormField minutaOdrzavanjaFF = ComboBoxFormFieldFactory.
                createComboBoxFormField("F.minutaOdrzavanja",
                "", "", 2, valuesMinuta,
                displayValuesMinuta, "15", true, this);
        addFormField(minutaOdrzavanjaFF, odrzanaNastava.minutaOdrzavanja);
        minutaOdrzavanjaFF.setInputEnabled(true);
        minutaOdrzavanjaFF.setUpdateEnabled(true);
        minutaOdrzavanjaFF.setQueryEnabled(true);
        
        FormField trajanjeNastaveFF = new TextFormField("F.trajanjeNastave",
                "Broj sati odr\u017Eane nastave", "", 5, this);
        addFormField(trajanjeNastaveFF, odrzanaNastava.trajanjeNastave);

        // Usually filled by setTjedanNastava from the date rather than typed by hand.
        FormField rbrTjedanFF = new TextFormField("F.rbrTjedan",
                "Tjedan nastave", "", 2, this);

        addFormField(rbrTjedanFF, odrzanaNastava.rbrTjedan);

        simpleLayoutAddNewline();

         ComboBoxFormField sifDvoranaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
            "F.sifDvorana", "Dvorana", "", 20,
            odrzanaNastava.dvorana.sifDvorana,
            odrzanaNastava.dvorana.oznDvorana,
            null, true, true,
            new WrapperField[] {odrzanaNastava.dvorana.oznDvorana},
            new String[] {"ASC"}, null, this);
        addFormField(sifDvoranaFF, odrzanaNastava.sifDvorana);

        FormField opisMjestoFF = new TextFormField("F.opisMjesto",
          "Opis mjesta", "", 21, this);
        addFormField(opisMjestoFF, odrzanaNastava.opisMjesto);

        simpleLayoutAddNewline();

        
        // Multi-line remark whose text wraps at word boundaries, set on the underlying JTextArea.
        TextAreaFormField napomenaFF = new TextAreaFormField("F.napomena",
                "Napomena", "", 0, 0, 34, 2, 0, 0, 0, 0,
                31, 20, this);
        ((JTextArea)(napomenaFF.getValueComponent())).setWrapStyleWord(true);
        ((JTextArea)(napomenaFF.getValueComponent())).setLineWrap(true);
        addFormField(napomenaFF, odrzanaNastava.napomena);        

        String valuesDN[] = {"D", "N"};
        String displayValuesDN[] = {"Da", "Ne"};

        // The same two icons serve both yes/no combo boxes, ordered to match D then N.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");


        simpleLayoutAddSpaces(4);

        FormField oznENastavaFF = ComboBoxFormFieldFactory.
                createComboBoxFormField("F.oznENastava",
                "E nastava?", "", 3, valuesDN,
                displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
        addFormField(oznENastavaFF, odrzanaNastava.oznENastava);

        // O and R are shown as Originalna and Repetitivna, with O preselected.
        String valuesOrigNastava[] = {"O", "R"};
        String displayValuesOrigNastava[] = {"Originalna", "Repetitivna"};
        FormField origNastavaFF = ComboBoxFormFieldFactory.
                createComboBoxFormField("F.origNastava",
                "Orig./repet. nastava", "", 3,
                valuesOrigNastava,
                displayValuesOrigNastava,
                "O", false, this);
        addFormField(origNastavaFF, odrzanaNastava.origNastava);

        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(42);

        FormField oznIsplacenaSredstvaFF = ComboBoxFormFieldFactory.
            createComboBoxFormField("F.oznIsplacenaSredstva",
            "Zaklju\u010Dana nastava?",
            "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
        addFormField(oznIsplacenaSredstvaFF, odrzanaNastava.oznIsplacenaSredstva);

    }

    protected void setTjedanNastava() {
        // Without a date there is nothing to match against week ranges, so the lookup is skipped
        // and rbrTjedan keeps its value.
        if(getFormField("F.datumOdrzavanja").getWrapperField().isNull()) return;
        odrzanaNastava.setUnvisibleFields();
        TjedanNastavaWrapper tw = new TjedanNastavaWrapper();
        // Finds the week of the given VU, academic year and term whose datumOd to datumDo range
        // contains the date, limited to oznElUstNast 'S'. Each value is quoted through
        // getQuotedFormatted; for example, a date inside week 3's range yields rbrTjedan 3.
        String upit = "SELECT rbrTjedan FROM " + tw.getTableSelectName() +
              " WHERE sifVU = " +
              getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
              " AND akGodina = " +
              getFormField("F.akGodinaIzvKom").getWrapperField().getQuotedFormatted() +
              " AND oznElUstNast = 'S' AND rbrElUstNast = " +
              getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() +
              " AND " + getFormField("F.datumOdrzavanja").getWrapperField().getQuotedFormatted() +
              " BETWEEN datumOd AND datumDo";
        try {
            // Writes the found week straight into the wrapper field behind F.rbrTjedan, and
            // wrapperToForm then shows it. A database error is ignored, leaving the previous week
            // number in place.
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {getFormField("F.rbrTjedan").getWrapperField()});
            wrapperToForm();
        } catch (SQLException ex) {
        }
    }
    
    @Override
    protected void beforeInsert() {
        // The date must be set before setTjedanNastava runs; otherwise its null-date check would
        // skip the lookup for a new row.
        setValue(getFormField("F.datumOdrzavanja"), DateField.getToday());
        setValue(getFormField("F.sifKategorijaNastava"), "1");
        setTjedanNastava();
        wrapperToForm();
    }

    protected void afterFieldInput() {
        // Recomputes the week only when the focused field is the date, so input in other fields
        // does not run the query.
        if (isFocusedField("F.datumOdrzavanja")) setTjedanNastava();
    }
    
}
